package app.solmedor;

/**
 * Unchecked exception that carries only a message, so callers need not declare or catch it.
 */
public class SolmeDorException extends RuntimeException {

    public SolmeDorException(String detailMessage) {
        super(detailMessage);
    }
}

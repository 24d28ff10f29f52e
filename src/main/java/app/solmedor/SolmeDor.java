/*
 * Accessor for a static SolmeDor singleton; it throws SolmeDorException with setup instructions
 * whenever the instance field is still null.
 */
package app.solmedor;

public class SolmeDor {

    public static SolmeDor instance;

    public static SolmeDor getInstance() {
        if (instance == null) {
            throw new SolmeDorException("SolmeDor Library must be initialized inside your application " +
                    "class by calling SolmeDor.init(getApplicationContext)");
        }
        return instance;
    }

}

package app.version;

public class JavaVersion
{
    public static final int majorVersion;
    
    static
    {
        // Splitting on dots and underscores: "1.8.0_292" yields 8, "17.0.2" yields 17.
        final String[] split = System.getProperty("java.version").split("[._]");
        final int first = Integer.parseInt(split[0]);
        // Old "1.x" style versions carry the major version in the second part
        majorVersion = first == 1 && split.length > 1 ? Integer.parseInt(split[1]) : first;
    }
}

package lib.common.system;

/**
 * Tells what the running system has.
 */
public class Capabilities
{
    // A capability is there when the class of that name can be loaded
    public static boolean isAvailable(String name)
    {
        try
        {
            // False keeps static initializers from running; only loading is checked.
            Class.forName(name, false, Capabilities.class.getClassLoader());
            return true;
        }
        catch(ClassNotFoundException | LinkageError e)
        {
            // LinkageError also covers a class that exists but whose dependencies do not load.
            return false;
        }
    }
}

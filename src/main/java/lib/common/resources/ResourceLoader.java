package lib.common.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads resources from the classpath: the properties of one name, and
 * the bytes of any resource.
 */
public class ResourceLoader
{
    private final Properties properties = new Properties();

    // Loads <name>.properties; a missing file leaves the properties empty
    public ResourceLoader(String name)
    {
        // open gives null for a missing resource; try-with-resources then skips the close.
        try(InputStream in = open(name + ".properties"))
        {
            if(in != null)
            {
                properties.load(in);
            }
        }
        catch(IOException e)
        {
            // unreadable properties stay empty
        }
    }

    /**
     * The live properties, not a copy; changes here are seen by every later reader.
     */
    public Properties getProperties()
    {
        return properties;
    }

    // The bytes of a classpath resource, or an empty array when there is none
    public byte[] loadBytes(String path)
    {
        if(path == null)
        {
            return new byte[0];
        }
        try(InputStream in = open(path))
        {
            // Empty for a missing resource, a null path or a read error alike, so callers cannot
            // tell them from an empty resource.
            return in == null ? new byte[0] : in.readAllBytes();
        }
        catch(IOException e)
        {
            return new byte[0];
        }
    }

    private static InputStream open(String path)
    {
        return ResourceLoader.class.getClassLoader().getResourceAsStream(path);
    }
}

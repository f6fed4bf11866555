package app.client.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The application's config: the plain properties file app.properties in
 * the working directory, read each time a value is asked for.
 */
public class AppConfig
{
    private final static String FILE_NAME = "app.properties";

    private static AppConfig instance = new AppConfig();

    public static AppConfig getInstance()
    {
        return instance;
    }

    /**
     * The file is read again on every call, so edits apply at once; a missing file throws rather
     * than returning the default.
     */
    public String getProperty(String key, String defaultValue) throws IOException
    {
        Properties properties = new Properties();
        try(InputStream in = new FileInputStream(FILE_NAME))
        {
            properties.load(in);
        }
        // The default applies only when the key is absent from the file.
        return properties.getProperty(key, defaultValue);
    }
}

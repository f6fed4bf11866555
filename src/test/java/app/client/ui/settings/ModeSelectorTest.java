/*
 * Checks that ModeSelector.load ends enabled whether app.properties is absent or present without
 * mode keys. Also checks that AppConfig rereads the file on each call and that Capabilities
 * reports a class only when it loads.
 */
package app.client.ui.settings;

import static org.junit.jupiter.api.Assertions.*;

import app.client.config.AppConfig;
import lib.common.system.Capabilities;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class ModeSelectorTest
{
    @Test
    void loadSettlesOnASupportedModeWithAndWithoutConfig() throws IOException
    {
        ModeSelector selector = ModeSelector.getInstance();
        Path config = Paths.get("app.properties");
        // The test needs a working directory without app.properties, and the finally block below
        // restores that state.
        assertFalse(Files.exists(config));
        // With no file, AppConfig's FileInputStream fails, so the call throws instead of returning
        // the default.
        assertThrows(IOException.class, () -> AppConfig.getInstance().getProperty("unrelated", "d"));
        selector.load(new Properties());
        assertTrue(selector.isEnabled());

        Files.writeString(config, "unrelated=1\n");
        try
        {
            // AppConfig rereads the file on each call, so it sees the file written just above at
            // once.
            assertEquals("1", AppConfig.getInstance().getProperty("unrelated", "d"));
            assertEquals("d", AppConfig.getInstance().getProperty("missing", "d"));
            selector.load(new Properties());
            assertTrue(selector.isEnabled());
        }
        finally
        {
            Files.delete(config);
        }

        assertTrue(ModeSelector.supportsMode(0));
        // the class that mode 1 needs is not on the test classpath
        assertFalse(ModeSelector.supportsMode(1));
        assertFalse(ModeSelector.supportsMode(2));
    }

    @Test
    void capabilityIsThereWhenItsClassLoads()
    {
        assertTrue(Capabilities.isAvailable("java.lang.String"));
        assertFalse(Capabilities.isAvailable("no.such.Missing"));
    }
}

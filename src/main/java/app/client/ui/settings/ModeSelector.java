/*
 * Holds one shared choice between two numbered modes, 0 and 1, and whether that mode can run here.
 * load reads a setting through AppConfig and maps it to mode 0 or 1. With no usable setting it
 * picks mode 1 when supportsMode(1) passes, and mode 0 otherwise. It then stores in enabled
 * whether the chosen mode is supported, and isEnabled reports that flag, which stays true until
 * load first runs.
 */
package app.client.ui.settings;

import app.client.config.AppConfig;
import lib.common.system.Capabilities;

import java.io.IOException;
import java.util.Properties;

public class ModeSelector {
    /**
     * Built once at class load by unscramble and read by index: 0 is passed to the capability
     * check, 1 and 2 are the setting values for modes 0 and 1, 3 is the default setting and 4 is
     * the config key.
     */
    private final static String[] strings = {
        unscramble(""),
        unscramble(""),
        unscramble(""),
        unscramble(""),
        unscramble(""),
    };

    private int mode = 0;
    private boolean enabled;

    private static ModeSelector instance = new ModeSelector();

    // Reverses the XOR scrambling applied to the string constants
    private static String unscramble(String text)
    {
        char[] chars = text.toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            // The key cycles every five characters: index 7 gives 7 % 5 = 2, so that character is
            // XORed with 69.
            switch(i % 5)
            {
            case 0:
                key = 14;
                break;
            case 1:
                key = 72;
                break;
            case 2:
                key = 69;
                break;
            case 3:
                key = 58;
                break;
            default:
                key = 46;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    public static ModeSelector getInstance()
    {
        return instance;
    }

    private ModeSelector()
    {
        enabled = true;
    }

    public void load(Properties resources)
    {
        String setting = null;

        int value = -1;
        // If AppConfig throws IOException, the default setting strings[3] is used as if it had
        // been read.
        try
        {
            setting = AppConfig.getInstance().getProperty(strings[4],
                    strings[3]);
        }
        catch(IOException e)
        {
            setting = strings[3];
        }

        if(setting != null)
        {
            // Matching ignores case; any other value, or null, leaves value at -1 for the fallback
            // below.
            if(setting.equalsIgnoreCase(strings[1]))
            {
                value = 0;
            }
            else if(setting.equalsIgnoreCase(strings[2]))
            {
                value = 1;
            }
        }

        // no explicit choice: prefer mode 1 when it is supported
        if(value == -1)
        {
            if(supportsMode(1))
            {
                value = 1;
            }
            else
            {
                value = 0;
            }
        }

        mode = value;
        // An explicit choice is kept even when unsupported: a setting that selects mode 1 on a
        // system without the capability gives mode 1 with enabled false.
        enabled = supportsMode(mode);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    // Mode 0 is always available; mode 1 depends on a runtime capability check
    public static boolean supportsMode(int mode)
    {
        if(mode == 1)
        {
            return Capabilities.isAvailable(strings[0]);
        }
        else if(mode == 0)
        {
            return true;
        }
        return false;
    }
}

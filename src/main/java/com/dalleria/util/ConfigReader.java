package com.dalleria.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads one value from the settings file in the assets (config.properties).
 */
public class ConfigReader {

    private static final String CONFIG_FILE = "config.properties";

    /**
     * Returns null when the key is not in the file.
     */
    public static String getValue(String key, Context context) throws IOException {
        InputStream in = context.getAssets().open(CONFIG_FILE);
        try {
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } finally {
            in.close();
        }
    }
}

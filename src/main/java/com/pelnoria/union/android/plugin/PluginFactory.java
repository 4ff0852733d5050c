package com.pelnoria.union.android.plugin;

import android.content.Context;
import android.util.Log;

import com.pelnoria.union.android.util.SDKConfigData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads the game's assets: the plugin list (plugin type to class name) in PLUGIN_FILE and the SDK
 * params in CONFIG_FILE, both Java properties files in UTF-8.
 */
public class PluginFactory {
    private static final String TAG = "PluginFactory";
    public static final String PLUGIN_FILE = "tower_union_plugins.properties";
    public static final String CONFIG_FILE = "tower_union_config.properties";

    private static PluginFactory instance;
    private Properties plugins = new Properties();

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    public void initAll(Context context) {
        plugins = load(context, PLUGIN_FILE);
    }

    /** A new instance of the class listed for this type, or null when none is listed or it cannot be made. */
    public Object initPlugin(int type) {
        String className = plugins.getProperty(String.valueOf(type));
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "plugin " + type + " not made: " + className, e);
            return null;
        }
    }

    public SDKConfigData getSDKConfigData(Context context) {
        SDKConfigData data = new SDKConfigData();
        Properties params = load(context, CONFIG_FILE);
        for (String key : params.stringPropertyNames()) {
            data.put(key, params.getProperty(key));
        }
        return data;
    }

    /** An absent or unreadable file gives no entries. */
    private Properties load(Context context, String file) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(file)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "no " + file + " in assets", e);
        }
        return properties;
    }
}

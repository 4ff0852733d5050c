package com.pelnoria.union.android.util;

import java.util.HashMap;

/** The SDK params: key to text, as read from the config file in the game's assets. */
public class SDKConfigData extends HashMap<String, String> {
    public boolean contains(String key) {
        return containsKey(key);
    }

    public String getString(String key) {
        return get(key);
    }
}

package com.pelnoria.union.android.util;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object read with Android's org.json. Bad JSON or a missing key throws JSONException. */
public class JJJson {
    private final JSONObject json;

    public JJJson(String text) throws JSONException {
        json = new JSONObject(text);
    }

    public int JsonInt(String key) throws JSONException {
        return json.getInt(key);
    }
}

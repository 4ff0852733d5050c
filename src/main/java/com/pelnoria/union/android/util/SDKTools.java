package com.pelnoria.union.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.util.UUID;

public class SDKTools {
    /**
     * The application's meta-data value as text, or "" when absent. Android keeps a numeric
     * android:value as an Integer, so the value is not read as a String only.
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The CPS id, from the TOWER_UNION_CPS_ID meta-data. */
    public static String GetCPSID(Context context) {
        return getMetaData(context, "TOWER_UNION_CPS_ID");
    }

    /** A device id: a random UUID made on first use and kept in the app's SharedPreferences. */
    public static String GetIMEIByUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tower_union", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** The name of this process, or "" when the system does not list it. */
    public static String getAppProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return "";
    }
}

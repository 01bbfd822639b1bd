/*
 * Reads and clears the app's single private preferences file. Every call opens the file by the
 * same name, so values stored under that name elsewhere show up here.
 */
package com.cyveZa.generalHelper;

import android.content.Context;
import android.content.SharedPreferences;

public class SP {

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences("cyveZa", Context.MODE_PRIVATE);
    }

    public static String getPreferences(Context context, String key) {
        // A missing key gives the empty string, never null.
        return get(context).getString(key, "");
    }

    public static void clearPreferences(Context context) {
        get(context).edit().clear().apply();
    }
}

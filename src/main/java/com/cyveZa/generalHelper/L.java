/*
 * Shows a short toast with the given message.
 */
package com.cyveZa.generalHelper;

import android.content.Context;
import android.widget.Toast;

public class L {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

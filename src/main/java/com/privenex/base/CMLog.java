/*
 * Thin wrappers over android.util.Log: e logs at error level under the caller's tag, and trace
 * logs each stack frame at debug level.
 */
package com.privenex.base;

import android.util.Log;

public class CMLog {

    public static void e(String szTag, String szMsg) {
        Log.e(szTag, szMsg);
    }

    public static void trace(StackTraceElement[] oStackTrace) {
        for (StackTraceElement oElement : oStackTrace) {
            Log.d("CMLog", oElement.toString());
        }
    }
}

/*
 * Logs a runtime exception at error level, with its message and stack, under a fixed tag and does
 * not throw it.
 */
package us.zoom.androidlib.utils;

import android.util.Log;

public class ZmExceptionDumpUtils {
    private static final String TAG = "ZmExceptionDumpUtils";

    /**
     * Reports the exception with its stack and returns, so the caller can go on.
     */
    public static void throwRuntimeException(RuntimeException e) {
        Log.e(TAG, e.getMessage(), e);
    }
}

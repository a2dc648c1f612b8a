/*
 * Info logging that applies String.format to the message before passing it to Log.i.
 */
package us.zoom.androidlib.util;

import android.util.Log;

public class ZMLog {
    public static void i(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}

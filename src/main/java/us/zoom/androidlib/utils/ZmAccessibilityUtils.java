/*
 * Accessibility helpers: one detects an active screen reader, and the other has a view speak a
 * text.
 */
package us.zoom.androidlib.utils;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public class ZmAccessibilityUtils {
    /**
     * Spoken feedback (a screen reader) runs with touch exploration on.
     */
    public static boolean isSpokenFeedbackEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A missing service counts as off.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static void announceForAccessibilityCompat(View view, CharSequence text) {
        view.announceForAccessibility(text);
    }
}

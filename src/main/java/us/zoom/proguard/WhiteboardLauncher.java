/*
 * Forwards a request to open the whiteboard, with its new-UI choice, to the shared ConfInst.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.androidlib.app.ZMActivity;

public class WhiteboardLauncher {
    /**
     * Opens the meeting's whiteboard, in the new UI when isNew is set.
     */
    public static void openWhiteboard(ZMActivity activity, boolean isNew) {
        ConfInstManager.getInstance().getConfInst().openWhiteboard(isNew);
    }
}

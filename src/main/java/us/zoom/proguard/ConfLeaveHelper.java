/*
 * Ties leaving the shared meeting to finishing its host screen, in that order.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ConfLeaveHelper {
    /**
     * Leaves the meeting and closes the screen that hosted it.
     */
    public static void leaveMeeting(ConfHost host) {
        ConfInstManager.getInstance().getConfInst().leaveConference();
        host.finish();
    }
}

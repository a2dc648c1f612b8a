/*
 * Static forwarders to the shared ConfInst that check whether this device is sharing and stop
 * either the local or the remote share.
 */
package com.belrozo.videobox.utils.meeting;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ShareHelper {
    public static boolean isLocalSharing() {
        return ConfInstManager.getInstance().getConfInst().isLocalSharing();
    }

    public static void stopLocalShare() {
        ConfInstManager.getInstance().getConfInst().stopLocalShare();
    }

    public static void stopRemoteShare() {
        ConfInstManager.getInstance().getConfInst().stopRemoteShare();
    }
}

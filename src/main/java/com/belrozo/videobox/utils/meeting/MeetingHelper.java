/*
 * Static shortcuts that forward the webinar check, the live transcript ask setting and the
 * registration URL to the shared ConfInst.
 */
package com.belrozo.videobox.utils.meeting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class MeetingHelper {
    public static boolean isWebinar() {
        return ConfInstManager.getInstance().getConfInst().isWebinar();
    }

    public static void setAskForLiveTranscriptEnabled(boolean enabled) {
        ConfInstManager.getInstance().getConfInst().setAskForLiveTranscriptEnabled(enabled);
    }

    /**
     * Opens the meeting's registration page in a browser.
     */
    public static void openRegistration(Activity activity) {
        String url = ConfInstManager.getInstance().getConfInst().getRegistrationUrl();
        // The URL is parsed as given and handed to whichever app handles ACTION_VIEW, started from
        // the caller's activity.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

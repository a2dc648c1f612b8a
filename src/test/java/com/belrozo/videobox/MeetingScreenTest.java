/*
 * The base for Robolectric tests that start the app's real launcher screen and drive meeting
 * dialogs against the shared ConfInst. Each test gets a freshly set-up screen. Afterwards the
 * shared meeting is reset to its defaults, because ConfInstManager is a process-wide singleton
 * whose state would otherwise carry over between tests. The static helpers run the main looper
 * before reading or clicking, because fragment dialogs are shown and dismissed through queued
 * transactions.
 */
package com.belrozo.videobox;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrozo.videobox.confapp.ConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Launches the manifest's launcher activity as the host does; the stand-in meeting plays the other
 * side and is cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MeetingScreenTest {
    protected final ConfInst meeting = ConfInstManager.getInstance().getConfInst();
    protected ZMActivity screen;

    @Before
    public void launchMeetingScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher entry, so the cast fails if that activity
        // is not a ZMActivity.
        Class<?> screenClass = Class.forName(intent.getComponent().getClassName());
        screen = (ZMActivity) Robolectric.buildActivity(screenClass.asSubclass(ZMActivity.class), intent).setup().get();
    }

    @After
    public void clearMeeting() {
        meeting.getLiveTranscriptApprovals().clear();
        meeting.getLiveTranscriptRequestsAnonymous().clear();
        meeting.getWhiteboardsOpenedNewUi().clear();
        // Restored to true because the decline-and-don't-ask test turns it off.
        meeting.setAskForLiveTranscriptEnabled(true);
        meeting.setLoginToJoinAsked(false);
        meeting.setLeft(false);
        meeting.setWebinar(false);
        meeting.setRegistrationUrl(null);
        meeting.setShare(ConfInst.SHARE_NONE);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen. */
    protected static AlertDialog shown() {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog that was shown and later closed is still the latest one, so a dialog that is no
        // longer showing maps to null; the cast expects an AlertDialog, which is why the
        // empty-dialog test reads ShadowDialog directly.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static CharSequence message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    protected static void click(int whichButton) {
        // Throws a NullPointerException when no dialog is showing.
        shown().getButton(whichButton).performClick();
        idle();
    }
}

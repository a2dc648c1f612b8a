/*
 * Checks the three outcomes of the registration-required dialog on the shared meeting, and the
 * one-per-tag behaviour of the remote role dialog. The meeting's webinar flag picks the
 * registration message. Register opens the URL in a browser, log-in asks to join signed in without
 * leaving, and cancel leaves the meeting and closes the screen. Role dialogs are keyed by their
 * role tag, so showing again under a tag that is already held adds nothing, and each tag maps to
 * its own hint text.
 */
package com.belrozo.videobox.dialog.conf;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.MeetingScreenTest;

import org.junit.Test;

import us.zoom.videomeetings.R;

public class RegistrationAndRoleDialogsTest extends MeetingScreenTest {
    @Test
    public void registerLogInAndCancelActOnTheMeeting() {
        meeting.setRegistrationUrl("https://meeting.example/register");
        RegistrationRequiredDialog.openDialog(screen);
        assertEquals(screen.getString(R.string.zm_msg_registration_required_desc_meeting_192339), message(shown()));
        click(BUTTON_POSITIVE);
        // The browser launch is read from the intents the screen has recorded as started.
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://meeting.example/register", browser.getDataString());

        meeting.setWebinar(true);
        RegistrationRequiredDialog.openDialog(screen);
        assertEquals(screen.getString(R.string.zm_msg_registration_required_desc_webinar_192339), message(shown()));
        click(BUTTON_NEUTRAL);
        assertTrue(meeting.isLoginToJoinAsked());
        assertFalse(meeting.isLeft());

        RegistrationRequiredDialog.openDialog(screen);
        // Runs last because it finishes the screen that the earlier steps share.
        click(BUTTON_NEGATIVE);
        assertTrue(meeting.isLeft());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void roleDialogShowsTheTagsHintOncePerTagAndDismissesByTag() {
        FragmentManager manager = screen.getSupportFragmentManager();
        RemoteRoleDialog.showRoleDialog(manager, RemoteRoleDialog.ROLE_ASSISTANT);
        assertEquals(screen.getString(R.string.zm_assistant_admin_join_255811), message(shown()));
        // The same tag again adds no second fragment, so only the assistant and admin dialogs are
        // counted below.
        RemoteRoleDialog.showRoleDialog(manager, RemoteRoleDialog.ROLE_ASSISTANT);
        RemoteRoleDialog.showRoleDialog(manager, RemoteRoleDialog.ROLE_ADMIN);
        idle();
        assertEquals(2, manager.getFragments().size());
        assertTrue(RemoteRoleDialog.dismiss(manager, RemoteRoleDialog.ROLE_ASSISTANT));
        idle();
        assertFalse(RemoteRoleDialog.dismiss(manager, RemoteRoleDialog.ROLE_ASSISTANT));
        // A null manager is expected to give false rather than throw.
        assertFalse(RemoteRoleDialog.dismiss(null, RemoteRoleDialog.ROLE_ADMIN));
        // The fragment that remains is the admin dialog, identified by its tag.
        assertEquals(RemoteRoleDialog.ROLE_ADMIN, manager.getFragments().get(0).getTag());
    }

    @Test
    public void eachRoleTagHasItsHintAndAnUnknownOrMissingTagTheAdminText() {
        assertEquals(R.string.zm_msg_meeting_remote_admin_join_113385, RemoteRoleDialog.getHintResId(RemoteRoleDialog.ROLE_ADMIN));
        assertEquals(R.string.zm_assistant_admin_join_255811, RemoteRoleDialog.getHintResId(RemoteRoleDialog.ROLE_ASSISTANT));
        assertEquals(R.string.zm_remote_admin_item_hint_304234, RemoteRoleDialog.getHintResId(RemoteRoleDialog.ROLE_ADMIN_ITEM));
        assertEquals(R.string.zm_remote_assistant_item_hint_304234, RemoteRoleDialog.getHintResId(RemoteRoleDialog.ROLE_ASSISTANT_ITEM));
        assertEquals(R.string.zm_msg_meeting_remote_admin_join_113385, RemoteRoleDialog.getHintResId("host"));
        assertEquals(R.string.zm_msg_meeting_remote_admin_join_113385, RemoteRoleDialog.getHintResId(null));
    }
}

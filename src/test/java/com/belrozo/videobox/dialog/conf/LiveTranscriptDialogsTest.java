/*
 * Drives the live transcript approval queue and the request dialog through their buttons and
 * checks what the shared meeting records. Requests queue up and show one at a time. Enabling, or
 * declining with don't-ask-again, answers only the head and drops the rest, while a plain decline
 * answers the head and shows the next. The message names a user found in the user list and falls
 * back to a generic text for anonymous requests and for users not in the list.
 */
package com.belrozo.videobox.dialog.conf;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.belrozo.videobox.MeetingScreenTest;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import us.zoom.proguard.LiveTranscriptRequest;

public class LiveTranscriptDialogsTest extends MeetingScreenTest {
    private static final String GENERIC = "A participant is asking you to enable live transcript.";

    /**
     * User 1 is in the list for every test, so named requests from user 1 show a name; users 2 and
     * 7 never are.
     */
    @Before
    public void joinAnn() {
        ConfInstManager.getInstance().getUserList().addUser(1, "Ann");
    }

    @After
    public void removeAnn() {
        ConfInstManager.getInstance().getUserList().removeUser(1);
    }

    @Test
    public void enableApprovesNamedRequestAndDropsTheQueue() {
        LiveTranscriptApprovalDialog.enqueueRequest(screen, new LiveTranscriptRequest(1, false));
        LiveTranscriptApprovalDialog.enqueueRequest(screen, new LiveTranscriptRequest(2, true));
        assertEquals("Ann is asking you to enable live transcript.", message(shown()));
        click(BUTTON_POSITIVE);
        // There is only one answer: the queued request from user 2 is dropped unanswered.
        assertEquals(asList(true), meeting.getLiveTranscriptApprovals());
        assertNull(shown());
        assertNextRequestShowsFirst();
    }

    /** A dropped queue leaves the next request at its head. */
    private void assertNextRequestShowsFirst() {
        LiveTranscriptApprovalDialog.enqueueRequest(screen, new LiveTranscriptRequest(1, false));
        assertEquals("Ann is asking you to enable live transcript.", message(shown()));
        click(BUTTON_POSITIVE);
    }

    @Test
    public void declineAnswersTheHeadAndShowsTheNextWithGenericMessages() {
        LiveTranscriptApprovalDialog.enqueueRequest(screen, new LiveTranscriptRequest(1, true));
        LiveTranscriptApprovalDialog.enqueueRequest(screen, new LiveTranscriptRequest(7, false));
        // The head request is anonymous, so the generic text shows even though user 1 is in the
        // list.
        assertEquals(GENERIC, message(shown()));
        click(BUTTON_NEUTRAL);
        assertEquals(asList(false), meeting.getLiveTranscriptApprovals());
        // User 7 has left the meeting.
        assertEquals(GENERIC, message(shown()));
        click(BUTTON_NEUTRAL);
        assertEquals(asList(false, false), meeting.getLiveTranscriptApprovals());
        assertNull(shown());
    }

    @Test
    public void declineAndDontAskAgainTurnsTheSettingOffAndDropsTheQueue() {
        LiveTranscriptApprovalDialog.enqueueRequest(screen, new LiveTranscriptRequest(1, false));
        LiveTranscriptApprovalDialog.enqueueRequest(screen, new LiveTranscriptRequest(2, true));
        click(BUTTON_NEGATIVE);
        assertEquals(asList(false), meeting.getLiveTranscriptApprovals());
        // The don't-ask button also switches off the ask setting, which clearMeeting restores.
        assertFalse(meeting.isAskForLiveTranscriptEnabled());
        assertNull(shown());
        assertNextRequestShowsFirst();
    }

    @Test
    public void requestSendsNamedOrAnonymousAndCancelSendsNothing() {
        RequestLiveTranscriptDialog.openDialog(screen);
        click(BUTTON_POSITIVE);
        RequestLiveTranscriptDialog.openDialog(screen);
        click(BUTTON_NEUTRAL);
        RequestLiveTranscriptDialog.openDialog(screen);
        click(BUTTON_NEGATIVE);
        // Positive sends a named request (false), neutral sends an anonymous one (true), and
        // negative only closes the dialog.
        assertEquals(asList(false, true), meeting.getLiveTranscriptRequestsAnonymous());
        assertNull(shown());
    }
}

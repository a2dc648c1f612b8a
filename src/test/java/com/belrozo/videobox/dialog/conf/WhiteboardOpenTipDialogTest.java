/*
 * Tests the whiteboard tip dialog for each tip type against the shared meeting's share state and
 * its log of opened whiteboards. Host types offer continue and cancel. Continue on
 * share-to-whiteboard stops the current share and opens the whiteboard with the given new-UI flag,
 * continue on whiteboard-to-whiteboard only opens it, and cancel does nothing. Non-host types and
 * the ban-share tip only inform, with the negative button hidden and an OK. Two tips of different
 * types leave one tip fragment, while the ban-share tip has its own fragment and is dismissed
 * alone.
 */
package com.belrozo.videobox.dialog.conf;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.MeetingScreenTest;
import com.belrozo.videobox.confapp.ConfInst;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import us.zoom.videomeetings.R;

public class WhiteboardOpenTipDialogTest extends MeetingScreenTest {
    @Test
    public void continueOnShareToWhiteboardStopsTheLocalShareAndOpensTheWhiteboard() {
        meeting.setShare(ConfInst.SHARE_LOCAL);
        WhiteboardOpenTipDialog.showTip(screen, WhiteboardOpenTipDialog.TYPE_SHARE_TO_WB_HOST, true);
        assertEquals(screen.getString(R.string.zm_dashboard_open_tip_share_to_wb_host_296308), shadowOf(shown()).getTitle());
        click(BUTTON_POSITIVE);
        // The share was local, so continue stops it and the share state returns to none.
        assertEquals(ConfInst.SHARE_NONE, meeting.getShare());
        assertEquals(asList(true), meeting.getWhiteboardsOpenedNewUi());
        assertNull(shown());
    }

    @Test
    public void hostTypesActOnlyOnContinue() {
        meeting.setShare(ConfInst.SHARE_REMOTE);
        WhiteboardOpenTipDialog.showTip(screen, WhiteboardOpenTipDialog.TYPE_SHARE_TO_WB_HOST, false);
        // Cancel leaves the remote share running and opens no whiteboard, which is why the log
        // below starts with the later false.
        click(BUTTON_NEGATIVE);
        assertEquals(ConfInst.SHARE_REMOTE, meeting.getShare());
        WhiteboardOpenTipDialog.showTip(screen, WhiteboardOpenTipDialog.TYPE_SHARE_TO_WB_HOST, false);
        // Continue stops a remote share too and opens the whiteboard without the new UI.
        click(BUTTON_POSITIVE);
        assertEquals(ConfInst.SHARE_NONE, meeting.getShare());

        meeting.setShare(ConfInst.SHARE_LOCAL);
        WhiteboardOpenTipDialog.showTip(screen, WhiteboardOpenTipDialog.TYPE_WB_TO_WB_HOST, true);
        click(BUTTON_POSITIVE);
        // Whiteboard-to-whiteboard keeps the local share, and the log holds false then true from
        // the two continues.
        assertEquals(ConfInst.SHARE_LOCAL, meeting.getShare());
        assertEquals(asList(false, true), meeting.getWhiteboardsOpenedNewUi());
    }

    @Test
    public void nonHostTypesAndTheBanShareTipOnlyTellWithOk() {
        int[] types = {WhiteboardOpenTipDialog.TYPE_SHARE_TO_WB_NON_HOST, WhiteboardOpenTipDialog.TYPE_WB_TO_WB_NON_HOST,
                WhiteboardOpenTipDialog.TYPE_WB_TO_SHARE_NON_HOST, WhiteboardOpenTipDialog.TYPE_WB_SHARE_RECEIVE_SHARE};
        int[] texts = {R.string.zm_dashboard_open_tip_share_to_wb_non_host_296308, R.string.zm_dashboard_open_tip_wb_to_wb_non_host_296308,
                R.string.zm_dashboard_open_tip_wb_to_share_non_host_296308, R.string.zm_dashboard_open_tip_wb_share_receive_share_296308};
        for (int i = 0; i < types.length; i++) {
            WhiteboardOpenTipDialog.showTip(screen, types[i], true);
            assertOkTip(texts[i]);
        }
        // Informational tips open no whiteboard even when the new-UI flag is set.
        assertTrue(meeting.getWhiteboardsOpenedNewUi().isEmpty());

        WhiteboardOpenTipDialog.showBanShareTip(screen);
        assertOkTip(R.string.zm_dashboard_open_tip_ban_share_296308);
    }

    @Test
    public void banShareTipStandsBesideTheOtherTipsAndIsDismissedAlone() {
        FragmentManager manager = screen.getSupportFragmentManager();
        WhiteboardOpenTipDialog.showTip(screen, WhiteboardOpenTipDialog.TYPE_WB_TO_WB_NON_HOST, true);
        WhiteboardOpenTipDialog.showTip(screen, WhiteboardOpenTipDialog.TYPE_WB_TO_SHARE_NON_HOST, true);
        WhiteboardOpenTipDialog.showBanShareTip(screen);
        WhiteboardOpenTipDialog.showBanShareTip(screen);
        // Two non-host tips of different types count as one fragment, plus one for the repeated
        // ban-share tip.
        assertEquals(2, manager.getFragments().size());
        assertTrue(WhiteboardOpenTipDialog.dismissBanShareTip(manager));
        idle();
        assertFalse(WhiteboardOpenTipDialog.dismissBanShareTip(manager));
        assertEquals(1, manager.getFragments().size());
    }

    private void assertOkTip(int textId) {
        AlertDialog tip = shown();
        assertEquals(screen.getString(textId), shadowOf(tip).getTitle());
        // The negative button exists but is hidden, so OK is the only choice.
        assertEquals(View.GONE, tip.getButton(BUTTON_NEGATIVE).getVisibility());
        click(BUTTON_POSITIVE);
    }

    @Test
    public void unknownTypeIsReportedAndGivesAnEmptyDialog() {
        WhiteboardOpenTipDialog.showTip(screen, 0, false);
        idle();
        // Type 0 is not a known tip, so a plain Dialog is created and still shown, and the error
        // is logged instead of thrown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("create dialog type error", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).throwable.getMessage());
    }
}

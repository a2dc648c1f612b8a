/*
 * Queues incoming live-transcript start requests in a static list shared by all instances and
 * shows them one at a time in an approval dialog that can't be cancelled. enqueueRequest appends a
 * request and opens a dialog only when none is showing. onCreateDialog reads the head of the list,
 * so the list must hold at least one request whenever a dialog is created. Each button reports the
 * answer through approveStartLiveTranscript, removes the head and resets showing. Enable and
 * "decline and don't ask again" also drop every remaining request, while plain Decline moves on to
 * the next one.
 */
package com.belrozo.videobox.dialog.conf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.utils.meeting.MeetingHelper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.proguard.LiveTranscriptRequest;
import us.zoom.videomeetings.R;

public class LiveTranscriptApprovalDialog extends ZMDialogFragment {
    /**
     * Set to true after a successful showNow and back to false by any button. While it is true,
     * new requests wait in the list instead of opening a second dialog.
     */
    private static boolean showing = false;

    private static List<LiveTranscriptRequest> pendingRequests = new ArrayList<>();

    public static void enqueueRequest(ZMActivity activity, LiveTranscriptRequest request) {
        pendingRequests.add(request);
        if (!showing) {
            showNextRequest(activity);
        }
    }

    public static void showNextRequest(ZMActivity activity) {
        if (pendingRequests.size() == 0) {
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The head request's toString() is the fragment tag, so shouldShow decides by that tag.
        // When it refuses, the request stays queued and showing stays false.
        if (!ZMDialogFragment.shouldShow(supportFragmentManager, pendingRequests.get(0).toString(), null)) {
            return;
        }
        new LiveTranscriptApprovalDialog().showNow(supportFragmentManager, pendingRequests.get(0).toString());
        showing = true;
    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
      String message;
        Activity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        // Anonymous requests, and named ones whose user is no longer in the user list, get the
        // generic text. Otherwise the screen name fills the format string.
        if (pendingRequests.get(0).isAnonymous()) {
            message = getString(R.string.zm_dialog_msg_enable_live_transcript_254512);
        } else {
            CmmUser userById = ConfInstManager.getInstance().getUserList().getUserById(pendingRequests.get(0).getUserId());
            if (userById == null) {
                message = getString(R.string.zm_dialog_msg_enable_live_transcript_254512);
            }
            else {
                message = String.format(getString(R.string.zm_dialog_msg_enable_live_transcript_format_254512), userById.getScreenName());
            }
        }
        Dialog dialog =
                new ZMAlertDialog.Builder(activity)
                        .setTitle(R.string.zm_btn_enable_live_transcript_82883)
                        .setMessage(message)
                        .setPositiveButton(
                                R.string.zm_btn_enable_254512,
                                new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialogInterface, int which) {
                                      ConfInstManager.getInstance().getConfInst().approveStartLiveTranscript(true);
                                      pendingRequests.remove(0);
                                      showing = false;
                                      // Enabling answers the whole queue. With requests A, B and C
                                      // pending, Enable on A approves once, and B and C are
                                      // discarded without dialogs.
                                      pendingRequests.clear();
                                  }
                                })
                        .setNeutralButton(R.string.zm_btn_decline, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                ConfInstManager.getInstance().getConfInst().approveStartLiveTranscript(false);
                                pendingRequests.remove(0);
                                showing = false;
                                // Decline answers only the head. With A, B and C pending, Decline
                                // on A leaves B and C and opens B's dialog.
                                if (pendingRequests.size() > 0) {
                                    showNextRequest((ZMActivity) activity);
                                }
                            }
                        })
                        .setNegativeButton(R.string.zm_dialog_btn_decline_and_dont_ask_again_254512, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                ConfInstManager.getInstance().getConfInst().approveStartLiveTranscript(false);
                                // Besides declining, turns off future asking through
                                // MeetingHelper, then discards every remaining request.
                                MeetingHelper.setAskForLiveTranscriptEnabled(false);
                                pendingRequests.remove(0);
                                showing = false;
                                pendingRequests.clear();
                            }
                        })
                        .setVerticalOptionStyle(true)
                        .create();
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, stops outside taps and back from closing the dialog, so
        // only the three buttons change the list and the flag.
        setCancelable(false);
        return dialog;
    }
}

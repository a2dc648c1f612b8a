/*
 * Offers to ask for live transcription. One button sends the request normally, one sends it
 * anonymously, and Cancel sends nothing. openDialog adds the dialog under its class-name tag when
 * shouldShow allows it, and the dialog carries only a title, with no message.
 */
package com.belrozo.videobox.dialog.conf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class RequestLiveTranscriptDialog extends ZMDialogFragment {

    public static void openDialog(ZMActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (!ZMDialogFragment.shouldShow(supportFragmentManager, RequestLiveTranscriptDialog.class.getName(), null)) {
            return;
        }
        new RequestLiveTranscriptDialog().showNow(supportFragmentManager, RequestLiveTranscriptDialog.class.getName());
    }

    @Override
    public void dismiss() {
        // Closes through finishFragment(false) rather than the default fragment dismissal.
        finishFragment(false);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an attached activity, an empty placeholder dialog is returned so
            // onCreateDialog still returns a non-null dialog.
            return createEmptyDialog();
        }

        Dialog dialog =
                new ZMAlertDialog.Builder(activity)
                        .setTitle(R.string.zm_dialog_title_request_live_transcription_254512)
                        .setPositiveButton(
                                R.string.zm_dialog_btn_request_254512,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        // The plain request passes false; the anonymously labelled
                                        // neutral button below passes true.
                                        ConfInstManager.getInstance().getConfInst().sendStartLiveTranscriptRequest(false);
                                    }
                                })
                        .setNeutralButton(R.string.zm_dialog_btn_request_anonymously_254512, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                ConfInstManager.getInstance().getConfInst().sendStartLiveTranscriptRequest(true);
                            }
                        })
                        .setNegativeButton(R.string.zm_btn_cancel, null)
                        .setVerticalOptionStyle(true)
                        .create();
        // Outside taps don't close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

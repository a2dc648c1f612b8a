/*
 * Shows a dialog, which can't be cancelled, telling the user that registration is required. It
 * offers three ways out: register, log in to join, or cancel, which leaves the meeting when the
 * host activity is a ConfHost. openDialog adds it under its class name as tag, and shouldShow uses
 * that tag to decide whether to add it.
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
import com.belrozo.videobox.utils.meeting.MeetingHelper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.proguard.ConfHost;
import us.zoom.proguard.ConfLeaveHelper;
import us.zoom.videomeetings.R;

/**
 * RegistrationRequiredDialog是提示registration required页面的dialog<br>
 */
public class RegistrationRequiredDialog extends ZMDialogFragment {
  public RegistrationRequiredDialog() {
  }

  public static void openDialog(ZMActivity activity) {
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    if (ZMDialogFragment.shouldShow(supportFragmentManager, RegistrationRequiredDialog.class.getName(), null)) {
      new RegistrationRequiredDialog().showNow(supportFragmentManager, RegistrationRequiredDialog.class.getName());
    }
  }

  @Override
  public void dismiss() {
    // Closes through finishFragment(false) instead of the default fragment dismissal.
    this.finishFragment(false);
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Webinars and meetings get different descriptions under the same title.
    int messageId = MeetingHelper.isWebinar() ? R.string.zm_msg_registration_required_desc_webinar_192339 : R.string.zm_msg_registration_required_desc_meeting_192339;
    // setCancelable(false) here and setCanceledOnTouchOutside below keep back and outside taps
    // from closing the dialog, so one of the three buttons must be chosen.
    Dialog dialog = (new ZMAlertDialog.Builder(this.getActivity())).setTitle(R.string.zm_msg_registration_required_title_192339).setMessage(messageId).setCancelable(false)
        .setVerticalOptionStyle(true)
        .setPositiveButton(R.string.zm_btn_register, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int which) {
            MeetingHelper.openRegistration(RegistrationRequiredDialog.this.getActivity());
          }
        }).setNeutralButton(R.string.zm_title_login, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int which) {
            ConfInstManager.getInstance().getConfInst().loginToJoinMeeting();
          }
        }).setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int which) {
            FragmentActivity activity = RegistrationRequiredDialog.this.getActivity();
            // Leaving happens only from a ConfHost activity; from any other activity Cancel does
            // nothing further.
            if (activity instanceof ConfHost) {
              ConfLeaveHelper.leaveMeeting((ConfHost) activity);
            }

          }
        })

        .create();
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
}

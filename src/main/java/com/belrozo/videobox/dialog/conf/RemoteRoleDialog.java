/*
 * Shows a one-button hint dialog whose message is chosen by a role tag. The same string serves as
 * the fragment tag and as the argument read back in onCreateDialog. So shouldShow is checked per
 * tag, and the static dismiss closes a dialog by that tag.
 */
package com.belrozo.videobox.dialog.conf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class RemoteRoleDialog extends ZMDialogFragment {
    private static final String ARG_TAG = "tag";

    public static final String ROLE_ADMIN = "admin";
    public static final String ROLE_ASSISTANT = "assistant";

    public static final String ROLE_ADMIN_ITEM = "adminitem";
    public static final String ROLE_ASSISTANT_ITEM = "assistantitem";

    /**
     * TextUtils.equals accepts null, so a null or unknown tag falls through to the remote-admin
     * join message, the same one as ROLE_ADMIN.
     */
    public static int getHintResId(String tag) {
        if(TextUtils.equals(tag, ROLE_ADMIN)) {
            return R.string.zm_msg_meeting_remote_admin_join_113385;
        } else if(TextUtils.equals(tag, ROLE_ASSISTANT)) {
            return R.string.zm_assistant_admin_join_255811;
        } else if(TextUtils.equals(tag, ROLE_ADMIN_ITEM)) {
            return R.string.zm_remote_admin_item_hint_304234;
        } else if(TextUtils.equals(tag, ROLE_ASSISTANT_ITEM)) {
            return R.string.zm_remote_assistant_item_hint_304234;
        }
        return R.string.zm_msg_meeting_remote_admin_join_113385;
    }

    public static void showRoleDialog(FragmentManager fragmentManager,
                                      String tag) {
        // A null manager is ignored rather than failing; dismiss likewise returns false for it.
        if (fragmentManager == null) {
            return;
        }
        if (shouldShow(fragmentManager, tag, null)) {
            RemoteRoleDialog dialog = new RemoteRoleDialog();
            Bundle b = new Bundle();
            b.putString(ARG_TAG, tag);
            dialog.setArguments(b);
            // Uses show, not showNow, so the fragment is added through a transaction that runs
            // later rather than at once.
            dialog.show(fragmentManager, tag);
        }
    }

    public static boolean dismiss(FragmentManager fragmentManager,
                                  String name) {
        if (fragmentManager == null) {
            return false;
        }
        return ZMDialogFragment.dismiss(fragmentManager, name);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        Bundle b = getArguments();
        // Missing arguments give an empty tag, which getHintResId maps to the remote-admin
        // message.
        String tag = b != null ? b.getString(ARG_TAG) : "";
        return new ZMAlertDialog.Builder(activity)
                .setCancelable(true)
                .setMessage(getHintResId(tag))
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
    }
}

/*
 * Shows one of seven whiteboard-related tips, chosen by an int type stored in the fragment
 * arguments. showTip stores the type and the new-UI flag under the shared class-name tag.
 * showBanShareTip uses its own tag, so the ban-share tip can be shown and dismissed apart from the
 * others. onCreateDialog reads the arguments back and builds either an OK-only notice or an action
 * dialog whose Continue button opens the whiteboard; the share-to-whiteboard host case first stops
 * the running share. An unrecognised type is reported through ZmExceptionDumpUtils and yields an
 * empty dialog.
 */
package com.belrozo.videobox.dialog.conf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.utils.meeting.ShareHelper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmExceptionDumpUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.proguard.WhiteboardLauncher;
import us.zoom.videomeetings.R;

/**
 * 类名的解释：<br>
 * WhiteboardOpenTipDialog是打开白板提示的dialog<br>
 */
public class WhiteboardOpenTipDialog extends ZMDialogFragment {

  /**
   * Keys for the Bundle that showTip and showBanShareTip write and onCreateDialog reads.
   */
  private static final String ARG_DIALOG_TYPE = "KEY_DIALOG_TYPE";

  private static final String ARG_USE_NEW_UI = "KEY_USE_NEW_UI";

  /**
   * Types 1 to 7 are handled by the switch in onCreateDialog. Types 1 and 3 get a Continue/Cancel
   * action dialog; every other type gets an OK-only notice.
   */
  public static final int TYPE_SHARE_TO_WB_HOST = 1;
  public static final int TYPE_SHARE_TO_WB_NON_HOST = 2;
  public static final int TYPE_WB_TO_WB_HOST = 3;
  public static final int TYPE_WB_TO_WB_NON_HOST = 4;
  public static final int TYPE_WB_TO_SHARE_NON_HOST = 5;
  public static final int TYPE_WB_SHARE_RECEIVE_SHARE=6;

  @NonNull
  private static final String LOG_TAG = "ZmOpenWhiteboardTipDialog";

  public static void showTip(@NonNull ZMActivity zmActivity, int type, boolean isNew) {
    FragmentManager fragmentManager = zmActivity.getSupportFragmentManager();
    // Every tip opened through showTip shares DEFAULT_TAG, so shouldShow judges them all under one
    // tag whatever their type.
    if (!ZMDialogFragment.shouldShow(fragmentManager, DEFAULT_TAG, null)) {
      return;
    }
    Bundle args = new Bundle();
    args.putInt(ARG_DIALOG_TYPE, type);
    args.putBoolean(ARG_USE_NEW_UI, isNew);
    WhiteboardOpenTipDialog dialog = new WhiteboardOpenTipDialog();
    dialog.setArguments(args);
    dialog.showNow(fragmentManager, DEFAULT_TAG);
  }

  public static final int TYPE_BAN_SHARE = 7;

  /**
   * A method body may use this field before its declaration, but it must stay above BAN_SHARE_TAG.
   * A static field that isn't a compile-time constant can't be read by simple name in an earlier
   * initializer.
   */
  private static final String DEFAULT_TAG = WhiteboardOpenTipDialog.class.getName();

  /**
   * Evaluates to the class name followed by "-7", which keeps it distinct from DEFAULT_TAG.
   */
  private static final String BAN_SHARE_TAG = DEFAULT_TAG + "-" + TYPE_BAN_SHARE;

  @Override
  public void dismiss() {
    finishFragment(false);
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Activity activity = getActivity();
    Bundle args = getArguments();
    // Without an activity or arguments there is nothing to build, so an empty placeholder dialog
    // is returned.
    if (activity == null || args == null) {
      return createEmptyDialog();
    }
    // A missing type key reads as 0, which matches no case and ends in the error branch below.
    int type = args.getInt(ARG_DIALOG_TYPE);
    boolean isNew = args.getBoolean(ARG_USE_NEW_UI);
    ZMLog.i(LOG_TAG, "open type=%s,isNew=%s", type, isNew);

    Dialog dialog = null;
    switch (type) {
      case TYPE_SHARE_TO_WB_HOST: {
        dialog = createActionDialog(
            activity,
            VideoBoxApplication.getNonNullInstance().getString(R.string.zm_dashboard_open_tip_share_to_wb_host_296308),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The running share, local or remote, is stopped before the whiteboard opens. It
                // is stopped even when the activity is not a ZMActivity and the whiteboard then
                // doesn't open.
                if (ShareHelper.isLocalSharing()) {
                  ShareHelper.stopLocalShare();
                } else {
                  ShareHelper.stopRemoteShare();
                }
                if (!(activity instanceof ZMActivity)) {
                  return;
                }
                // isNew is the flag captured from the arguments and passed on to choose the
                // whiteboard UI.
                WhiteboardLauncher.openWhiteboard((ZMActivity) activity, isNew);
              }
            });
        break;
      }
      case TYPE_SHARE_TO_WB_NON_HOST: {
        dialog = createSimpleDialog(
            activity,
            VideoBoxApplication.getNonNullInstance().getString(R.string.zm_dashboard_open_tip_share_to_wb_non_host_296308));
        break;
      }
      case TYPE_WB_TO_WB_HOST: {
        dialog = createActionDialog(
            activity,
            VideoBoxApplication.getNonNullInstance().getString(R.string.zm_dashboard_open_tip_wb_to_wb_host_296308),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (!(activity instanceof ZMActivity)) {
                  return;
                }
                WhiteboardLauncher.openWhiteboard((ZMActivity) activity, isNew);
              }
            });
        break;
      }
      case TYPE_WB_TO_WB_NON_HOST: {
        dialog = createSimpleDialog(
            activity,
            VideoBoxApplication.getNonNullInstance().getString(R.string.zm_dashboard_open_tip_wb_to_wb_non_host_296308));
        break;
      }
      case TYPE_WB_TO_SHARE_NON_HOST: {
        dialog = createSimpleDialog(
                activity,
                VideoBoxApplication.getNonNullInstance().getString(R.string.zm_dashboard_open_tip_wb_to_share_non_host_296308));
        break;
      }
      case TYPE_WB_SHARE_RECEIVE_SHARE: {
        dialog = createSimpleDialog(
                activity,
                VideoBoxApplication.getNonNullInstance().getString(R.string.zm_dashboard_open_tip_wb_share_receive_share_296308));
        break;
      }
      case TYPE_BAN_SHARE: {
        dialog = createSimpleDialog(
                activity,
                VideoBoxApplication.getNonNullInstance().getString(R.string.zm_dashboard_open_tip_ban_share_296308));
        break;
      }
      default:
        break;
    }
    if (dialog != null) {
      // Outside taps can't close any of the built tips.
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
    } else {
      // Reports the bad type; if that call returns, an empty dialog keeps the return value
      // non-null.
      ZmExceptionDumpUtils.throwRuntimeException(new RuntimeException("create dialog type error"));
      return createEmptyDialog();
    }
  }

  public static void showBanShareTip(@NonNull ZMActivity zmActivity) {
    FragmentManager fragmentManager = zmActivity.getSupportFragmentManager();
    if (!ZMDialogFragment.shouldShow(fragmentManager, BAN_SHARE_TAG, null)) {
      return;
    }
    Bundle args = new Bundle();
    // ARG_USE_NEW_UI isn't written here, so onCreateDialog reads it as false; the ban-share case
    // doesn't use it.
    args.putInt(ARG_DIALOG_TYPE, TYPE_BAN_SHARE);
    WhiteboardOpenTipDialog dialog = new WhiteboardOpenTipDialog();
    dialog.setArguments(args);
    dialog.showNow(fragmentManager, BAN_SHARE_TAG);
  }

  public static boolean dismissBanShareTip(@NonNull FragmentManager fragmentManager) {
    // Looks up BAN_SHARE_TAG, so only the ban-share tip is closed and tips from showTip stay open.
    return ZMDialogFragment.dismiss(fragmentManager, BAN_SHARE_TAG);
  }

  @NonNull
  private ZMAlertDialog createSimpleDialog(@NonNull Activity activity, String msg) {
    // The text goes in the title rather than the message. The dialog can be cancelled, and OK has
    // no listener.
    return new ZMAlertDialog.Builder(activity)
        .setTitle(msg)
        .setCancelable(true)
        .setPositiveButton(us.zoom.androidlib.R.string.zm_btn_ok, null)
        .create();
  }

  @NonNull
  private ZMAlertDialog createActionDialog(@NonNull Activity activity, String msg, DialogInterface.OnClickListener clickListener) {
    // Continue runs the given listener and Cancel has none. The builder's cancelable setting is
    // left at its default here.
    return new ZMAlertDialog.Builder(activity)
        .setTitle(msg)
        .setPositiveButton(R.string.zm_btn_continue, clickListener)
        .setNegativeButton(R.string.zm_btn_cancel, null)
        .create();
  }
}

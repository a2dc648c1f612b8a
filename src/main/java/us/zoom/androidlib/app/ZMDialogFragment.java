/*
 * A base for dialog fragments that are found again by their fragment tag. shouldShow lets a caller
 * skip a second dialog under a tag that is already held, and dismiss closes the one that is held.
 * finishFragment gives subclasses a way to reach the platform dismissal that goes around their own
 * dismiss override.
 */
package us.zoom.androidlib.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The app's base dialog fragment. A fragment's tag keys it, so one dialog at a time per tag.
 */
public class ZMDialogFragment extends DialogFragment {

    /**
     * True when the manager holds no fragment under the tag.
     */
    public static boolean shouldShow(@NonNull FragmentManager manager, String tag, @Nullable Bundle args) {
        return manager.findFragmentByTag(tag) == null;
    }

    /**
     * Closes the dialog fragment under the tag, and tells whether there was one.
     */
    public static boolean dismiss(@NonNull FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        // No fragment under the tag, or one that is not a dialog, counts as nothing to dismiss;
        // the dismissal is committed through a fragment transaction, so the fragment can stay in
        // the manager until the main looper runs.
        if (!(fragment instanceof DialogFragment)) {
            return false;
        }
        ((DialogFragment) fragment).dismiss();
        return true;
    }

    /**
     * Closes this fragment without going through dismiss(), which subclasses override to call
     * this.
     */
    public void finishFragment(boolean animated) {
        super.dismiss();
    }

    /**
     * For when there is nothing to show.
     */
    @NonNull
    protected Dialog createEmptyDialog() {
        return new Dialog(requireContext());
    }
}

/*
 * Shows a dropdown list of passcode rules under an anchor view and keeps it in step with what the
 * user types. The constructor parses the rule string into PRules and builds the list and
 * PopupWindow once. showPopup sizes the window to the anchor, registers a global-layout listener
 * on the activity's decor view and shows it. updateRule re-evaluates the rules against the typed
 * and confirmed passcodes, refreshes the adapter and, with spoken feedback on, announces unmet
 * rules. dismiss closes the window and removes the listener that showPopup added.
 */
package com.belrozo.videobox.dialog.conf;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.PRules;
import com.belrozo.videobox.view.adapter.PRulesAdapter;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.videomeetings.R;

public class PasscodeRulesPopup {
    // all supporting rules
    private PRules rules;
    // show the rules
    private PopupWindow popupWindow;
    // adapter for list
    private PRulesAdapter adapter;
    // list view
    private RecyclerView rulesList;
    private ZMActivity activity;
    /**
     * Cached from rules at construction; zero keeps showPopup from ever showing an empty list.
     */
    private int ruleCount = 0;
    /**
     * Null until the first showPopup. Used both to register the layout listener and as the view
     * that accessibility announcements go through.
     */
    private View decorView;

    /**
     * Runs on every layout pass of the decor view while registered, and closes the popup whenever
     * isKeyboardShown returns true.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isKeyboardShown(decorView)) {
                dismiss();
            }
        }
    };

    public PasscodeRulesPopup(ZMActivity activity, String rulesStr) {
        this.activity = activity;
        initPopup(rulesStr);
    }

    private void setupPopup(View anchor) {
        if (popupWindow == null) {
            return;
        }
        // not bigger than anchor
        int popupWidth = anchor.getWidth() - ZmUIUtils.dip2px(activity, 12);
        if (popupWidth > 0) {
            popupWindow.setWidth(popupWidth);
        }
        int maxPopupHeight = ZmUIUtils.getDisplayHeight(activity) / 4;
        // Up to three rules wrap their content. More than three are capped at a quarter of the
        // display height and scroll inside the list.
        if (ruleCount > 3) {
            popupWindow.setHeight(maxPopupHeight);
        }
        popupWindow.setOutsideTouchable(true);
        // make sure there is one only listener
        removeLayoutListener();
        // removeLayoutListener ran against the previous decor view before this reassignment, so it
        // unregisters the earlier registration.
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void removeLayoutListener() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public boolean showPopup(View anchor) {
        // Returns false without showing when the popup is already up or there are no rules.
        if (popupWindow != null && ruleCount > 0 && !popupWindow.isShowing()) {
            setupPopup(anchor);
            popupWindow.showAsDropDown(anchor, ZmUIUtils.dip2px(activity, 6), ZmUIUtils.dip2px(activity, 6));
            return true;
        }
        return false;
    }

    private void initPopup(String rulesStr) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.zm_schedule_p_popview, null);
        rulesList = contentView.findViewById(R.id.rvPList);
        rules = new PRules(rulesStr);
        ruleCount = rules.getRuleListSize();
        adapter = new PRulesAdapter(this.activity, rules);
        rulesList.setLayoutManager(new LinearLayoutManager(activity));
        rulesList.setAdapter(adapter);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.zm_corner_bg_white_gray));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    private boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getBottom();
        // heightDiff is how far the visible frame stops short of the root's bottom. With a 2000px
        // root, a frame bottom of 2000 gives 0 < 500 and returns true. A frame bottom of 1200
        // gives 800, which returns false.
        int heightDiff = screenHeight - r.bottom;
        if (heightDiff < (rootView.getHeight() / 4)) {
            return true;
        } else {
            return false;
        }
    }

    private void announceUnmetRules() {
        if (ruleCount == 0 || rules == null) {
            return;
        }
        // The unmet-rules text gets the localized "not met" lead-in before it is announced. When
        // no rule is unmet, nothing is announced.
        StringBuffer unmetRule = rules.getUnmetRules();
        if (unmetRule.length() == 0) {
            return;
        }
        unmetRule.insert(0, activity.getString(R.string.zm_accessibility_passcode_not_met_171920));
        ZmAccessibilityUtils.announceForAccessibilityCompat(decorView, unmetRule);
    }

    public void updateRule(String passcode, String confirmedCode) {
        if (rules == null || adapter == null) {
            return;
        }
        rules.updateRulesItem(passcode, confirmedCode);
        adapter.updateRules(rules);
        // Announcements happen only with spoken feedback on; the list itself is refreshed either
        // way.
        if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
            announceUnmetRules();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        removeLayoutListener();
    }
}

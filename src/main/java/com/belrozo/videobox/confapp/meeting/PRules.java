/*
 * Parses a JSON rules string into an ordered list of rule items with display texts. Each
 * updateRulesItem call then marks every rule met or unmet against a passcode and its confirmation.
 * The constructor fixes the list order as minimum length, letter, digit, special, confirmed,
 * whatever the key order in the JSON. Callers read the list by index for display and join the
 * unmet texts with getUnmetRules. After construction only the met flags change.
 */
package com.belrozo.videobox.confapp.meeting;

import android.text.TextUtils;

import com.belrozo.videobox.VideoBoxApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * The passcode rules that the account gives, as a JSON object that turns each rule on, e.g.
 * {"minLength":6,"letter":true,"digit":true,"special":true,"confirmed":true}. An empty, null or
 * malformed string gives no rules.
 */
public class PRules {
    /**
     * Internal type codes that only pick a check in meets; they are never shown.
     */
    private static final int RULE_MIN_LENGTH = 0;
    private static final int RULE_LETTER = 1;
    private static final int RULE_DIGIT = 2;
    private static final int RULE_SPECIAL = 3;
    private static final int RULE_CONFIRMED = 4;

    /**
     * One rule: its text and whether the passcode meets it. None is met at first.
     */
    public static class RuleItem {
        private final int type;
        private final String text;
        private boolean met;

        RuleItem(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean isMet() {
            return met;
        }
    }

    private final List<RuleItem> mRuleList = new ArrayList<>();
    private int minLength;

    public PRules(String rulesStr) {
        if (TextUtils.isEmpty(rulesStr)) {
            return;
        }
        // Fetched before parsing because every rule text is a localized string, and the length
        // text is formatted with minLength, e.g. 6 into its placeholder.
        VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
        try {
            JSONObject json = new JSONObject(rulesStr);
            // optInt and optBoolean give 0 and false for missing keys, so {} parses to an empty
            // list, and a minLength of zero or less adds no length rule.
            minLength = json.optInt("minLength");
            if (minLength > 0) {
                mRuleList.add(new RuleItem(RULE_MIN_LENGTH, app.getString(R.string.zm_passcode_rule_min_length, minLength)));
            }
            if (json.optBoolean("letter")) {
                mRuleList.add(new RuleItem(RULE_LETTER, app.getString(R.string.zm_passcode_rule_letter)));
            }
            if (json.optBoolean("digit")) {
                mRuleList.add(new RuleItem(RULE_DIGIT, app.getString(R.string.zm_passcode_rule_digit)));
            }
            if (json.optBoolean("special")) {
                mRuleList.add(new RuleItem(RULE_SPECIAL, app.getString(R.string.zm_passcode_rule_special)));
            }
            if (json.optBoolean("confirmed")) {
                mRuleList.add(new RuleItem(RULE_CONFIRMED, app.getString(R.string.zm_passcode_rule_confirmed)));
            }
        } catch (JSONException e) {
            // Only the parse throws, before any rule is added: a malformed string gives no rules.
        }
    }

    public int getRuleListSize() {
        return mRuleList.size();
    }

    public RuleItem getRuleItem(int position) {
        return mRuleList.get(position);
    }

    /**
     * Recomputes every flag from scratch, so call it after each edit; passcode must not be null
     * because meets reads its length and characters, while confirmedCode may be anything.
     */
    public void updateRulesItem(String passcode, String confirmedCode) {
        for (RuleItem item : mRuleList) {
            item.met = meets(item.type, passcode, confirmedCode);
        }
    }

    /**
     * Letter, digit and special share one scan that succeeds at the first matching character, so
     * "12#4" meets digit and special but not letter; special matches any character that is neither
     * a letter nor a digit, so a space also counts.
     */
    private boolean meets(int type, String passcode, String confirmedCode) {
        switch (type) {
            case RULE_MIN_LENGTH:
                return passcode.length() >= minLength;
            case RULE_CONFIRMED:
                // equals is case-sensitive and false for a null confirmation.
                return passcode.equals(confirmedCode);
            default:
                for (char c : passcode.toCharArray()) {
                    if (type == RULE_LETTER ? Character.isLetter(c)
                            : type == RULE_DIGIT ? Character.isDigit(c) : !Character.isLetterOrDigit(c)) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * The texts of the unmet rules, empty when all are met.
     */
    public StringBuffer getUnmetRules() {
        // Joined with ", " in list order, e.g. with only minimum length and digit unmet the result
        // is those two texts separated by a comma and a space.
        StringBuffer unmet = new StringBuffer();
        for (RuleItem item : mRuleList) {
            if (!item.met) {
                unmet.append(unmet.length() == 0 ? "" : ", ").append(item.text);
            }
        }
        return unmet;
    }
}

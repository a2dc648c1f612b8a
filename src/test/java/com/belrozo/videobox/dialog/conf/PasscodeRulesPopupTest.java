/*
 * Tests the passcode rules popup on a screen whose only content is an anchor view, and tests
 * PRules on its own. The popup is expected to show only when it has rules and is not already
 * showing, and to list one coloured row per rule. It should announce the unmet rule texts when a
 * screen reader is on and close on the next layout pass.
 */
package com.belrozo.videobox.dialog.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.MeetingScreenTest;
import com.belrozo.videobox.confapp.meeting.PRules;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import us.zoom.videomeetings.R;

public class PasscodeRulesPopupTest extends MeetingScreenTest {
    private static final String ALL_RULES = "{\"minLength\":4,\"letter\":true,\"digit\":true,\"special\":true,\"confirmed\":true}";

    private View anchor;

    @Before
    public void addAnchor() {
        // The anchor fills the content so the popup has an attached view to sit under; idle lets
        // it lay out first.
        anchor = new View(screen);
        screen.setContentView(anchor);
        idle();
    }

    @Test
    public void popupListsTheRulesUnderTheAnchorAndAnnouncesTheUnmetOnes() {
        AccessibilityManager accessibility = screen.getSystemService(AccessibilityManager.class);
        // isSpokenFeedbackEnabled needs both flags before it reports a screen reader, and the
        // announcement depends on that.
        shadowOf(accessibility).setEnabled(true);
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        PasscodeRulesPopup popup = new PasscodeRulesPopup(screen, "{\"minLength\":6,\"digit\":true,\"confirmed\":true}");
        assertTrue(popup.showPopup(anchor));
        assertFalse(popup.showPopup(anchor));
        RecyclerView list = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        // "abc1" has 4 characters, contains a digit and matches its confirmation; with the rules
        // ordered length, digit, confirmed, only the first is unmet.
        popup.updateRule("abc1", "abc1");
        idle();
        assertEquals(3, list.getChildCount());
        int met = screen.getColor(R.color.zm_passcode_rule_met);
        int unmet = screen.getColor(R.color.zm_passcode_rule_unmet);
        int[] colors = {unmet, met, met};
        for (int i = 0; i < colors.length; i++) {
            assertEquals(colors[i], ((TextView) list.getChildAt(i)).getCurrentTextColor());
        }
        AccessibilityEvent announced = shadowOf(accessibility).getSentAccessibilityEvents().stream()
                .filter(event -> event.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT).findFirst().get();
        // The announcement's text is a list, so its toString adds the brackets around the prefix
        // and the one unmet rule.
        assertEquals("[Passcode requirements not met: At least 6 characters]", announced.getText().toString());

        popup.dismiss();
        assertFalse(popup.isShowing());
    }

    @Test
    public void popupClosesOnALayoutPass() {
        PasscodeRulesPopup popup = new PasscodeRulesPopup(screen, ALL_RULES);
        popup.showPopup(anchor);
        idle();
        assertTrue(popup.isShowing());
        screen.getWindow().getDecorView().requestLayout();
        idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void noRulesShowNothing() {
        // Empty, null and malformed strings, and an object with no keys, all give zero rules.
        for (String rulesStr : new String[] {"", null, "{", "{}"}) {
            assertFalse(new PasscodeRulesPopup(screen, rulesStr).showPopup(anchor));
        }
    }

    @Test
    public void eachRuleIsMetOnlyByAPasscodeThatMeetsIt() {
        PRules rules = new PRules(ALL_RULES);
        assertEquals(5, rules.getRuleListSize());
        // "ab" is 2 characters against a minimum of 4, has letters, no digit and no special
        // character, and matches its confirmation.
        rules.updateRulesItem("ab", "ab");
        assertEquals("At least 4 characters, At least one number, At least one special character", rules.getUnmetRules().toString());
        rules.updateRulesItem("12#4", "12#4");
        assertEquals("At least one letter", rules.getUnmetRules().toString());
        // Only the last characters differ, so every character rule is met and only the match rule
        // fails.
        rules.updateRulesItem("a1!x", "a1!y");
        assertEquals("Passcodes match", rules.getUnmetRules().toString());
        rules.updateRulesItem("a1!x", "a1!x");
        assertEquals("", rules.getUnmetRules().toString());
    }
}

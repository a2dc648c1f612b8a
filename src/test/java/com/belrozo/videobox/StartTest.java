/*
 * Checks start-up order: the Application instance is registered before the launcher screen exists,
 * the screen can host a meeting, and it is not closing.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import us.zoom.proguard.ConfHost;

public class StartTest extends MeetingScreenTest {
    @Test
    public void hostCreatesApplicationAndLaunchesMeetingScreen() {
        assertSame(RuntimeEnvironment.getApplication(), VideoBoxApplication.getNonNullInstance());
        assertTrue(screen instanceof ConfHost);
        assertFalse(screen.isFinishing());
    }
}

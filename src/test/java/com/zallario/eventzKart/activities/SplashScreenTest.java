/*
 * Checks that the splash screen's animation loops and that it opens the dashboard and finishes
 * only once two seconds have passed.
 */
package com.zallario.eventzKart.activities;

import com.zallario.eventzKart.DashBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void animatesThenOpensDashBoardAfterTwoSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // animDrawable is read directly, so the field must stay visible to this package.
        assertTrue(splash.animDrawable.isRunning());
        assertFalse(splash.animDrawable.isOneShot());

        // 1500 ms then 500 ms more brings the clock to exactly 2000, showing the hand-over happens
        // no earlier than 1.5 s and by 2 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(DashBoard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

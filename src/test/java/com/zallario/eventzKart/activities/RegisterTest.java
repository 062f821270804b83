/*
 * Creates the registration activity and checks, in one pass, that its action bar shows the up
 * arrow, that its button only shows a fixed toast, and that choosing the home item finishes the
 * activity.
 */
package com.zallario.eventzKart.activities;

import android.support.v7.app.ActionBar;

import com.zallario.eventzKart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Test
    public void buttonShowsItsNoticeAndTheUpArrowCloses() {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        assertTrue((register.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        register.findViewById(R.id.registerBtn).performClick();
        assertEquals("We are facing a small issue...,We'll come back soon", ShadowToast.getTextOfLatestToast());

        // android.R.id.home is the item id the up arrow reports, so this acts like tapping it.
        shadowOf(register).clickMenuItem(android.R.id.home);
        assertTrue(register.isFinishing());
    }
}

/*
 * Drives the dashboard activity under Robolectric and checks that each tab click updates the
 * shared SELECTED_MENU_ITEM index, restyles the bar's icons and labels, and replaces the fragment
 * in the content container. assertShows is the single check used after every step; it first runs
 * pending main-looper work, so anything a click posted has happened before the checks.
 */
package com.zallario.eventzKart;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallario.eventzKart.fragments.Home;
import com.zallario.eventzKart.fragments.MyTickets;
import com.zallario.eventzKart.fragments.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.zallario.eventzKart.utils.Constants.SELECTED_MENU_ITEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {
    /**
     * The four arrays are parallel and indexed by tab number, in the same order as
     * SELECTED_MENU_ITEM's values: home, tickets, notifications, profile.
     */
    private static final int[] ICONS = {R.id.homeIcon, R.id.ticketIcon, R.id.notificationsIcon, R.id.profileIcon};
    private static final int[] TEXTS = {R.id.homeText, R.id.ticketText, R.id.notificationsText, R.id.profileText};
    private static final int[] PLAIN = {R.drawable.home, R.drawable.ticket, R.drawable.notification, R.drawable.avatar};
    private static final int[] SELECTED = {R.drawable.homeselected, R.drawable.ticketselected,
            R.drawable.notificationselected, R.drawable.avatarselected};

    /**
     * setup() runs create, start and resume, so the dashboard's initial tab is already in place
     * when a test starts.
     */
    private final DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();

    private void assertShows(int tab, Class<?> content) {
        shadowOf(getMainLooper()).idle();
        assertEquals(tab, SELECTED_MENU_ITEM);
        for (int i = 0; i < ICONS.length; i++) {
            ImageView icon = (ImageView) dashBoard.findViewById(ICONS[i]);
            // Example: with tab 1, icon 1 must come from ticketselected and icons 0, 2 and 3 from
            // their plain drawables.
            assertEquals((i == tab ? SELECTED : PLAIN)[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            TextView text = (TextView) dashBoard.findViewById(TEXTS[i]);
            int colour = ContextCompat.getColor(dashBoard, i == tab ? R.color.overImage : R.color.colorBlack);
            assertEquals(colour, text.getCurrentTextColor());
        }
        // Tab 2 expects MyTickets, so this check alone cannot tell the notifications and tickets
        // tabs apart; the index and bar styling do.
        assertEquals(content, dashBoard.getSupportFragmentManager().findFragmentById(R.id.container_Dashboard).getClass());
    }

    @Test
    public void opensOnHomeAndEachTabRestylesTheBarAndSwapsItsContent() {
        assertShows(0, Home.class);
        dashBoard.findViewById(R.id.ticketLayout).performClick();
        assertShows(1, MyTickets.class);
        dashBoard.findViewById(R.id.notificationsLayout).performClick();
        assertShows(2, MyTickets.class);
        dashBoard.findViewById(R.id.profileLayout).performClick();
        assertShows(3, Profile.class);
        dashBoard.findViewById(R.id.HomeLayout).performClick();
        assertShows(0, Home.class);
    }

    @Test
    public void backReturnsToHomeThenLeaves() {
        dashBoard.findViewById(R.id.profileLayout).performClick();
        // Back from a non-home tab must go to home instead of leaving; only a second back finishes
        // the activity.
        dashBoard.onBackPressed();
        assertShows(0, Home.class);
        assertFalse(dashBoard.isFinishing());
        dashBoard.onBackPressed();
        assertTrue(dashBoard.isFinishing());
    }
}

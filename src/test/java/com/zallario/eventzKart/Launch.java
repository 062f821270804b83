/*
 * Resolves each activity from its intent's component name, so the test follows whatever the
 * manifest and the launcher actually start rather than naming classes. It only prints which
 * activity opened and its selected tab's label; nothing is asserted.
 */
package com.zallario.eventzKart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.zallario.eventzKart.utils.Constants.SELECTED_MENU_ITEM;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the manifest's launcher activity, its two seconds, then the
 * activity it hands over to. Left out of the default test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Throws if the intent has no component or names a class that is not an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Advances the main looper's clock by two seconds so work the launcher delayed by that
        // much runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity shown = start(shadowOf(launcher).getNextStartedActivity());
        int[] tabs = {R.id.homeText, R.id.ticketText, R.id.notificationsText, R.id.profileText};
        // SELECTED_MENU_ITEM indexes the tabs array; a value outside 0 to 3 would throw here.
        System.out.println("Showing " + shown.getClass().getSimpleName() + ", selected tab: "
                + ((TextView) shown.findViewById(tabs[SELECTED_MENU_ITEM])).getText());
    }
}

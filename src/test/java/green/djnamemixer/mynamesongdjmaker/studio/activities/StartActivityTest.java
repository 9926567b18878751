/*
 * Tests the start screen's buttons, its back path and its offline state. Each button click is read
 * back as the next started intent, in click order. Back passes through the exit screen and
 * finishes the start screen. The offline helper here is shared with the policy screen test.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Clears the active network info, which the screens read as having no connection. The helper
     * is package-visible so other tests in this package can use it.
     */
    static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void assertOpened(StartActivity activity, Class<?> screen) {
        // Pops the oldest started intent, so the calls must follow the order of the clicks.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackLeavesThroughTheExitScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.startButton.performClick();
        assertOpened(activity, CreateSongActivity.class);
        activity.creationButton.performClick();
        assertOpened(activity, Audiocreation.class);
        activity.privacyPolicyView.performClick();
        assertOpened(activity, PolicyActivity.class);
        // Back opens the exit screen and finishes the start screen.
        activity.onBackPressed();
        assertOpened(activity, ExitActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheMoreAppsAreaIsHidden() {
        goOffline();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Offline, the more-apps area is hidden and no apps are loaded.
        assertEquals(View.GONE, activity.linkLayout.getVisibility());
        assertEquals(0, activity.apps.size());
    }
}

/*
 * Tests the privacy policy screen when online and when offline. When online, the web view is set
 * up for wide pages and zoom, loads the address from Splash.greenAppPrivacy, and back closes the
 * screen. When offline, the screen shows a connection toast and never creates the web view, which
 * the test borrows the offline switch from StartActivityTest to arrange.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import green.djnamemixer.mynamesongdjmaker.studio.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {
    @Test
    public void withANetworkTheWebViewLoadsThePolicy() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertTrue(activity.webView.getSettings().getUseWideViewPort());
        assertTrue(activity.webView.getSettings().getBuiltInZoomControls());
        assertEquals(Splash.greenAppPrivacy(), shadowOf(activity.webView).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineOnlyAToastIsShown() {
        StartActivityTest.goOffline();
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("Please Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
        // Offline, the web view field is never assigned.
        assertNull(activity.webView);
    }
}

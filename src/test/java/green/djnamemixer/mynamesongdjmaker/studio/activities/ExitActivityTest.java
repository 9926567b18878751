/*
 * Robolectric tests of ExitActivity's exit dialog, its No and Yes buttons, and the rate button's
 * store link with its web fallback.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import green.djnamemixer.mynamesongdjmaker.studio.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    private static ExitActivity open() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void yesLeavesNoReturnsAndBackShowsTheDialog() {
        ExitActivity activity = open();
        // With the dialog hidden first, back shows it again, and a second back leaves the activity
        // open.
        activity.exitDialog.setVisibility(View.GONE);
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.exitDialog.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // No goes back to StartActivity and closes this screen.
        activity.noButton.performClick();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh instance is needed because the first one is already finishing.
        ExitActivity leaving = open();
        leaving.yesButton.performClick();
        assertTrue(leaving.isFinishing());
        assertEquals(null, shadowOf(leaving).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStoreListingOrItsWebPage() {
        ExitActivity activity = open();
        activity.rateButton.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // With no activity checking in place, the market link is started as it is.
        assertEquals(Uri.parse("market://details?id=green.djnamemixer.mynamesongdjmaker.studio"), market.getData());

        String web = "http://play.google.com/store/apps/details?id=green.djnamemixer.mynamesongdjmaker.studio";
        // With activity checks on and only the web address resolvable, the market intent finds no
        // activity and the rate button falls back to the web page.
        TestDevice.onlyABrowserOpens(web);
        activity.rateButton.performClick();
        assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());
    }
}

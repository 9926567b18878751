package dj.mixer.studio.core;

import android.content.Intent;

import green.djnamemixer.mynamesongdjmaker.studio.Splash;
import green.djnamemixer.mynamesongdjmaker.studio.activities.StartActivity;

/**
 * Ends the splash: shows the interstitial when one is loaded (closing it opens the start screen
 * through AdEventListener), else opens the start screen at once.
 */
public class SplashDelayRunnable implements Runnable {
    public final Splash splash;

    public SplashDelayRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // The start screen opens through AdEventListener only after an ad was shown, so with no
        // loaded ad it has to open here.
        if (splash.interstitialAd.a()) {
            splash.interstitialAd.f();
        } else {
            // The same two steps as AdEventListener, so either way ends with a start screen and no
            // splash.
            splash.startActivity(new Intent(splash, StartActivity.class));
            splash.finish();
        }
    }
}

package dj.mixer.studio.core;

import android.content.Intent;

import c.d.b.a.a.c_2;

import green.djnamemixer.mynamesongdjmaker.studio.Splash;
import green.djnamemixer.mynamesongdjmaker.studio.activities.StartActivity;

/**
 * The splash interstitial's listener: closing the ad opens the start screen.
 */
public class AdEventListener extends c_2 {
    public final Splash splash;

    public AdEventListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * The start screen is started first, then the splash is finished so back cannot return to it.
     */
    @Override
    public void q() {
        splash.startActivity(new Intent(splash, StartActivity.class));
        splash.finish();
    }
}

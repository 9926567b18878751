/*
 * Splash screen. When the class loads, it loads native-lib, which backs its three native string
 * methods. onCreate sets up this screen's own interstitial n for the Intrestial unit and calls b
 * on it. It then registers an AdEventListener bound to this activity and posts a
 * SplashDelayRunnable to run 10000 ms later.
 */
package green.djnamemixer.mynamesongdjmaker.studio;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.f;
import c.d.b.a.a.n;

import dj.mixer.studio.core.AdEventListener;
import dj.mixer.studio.core.SplashDelayRunnable;

public class Splash extends AppCompatActivity {
    public boolean adLoaded=false;
    public n interstitialAd ;

    public native static  String greenAppPrivacy();
    public  native static String greenAppFront();
    public native static String greenAppBack();
    static {
        System.loadLibrary("native-lib");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        interstitialAd = new n(this);
        interstitialAd.d(getString(R.string.Intrestial));
        interstitialAd.b(new f.a_2().a());
        // Set to true straight after b() is called, before any listener event could report a
        // result.
        adLoaded = true;
        interstitialAd.c(new AdEventListener(this));
        new Handler().postDelayed(new SplashDelayRunnable(this), 10000);

    }

}

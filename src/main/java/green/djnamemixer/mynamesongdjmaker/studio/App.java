/*
 * Application subclass that runs once when the process starts. onCreate calls q.m with an empty
 * callback, creates an AppManager for the app-open ad, and sets up one static interstitial n for
 * the Intrestial ad unit. Its listener calls b again from q(), and onCreate makes the first b call
 * itself. showInterstitial reads the static field, so it needs onCreate to have run first.
 */
package green.djnamemixer.mynamesongdjmaker.studio;

import android.app.Application;

import c.d.b.a.a.b0.b_2;
import c.d.b.a.a.b0.c_2;
import c.d.b.a.a.f;
import c.d.b.a.a.n;
import c.d.b.a.a.q;

public class App extends Application {
    public static n interstitialAd;
    @Override
    public void onCreate() {
        super.onCreate();

        q.m(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {

            }
        });
        // The AppManager is not kept in a field. It stays reachable because its constructor
        // registers it with the application and with the process lifecycle.
        new AppManager(this);
        interstitialAd=new n(this);
        interstitialAd.d(getString(R.string.Intrestial));
        interstitialAd.c(new c.d.b.a.a.c_2() {
            @Override
            public void q() {
                // Request the next interstitial once the current one is closed
                interstitialAd.b(new f.a_2().a());
            }

            @Override
            public void t(int i) {
            }

            @Override
            public void A() {
            }
        });
        interstitialAd.b(new f.a_2().a());
    }
    /**
     * Calls f() only when a() returns true, so nothing happens when the check fails. Before
     * onCreate has assigned interstitialAd, this call throws NullPointerException.
     */
    public static void showInterstitial() {
        if (interstitialAd.a()) {
            interstitialAd.f();
        }
    }
}

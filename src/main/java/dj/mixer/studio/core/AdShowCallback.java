package dj.mixer.studio.core;

import c.d.b.a.a.l;

import green.djnamemixer.mynamesongdjmaker.studio.AppManager;

/**
 * Follows the app-open ad on screen; once it is dismissed the next one is fetched.
 */
public class AdShowCallback extends l {
    public final AppManager manager;

    public AdShowCallback(AppManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        // The shown ad is dropped before fetchAd; isShowingAd is static, one flag for the whole
        // process.
        manager.appOpenAd = null;
        AppManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void b() {
        // Stays true until a() clears it.
        AppManager.isShowingAd = true;
    }
}

package dj.mixer.studio.core.listeners;

import c.d.b.a.a.b0.b_2;
import c.d.b.a.a.b0.c_2;

import green.djnamemixer.mynamesongdjmaker.studio.activities.AllSongActivity;

/**
 * Start-up listener of the ads SDK for AllSongActivity's banner; like App's, it needs nothing on
 * completion.
 */
public class BannerLoadListener implements c_2 {
    public final AllSongActivity activity;

    public BannerLoadListener(AllSongActivity activity) {
        this.activity = activity;
    }

    /**
     * The status is not read; every start-up result is handled alike.
     */
    @Override
    public void a(b_2 initializationStatus) {
    }
}

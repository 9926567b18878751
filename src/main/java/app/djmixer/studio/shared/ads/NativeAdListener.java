/*
 * Logs, under the NativeAd tag, the local class name of the activity passed at construction
 * together with the integer code that t receives.
 */
package app.djmixer.studio.shared.ads;

import android.app.Activity;
import android.util.Log;

import c.d.b.a.a.c_2;

/**
 * Ad events of a screen's native ad load.
 */
public class NativeAdListener extends c_2 {
    public final Activity activity;

    public NativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void t(int errorCode) {
        Log.d("NativeAd", "failed to load for " + activity.getLocalClassName() + ": " + errorCode);
    }
}

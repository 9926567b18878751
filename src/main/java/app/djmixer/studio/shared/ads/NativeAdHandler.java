/*
 * Logs, under the NativeAd tag, the local class name of the activity passed at construction
 * whenever its a callback runs.
 */
package app.djmixer.studio.shared.ads;

import android.app.Activity;
import android.util.Log;

import c.d.b.a.a.y.j;

/**
 * Receives the native ad loaded for a screen.
 */
public class NativeAdHandler implements j {
    public final Activity activity;

    public NativeAdHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object nativeAd) {
        Log.d("NativeAd", "loaded for " + activity.getLocalClassName());
    }
}

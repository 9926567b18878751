/*
 * Manages one app-open ad for the whole process. The constructor registers this object for
 * activity lifecycle callbacks and also as an observer of the process lifecycle. Activity start,
 * resume and destroy events keep currentActivity pointing at the latest visible activity. Each
 * time the process comes to the foreground, onStart does one of two things. It presents the held
 * appOpenAd on currentActivity, or, when isShowingAd is set or no ad is held, it calls fetchAd.
 * fetchAd's load callback later stores the next ad in appOpenAd. This class reads the static
 * isShowingAd but never assigns it.
 */
package green.djnamemixer.mynamesongdjmaker.studio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.d.b.a.a.o;
import c.d.b.a.a.q;
import c.d.b.a.a.w.a_2;
import c.d.b.a.b.l.d_2;
import c.d.b.a.c.b_2;
import c.d.b.a.e.a.gm2;
import c.d.b.a.e.a.gn2;
import c.d.b.a.e.a.ii2;
import c.d.b.a.e.a.im2;
import c.d.b.a.e.a.jb;
import c.d.b.a.e.a.ki2;
import c.d.b.a.e.a.qp2;
import c.d.b.a.e.a.sm2;
import c.d.b.a.e.a.tm2;
import c.d.b.a.e.a.tp2;
import c.d.b.a.e.a.xm2;
import c.d.b.a.e.a.yn2;

import dj.mixer.studio.core.AdShowCallback;

public class AppManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final Application application;
    /**
     * Replaced on every fetchAd call that gets past the early return. Its b() method is the only
     * place in this class that fills appOpenAd.
     */
    public a_2.a_3 loadCallback;
    /**
     * A non-null value means an ad is held. fetchAd returns at once while it is set, and onStart
     * shows it.
     */
    public a_2 appOpenAd = null;
    public static boolean isShowingAd;
    /**
     * Set to null when any activity is destroyed, even if another activity is still started.
     * onStart then shows the ad with a null activity.
     */
    public Activity currentActivity;

    public AppManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }


    /**
     * Builds a request, creates an ad manager for the open_beta ad unit, attaches loadCallback
     * wrapped with that unit id, and only then calls a4 with the request. appOpenAd is set later,
     * when loadCallback.b runs. A second call before that point passes the null check and builds
     * another request.
     */
    public void fetchAd() {
        // An ad is already loaded and waiting to be shown
        if (appOpenAd != null) {
            return;
        }
        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void b( a_2 ad) {
                        appOpenAd = ad;

                    }

                    @Override
                    public void a( o loadAdError) {
                        Log.d("AppOpenManager", "error in loading");
                    }
                };
        tp2 builder = new tp2();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        qp2 request = new qp2(builder);
        String adUnitId = application.getString(R.string.open_beta);
        a_2.a_3 callback = loadCallback;
        q.g(application, "Context cannot be null.");
        q.g(adUnitId, "adUnitId cannot be null.");
        jb adapterCreator = new jb();
        try {
            im2 adSize = im2.i();
            tm2 clientFactory = gn2.j.b;
            // throw null raises a NullPointerException outside the guarded calls, because the
            // catch below only handles RemoteException.
            if (clientFactory == null) {
                throw null;
            }
            yn2 adManager = new xm2(clientFactory, application, adSize, adUnitId, adapterCreator).b(application, false);
            adManager.S3(new sm2(1));
            adManager.q2(new ii2(callback, adUnitId));
            adManager.a4(gm2.a(application, request));
        } catch (RemoteException e) {
            d_2.R1("#007 Could not call remote method.", e);
        }
    }


    /**
     * ProcessLifecycleOwner fires this when the app as a whole comes to the foreground, not once
     * per activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(!isShowingAd && appOpenAd != null){
            Log.d("AppOpenManager", "Will show ad.");
            AdShowCallback fullScreenContentCallback = new AdShowCallback(this);
            a_2 ad = appOpenAd;
            Activity activity = currentActivity;
            // Attach the show callback, then present the ad on the current activity
            ki2 loadedAd = (ki2) ad;
            loadedAd.b.b = fullScreenContentCallback;
            // A null activity only adds a log line here. B2 is still called, with a b_2 built
            // around null.
            if (activity == null) {
                d_2.X1("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                loadedAd.a.B2(new b_2<>(activity), loadedAd.b);
            } catch (RemoteException e) {
                d_2.R1("#007 Could not call remote method.", e);
            }
        }else{
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so the most recent of the two events wins.
        currentActivity=activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity=activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy event, including one for an activity that is not currentActivity.
        currentActivity = null;
    }

}

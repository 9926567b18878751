// Stand-in for the ads SDK (obfuscated name c.d.b.a.b.l.d_2): its log, argument-check and
// main-thread helpers, and the app's folder helper under external storage.
package c.d.b.a.b.l;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

public class d_2 {
    public static final String TAG = "Ads";
    /** The error code of a load that found no ad. */
    public static final int NO_FILL = 3;

    public static void H1(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void L1(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void R1(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void X1(String message) {
        Log.w(TAG, message);
    }

    /** Fails with the message when the reference is null, else hands it back. */
    public static <T> T q0(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** The folder of that name under external storage, made if missing. */
    public static File p(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), name);
        folder.mkdirs();
        return folder;
    }

    /** Delivers an ad event later on the main thread, as the SDK does. */
    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}

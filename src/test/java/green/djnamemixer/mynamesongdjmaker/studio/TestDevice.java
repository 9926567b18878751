package green.djnamemixer.mynamesongdjmaker.studio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

/** What the tests feed the device: files, media-store rows, player durations and main-looper turns. */
public final class TestDevice {
    /**
     * 65000 ms, shown as "01:05" on the player screen.
     */
    public static final int DURATION = 65000;

    /** A file of that many bytes under external storage, each byte the name's first letter. */
    public static File file(String folder, String name, int size) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // mkdirs returns false when the folder exists; if it could not be made, the write below
        // fails.
        dir.mkdirs();
        byte[] bytes = new byte[size];
        // An empty name throws here: charAt(0) needs at least one character.
        Arrays.fill(bytes, (byte) name.charAt(0));
        return Files.write(new File(dir, name).toPath(), bytes).toFile();
    }

    /** A song in the media store's Music folder, its file written where the store puts it. */
    public static File song(String name, String title, int size) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, name);
        // The store picks the final path, so the file is named after what DATA holds, not after
        // the given name.
        values.put(MediaStore.Audio.AudioColumns.RELATIVE_PATH, "Music/");
        // Only names ending ".wav" get the wav type; all others, even ".MP3", are stored as MPEG.
        values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, name.endsWith(".wav") ? "audio/x-wav" : "audio/mpeg");
        values.put(MediaStore.Audio.AudioColumns.TITLE, title);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri row = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = resolver.query(row, new String[]{MediaStore.Audio.AudioColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File stored = new File(cursor.getString(0));
            return file("Music", stored.getName(), size);
        }
    }

    /** Every player source plays for DURATION ms; players fail a call in the wrong state as a device's do. */
    public static void playersKnowEverySource() {
        // Every source, whatever its path, reports DURATION and a 0 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, but each test has its own
     * external storage folder: forget the roots an earlier test saw.
     */
    public static void resetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and reached by reflection, so a renamed field makes this throw.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Only a browser is installed: market links find no activity, the given web address does. */
    public static void onlyABrowserOpens(String url) {
        Application application = RuntimeEnvironment.getApplication();
        // With the check on, starting an intent that nothing resolves throws, as on a device.
        shadowOf(application).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only this exact URI resolves; a market link still finds nothing.
        shadowOf(application.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 turns of 10 ms, about 5 s, before the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // The sleep lets background threads progress; idle then runs what they posted to the
            // main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

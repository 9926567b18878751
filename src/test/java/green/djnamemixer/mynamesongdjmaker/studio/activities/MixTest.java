/*
 * Tests the merge from the song list, from start to finish: a voice is recorded on the create
 * screen, the first listed song is checked, done starts MergeTask, and the finished file opens in
 * the mix screen. The helper mixFirstSong brings each test to the point where the progress dialog
 * shows. The tests then wait on the dialog and the main looper for the result. The failure and
 * cancel paths are checked through the dialog and the lines logged under the mobile-ffmpeg tag.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static green.djnamemixer.mynamesongdjmaker.studio.TestDevice.idleUntil;
import static green.djnamemixer.mynamesongdjmaker.studio.TestDevice.song;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import app.ffmpeg.MergeTask;
import app.merge.MergeCompletionCallback;
import app.ui.list.SongListAdapter;

import green.djnamemixer.mynamesongdjmaker.studio.TestDevice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The mix: the recorded voice and the chosen song joined by MergeTask into the app's folder. */
@RunWith(RobolectricTestRunner.class)
public class MixTest {
    /**
     * Moves the main looper's clock forward, running any work posted within that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** AllSongActivity opened by the given intent, with its first song checked and done pressed. */
    private static AllSongActivity mixFirstSong(Intent intent) throws Exception {
        AllSongActivity activity = Robolectric.buildActivity(AllSongActivity.class, intent).setup().get();
        // The list is filled asynchronously, so the test waits for the adapter before touching
        // rows. The extra 50 ms lets the rows bind so that position 0 has a view holder to click.
        idleUntil(() -> activity.audioList.getAdapter() != null);
        idle(50);
        ((SongListAdapter.ViewHolder) activity.audioList.findViewHolderForAdapterPosition(0)).checkBox.performClick();
        activity.doneButton.performClick();
        // Done hides itself and shows the progress dialog at once, before the merge has finished.
        assertEquals(View.GONE, activity.doneButton.getVisibility());
        assertTrue(activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void doneJoinsTheVoiceAndTheSongThenOpensTheMix() throws Exception {
        // Registers US English as an available language with the shadow speech engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CreateSongActivity create = Robolectric.buildActivity(CreateSongActivity.class).setup().get();
        // The shadow engine does not report its own start-up, so the test calls the init listener
        // with SUCCESS.
        shadowOf(create.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        create.textInput.setText("Alice");
        create.speakButton.performClick();
        // This starts the song list. Its intent, carrying whatever the create screen passes on, is
        // the one mixFirstSong opens below.
        create.selectSongButton.performClick();
        File song = song("beat.mp3", "Beat", 2048);
        // Without this the shadow players would not read the song, which is the failing case in
        // the next test.
        TestDevice.playersKnowEverySource();

        AllSongActivity activity = mixFirstSong(shadowOf(create).getNextStartedActivity());
        // At 100% the success toast is shown but no screen has started yet. The mix screen opens
        // only after a further delay, which the one-second idle covers.
        idleUntil(() -> activity.progressDialog.getProgress() == 100);
        assertEquals("merged successfully...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        idle(1000);

        assertFalse(activity.progressDialog.isShowing());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MergefileActivity.class.getName(), open.getComponent().getClassName());
        File mix = new File(open.getData().getPath());
        // The mix is written to the DJ Mixer folder under external storage, with a numbered song_
        // name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DJ Mixer"), mix.getParentFile());
        assertTrue(mix.getName().matches("song_\\d+\\.mp3"));
        // The expected file is the voice bytes followed directly by the song bytes.
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        joined.write(Files.readAllBytes(new File(activity.ttsPath).toPath()));
        joined.write(Files.readAllBytes(song.toPath()));
        assertArrayEquals(joined.toByteArray(), Files.readAllBytes(mix.toPath()));
    }

    @Test
    public void withoutARecordedVoiceOrAPlayableSongTheMixFailsAndNothingOpens() throws Exception {
        // No player knows the song, so none opens it to read its duration.
        song("beat.mp3", "Beat", 2048);
        // An empty intent brings no recorded voice, and the players do not know the song. The
        // merge therefore ends with return code 1, the dialog closes, and nothing opens.
        AllSongActivity activity = mixFirstSong(new Intent());
        idleUntil(() -> !activity.progressDialog.isShowing());
        idle(1000);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("mobile-ffmpeg").stream()
                .anyMatch(log -> log.msg.equals("Async command execution failed with returnCode=1.")));
    }

    @Test
    public void returnCode255IsAUserCancel() {
        AllSongActivity activity = Robolectric.buildActivity(AllSongActivity.class).setup().get();
        // The callback closes the activity's progress dialog, so the test supplies a shown one
        // before the result is delivered.
        activity.progressDialog = new android.app.ProgressDialog(activity);
        activity.progressDialog.show();
        // onPostExecute is called directly with 255, which the callback treats as a user cancel:
        // it closes the dialog and logs the cancel line rather than a failure.
        new MergeTask(1, new String[0], new MergeCompletionCallback(activity)).onPostExecute(255);
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("mobile-ffmpeg").stream()
                .anyMatch(log -> log.msg.equals("Async command execution cancelled by user.")));
    }
}

/*
 * Robolectric tests of MergeCreationActivity, the player for one finished mix: playback and seek
 * bar, sharing through a FileProvider, deletion after confirmation, and release of the MediaPlayer
 * on each way out. A live Audiocreation list runs alongside to show the effect on it.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static green.djnamemixer.mynamesongdjmaker.studio.TestDevice.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import green.djnamemixer.mynamesongdjmaker.studio.R;
import green.djnamemixer.mynamesongdjmaker.studio.TestDevice;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MergeCreationActivityTest {
    /**
     * Every player source is set to last TestDevice.DURATION, 65000 ms, and the mix arrives as a
     * bare path in the intent data.
     */
    private MergeCreationActivity open(File mix) {
        TestDevice.playersKnowEverySource();
        Intent intent = new Intent().setData(Uri.parse(mix.getPath()));
        return Robolectric.buildActivity(MergeCreationActivity.class, intent).setup().get();
    }

    private static AlertDialog askToDelete(MergeCreationActivity activity) {
        activity.deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete it ?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void playsSharesAndDeletesAfterConfirming() throws Exception {
        File first = file("DJ Mixer", "song_1.mp3", 10);
        file("DJ Mixer", "song_2.mp3", 10);
        ActivityController<Audiocreation> list = Robolectric.buildActivity(Audiocreation.class).setup();
        MergeCreationActivity activity = open(first);
        assertEquals("song_1.mp3", activity.fileNameText.getText().toString());
        // 65000 ms is 65 s, or one minute and five seconds, shown as 01:05.
        assertEquals("01:05", activity.totalTimeText.getText().toString());
        activity.playPauseButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_red, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        // After 1.5 s of looper time the seek bar must match the activity's currentPosition, so
        // progress updates have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals((int) activity.currentPosition, activity.seekBar.getProgress());

        // The roots are cleared so FileProvider reads this test's storage folder instead of a
        // cached one.
        TestDevice.resetFileProviderRoots();
        activity.shareButton.performClick();
        // Sharing pauses playback first.
        assertFalse(activity.mediaPlayer.isPlaying());
        // The started intent wraps the send intent under EXTRA_INTENT; its stream is a content URI
        // under the external root, with the space encoded as %20.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://green.djnamemixer.mynamesongdjmaker.studio.provider/external/DJ%20Mixer/song_1.mp3"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Cancelling keeps both the file and the screen.
        askToDelete(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.exists());
        assertFalse(activity.isFinishing());
        // Confirming deletes the file and finishes the activity.
        askToDelete(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertTrue(activity.isFinishing());

        // The list resumed afterwards shows only the remaining mix.
        list.pause().resume();
        assertEquals(Arrays.asList("song_2.mp3"), AudiocreationTest.shownNames(list.get()));
    }

    @Test
    public void homeClosesTheListTooAndEachWayOutReleasesThePlayer() throws Exception {
        File mix = file("DJ Mixer", "song_1.mp3", 10);
        Audiocreation list = Robolectric.buildActivity(Audiocreation.class).setup().get();
        MergeCreationActivity activity = open(mix);
        activity.playPauseButton.performClick();
        activity.homeButton.performClick();
        // Home closes the list activity as well as this one and leaves the player ended.
        assertTrue(list.isFinishing() && activity.isFinishing());
        assertEquals(State.END, shadowOf(activity.mediaPlayer).getState());

        // Played, paused, then backed out: the player still reaches END.
        MergeCreationActivity paused = open(mix);
        paused.playPauseButton.performClick();
        paused.playPauseButton.performClick();
        paused.backButton.performClick();
        assertEquals(State.END, shadowOf(paused.mediaPlayer).getState());

        MergeCreationActivity playing = open(mix);
        playing.playPauseButton.performClick();
        playing.backButton.performClick();
        // Backing out while playing is checked only after two seconds of looper time, by which
        // point the player is ended and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(State.END, shadowOf(playing.mediaPlayer).getState());
        assertTrue(playing.isFinishing());
    }
}

/*
 * Tests the screen that plays a finished mix, in one session: it opens a song from the DJ Mixer
 * folder, checks the labels and seek bar, then plays, seeks, shares and goes home. The test
 * advances the main looper by hand between steps because the activity's progress updates and seek
 * handling run as posted main-thread work. The create and pick screens are built first so the home
 * button has earlier screens to close. At the end, the test checks the player's shadow state after
 * destroy to see that the player was released.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import green.djnamemixer.mynamesongdjmaker.studio.R;
import green.djnamemixer.mynamesongdjmaker.studio.TestDevice;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MergefileActivityTest {
    @Test
    public void playsSeeksSharesAndClosesTheCreationScreens() throws Exception {
        File mix = TestDevice.file("DJ Mixer", "song_1.mp3", 3000);
        // Without this, the shadow players would not accept the file, so the activity could not
        // read its duration or play it.
        TestDevice.playersKnowEverySource();
        CreateSongActivity create = Robolectric.buildActivity(CreateSongActivity.class).setup().get();
        AllSongActivity pick = Robolectric.buildActivity(AllSongActivity.class).setup().get();
        Intent intent = new Intent(create, MergefileActivity.class).setData(Uri.fromFile(mix));
        ActivityController<MergefileActivity> controller = Robolectric.buildActivity(MergefileActivity.class, intent).setup();
        MergefileActivity activity = controller.get();

        assertEquals("song_1.mp3", activity.fileNameText.getText().toString());
        // The bar's maximum and the length label both come from TestDevice.DURATION: the bar
        // counts milliseconds and the label shows minutes and seconds.
        assertEquals("01:05", activity.totalTimeText.getText().toString());
        assertEquals(TestDevice.DURATION, activity.seekBar.getMax());
        activity.playPauseButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_red, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        // Three seconds of looper time let the progress ticks run. Progress is checked against a
        // window rather than an exact value because a tick need not land on the three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:02", activity.currentTimeText.getText().toString());
        assertTrue(activity.seekBar.getProgress() > 2000 && activity.seekBar.getProgress() <= 3000);
        // setProgress alone fires no touch callback, so the test calls onStopTrackingTouch itself.
        // That callback is where the activity seeks the player to the bar's value of 30000 ms.
        activity.seekBar.setProgress(30000);
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, activity.mediaPlayer.getCurrentPosition());

        // The share chooser covers the screen a while: playback pauses, and play resumes it on return.
        TestDevice.resetFileProviderRoots();
        activity.shareButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        // The pause and resume stand for the chooser covering the screen for 1.5 seconds.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        controller.resume();
        activity.shareButton.performClick();
        activity.playPauseButton.performClick();
        // The position survives the pause unchanged, so play picks up where the seek left it.
        assertEquals(30000, activity.mediaPlayer.getCurrentPosition());
        assertTrue(activity.mediaPlayer.isPlaying());
        // Each share click started a chooser, and getNextStartedActivity pops them in order, so
        // the first is dropped and the second is read.
        shadowOf(activity).getNextStartedActivity();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content URI on the app's provider authority: the external root, then the
        // folder and the file name, with the space escaped as %20.
        assertEquals(Uri.parse("content://green.djnamemixer.mynamesongdjmaker.studio.provider/external/DJ%20Mixer/song_1.mp3"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.homeButton.performClick();
        // Home closes not only this screen but also the create and pick screens built at the
        // start.
        assertTrue(create.isFinishing() && pick.isFinishing() && activity.isFinishing());
        // The player reaches END only once the destroyed activity releases it, after the posted
        // work runs.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(State.END, shadowOf(activity.mediaPlayer).getState());
    }
}

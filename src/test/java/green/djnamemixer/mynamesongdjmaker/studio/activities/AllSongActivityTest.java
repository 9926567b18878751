/*
 * Robolectric tests of AllSongActivity on a media store seeded with four songs: which rows the
 * list keeps and in what order, how one shared MediaPlayer previews rows and is released, and how
 * checking a row selects a single song.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static green.djnamemixer.mynamesongdjmaker.studio.TestDevice.idleUntil;
import static green.djnamemixer.mynamesongdjmaker.studio.TestDevice.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import app.ui.list.SongListAdapter;

import green.djnamemixer.mynamesongdjmaker.studio.R;
import green.djnamemixer.mynamesongdjmaker.studio.TestDevice;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AllSongActivityTest {
    private File beta;
    private File alpha;
    private ActivityController<AllSongActivity> controller;
    private AllSongActivity activity;

    @Before
    public void openWithSongs() throws Exception {
        // Only beta and alpha should survive: tiny.mp3 has 1023 bytes against alpha's 1024, and
        // gamma is a .wav, so neither appears in the two-item list.
        beta = song("beta.mp3", "Beta", 2048);
        alpha = song("alpha.MP3", "alpha", 1024);
        song("tiny.mp3", "Aardvark", 1023);
        song("gamma.wav", "Gamma", 4096);
        TestDevice.playersKnowEverySource();
        controller = Robolectric.buildActivity(AllSongActivity.class).setup();
        activity = controller.get();
        // Songs load in the background, so the test keeps turning the main looper until the
        // adapter is attached.
        idleUntil(() -> activity.audioList.getAdapter() != null);
    }

    private SongListAdapter.ViewHolder row(int position) {
        // Fifty milliseconds of looper time lets pending layout run, so the view holder exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return (SongListAdapter.ViewHolder) activity.audioList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsTheDeviceMp3sByTitle() {
        assertEquals(2, activity.adapter.getItemCount());
        // alpha sorts before Beta even though uppercase B comes before lowercase a in plain char
        // order, so titles are compared without regard to case.
        assertEquals("alpha.MP3", row(0).fileName.getText().toString());
        assertEquals("beta.mp3", row(1).fileName.getText().toString());
        assertEquals(alpha.getPath(), activity.audioFiles.get(0).filePath);
    }

    @Test
    public void onePlayerPreviewsOneRowAtATime() {
        row(0).icon.performClick();
        MediaPlayer first = activity.adapter.player;
        assertTrue(first.isPlaying());
        assertEquals(R.drawable.pause_red, shadowOf(row(0).icon.getBackground()).getCreatedFromResId());

        row(1).icon.performClick();
        assertEquals(1, activity.adapter.playingPosition);
        // Starting a second row ends the first player, so only one preview plays at a time.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(DataSource.toDataSource(beta.getPath()), shadowOf(activity.adapter.player).getDataSource());

        // Clicking the playing row again stops it, clears the player and restores the play icon.
        row(1).icon.performClick();
        assertNull(activity.adapter.player);
        assertEquals(R.drawable.play_red, shadowOf(row(1).icon.getBackground()).getCreatedFromResId());

        row(0).icon.performClick();
        MediaPlayer playing = activity.adapter.player;
        // Pausing the screen releases the player and resets playingPosition to -1.
        controller.pause();
        assertEquals(State.END, shadowOf(playing).getState());
        assertEquals(-1, activity.adapter.playingPosition);
        // Back on the list and away again, then a preview plays once more.
        controller.resume().pause().resume();
        // After a resume, pause and resume cycle, a click still starts a new preview.
        row(0).icon.performClick();
        assertTrue(activity.adapter.player.isPlaying());
    }

    @Test
    public void checkingARowSelectsItAloneAndShowsDone() {
        row(0).checkBox.performClick();
        // Checking the second row unchecks the first, leaving one selection whose index and path
        // the activity keeps.
        row(1).checkBox.performClick();
        assertFalse(row(0).checkBox.isChecked());
        assertEquals(1, activity.selectedIndex);
        assertEquals(beta.getPath(), activity.songPath);
        assertEquals(View.VISIBLE, activity.doneButton.getVisibility());

        row(1).checkBox.performClick();
        assertEquals(View.GONE, activity.doneButton.getVisibility());
    }
}

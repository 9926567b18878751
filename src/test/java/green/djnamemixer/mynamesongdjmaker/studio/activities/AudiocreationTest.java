/*
 * Robolectric tests of Audiocreation, which lists the files of the DJ Mixer folder under external
 * storage, rebuilds that list on resume and opens a tapped file in MergeCreationActivity.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static green.djnamemixer.mynamesongdjmaker.studio.TestDevice.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AudiocreationTest {
    /**
     * Idles the looper so the list lays out, then collects each row's text and sorts it, so the
     * comparisons ignore display order.
     */
    static List<String> shownNames(Audiocreation activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            names.add(((TextView) activity.recyclerView.getChildAt(i)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void listsTheMixesOnEveryResumeAndOpensOne() throws Exception {
        file("DJ Mixer", "song_1.mp3", 10);
        ActivityController<Audiocreation> controller = Robolectric.buildActivity(Audiocreation.class).setup();
        Audiocreation activity = controller.get();
        assertEquals(Arrays.asList("song_1.mp3"), shownNames(activity));

        File second = file("DJ Mixer", "song_2.mp3", 10);
        // The pause and resume must pick up the file written after the activity was created.
        controller.pause().resume();
        assertEquals(Arrays.asList("song_1.mp3", "song_2.mp3"), shownNames(activity));

        // The row index comes from the activity's paths list, because these tests do not fix the
        // order the rows are shown in.
        int row = activity.paths.indexOf(second.getPath());
        activity.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MergeCreationActivity.class.getName(), open.getComponent().getClassName());
        // The started intent carries the mix as its data, compared by path.
        assertEquals(second.getPath(), open.getData().getPath());
    }

    @Test
    public void aMissingFolderListsNothing() {
        // No file is written here, so the DJ Mixer folder does not exist and no adapter is set.
        Audiocreation activity = Robolectric.buildActivity(Audiocreation.class).setup().get();
        assertNull(activity.recyclerView.getAdapter());
    }
}

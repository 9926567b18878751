/*
 * Robolectric tests of CreateSongActivity's text-to-speech screen: speaking saves the typed text
 * and a voice file and then offers song selection, empty text only shows a toast, missing US
 * English keeps Speak disabled, and the storage permission result is announced.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateSongActivityTest {
    private CreateSongActivity open(boolean usEnglish) {
        if (usEnglish) {
            // Without this availability the engine reports no US English, which the third test
            // relies on.
            ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        }
        CreateSongActivity activity = Robolectric.buildActivity(CreateSongActivity.class).setup().get();
        // The shadow only stores the init listener, so the test delivers SUCCESS by hand to finish
        // setup.
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }

    @Test
    public void speakRecordsTheTypedTextAndOffersTheSongs() throws Exception {
        CreateSongActivity activity = open(true);
        assertTrue(activity.speakButton.isEnabled());
        activity.textInput.setText("Alice");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Typing alone writes the text to the default preferences under textspeak, before any
        // click.
        assertEquals("Alice", preferences.getString("textspeak", null));
        // The expected pitch 2.0 and rate 1.0 both fit (progress + 1) / 25: 50 / 25 and 25 / 25.
        activity.pitchSeekBar.setProgress(49);
        activity.speechSeekBar.setProgress(24);

        activity.speakButton.performClick();

        assertEquals("Alice", shadowOf(activity.tts).getLastSpokenText());
        assertEquals(2.0, activity.pitch, 1e-9);
        assertEquals(1.0, activity.speechRate, 1e-9);
        // The voice file lands in DjMixertest under external storage, holds the spoken text, and
        // has its path saved under path_tts.
        File voice = new File(Environment.getExternalStorageDirectory(), "DjMixertest/test.mp3");
        assertEquals("Alice", new String(Files.readAllBytes(voice.toPath())).trim());
        assertEquals(voice.getPath(), preferences.getString("path_tts", null));
        assertEquals(View.VISIBLE, activity.selectSongButton.getVisibility());

        // Editing the text after a recording hides the song button again.
        activity.textInput.setText("Bob");
        assertEquals(View.GONE, activity.selectSongButton.getVisibility());
        // performClick still fires on a hidden view, so this checks only where the button leads.
        activity.selectSongButton.performClick();
        assertEquals(AllSongActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTextOnlyAsksForText() {
        CreateSongActivity activity = open(true);
        activity.speakButton.performClick();
        assertEquals("Please Enter Text First...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.tts).getLastSpokenText());
        assertEquals(View.GONE, activity.selectSongButton.getVisibility());
    }

    @Test
    public void speakStaysOffWithoutUsEnglish() {
        assertFalse(open(false).speakButton.isEnabled());
    }

    @Test
    public void storagePermissionResultIsToldAndBackCloses() {
        CreateSongActivity activity = open(true);
        String[] permission = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // A grant result of 0 is PERMISSION_GRANTED; an empty results array counts as denied.
        activity.onRequestPermissionsResult(101, permission, new int[]{0});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(101, permission, new int[0]);
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}

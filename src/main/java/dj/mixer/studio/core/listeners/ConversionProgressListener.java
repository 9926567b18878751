package dj.mixer.studio.core.listeners;

import app.ffmpeg.StatisticsListener;

import green.djnamemixer.mynamesongdjmaker.studio.activities.AllSongActivity;

/**
 * Statistics listener of a mix, with the song's duration in milliseconds.
 */
public class ConversionProgressListener implements StatisticsListener {
    public final AllSongActivity activity;
    /**
     * Milliseconds in an int: at most 2^31 - 1 ms, about 24.8 days.
     */
    public final int duration;

    public ConversionProgressListener(AllSongActivity activity, int duration) {
        this.activity = activity;
        this.duration = duration;
    }
}

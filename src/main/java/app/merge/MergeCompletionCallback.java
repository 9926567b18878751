package app.merge;

import app.ffmpeg.CompletionCallback;

import green.djnamemixer.mynamesongdjmaker.studio.activities.AllSongActivity;

/**
 * The callback of a mix started from AllSongActivity; MergeTask reports to its activity.
 */
public class MergeCompletionCallback implements CompletionCallback {
    /**
     * MergeFinishedRunnable reads the progress dialog and output file from this activity.
     */
    public final AllSongActivity activity;

    public MergeCompletionCallback(AllSongActivity activity) {
        this.activity = activity;
    }
}

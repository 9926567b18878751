package app.merge;

import android.content.Intent;
import android.net.Uri;

import green.djnamemixer.mynamesongdjmaker.studio.activities.AllSongActivity;
import green.djnamemixer.mynamesongdjmaker.studio.activities.MergefileActivity;

/**
 * Runs after a successful mix: closes the progress dialog and opens the new file in
 * MergefileActivity.
 */
public class MergeFinishedRunnable implements Runnable {
    public final MergeCompletionCallback callback;

    public MergeFinishedRunnable(MergeCompletionCallback callback) {
        this.callback = callback;
    }

    /**
     * Dismisses a dialog and starts an activity, so it has to run on the main thread.
     */
    @Override
    public void run() {
        AllSongActivity activity = callback.activity;
        activity.progressDialog.dismiss();
        Intent intent = new Intent(activity, MergefileActivity.class);
        // The new mix goes to MergefileActivity as a file: Uri in the intent's data, not as an
        // extra.
        intent.setData(Uri.fromFile(activity.outputFile));
        activity.startActivity(intent);
    }
}

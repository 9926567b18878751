/*
 * Runs a merge command off the main thread by passing the execution id and argument array to
 * Config.a, then reports its integer result on the main thread to the activity held by the
 * callback. A result of 0 fills the progress dialog to 100, shows a toast and runs
 * MergeFinishedRunnable one second later. Any other code dismisses the dialog and logs a message.
 */
package app.ffmpeg;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.merge.MergeCompletionCallback;
import app.merge.MergeFinishedRunnable;

import com.arthenica.mobileffmpeg.Config;

public class MergeTask extends AsyncTask<Void, Integer, Integer> {

    public final Long executionId;
    /**
     * Holds the caller's array by reference, so later changes to that array are seen by
     * doInBackground.
     */
    public final String arguments[];
    public final CompletionCallback callback;

    public MergeTask(long executionId, String arguments[], CompletionCallback callback) {
        this.executionId = executionId;
        this.arguments = arguments;
        this.callback = callback;
    }

    @Override
    public Integer doInBackground(Void... voids) {
        return Config.a(this.executionId, arguments);
    }

    @Override
    public void onPostExecute(Integer result) {
        if (callback != null) {
            int returnCode = result;
            // The callback must be a MergeCompletionCallback, or this cast throws; its activity
            // supplies the progress dialog and the toast context.
            MergeCompletionCallback mergeCallback = (MergeCompletionCallback) callback;
            if (returnCode == 0) {
                Log.i("mobile-ffmpeg", "Command execution completed successfully.");
                mergeCallback.activity.progressDialog.setProgress(99);
                mergeCallback.activity.progressDialog.setProgress(100);
                // The Handler binds to the main looper because onPostExecute runs on the UI
                // thread, so the finish step runs there about 1000 ms after the toast below.
                new Handler().postDelayed(new MergeFinishedRunnable(mergeCallback), 1000L);
                Toast.makeText(mergeCallback.activity, "merged successfully...", Toast.LENGTH_SHORT).show();
            } else {
                String message;
                // 255 is treated as cancellation and any other non-zero code as failure; both
                // dismiss the dialog before logging.
                if (returnCode == 255) {
                    mergeCallback.activity.progressDialog.dismiss();
                    message = "Async command execution cancelled by user.";
                } else {
                    mergeCallback.activity.progressDialog.dismiss();
                    message = String.format("Async command execution failed with returnCode=%d.", returnCode);
                }
                Log.i("mobile-ffmpeg", message);
            }
        }
    }
}

/*
 * Lists the device's MP3 files so the user can pick a song, then joins the recorded voice clip
 * with that song using FFmpeg. onCreate adds an adaptive banner, starts LoadAudioTask, and fills
 * audioFiles from a media store query on the main thread. The done button first stops any preview
 * held by the adapter. It then builds a concat command from ttsPath, which comes from shared
 * preferences, and from songPath, and runs it in a MergeTask. A ConversionProgressListener is
 * stored in Config.b, and a MergeCompletionCallback receives the result. songPath and
 * selectedIndex are read by the done button but are never assigned in this class.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.f;
import c.d.b.a.a.i;
import c.d.b.a.b.l.d_2;
import c.d.b.a.e.a.xp2;

import com.arthenica.mobileffmpeg.Config;
import com.daimajia.numberprogressbar.OnProgressBarListener;

import dj.mixer.studio.core.listeners.BannerLoadListener;
import dj.mixer.studio.core.listeners.ConversionProgressListener;
import app.ffmpeg.FfmpegCommand;
import app.ffmpeg.MergeTask;
import app.merge.MergeCompletionCallback;
import app.ui.list.SongListAdapter;
import app.ui.list.SongSelectionHost;
import app.audio.model.AudioFile;

import green.djnamemixer.mynamesongdjmaker.studio.App;
import green.djnamemixer.mynamesongdjmaker.studio.R;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AllSongActivity  extends AppCompatActivity implements SongSelectionHost, OnProgressBarListener {
    public RecyclerView audioList;
    /**
     * Only entries whose names end in .mp3 or .MP3 and whose size is at least 1 KiB are kept.
     * SongListAdapter is given this same list object.
     */
    public ArrayList<AudioFile> audioFiles = new ArrayList<>();
    public SongListAdapter adapter;
    public ImageView doneButton;
    public ImageView backButton;
    public AlertDialog loadingDialog;
    public ProgressDialog progressDialog;
    /**
     * Size in KiB of the current row's file, 0 when its path can't be read; 1023 bytes gives 0.
     */
    public long fileSizeKb;
    /**
     * A new file for each done press, named song_ followed by the current time in milliseconds,
     * inside the folder returned by d_2.p for the app name.
     */
    public File outputFile;
    public FrameLayout adContainer;
    public i adView;
    /**
     * Set in every onCreate and never cleared here, so it points at the most recently created
     * instance.
     */
    public static AllSongActivity instance ;

    /**
     * Read once in onCreate from the path_tts preference, and empty when that preference is unset.
     */
    public String ttsPath;
    public String songPath;
    public int selectedIndex;
    @Override
    public void onBackPressed() {

        // Shows the shared interstitial only when App.showInterstitial finds it ready. The
        // activity finishes either way.
        App.showInterstitial();
        finish();
    }
    @Override
    public void onPause(){
        super.onPause();
        super.onPause();
        // Stop any preview that is still playing
        MediaPlayer player = adapter.player;
        if (player != null && player.isPlaying()) {
            adapter.player.stop();
            adapter.player.release();
            adapter.player = null;
        }
        // -1 matches no row position, so the redraw that follows marks no row as playing, whether
        // or not anything was playing before.
        adapter.playingPosition = -1;
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        instance = this;
        audioList =  findViewById(R.id.audio_list);
        doneButton=findViewById(R.id.done);
        backButton=findViewById(R.id.back);
        BannerLoadListener bannerLoadListener=new BannerLoadListener(this);
        xp2.f().c(this, null, bannerLoadListener);

        adContainer=(FrameLayout)findViewById(R.id.ad_view_container);
        adView = new i(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adContainer.addView(adView);
        f.a_2 builder = new f.a_2();
        builder.a.d.add("YOUR_TEST_DEVICE_ID");
        f adRequest = new f(builder);
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The banner width is in dp: pixels divided by density. For example, 1080 px at density
        // 3.0 gives an adWidth of 360.
        int adWidth = (int) (widthPixels /density );
        c.d.b.a.a.g adSize = c.d.b.a.a.g.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);

        // The query below fills audioFiles, which the task's adapter shows once onPostExecute sets it.
        new LoadAudioTask().execute();

        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DATA
        }, null, null, "LOWER(" + MediaStore.Audio.Media.TITLE + ") ASC");

        // A null cursor and a cursor with no rows both hide the list. A cursor whose rows are all
        // filtered out leaves the list visible.
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                audioList.setVisibility(View.GONE);
            } else {
                audioList.setVisibility(View.VISIBLE);
            }
            if (cursor.moveToFirst()) {
                do {
                    AudioFile audioFile = new AudioFile();
                    audioFile.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                    audioFile.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                    File proFile;
                    try {
                        proFile = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)));
                        fileSizeKb = proFile.length() / 1024;
                    } catch (Exception e) {
                        fileSizeKb = 0;
                    }
                    // Only non-empty MP3 files are listed
                    if (audioFile.displayName != null && (audioFile.displayName.endsWith(".MP3") || audioFile.displayName.endsWith(".mp3"))) {
                        // Names ending in a mixed case such as .Mp3 fail the check above. Because
                        // sizes are truncated to whole KiB, files under 1024 bytes are dropped
                        // along with unreadable ones.
                        if (fileSizeKb != 0)
                            audioFiles.add(audioFile);

                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else {
            audioList.setVisibility(View.GONE);
        }

        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        ttsPath=sharedPreferences.getString("path_tts","");
        System.out.println("ttspath=="+ttsPath);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once so the same screen can't start a second merge. Nothing in this
                // class shows the button again.
                doneButton.setVisibility(View.GONE);

                // audioFiles must contain selectedIndex for this call to work. The selection is
                // cleared before the merge starts.
                if (audioFiles.get(selectedIndex).selected) {
                    audioFiles.get(selectedIndex).selected=false;
                    adapter.notifyDataSetChanged();
                }
                MediaPlayer player = adapter.player;
                if (player != null && player.isPlaying()) {
                    adapter.player.stop();
                    adapter.player.release();
                    adapter.player = null;
                }
                adapter.playingPosition = -1;
                adapter.notifyDataSetChanged();

                outputFile = new File(d_2.p(getString(R.string.app_name)) +"/song_"+ System.currentTimeMillis() + ".mp3");
                System.out.println("pathstts=="+ttsPath);
                System.out.println("pathssong=="+songPath);
                System.out.println(">>>>>>>> file  :"+outputFile.getPath());
                progressDialog = new ProgressDialog(AllSongActivity.this);
                progressDialog.setMax(100);
                progressDialog.setMessage("Its loading....");
                progressDialog.setTitle("Please Wait");
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                progressDialog.setProgress(0);
                // The player is created only to read the song's length and is released right
                // after.
                MediaPlayer mp = MediaPlayer.create(AllSongActivity.this, Uri.parse(songPath));
                // The song's duration in milliseconds is handed to ConversionProgressListener; it is
                // 0 when the player can't open the song.
                int duration = 0;
                if (mp != null) {
                    duration = mp.getDuration();
                    mp.release();
                }
                // Assigned before MergeTask starts and replaced by the next press, so it always
                // carries the duration of the latest song.
                Config.b = new ConversionProgressListener(AllSongActivity.this, duration);
                // Append the selected song after the recorded voice
                String[] command={  "-i",  ttsPath ,"-i", songPath,"-filter_complex", "[0:a][1:a]concat=n=2:v=0:a=1", "-y", outputFile.getPath()};
                MergeCompletionCallback callback = new MergeCompletionCallback(AllSongActivity.this);
                // The shared counter is incremented atomically, so each MergeTask gets a distinct
                // id. The command's concat filter takes two inputs and produces no video and one
                // audio stream. -y overwrites the output file without asking.
                long executionId = FfmpegCommand.executionIdCounter.incrementAndGet();
                // THREAD_POOL_EXECUTOR lets the merge run in parallel with other AsyncTasks
                // instead of waiting behind them on the default serial executor.
                new MergeTask(executionId, command, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    @Override
    public void onProgressChange(int current, int max) {
        if (current == max) {
            throw null;
        }
    }

    /**
     * onPreExecute shows loadingDialog, doInBackground creates the adapter over the list, and
     * onPostExecute attaches the adapter and dismisses the dialog.
     */
    public class LoadAudioTask extends AsyncTask<Void, Void, Void> {

        /**
         * The only work done off the main thread is creating the adapter. The media query itself
         * runs on the main thread in onCreate.
         */
        @Override
        public Void doInBackground(Void... voids) {
            adapter = new SongListAdapter(audioFiles, AllSongActivity.this, AllSongActivity.this);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            audioList.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AllSongActivity.this, LinearLayoutManager.VERTICAL, false);
            audioList.setLayoutManager(layoutManager);
            audioList.setAdapter(adapter);
            // AsyncTask runs onPreExecute before doInBackground, so loadingDialog has already been
            // created when this line runs.
            loadingDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A ProgressDialog is stored in a field typed AlertDialog, which ProgressDialog
            // extends. Because it is not cancelable, it stays up until onPostExecute dismisses it.
            loadingDialog = new ProgressDialog(AllSongActivity.this);
            loadingDialog.setTitle("please wait..");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }
}

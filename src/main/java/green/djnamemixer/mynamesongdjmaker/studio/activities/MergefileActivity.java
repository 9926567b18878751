/*
 * Plays one audio file from the launching intent's data path, with play/pause, seek and share
 * controls and no delete. onCreate requests a native ad, binds the views, prepares one MediaPlayer
 * synchronously, wires the listeners and starts a one-second Handler tick that mirrors the player
 * position into the time label and seek bar. Back and home finish this screen, and also
 * CreateSongActivity and AllSongActivity when their static instance handles are set. The player is
 * released only in onDestroy, and onPause pauses it while the screen is hidden.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.djmixer.studio.shared.ads.NativeAdHandler;
import app.djmixer.studio.shared.ads.NativeAdListener;

import c.d.b.a.a.e;
import c.d.b.a.a.q;
import c.d.b.a.a.v;
import c.d.b.a.b.l.d_2;
import c.d.b.a.e.a.am2;
import c.d.b.a.e.a.cn2;
import c.d.b.a.e.a.gm2;
import c.d.b.a.e.a.gn2;
import c.d.b.a.e.a.jb;
import c.d.b.a.e.a.qp2;
import c.d.b.a.e.a.rn2;
import c.d.b.a.e.a.tm2;
import c.d.b.a.e.a.tp2;
import c.d.b.a.e.a.v5;
import c.d.b.a.e.a.y2;

import green.djnamemixer.mynamesongdjmaker.studio.App;
import green.djnamemixer.mynamesongdjmaker.studio.R;

import java.io.File;

public class MergefileActivity extends AppCompatActivity implements Runnable{

    public ImageView playPauseButton, shareButton, backButton, homeButton;
    public TextView fileNameText,currentTimeText, totalTimeText;
    public SeekBar seekBar;
    /**
     * filePath is the player's data source and also the File handed to FileProvider when sharing.
     */
    public String filePath;

    /**
     * Created in onCreate and released in onDestroy; the listeners and the tick all use this one
     * instance.
     */
    public MediaPlayer mediaPlayer;
    public double currentPosition, duration;
    public LinearLayout adContainer;
    public CardView adCardView;

    @Override
    public void onBackPressed() {
        // Unlike the home button, back shows the interstitial before closing. Both earlier screens
        // are finished through their static handles when set, so the user lands behind them. The
        // player is left for onDestroy to release.
        App.showInterstitial();
        Activity createSong = CreateSongActivity.instance;
        if (createSong != null){
            createSong.finish();
        }

        Activity allSong = AllSongActivity.instance;
        if (allSong != null){
            allSong.finish();
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mergefile);

        q.n(getApplicationContext(),getResources().getString(R.string.app_id));

        // Build the native ad loader and request an ad
        Context context = getApplicationContext();
        String nativeAdUnitId = getString(R.string.Native_ID);
        q.g(context, "context cannot be null");
        tm2 clientFactory = gn2.j.b;
        jb adapterCreator = new jb();
        e adLoader = null;
        // Each registration on this builder sits in its own try, so a RemoteException is logged
        // and setup goes on.
        rn2 builder = new cn2(clientFactory, context, nativeAdUnitId, adapterCreator).b(context, false);
        NativeAdHandler nativeAdHandler = new NativeAdHandler(this);
        try {
            builder.V7(new v5(nativeAdHandler));
        } catch (RemoteException ex) {
            d_2.L1("Failed to add google native ad listener", ex);
        }

        v.a_2 videoOptionsBuilder = new v.a_2();
        videoOptionsBuilder.a = false;
        v videoOptions = videoOptionsBuilder.a();

        c.d.b.a.a.y.d_2.a_2 adOptionsBuilder = new c.d.b.a.a.y.d_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c.d.b.a.a.y.d_2 adOptions = adOptionsBuilder.a();

        try {
            builder.t2(new y2(adOptions));
        } catch (RemoteException ex) {
            d_2.L1("Failed to specify native ad options", ex);
        }

        NativeAdListener adListener = new NativeAdListener(this);
        try {
            builder.w7(new am2(adListener));
        } catch (RemoteException ex) {
            d_2.L1("Failed to set AdListener.", ex);
        }
        try {
            adLoader = new e(context, builder.d2());
        } catch (RemoteException ex) {
            d_2.H1("Failed to build AdLoader.", ex);
        }

        tp2 requestBuilder = new tp2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        qp2 adRequest = new qp2(requestBuilder);

        try {
            // adLoader stays null if building it failed, and then no ad is requested.
            if (adLoader != null) {
                adLoader.b.T1(gm2.a(adLoader.a, adRequest));
            }
        } catch (RemoteException ex) {
            d_2.H1("Failed to load ad.", ex);
        }

        fileNameText = (TextView) findViewById(R.id.filename);

        currentTimeText = (TextView) findViewById(R.id.current);
        totalTimeText = (TextView)findViewById(R.id.total);

        playPauseButton = (ImageView) findViewById(R.id.pause);
        seekBar = (SeekBar)findViewById(R.id.seekbar);
        shareButton = (ImageView)findViewById(R.id.share);

        backButton = (ImageView)findViewById(R.id.back);
        homeButton = (ImageView)findViewById(R.id.home);



        // getData() must be non-null, or this line throws NullPointerException before the player
        // is created.
        filePath = getIntent().getData().getPath();
        String[] parts = filePath.split("/");
        // This takes the sixth element after splitting on "/", the same rule as the merge creation
        // screen: /a/b/c/d/song.mp3 shows song.mp3. Shorter paths throw
        // ArrayIndexOutOfBoundsException.
        fileNameText.setText(parts[5]);
        System.out.println("path====>>>"+filePath);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(filePath));
            // This prepares synchronously on the main thread. A failure is only printed, and the
            // screen continues with the player unprepared.
            mediaPlayer.prepare();

            playPauseButton.setImageResource(R.drawable.play_red);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home closes the same screens as back, but without the interstitial.
                Activity createSong = CreateSongActivity.instance;
                if (createSong != null){
                    createSong.finish();
                }

                Activity allSong = AllSongActivity.instance;
                if (allSong != null){
                    allSong.finish();
                }

                finish();
            }
        });



        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The branch follows the player's real state. If start or pause throws, the
                    // icon line is skipped, so the icon keeps its old state.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playPauseButton.setImageResource(R.drawable.play_red);
                    } else {
                        // Resume Audio
                        mediaPlayer.start();
                        playPauseButton.setImageResource(R.drawable.pause_red);
                    }
                }catch (Exception e){

                }

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a playing player is paused: pausing one that never started puts it in error.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                playPauseButton.setImageResource(R.drawable.play_red);

                // The authority must match a FileProvider declared as the package name plus
                // ".provider"; a file outside its shared paths makes getUriForFile throw
                // IllegalArgumentException.
                Uri payloadUri = FileProvider.getUriForFile(MergefileActivity.this, getApplicationContext().getPackageName() + ".provider", new File(filePath));

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");

                intent.putExtra(Intent.EXTRA_STREAM, payloadUri);
                String link = "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, "Create your DJ Name Mixer from below link : " + link);
                startActivity(Intent.createChooser(intent, "Share app via"));
            }
        });



        // Updating progress bar
        currentPosition = mediaPlayer.getCurrentPosition();
        // The seek bar's max is the duration in milliseconds, so progress and player position use
        // the same unit; 185000 ms shows 03:05.
        duration = mediaPlayer.getDuration();
        totalTimeText.setText(formatTime((long) duration));
        currentTimeText.setText(formatTime((long) currentPosition));
        seekBar.setMax((int) duration);

        // The Handler is built on the main thread, so the tick runs there and may update views
        // directly.
        final Handler handler = new Handler();
        // This reposts every second until onDestroy releases the player.
        handler.postDelayed(new Runnable() {
            public void run() {
                // isDestroyed is checked rather than isFinishing, so ticks keep reading the player
                // between finish() and onDestroy, while it is still unreleased.
                if (isDestroyed()) {
                    return;
                }

                currentPosition = mediaPlayer.getCurrentPosition();

                currentTimeText.setText(formatTime((long) currentPosition));
                seekBar.setProgress((int) currentPosition);
                // Run again after one second
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        // Seek bar click listener
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the touch ends, using the bar value as milliseconds.
                currentPosition = seekBar.getProgress();
                // Updating player progress
                mediaPlayer.seekTo((int) currentPosition);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });

    }

    @Override
    public void run() {

    }
    /**
     * Function to format milliseconds time to Timer Format
     * Hours : Minutes : Seconds
     * */
    public String formatTime(long millis) {
        String output;
        // Narrowing to int holds about 24.8 days of milliseconds. Hours are unwrapped: 3725000 ms
        // prints 01:02:05. An unknown duration of -1 divides to 0 and prints 00:00.
        int milli = (int) millis;
        int seconds = (milli / 1000) % 60;
        int minutes = ((milli / 1000) / 60) % 60;
        int hours = ((milli / 1000) / 60) / 60;

        if (hours > 0) {
            output = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            output = String.format("%02d:%02d", minutes, seconds);
        }
        return output;
    }



    @Override
    public void onPause() {
        super.onPause();

        // Playback pauses while the screen is away, and the play button resumes it on return.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.play_red);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ticks that run after this point see isDestroyed() as true and return before touching the
        // released player.
        mediaPlayer.release();
    }
}

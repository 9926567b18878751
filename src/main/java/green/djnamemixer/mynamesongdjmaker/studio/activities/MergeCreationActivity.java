/*
 * Plays back one audio file whose path arrives as the launching intent's data, and lets the user
 * pause, seek, share or delete it. onCreate does all setup in one pass: it requests a native ad,
 * binds the views, prepares a single MediaPlayer synchronously, wires the button listeners and
 * starts a one-second Handler tick that copies the player position into the time label and seek
 * bar. The player, the file path and the position fields are shared by every listener. Back, home
 * and a successful delete each release the player and then finish the screen.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class MergeCreationActivity extends AppCompatActivity implements Runnable{

    /**
     * Bound in onCreate from the layout. playPauseButton shows play_red after prepare, pause and
     * share, and pause_red after a start.
     */
    public ImageView playPauseButton, shareButton, deleteButton, backButton, homeButton;
    public TextView fileNameText,currentTimeText, totalTimeText;
    public SeekBar seekBar;
    /**
     * filePath is the player's data source and also the File that share and delete act on; fileUri
     * is parsed from it and appears only in the delete log lines.
     */
    public String filePath;
    public Uri fileUri;

    public MediaPlayer mediaPlayer;
    /**
     * Both hold milliseconds as MediaPlayer reports them; they are cast to long for formatTime and
     * to int for the seek bar.
     */
    public double currentPosition, duration;
    public LinearLayout adContainer;
    public CardView adCardView;

    @Override
    public void onBackPressed() {
        // The interstitial is offered before the player is torn down and the screen closes.
        App.showInterstitial();
        if (mediaPlayer != null) {
            // A playing player is stopped first; playing or paused, it is released as the screen
            // closes.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playPauseButton.setImageResource(R.drawable.play_red);
            }
            mediaPlayer.release();
        }
        App.showInterstitial();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cretaion_merge);
        q.n(getApplicationContext(),getResources().getString(R.string.app_id));

        // Build the native ad loader and request an ad
        Context context = getApplicationContext();
        String nativeAdUnitId = getString(R.string.Native_ID);
        q.g(context, "context cannot be null");
        tm2 clientFactory = gn2.j.b;
        jb adapterCreator = new jb();
        e adLoader = null;
        // The builder is made from the ad unit id read from resources. Each handler below is
        // attached in its own try block, so a RemoteException from one is logged and the later
        // steps still run.
        rn2 builder = new cn2(clientFactory, context, nativeAdUnitId, adapterCreator).b(context, false);
        // NativeAdHandler and NativeAdListener both receive this activity, so the ad callbacks are
        // bound to this screen.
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

        // If building the loader threw RemoteException above, adLoader is still null and no ad is
        // requested.
        try {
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
        deleteButton = (ImageView)findViewById(R.id.delete);
        backButton = (ImageView)findViewById(R.id.back);
        homeButton = (ImageView)findViewById(R.id.home);


        // getData() must be non-null: launching this screen without a data Uri throws
        // NullPointerException here.
        filePath = getIntent().getData().getPath();
        fileUri = Uri.parse(filePath);
        String[] parts = filePath.split("/");
        // An absolute path splits with an empty first element, so /a/b/c/d/song.mp3 gives "", a,
        // b, c, d, song.mp3 and parts[5] is song.mp3. Fewer segments throw
        // ArrayIndexOutOfBoundsException before the player exists; with more, a directory name is
        // shown instead of the file name.
        fileNameText.setText(parts[5]);
        System.out.println("path====>>>"+filePath);
        mediaPlayer = new MediaPlayer();
        // prepare() runs synchronously on the main thread, so the duration can be read right after
        // setup. A failure is only printed, and setup goes on with the player unprepared.
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(filePath));
            mediaPlayer.prepare();

            // The icon starts as play because the player is prepared but not yet started.
            playPauseButton.setImageResource(R.drawable.play_red);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow follows the same path as the system back key, including the
                // interstitial and the release.
                onBackPressed();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Audiocreation.instance is a static handle to another screen. It is finished here
                // so that "home" closes both that screen and this one, and the player is released.
                Activity audioCreation = Audiocreation.instance;
                if (audioCreation != null){
                    audioCreation.finish();
                }

                // Unlike back, this path releases the player without stopping it first and without
                // showing the interstitial.
                mediaPlayer.release();
                finish();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing changes until the user confirms; the negative button only dismisses the
                // dialog.
                new AlertDialog.Builder(MergeCreationActivity.this)
                        .setTitle("Alert")
                        .setMessage("Are you sure you want to delete it ?")

                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    final File file1 = new File(filePath);
                                    // If the file is already missing, nothing happens and the
                                    // screen stays open. A failed delete only logs, so the player
                                    // and screen stay alive. Only a successful delete stops and
                                    // releases the player and closes the screen.
                                    if (file1.exists()) {
                                        if (file1.delete()) {
                                            System.out.println("file Deleted :" + fileUri.getPath());
                                            if (mediaPlayer != null){
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                            }

                                            finish();
                                        } else {
                                            System.out.println("file not Deleted :" + fileUri.getPath());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.toString();
                                }
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .show();

            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The branch is chosen from the player's own state, not from the icon. If
                    // start or pause throws, the catch runs before the icon line, so the icon
                    // stays as it was.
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

                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for this app. getUriForFile throws
                // IllegalArgumentException if the file lies outside the paths that provider
                // shares.
                Uri payloadUri = FileProvider.getUriForFile(MergeCreationActivity.this, getApplicationContext().getPackageName() + ".provider", new File(filePath));

                Intent intent = new Intent(Intent.ACTION_SEND);
                // The wildcard type lets the chooser list any app that accepts ACTION_SEND. The
                // audio travels as EXTRA_STREAM and the store link as EXTRA_TEXT.
                intent.setType("*/*");

                intent.putExtra(Intent.EXTRA_STREAM, payloadUri);
                String link = "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, "Create your DJ Name Mixer from below link : " + link);
                // createChooser shows the picker on every share instead of reusing a default app.
                startActivity(Intent.createChooser(intent, "Share app via"));
            }
        });



        // Updating progress bar
        currentPosition = mediaPlayer.getCurrentPosition();
        // These are read once, after prepare. The seek bar's max equals the duration, so progress
        // and position share one unit. For a 185000 ms file the total reads 03:05 and the bar runs
        // from 0 to 185000.
        duration = mediaPlayer.getDuration();
        totalTimeText.setText(formatTime((long) duration));
        currentTimeText.setText(formatTime((long) currentPosition));
        seekBar.setMax((int) duration);

        // The Handler is created on the main thread in onCreate, so the posted runnable runs there
        // and can touch the views directly.
        final Handler handler = new Handler();
        // This ticks every 1000 ms and reposts itself until the screen is finishing. Each path that
        // releases the player then finishes the screen, so no tick reaches a released player.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isFinishing()) {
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
                // Seeking happens only when the finger lifts, and the bar value is used directly
                // as milliseconds. onProgressChanged is empty, so dragging alone never seeks.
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

    /**
     * This method has no body; the periodic progress update is the anonymous Runnable posted in
     * onCreate.
     */
    @Override
    public void run() {

    }

    /**
     * Function to format milliseconds time to Timer Format
     * Hours : Minutes : Seconds
     * */
    public String formatTime(long millis) {
        String output;
        // Narrowing to int holds about 24.8 days of milliseconds (2147483647 ms).
        int milli = (int) millis;
        // Hours are not wrapped. 3725000 ms is 3725 s, giving hours 1, minutes 2, seconds 5,
        // printed as 01:02:05. MediaPlayer reports -1 for an unknown duration; -1 / 1000 is 0 in
        // integer division, so that prints 00:00.
        int seconds = (milli / 1000) % 60;
        int minutes = ((milli / 1000) / 60) % 60;
        int hours = ((milli / 1000) / 60) / 60;

        // Below 3600000 ms the hours field is dropped, so the label changes width at the one-hour
        // mark.
        if (hours > 0) {
            output = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            output = String.format("%02d:%02d", minutes, seconds);
        }
        return output;
    }
}

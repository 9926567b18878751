/*
 * Lets the user type text, tune pitch and speaking rate with two seek bars, hear it through
 * TextToSpeech, and synthesize the same text to a file. The file's path is stored in the default
 * SharedPreferences under "path_tts", and the user can then open AllSongActivity. The pitch and
 * speechRate fields are shared state: the seek bar listeners write them and the Speak handler
 * reads them. Any edit to the text saves it under "textspeak" and hides the select-song button
 * until Speak is pressed again. onCreate also requests a native ad, asks for storage permission
 * and empties the app's files directory. onInit enables Speak once the engine is ready.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.djmixer.studio.shared.ads.NativeAdHandler;
import app.djmixer.studio.shared.ads.NativeAdListener;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.e;
import c.d.b.a.a.q;
import c.d.b.a.a.v;
import c.d.b.a.b.l.d_2;
import c.d.b.a.e.a.am2;
import c.d.b.a.e.a.cn2;
import c.d.b.a.e.a.en2;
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
import java.util.HashMap;
import java.util.Locale;

public class CreateSongActivity extends AppCompatActivity
implements TextToSpeech.OnInitListener
{
    /**
     * Static handle to the most recently created instance, assigned in onCreate after the ad
     * request is sent.
     */
    public static  CreateSongActivity   instance;
    /**
     * Read by the Speak handler on each press; both stay at these defaults (0.8 and 1) until the
     * user moves a seek bar, because the setProgress calls in onCreate run before the listeners
     * are attached.
     */
    public        double                pitch = 0.8F;
    public        double                speechRate = 1;
    /**
     * Loaded from the "songtemppath" preference in onCreate, an empty string when nothing was
     * saved.
     */
    public        String                songPath;
    /**
     * Path of the most recently synthesized file, also written to the "path_tts" preference.
     */
    public        String                ttsFilePath;
    public        String                utteranceText;
    public        Button                selectSongButton;
    public        ImageView             backButton;
    public        EditText              textInput;
    public        SeekBar               speechSeekBar;
    public        SeekBar               pitchSeekBar;
    public        LinearLayout          bannerLayout;
    public        Button                speakButton;
    public        TextToSpeech          tts;
    public        CardView              cardView;

    /**
     * Shows the interstitial through App, then finishes; the back image button calls this too.
     */
    @Override
    public void onBackPressed()
    {
        App.showInterstitial();
        finish();
    }

    @Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_upactivity);
        q.n(getApplicationContext(), getResources().getString(R.string.app_id));

        // Build the native ad loader and request an ad
        Context context = getApplicationContext();
        String nativeId = getString(R.string.Native_ID);
        q.g(context, "context cannot be null");
        tm2 adClientFactory = gn2.j.b;
        en2<rn2> adLoaderBuilderCall = new cn2(adClientFactory, context, nativeId, new jb());
        rn2 adLoaderBuilder = adLoaderBuilderCall.b(context, false);
        // Each builder call has its own try block, so a RemoteException at one step is only logged
        // and the later options are still applied.
        try
        {
            adLoaderBuilder.V7(new v5(new NativeAdHandler(this)));
        }
        catch (RemoteException ex)
        {
            d_2.L1("Failed to add google native ad listener", ex);
        }
        v.a_2 videoOptionsBuilder = new v.a_2();
        videoOptionsBuilder.a = false;
        v videoOptions = videoOptionsBuilder.a();
        c.d.b.a.a.y.d_2.a_2 nativeOptionsBuilder = new c.d.b.a.a.y.d_2.a_2();
        nativeOptionsBuilder.e = videoOptions;
        c.d.b.a.a.y.d_2 nativeOptions = nativeOptionsBuilder.a();
        try
        {
            adLoaderBuilder.t2(new y2(nativeOptions));
        }
        catch (RemoteException ex)
        {
            d_2.L1("Failed to specify native ad options", ex);
        }
        try
        {
            adLoaderBuilder.w7(new am2(new NativeAdListener(this)));
        }
        catch (RemoteException ex)
        {
            d_2.L1("Failed to set AdListener.", ex);
        }
        // Stays null if building fails, and the null check below then skips the load request.
        e adLoader = null;
        try
        {
            adLoader = new e(context, adLoaderBuilder.d2());
        }
        catch (RemoteException ex)
        {
            d_2.H1("Failed to build AdLoader.", ex);
        }
        tp2 requestBuilder = new tp2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        qp2 adRequest = new qp2(requestBuilder);
        try
        {
            if (adLoader != null)
            {
                adLoader.b.T1(gm2.a(adLoader.a, adRequest));
            }
        }
        catch (RemoteException ex)
        {
            d_2.H1("Failed to load ad.", ex);
        }

        instance = this;
        // Request code 101 must match the value checked in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        songPath = preferences.getString("songtemppath", "");
        String savedText = preferences.getString("textspeak", "");
        System.out.println("====>>>>songpath : " + songPath);
        System.out.println("====>>>>newpathtext : " + savedText);
        textInput = ((EditText)findViewById(R.id.ttstext));
        speechSeekBar = ((SeekBar)findViewById(R.id.seek_speech));
        pitchSeekBar = ((SeekBar)findViewById(R.id.seek_pinch));
        selectSongButton = ((Button)findViewById(R.id.selectsong));
        backButton = ((ImageView)findViewById(R.id.back));
        tts = new TextToSpeech(this, this);
        speakButton = ((Button)findViewById(R.id.speak));
        // Set before the listeners are attached, so pitch and speechRate are not changed here;
        // under the listeners' formula, 25 would give 1.04 and 20 would give 0.84.
        pitchSeekBar.setProgress(25);
        speechSeekBar.setProgress(20);
        // Clear old files from the app's files directory
        File filesDir = getFilesDir();
        int i = 0;
        // Each entry in the files directory is deleted on every creation of this screen;
        // File.delete returns false, without throwing, for a subdirectory that still has contents.
        if (filesDir.isDirectory())
        {
            String[] fileNames = filesDir.list();
            while (i < fileNames.length)
            {
                new File(filesDir, fileNames[i]).delete();
                i += 1;
            }
        }
        backButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
        selectSongButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(), AllSongActivity.class);
                startActivity(intent);
                App.showInterstitial();
            }
        });
        textInput.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable editable)
            {
                // Saves the whole current text after each edit; apply writes asynchronously, so
                // typing is not blocked by disk writes.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CreateSongActivity.this).edit();
                editor.putString("textspeak", textInput.getText().toString());
                editor.apply();
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

            public void onTextChanged(CharSequence text, int start, int before, int count)
            {
                // Any edit hides the select-song button, so it is offered only after the current
                // text has been sent to synthesis by Speak.
                selectSongButton.setVisibility(View.GONE);
            }
        });
        speakButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Only an exactly empty string is rejected; text made of spaces passes this check.
                if (textInput.getText().toString().equals(""))
                {
                    Toast.makeText(CreateSongActivity.this,"Please Enter Text First...", Toast.LENGTH_SHORT).show();
                    return;
                }
                utteranceText = textInput.getText().toString();
                // The current seek bar values are applied just before speaking, so moving a bar
                // affects only the next press.
                tts.setPitch((float)pitch);
                tts.setSpeechRate((float)speechRate);
                // QUEUE_FLUSH drops whatever is already being spoken. The same text is then
                // synthesized separately to a file.
                tts.speak(utteranceText, TextToSpeech.QUEUE_FLUSH, null);
                HashMap<String, String> params = new HashMap<>();
                // Every press targets the same test.mp3 name, so only one synthesized file is kept
                // under this path.
                File outputFile = new File(d_2.p("DjMixertest") + "/test.mp3");
                // The text itself serves as the utterance id, passed through the HashMap overload
                // of synthesizeToFile.
                params.put("utteranceId", utteranceText);
                tts.synthesizeToFile(utteranceText, params, outputFile.getPath());
                ttsFilePath = outputFile.getPath();
                System.out.println("pathtts123==>>>" + ttsFilePath);

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CreateSongActivity.this).edit();
                editor.putString("path_tts", ttsFilePath);
                editor.apply();
                // Shown only after the file path has been stored, so the next screen can find
                // "path_tts".
                selectSongButton.setVisibility(View.VISIBLE);
            }
        });
        speechSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Maps progress p to (p+1)/25 so the rate is never zero: 0 gives 0.04, 24 gives
                // 1.0, 49 gives 2.0.
                speechRate = ((progress + 1) / 25.0);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {}

            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Uses the same (p+1)/25 mapping as the rate bar, so progress 24 gives the
                // engine's normal pitch of 1.0.
                pitch = ((progress + 1) / 25.0);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {}

            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    public void onDestroy()
    {
        // stop ends any ongoing speech, and shutdown then releases the engine bound in onCreate.
        if (tts != null)
        {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * status is reused: if the engine is up and US English is usable, Speak is enabled and the
     * method returns; otherwise status becomes 1 for a missing or unsupported language or 0 for a
     * failed start, and the check below picks the log message.
     */
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            status = tts.setLanguage(Locale.US);
            if ((status != TextToSpeech.LANG_MISSING_DATA) && (status != TextToSpeech.LANG_NOT_SUPPORTED))
            {
                speakButton.setEnabled(true);
                return;
            }
            status = 1;
        }
        else
        {
            status = 0;
        }
        if (status != 0)
        {
            Log.e("TTS", "This Language is not supported");
            return;
        }
        Log.e("TTS", "Initilization Failed!");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101, sent from onCreate, is handled; an empty grantResults array, as
        // for a cancelled request, counts as denied.
        if (requestCode == 101)
        {
            String message;
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                message = "Storage Permission Granted";
            } else {
                message = "Storage Permission Denied";
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}

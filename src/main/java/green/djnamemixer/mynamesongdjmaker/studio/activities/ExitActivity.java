/*
 * Shows an exit screen with Yes, No and Rate buttons above a three-column grid of other apps. When
 * a network is connected, onCreate starts AppListTask. On a background thread it calls
 * fetchAppList, which POSTs this package name to the URL from Splash and fills apps from the JSON
 * reply. The task then copies apps into shuffledApps in random order and posts message 0 to the
 * handler, which sets the grid adapter on the main thread. Back only reveals the dialog; Yes
 * finishes, and No opens StartActivity.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.AppPromotionAdapter;
import app.audio.model.AppItem;

import androidx.appcompat.app.AppCompatActivity;

import green.djnamemixer.mynamesongdjmaker.studio.R;
import green.djnamemixer.mynamesongdjmaker.studio.Splash;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity {

    /**
     * Filled by fetchAppList on the background thread; each fetched entry lands here once, except
     * this app's own package.
     */
    public ArrayList<AppItem> apps = new ArrayList<>();
    public Context context;
    @SuppressLint("NewApi")
    public String response;
    public FrameLayout exitDialog;
    public ImageView yesButton;
    public ImageView noButton;
    public ImageView rateButton;
    public RecyclerView appGrid;
    public String backUrl;
    public String ownPackageName;
    /**
     * Indices of apps already placed in shuffledApps, used during the shuffle to reject repeats.
     */
    public ArrayList<Integer> shuffledIndices;
    public ArrayList<AppItem> shuffledApps = new ArrayList<>();
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity, which lets the background task hand results to the UI. Message 0 fills
     * the grid when there are items; 99 (sent on any exception) and other codes are ignored.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (ExitActivity.this.shuffledApps.size() > 0) {
                        ExitActivity.this.setGridAdapter(ExitActivity.this.shuffledApps);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    class YesClickListener implements View.OnClickListener {
        public void onClick(View v) {
            ExitActivity.this.finish();
        }
    }

    class NoClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Returns to StartActivity and removes this screen from the back stack.
            Intent mIntent = new Intent(ExitActivity.this.getApplicationContext(), StartActivity.class);
            ExitActivity.this.startActivity(mIntent);
            ExitActivity.this.finish();
        }
    }

    class RateClickListener implements View.OnClickListener {
        public void onClick(View v) {
            try {
                // Tries the market: scheme first; if no installed app handles it,
                // ActivityNotFoundException falls back to the web store URL.
                ExitActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ExitActivity.this.getApplicationContext().getPackageName())));
            } catch (ActivityNotFoundException e) {
                ExitActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ExitActivity.this.getApplicationContext().getPackageName())));
            }
        }
    }

    public class AppListTask extends AsyncTask<Void, Void, Void> {

        public void onPreExecute() {
            super.onPreExecute();
        }

        public Void doInBackground(Void... arg0) {
            try {
                ExitActivity.fetchAppList(ExitActivity.this);
                // Pick the fetched apps in random order, each one once
                if (ExitActivity.this.apps.size() > 0) {
                    Random mRandom = new Random();
                    ExitActivity.this.shuffledApps = new ArrayList<>(ExitActivity.this.apps.size());
                    ExitActivity.this.shuffledIndices = new ArrayList<>(ExitActivity.this.apps.size());
                    int i = 0;
                    // Draws random indices until each of the n indices has been taken once; a
                    // repeated draw just draws again, so i only advances on a new index. For 3
                    // apps, the draws 2, 2, 0, 1 give the order 2, 0, 1.
                    while (i < ExitActivity.this.apps.size()) {
                        int randomIndex = mRandom.nextInt(ExitActivity.this.apps.size());
                        if (ExitActivity.this.shuffledIndices.contains(randomIndex)) {
                            ExitActivity.this.shuffledIndices.contains(randomIndex);
                        } else {
                            ExitActivity.this.shuffledIndices.add(randomIndex);
                            ExitActivity.this.shuffledApps.add(ExitActivity.this.apps.get(randomIndex));
                            i++;
                        }
                    }
                }
                // Sent even when no apps were fetched; the handler then sees an empty list and
                // leaves the grid alone.
                ExitActivity.this.handler.sendMessage(ExitActivity.this.handler.obtainMessage(0));
            } catch (Exception e) {
                ExitActivity.this.handler.sendMessage(ExitActivity.this.handler.obtainMessage(99));
            }
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Reached only through the handler, so the adapter is always set on the main thread; each call
     * replaces the grid's adapter with a new one over the given list.
     */
    private void setGridAdapter(ArrayList<AppItem> mGridData) {
        if (mGridData.size() >= 0) {
            this.appGrid.setAdapter(new AppPromotionAdapter(this.context, mGridData));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        // Hides the status bar so the exit dialog covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.context = this;
        this.exitDialog = (FrameLayout) findViewById(R.id.exit_dialog);
        this.yesButton = (ImageView) findViewById(R.id.txtYes);
        this.yesButton.setOnClickListener(new YesClickListener());
        this.noButton = (ImageView) findViewById(R.id.txtNo);
        this.noButton.setOnClickListener(new NoClickListener());
        this.rateButton = (ImageView) findViewById(R.id.txtRateApps);
        this.rateButton.setOnClickListener(new RateClickListener());
        this.appGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(
        		this, 3, GridLayoutManager.VERTICAL, false);
        
        
        this.appGrid.setLayoutManager(mLayoutManager);
        // Endpoint that fetchAppList POSTs to; it must be set before AppListTask starts.
        this.backUrl = Splash.greenAppBack();
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // Counts as connected only if there is an active network that is connected and available;
        // otherwise no fetch runs and the grid stays empty.
        boolean Connected = !(activeInfo == null || !activeInfo.isConnectedOrConnecting() || !connMgr.getActiveNetworkInfo().isAvailable() || !connMgr.getActiveNetworkInfo().isConnected());
        if (Connected) {
            // Clears the lists only when both already hold items; on a fresh activity both start
            // empty.
            if (!(this.apps.size() == 0 || this.shuffledApps.size() == 0)) {
                this.apps.clear();
                this.shuffledApps.clear();
            }
            new AppListTask().execute();
        }
    }

    public void onBackPressed() {
        // Back only reveals the exit dialog and never closes the screen; leaving
        // is done through the Yes button.
        if (this.exitDialog.getVisibility() == View.GONE) {
            this.exitDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the AsyncTask thread. It sends the package name as the form field "packagename" and
     * stores the reply body in response. It then appends one AppItem per entry of the reply's
     * "data" array.
     */
    public static void fetchAppList(ExitActivity activity) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(activity.backUrl);
        ArrayList<BasicNameValuePair> nameValuePairs = null;
        try {
            nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", activity.context.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (IOException e2) {
            return;
        }
        try {
            // A failed request is swallowed here, and parsing below works on whatever response
            // holds.
            activity.response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
        } catch (Exception e3) {
            e3.toString();
        }
        try {
            Log.i("Response : ", activity.response);
            // Expects an object whose "data" array holds objects with AppName, PkgName and AppIcon
            // strings; a JSONException stops parsing but keeps the items already added.
            JSONArray jarry = new JSONObject(activity.response).getJSONArray("data");
            for (int i = 0; i < jarry.length(); i++) {
                JSONObject item = jarry.getJSONObject(i);
                String title = item.getString("AppName");
                String package_name = item.getString("PkgName");
                String icon = item.getString("AppIcon");
                activity.ownPackageName = activity.getApplicationContext().getPackageName();
                activity.ownPackageName = activity.ownPackageName.trim();
                // Compares against the trimmed own package name, so this app never lists itself.
                if (!package_name.equals(activity.ownPackageName)) {
                    AppItem mItem = new AppItem();
                    mItem.name = title;
                    mItem.packageName = package_name;
                    mItem.icon = icon;
                    activity.apps.add(mItem);
                }
            }
        } catch (JSONException e4) {
        }
    }
}

/*
 * Start screen of the app. Its buttons open song creation, saved creations (followed by an
 * interstitial ad) and the policy screen, and Back goes to an exit screen. When a network is up,
 * AppLoadTask calls fetchMoreApps off the main thread to POST this app's package name to serverUrl
 * and collect the returned apps, excluding this one. It then shuffles them and signals the
 * handler. The handler runs on the main thread and fills a three-column grid with the shuffled
 * list.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import green.djnamemixer.mynamesongdjmaker.studio.App;
import green.djnamemixer.mynamesongdjmaker.studio.R;
import green.djnamemixer.mynamesongdjmaker.studio.Splash;

import app.ui.list.AppPromotionAdapter;
import app.audio.model.AppItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields are shared by the UI thread and AppLoadTask: fetchMoreApps fills apps,
 * doInBackground rebuilds shuffledApps, and the handler reads shuffledApps to build the grid.
 */
public class StartActivity extends AppCompatActivity{
    public Context context;
    public ImageView startButton,creationButton;
    public TextView privacyPolicyView;
    public RecyclerView moreAppsGrid;

    public LinearLayout linkLayout;

    //HTTP POST
    public String response,serverUrl,currentPackage;

    public ArrayList<AppItem> apps = new ArrayList<>();
    public ArrayList<AppItem> shuffledApps = new ArrayList<>();
    /**
     * Records which positions of apps have already been copied into shuffledApps, so each position
     * is used exactly once.
     */
    public ArrayList<Integer> shuffledIndices;

    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        startButton = (ImageView) findViewById(R.id.start);
        creationButton = (ImageView) findViewById(R.id.creation);

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(getApplicationContext(), CreateSongActivity.class);
                startActivity(intent);
            }
        });
        creationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(getApplicationContext(),Audiocreation.class);
                startActivity(intent);
                // The interstitial is requested after the Audiocreation activity has been started.
                App.showInterstitial();
            }
        });
        context = this;
        privacyPolicyView = findViewById(R.id.privacy_policy);
        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this,PolicyActivity.class);
                startActivity(intent);
            }
        });
        linkLayout = (LinearLayout) findViewById(R.id.link_lay);
        moreAppsGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);
        moreAppsGrid.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));

        // fetchMoreApps reads serverUrl, so it has to be set before AppLoadTask is started.
        serverUrl = Splash.greenAppFront();
        if (isConnected(StartActivity.this)){

            // The lists are cleared only when both hold items, so a new load does not stack on
            // entries from an earlier one.
            if (apps.size() != 0 && shuffledApps.size() != 0) {
                apps.clear();
                shuffledApps.clear();
            }
            new AppLoadTask().execute();

        }
        else {
            // With no connection, no request is made and the promotion area stays hidden.
            linkLayout.setVisibility(View.GONE);
        }
    }



    /**
     * Loads and shuffles the promoted apps on a background thread, then reports to the handler:
     * code 0 when the work finishes, 99 when an exception escapes.
     */
    public class AppLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                fetchMoreApps(StartActivity.this);
                if (apps.size() > 0) {
                    Random random = new Random();
                    shuffledApps = new ArrayList<>(apps.size());
                    shuffledIndices = new ArrayList<>(apps.size());
                    // keep drawing random indices until every app has been placed exactly once
                    for (int i = 0; i < apps.size(); ) {
                        int randomIndex;
                        AppItem app;
                        // Example with three apps: draws 2, 2, 0, 1 give shuffledApps = apps[2],
                        // apps[0], apps[1]. The second 2 is rejected and i does not advance for
                        // it.
                        randomIndex = random.nextInt(apps.size());
                        if (shuffledIndices.contains(randomIndex)) {
                            shuffledIndices.contains(randomIndex);
                            continue;
                        } else {
                            shuffledIndices.add(randomIndex);
                        }
                        app = apps.get(randomIndex);
                        shuffledApps.add(app);
                        i++;
                    }
                }
                // Code 0 is sent even when no apps were loaded; the handler checks for an empty
                // list itself.
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception ignored) {
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
    /**
     * Created without a Looper argument, so it binds to the thread constructing the activity, the
     * main thread. This lets handleMessage touch views, which doInBackground cannot.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The promotion area is made visible only when at least one app arrived;
                    // otherwise it keeps its layout default.
                    if (shuffledApps.size() > 0){

                        linkLayout.setVisibility(View.VISIBLE);
                        setLaunchAdapter(shuffledApps);
                    }
                    break;
                case 99:
                    // some error happened
                    break;
            }
        }
    };

    private void setLaunchAdapter(ArrayList<AppItem> shuffledApps) {

        if(shuffledApps.size()>=0)
        {
            AppPromotionAdapter appLoadAdapter = new AppPromotionAdapter(context, shuffledApps);
            moreAppsGrid.setAdapter(appLoadAdapter);

        }

    }

    /**
     * Static, but it works entirely through the given activity's fields. It sends one form field,
     * packagename, and stores the raw reply in response. It reads the "data" array, whose entries
     * carry AppName, PkgName and AppIcon. A JSONException stops parsing but keeps the entries
     * already added to apps.
     */
    public static void fetchMoreApps(StartActivity startActivity) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(startActivity.serverUrl);
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", startActivity.context.getPackageName()));
            // Building the form entity can throw an encoding IOException; the method then returns
            // with apps unchanged.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (IOException ignored) {
            return;
        }
        try {

            try {
                HttpResponse httpresponse = httpClient.execute(httpPost);

                // If the request fails, the exception is swallowed and response keeps whatever
                // value it already had.
                startActivity.response = EntityUtils.toString(httpresponse.getEntity());
            } catch (Exception e) {
                e.toString();
            }
            Log.i("Response : ", startActivity.response);
            JSONObject jsonobject = new JSONObject(startActivity.response);
            JSONArray jsonarray = jsonobject.getJSONArray("data");
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonobject = jsonarray.getJSONObject(i);
                String name = jsonobject.getString("AppName");
                String packageName = jsonobject.getString("PkgName");
                String iconUrl = jsonobject.getString("AppIcon");
                // The package name is trimmed so the comparison below matches PkgName exactly.
                startActivity.currentPackage = startActivity.getApplicationContext().getPackageName().trim();

                // Entries naming this app's own package are skipped, so the app never promotes
                // itself.
                if(!packageName.equals(startActivity.currentPackage)) {
                    AppItem appItem = new AppItem();
                    appItem.name = name;
                    appItem.packageName = packageName;
                    appItem.icon = iconUrl;

                    startActivity.apps.add(appItem);
                }

            }

        } catch (JSONException ignored) {
        }
    }
    /**
     * Returns true only when an active network exists and it reports connected-or-connecting,
     * available and connected.
     */
    public boolean isConnected(Context c) {
        boolean connected = false ;
        ConnectivityManager conMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE) ;
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        connected = activeNetwork != null
                && activeNetwork.isConnectedOrConnecting()
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected() ;
        return connected ;
    }
    @Override
    public void onBackPressed() {

        // Finishing after opening ExitActivity removes this screen from the back stack.
        Intent intent = new Intent(StartActivity.this, ExitActivity.class);
        startActivity(intent);
        this.finish();
    }
}

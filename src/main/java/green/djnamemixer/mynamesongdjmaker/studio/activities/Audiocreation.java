/*
 * Screen listing every file in the DJ Mixer folder on external storage. The list is rebuilt each
 * time the screen resumes. onCreate calls q.n with the app id and then builds a native ad loader
 * for the Native_ID unit one step at a time. It attaches a NativeAdHandler, native options built
 * from a v value, and a NativeAdListener, and sends one request only if the loader was built.
 * onResume reads the folder into paths, shows or hides the no-video text, and sets a new
 * PathListAdapter. Any exception thrown during onResume is caught and ignored.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.e;
import c.d.b.a.a.q;
import c.d.b.a.a.v;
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

import app.djmixer.studio.shared.ads.NativeAdHandler;
import app.djmixer.studio.shared.ads.NativeAdListener;
import app.ui.list.PathListAdapter;

import green.djnamemixer.mynamesongdjmaker.studio.R;

import java.io.File;
import java.util.ArrayList;

public class Audiocreation extends AppCompatActivity {
    public TextView noVideoText;
    /**
     * Set in every onCreate and never cleared here.
     */
    public static Audiocreation instance;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public LinearLayout layout;
    public CardView cardView;
    /**
     * Cleared and refilled on every successful onResume, and passed to each new PathListAdapter.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public PathListAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audiocreation);
        instance = this;
        q.n(getApplicationContext(), getResources().getString(R.string.app_id));

        // Build the native ad loader
        Context applicationContext = getApplicationContext();
        String adUnitId = getString(R.string.Native_ID);
        q.g(applicationContext, "context cannot be null");
        tm2 clientFactory = gn2.j.b;
        jb adapterCreator = new jb();
        // Stays null if d2() throws. The load step below checks for that before sending a request.
        e adLoader = null;
        // Thrown outside any try, so onCreate stops here and the views below are never looked up.
        if (clientFactory == null) {
            throw null;
        }
        rn2 adLoaderBuilder = new cn2(clientFactory, applicationContext, adUnitId, adapterCreator).b(applicationContext, false);
        NativeAdHandler nativeAdHandler = new NativeAdHandler(this);
        // Each builder step catches and logs its own RemoteException, so a failure in one step
        // still lets the later steps run.
        try {
            adLoaderBuilder.V7(new v5(nativeAdHandler));
        } catch (RemoteException ex) {
            c.d.b.a.b.l.d_2.L1("Failed to add google native ad listener", ex);
        }
        v.a_2 videoOptionsBuilder = new v.a_2();
        videoOptionsBuilder.a = false;
        v videoOptions = videoOptionsBuilder.a();
        c.d.b.a.a.y.d_2.a_2 nativeOptionsBuilder = new c.d.b.a.a.y.d_2.a_2();
        nativeOptionsBuilder.e = videoOptions;
        c.d.b.a.a.y.d_2 nativeAdOptions = nativeOptionsBuilder.a();
        try {
            adLoaderBuilder.t2(new y2(nativeAdOptions));
        } catch (RemoteException ex) {
            c.d.b.a.b.l.d_2.L1("Failed to specify native ad options", ex);
        }
        NativeAdListener adLoadListener = new NativeAdListener(this);
        try {
            adLoaderBuilder.w7(new am2(adLoadListener));
        } catch (RemoteException ex) {
            c.d.b.a.b.l.d_2.L1("Failed to set AdListener.", ex);
        }
        try {
            adLoader = new e(applicationContext, adLoaderBuilder.d2());
        } catch (RemoteException ex) {
            c.d.b.a.b.l.d_2.H1("Failed to build AdLoader.", ex);
        }
        tp2 requestBuilder = new tp2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        qp2 request = new qp2(requestBuilder);
        try {
            if (adLoader != null) {
                adLoader.b.T1(gm2.a(adLoader.a, request));
            }
        } catch (RemoteException ex) {
            c.d.b.a.b.l.d_2.H1("Failed to load ad.", ex);
        }
        noVideoText = (TextView) findViewById(R.id.no_video);
        recyclerView =  findViewById(R.id.recyclerview);
        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The folder is the external storage root with a fixed folder name appended.
            String path = Environment.getExternalStorageDirectory().toString()+"/DJ Mixer";
            Log.d("Files", "Path: " + path);
            File directory = new File(path);
            // listFiles returns null when the folder is missing or is not a directory.
            // files.length then throws, and the catch below ignores it. paths, the adapter and the
            // no-video text all keep their earlier state.
            File[] files = directory.listFiles();
            paths.clear();
            // File.listFiles guarantees no order, so the rows follow whatever order the filesystem
            // returns.
            for (int i = 0; i < files.length; i++)
            {
                paths.add(files[i].getPath());
                Log.d("Files", "FileName:" + files[i].getName()+files[i].getPath());
            }
            System.out.println("path>>>>>"+path);
            // Shown only when the folder holds no files.
            noVideoText.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // A new adapter is created on every resume instead of updating the previous one.
            adapter = new PathListAdapter(this, paths);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } catch (Exception ignored) {
        }

    }
}

/*
 * Shows the privacy policy page in a WebView when a network connection is reported, and otherwise
 * shows a toast asking the user to check the connection. The URL comes from
 * Splash.greenAppPrivacy() each time refreshWebView runs. The WebView field is assigned only on
 * the connected path, so refreshWebView relies on onCreate having taken that path first.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import green.djnamemixer.mynamesongdjmaker.studio.R;
import green.djnamemixer.mynamesongdjmaker.studio.Splash;

public class PolicyActivity extends Activity {

    public WebView webView;
    public String policyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // All four checks must hold. getActiveNetworkInfo() returns null when there is no default
        // network, which the first test covers.
        boolean isNetwork = (info != null && info.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected());
        if (isNetwork) {
            webView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps link clicks inside this WebView instead of handing them
            // to a browser.
            webView.setWebViewClient(new WebViewClient());
            // Wide viewport together with overview mode fits the page to the screen width, and
            // zoom stays available.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection...", Toast.LENGTH_LONG).show();
        }

    }

    public void refreshWebView(View view) {
        policyUrl = Splash.greenAppPrivacy();
       webView.loadUrl(policyUrl);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

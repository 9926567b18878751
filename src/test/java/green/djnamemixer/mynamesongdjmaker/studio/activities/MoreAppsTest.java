/*
 * Tests the more-apps grids of the start and exit screens against a small HTTP server on the
 * loopback address. The server records each request to /apps and replies with the JSON held in
 * reply, and it serves a real drawable as the icon. Each test sets reply, points the screen at the
 * server, runs the screen's load task and waits until the grid has an adapter. The tall h2000dp
 * screen lets every row lay out, so the lookups by position find view holders. The tests check
 * filtering of the app's own package, partial parsing, row backgrounds and the store dialog.
 */
package green.djnamemixer.mynamesongdjmaker.studio.activities;

import static green.djnamemixer.mynamesongdjmaker.studio.TestDevice.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.AppPromotionAdapter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import green.djnamemixer.mynamesongdjmaker.studio.TestDevice;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The more-apps grid of the start and exit screens, fed by a promo server on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MoreAppsTest {
    private HttpServer server;
    /**
     * The body served for /apps. It must be set before the screen's load task runs.
     */
    private String reply;
    /**
     * Request bodies received by /apps, in arrival order, used to check what the screen posts.
     */
    private final List<String> posted = new ArrayList<>();

    /**
     * Sends a 200 with the body's exact length as Content-Length, writes it, then closes the
     * exchange.
     */
    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Before
    public void startPromoServer() throws IOException {
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes()));
            send(exchange, reply.getBytes());
        });
        server.createContext("/icon.png", exchange ->
                send(exchange, Files.readAllBytes(Paths.get("src/main/res/drawable/btn_start.png"))));
        server.start();
    }

    @After
    public void stopPromoServer() {
        // A delay of zero stops the server at once, so no exchange outlives the test.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private String app(String name, String packageName) {
        // Builds an entry by string joining without escaping, so names must not contain quotes or
        // backslashes.
        return "{\"AppName\":\"" + name + "\",\"PkgName\":\"" + packageName + "\",\"AppIcon\":\"" + url("/icon.png") + "\"}";
    }

    private StartActivity startScreenWith(String... apps) throws Exception {
        reply = "{\"data\":[" + String.join(",", apps) + "]}";
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The screen's server address is replaced before the task runs, so the load goes to the
        // local server.
        activity.serverUrl = url("/apps");
        activity.new AppLoadTask().execute();
        idleUntil(() -> activity.moreAppsGrid.getAdapter() != null);
        // The extra 100 ms lets the grid lay out its rows after the adapter is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static AppPromotionAdapter.ViewHolder row(RecyclerView grid, int position) {
        return (AppPromotionAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Collects the row titles as a set, so order is not checked and repeated titles count once.
     */
    private static Set<String> names(RecyclerView grid) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(row(grid, i).title.getText().toString());
        }
        return names;
    }

    @Test
    public void startScreenShowsEveryOtherAppOnceWithIconAndBackground() throws Exception {
        List<String> apps = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            apps.add(app("App" + i, "com.example.app" + i));
        }
        // The app's own package is put in the middle, so the filter is tested away from either
        // end.
        apps.add(3, app("This app", "green.djnamemixer.mynamesongdjmaker.studio"));
        StartActivity activity = startScreenWith(apps.toArray(new String[0]));

        // The screen posts its own package name as a form field.
        assertEquals(Arrays.asList("packagename=green.djnamemixer.mynamesongdjmaker.studio"), posted);
        assertEquals(View.VISIBLE, activity.linkLayout.getVisibility());
        RecyclerView grid = activity.moreAppsGrid;
        // All seven other apps are listed and the app's own entry is dropped.
        assertEquals(new HashSet<>(Arrays.asList("App1", "App2", "App3", "App4", "App5", "App6", "App7")), names(grid));
        Set<Integer> backgrounds = new HashSet<>();
        // The first six rows all have different backgrounds, and the seventh reuses the first
        // row's background, so the backgrounds repeat every six rows.
        for (int i = 0; i < 6; i++) {
            backgrounds.add(shadowOf(row(grid, i).container.getBackground()).getCreatedFromResId());
        }
        assertEquals(6, backgrounds.size());
        assertEquals(shadowOf(row(grid, 0).container.getBackground()).getCreatedFromResId(),
                shadowOf(row(grid, 6).container.getBackground()).getCreatedFromResId());
        // The icon arrives asynchronously from /icon.png, so the test waits for the drawable.
        idleUntil(() -> row(grid, 0).img_thumbnail.getDrawable() != null);
    }

    @Test
    public void aMalformedReplyKeepsTheAppsBeforeTheFault() throws Exception {
        // The middle entry lacks a package name and an icon, so parsing stops there: Alpha, read
        // before it, stays, and Beta, after it, is lost.
        StartActivity activity = startScreenWith(app("Alpha", "com.example.alpha"), "{\"AppName\":\"Broken\"}",
                app("Beta", "com.example.beta"));
        assertEquals(new HashSet<>(Arrays.asList("Alpha")), names(activity.moreAppsGrid));
    }

    @Test
    public void exitScreenShowsTheOtherApps() throws Exception {
        reply = "{\"data\":[" + app("Alpha", "com.example.alpha") + "," + app("Self", "green.djnamemixer.mynamesongdjmaker.studio") + "]}";
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The exit screen uses its own address field and task, and also drops the app's own entry.
        activity.backUrl = url("/apps");
        activity.new AppListTask().execute();
        idleUntil(() -> activity.appGrid.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(new HashSet<>(Arrays.asList("Alpha")), names(activity.appGrid));
    }

    private static AlertDialog tap(StartActivity activity) {
        row(activity.moreAppsGrid, 0).itemView.performClick();
        // The dialog is cast to the androidx AlertDialog so its buttons can be pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aTappedRowAsksThenOpensTheStoreListing() throws Exception {
        StartActivity activity = startScreenWith(app("Alpha", "com.example.alpha"));
        // Clears the intents started during setup so only the ones caused by the taps are seen.
        shadowOf(activity).clearNextStartedActivities();
        AlertDialog dialog = tap(activity);
        assertEquals("Do you want to open Alpha in Google Play Store?",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Declining closes the dialog and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        tap(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Accepting opens the market details URI for the tapped package.
        assertEquals(Uri.parse("market://details?id=com.example.alpha"), market.getData());

        String web = "http://play.google.com/store/apps/details?id=com.example.alpha";
        // When only a browser can handle the web listing, accepting opens the http store page
        // instead.
        TestDevice.onlyABrowserOpens(web);
        tap(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());
    }
}

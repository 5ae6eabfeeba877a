/*
 * Exercises the splash, the start screen with its policy dialog, the exit screen, and the ads
 * fetched over HTTP. A local HttpServer serves a chosen JSON body at /ads, while an address on
 * port 1 stands for an unreachable list. The policy dialog appears once the fetch ends, whether it
 * succeeds or fails, so policyDialog polls for it. MyApplication.adList is static and the server
 * holds a port, so stop() clears both after every test.
 */
package com.norlafen.lockapps;

import static com.norlafen.lockapps.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1, 9 and 10: the launcher, the start screen's policy dialog, exit and local ads. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        MyApplication.adList = null;
    }

    /** Serves body as the ad list on 127.0.0.1 and gives its address. */
    private String serve(final String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // returned address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads", exchange -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact byte length is sent as the content length, so the client reads the body to
            // its end; closing the stream completes the exchange.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
    }

    private static AlertDialog policyDialog() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String policyLink(AlertDialog dialog) {
        // The dialog's view is a ScrollView whose first child holds the message; the first URL
        // span in that text is the policy link.
        TextView text = (TextView) ((ScrollView) org.robolectric.Shadows.shadowOf(dialog).getView()).getChildAt(0);
        return ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class)[0].getURL();
    }

    @Test
    public void launcherShowsSplashThenStartScreenWhoseOfflinePolicyCancelFinishes() throws Exception {
        Splace_Activity splash = start(Splace_Activity.class);
        assertTrue(texts(splash.getWindow().getDecorView()).contains("Lock Apps"));
        assertEquals(1, Splace_Activity.adConfigs.size());
        idle(Splace_Activity.SPLASH_MS);
        assertEquals(Applock_TapToStartActivity.class.getName(), nextClass());
        assertTrue(splash.isFinishing());

        // Nothing listens on port 1, so the fetch fails and the dialog shows the default policy
        // link. The negative button then finishes the screen after a short idle.
        Applock_TapToStartActivity screen = startScreen("http://127.0.0.1:1/ads");
        AlertDialog dialog = policyDialog();
        assertTrue(policyLink(dialog).contains("cdn.example"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMalformedAdListFallsBackToTheDefaultPolicy() throws Exception {
        // An ads field holding a number instead of an array counts as a failed fetch: the link
        // stays the default one and adList stays null.
        startScreen(serve("{\"ads\": 3}"));
        assertTrue(policyLink(policyDialog()).contains("cdn.example"));
        assertNull(MyApplication.adList);
    }

    @Test
    public void startOpensTheGateAndBackAsksToExit() {
        Applock_TapToStartActivity screen = startScreen("http://127.0.0.1:1/ads");
        screen.startButton.performClick();
        assertEquals(Applock_EnterActivity.class.getName(), nextClass());

        // Back opens the exit screen instead of closing. No closes only the exit screen; Yes
        // closes both it and the start screen.
        screen.onBackPressed();
        Intent exit = next();
        assertEquals(AdViewExitActivity.class.getName(), exit.getComponent().getClassName());
        AdViewExitActivity no = start(AdViewExitActivity.class, exit);
        no.findViewById(R.id.exit_no).performClick();
        idle(10);
        assertTrue(no.isFinishing());
        assertFalse(screen.isFinishing());

        AdViewExitActivity yes = start(AdViewExitActivity.class, exit);
        yes.findViewById(R.id.exit_yes).performClick();
        idle(10);
        assertTrue(yes.isFinishing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void localAdsFillTheGridAndTheButtons() throws Exception {
        // Two ads, each rated 4.5, with icons on an unreachable port so only their texts are
        // shown.
        String ad = "{\"name\":\"%s\",\"appUrl\":\"market://details?id=com.example.%s\",\"policyUrl\":\"http://127.0.0.1/%s-policy\",\"rating\":4.5,\"iconUrl\":\"http://127.0.0.1:1/i.png\"}";
        Applock_TapToStartActivity screen = startScreen(serve("{\"ads\":[" + String.format(ad, "Alpha", "alpha", "alpha")
                + "," + String.format(ad, "Beta", "beta", "beta") + "]}"));
        // The dialog's policy link is taken from the first ad.
        assertEquals("http://127.0.0.1/alpha-policy", policyLink(policyDialog()));

        RecyclerView grid = screen.findViewById(R.id.ad_recycle_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Idling lets the grid bind its rows before their texts are read.
        idle(10);
        assertTrue(texts(grid).startsWith("Alpha\n4.5\nBeta\n4.5"));
        grid.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.alpha", next().getDataString());

        // More apps opens the first ad's store link, and rate opens the store page for this app's
        // own package.
        screen.moreAppsButton.performClick();
        assertEquals("market://details?id=com.example.alpha", next().getDataString());
        screen.rateButton.performClick();
        assertEquals("market://details?id=com.norlafen.lockapps", next().getDataString());
    }
}

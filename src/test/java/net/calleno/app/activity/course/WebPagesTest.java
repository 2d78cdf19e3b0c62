/*
 * Tests the web page screen and the agreement pages. A page opened without a title takes the title
 * the WebView reports, while a title passed in stays even when the page reports another one. The
 * more and close buttons open the share dialog and finish the screen. Each agreement URL from the
 * string resources is loaded as given by the protocol screen and really answers 200.
 */
package net.calleno.app.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.personal.setting.ProtocolActivity;
import net.calleno.app.business.model.WebViewParams;
import net.calleno.app.databinding.ActivityWebBinding;
import net.calleno.app.widget.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WebPagesTest extends AppTestBase {
    /**
     * A plain activity that other screens are started from; each test reads the intents it
     * records.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Calls start with the given title and URL, then builds the activity from the intent that
     * start recorded.
     */
    private WebActivity web(String title, String url) {
        WebActivity.Companion.start(host, new WebViewParams(title, url));
        return Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void webPageLoadsTakesItsOwnTitleSharesAndCloses() {
        // Points at the local test server, so the page really exists.
        String url = "http://127.0.0.1:" + TestSupport.server().port() + "/web/open-class";
        // A null title lets the page's own title fill the toolbar.
        WebActivity activity = web(null, url);
        ActivityWebBinding b = activity.getMBinding();
        assertEquals(url, shadowOf(b.webView).getLastLoadedUrl());
        // Plays the WebChromeClient callback that a loaded page would trigger.
        shadowOf(b.webView).getWebChromeClient().onReceivedTitle(b.webView, "Calleno open-class");
        assertEquals("Calleno open-class", b.toolbar.getTitle().toString());
        TestSupport.tap(b.moreBtn);
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialog));
        TestSupport.tap(b.closeBtn);
        TestSupport.waitUntil(activity::isFinishing);
    }

    @Test
    public void givenTitleStaysAndAgreementPagesAreServedWhereTheAppOpensThem() throws Exception {
        WebActivity activity = web("版权", "http://127.0.0.1/web/copyright");
        ActivityWebBinding b = activity.getMBinding();
        shadowOf(b.webView).getWebChromeClient().onReceivedTitle(b.webView, "page title");
        assertEquals("版权", b.toolbar.getTitle().toString());

        // For both agreements, the protocol screen must load exactly the string's URL, and a real
        // HTTP request to it must answer 200.
        for (int id : new int[]{R.string.user_agreement_url, R.string.privacy_agreement_url}) {
            String agreement = host.getString(id);
            ProtocolActivity.start(host, agreement);
            ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            assertEquals(agreement, shadowOf(protocol.getMBinding().webView).getLastLoadedUrl());
            assertEquals(200, ((HttpURLConnection) new URL(agreement).openConnection()).getResponseCode());
        }
    }
}

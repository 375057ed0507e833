/*
 * Runs the browser sign-in flow from start to finish. signInRedirect asks the stub server's
 * sign-in path for the redirect it gives a named user. The test hands that URL to
 * ECIABrowserActivity's WebViewClient as a main-frame redirect. It then checks three things: the
 * client claims the URL, the username lands in AppSettings, and AccessCodeActivity is started for
 * PIN creation with the token taken from the redirect's query.
 */
package ru.obvevex.registraturealania.business.authorization;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.authorization.activities.AccessCodeActivity;
import ru.obvevex.registraturealania.business.authorization.activities.ECIABrowserActivity;
import ru.obvevex.registraturealania.network.Backend;
import ru.obvevex.registraturealania.utils.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StateSignInTest {

    /** Where the stand-in's sign-in page redirects once it has signed the user in. */
    static String signInRedirect(String baseUrl, String user) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + clinicstub.StubServer.ESIA_PATH
                + "?relay_state=mobile_app&user=" + URLEncoder.encode(user, "UTF-8")).openConnection();
        // Redirects are not followed, so the 302 itself and its Location header can be read;
        // following it would report the target page's status instead.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    @Test
    public void redirectSavesTheUsernameAndOpensPinCreation() throws Exception {
        // The user is URL-encoded into the query, so the space in the id travels safely and must
        // come back unchanged in AppSettings.
        final String redirect = signInRedirect(Backend.start().baseUrl(), "er-987-654-321 00");
        ECIABrowserActivity activity = Robolectric.buildActivity(ECIABrowserActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.web_view);

        // Calls the client directly with a hand-built request instead of loading a page; only
        // getUrl carries data the assertions depend on, the other members describe a top-level GET
        // redirect without a gesture.
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(redirect); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });

        assertTrue(handled);
        assertEquals("er-987-654-321 00", AppSettings.getUsername());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccessCodeActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this pass only when the extra is present and false; an absent
        // extra would fail it.
        assertFalse(next.getBooleanExtra(AccessCodeActivity.EXTRA_HAS_PIN, true));
        // The expected token is read from the same redirect URL, so the test does not depend on
        // which token the server generates.
        assertEquals(Uri.parse(redirect).getQueryParameter("D3ErEsiaToken"), next.getStringExtra("ru.obvevex.registrature.extra_esia_token"));
    }
}

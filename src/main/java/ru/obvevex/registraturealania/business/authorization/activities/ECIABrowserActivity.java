/*
 * Drives a WebView sign-in against the login page on the REST endpoint's host and watches the URLs
 * it navigates to. When a URL on that same host carries the user name and token query parameters,
 * it stores the user name and opens AccessCodeActivity in create mode. Failures show an error
 * dialog. Close, back and the dialog all return to StartActivity. The isEndEsia flag is shared
 * between these exits and the URL handler, so that once a flow has ended, later navigations are
 * swallowed.
 */
package ru.obvevex.registraturealania.business.authorization.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URL;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.business.activities.AltLoginActivity;
import ru.obvevex.registraturealania.business.activities.StartActivity;
import ru.obvevex.registraturealania.business.authorization.fragments.CreateAccessCodeFragment;
import ru.obvevex.registraturealania.utils.AndroidUtils;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.Constants;
import ru.obvevex.registraturealania.utils.logger.Logger;

/**
 * Activity being started for ESIA authorization.
 */
public class ECIABrowserActivity extends AppCompatActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Scheme plus host of the REST endpoint, set in onCreate. Used both to build the login URL and
     * as the reference host for URL checks.
     */
    private String mBaseUrl = "";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.web_view_pb)
    View mProgressBar;

    /**
     * Once true, handleUri returns true for every URL, which blocks all further navigation in the
     * WebView.
     */
    private boolean isEndEsia = false;
    private String mUserName = "";

    /**
     * Filled from the redirect URL's query by parseUrl. It may become null when the parameter is
     * missing.
     */
    private String mESIAToken = "";
    private boolean isCreatePass = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eciabrowser);
        ButterKnife.setDebug(true);
        ButterKnife.bind(this);
        initToolbar();
        // Forces Russian resources for this activity, whatever the device locale.
        Configuration conf = new Configuration();
        conf.setLocale(new Locale("ru"));
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());


        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mBaseUrl = AndroidUtils.getRestEndpoint().replaceFirst("^(\\w+://[^/]+).*$", "$1");
        String stringUrl = mBaseUrl + "/webservices/esia/login?relay_state=mobile_app";
        initWebView();

        // Clears cookies from any earlier session so the login page starts without them.
        clearCookies(this);

        mWebView.getSettings().setSaveFormData(false);
        mWebView.getSettings().setSavePassword(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Requests the Russian version of the login page.
        Map<String, String> headers = Collections.singletonMap("Accept-Language", "ru-RU,ru;q=0.9");
        mWebView.loadUrl(stringUrl, headers);
        Logger.d(stringUrl);

        mWebView.setWebViewClient(new ECIAWebViewClient());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_eciabrowser, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Close and the toolbar home button both go back to StartActivity.
        if (id == R.id.menu_eciabrowser_action_close) {
            dismiss();
            return true;
        }else if(id == R.id.menu_eciabrowser_action_altlogin)
        {
            altLogin();
            return true;
        }
        else if(id == android.R.id.home)
        {
            dismiss();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void altLogin()
    {
        Intent intent = new Intent(this, AltLoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Looks the toolbar up again after binding, which gives the same view, then installs it as the
     * action bar.
     */
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.activity_esia_browser_title);
        setSupportActionBar(mToolbar);

    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * removeAllCookies runs asynchronously; flush then writes the cookie store to persistent
     * storage.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public class ECIAWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            return handleUri(request.getUrl().toString());
        }

        /**
         * Returning false lets the WebView load the URL; returning true blocks it. A URL on
         * another host loads normally. A URL on the base host without "login" in it ends with an
         * error. A login URL without the user-name parameter name keeps loading until a redirect
         * carries it.
         */
        public boolean handleUri(String url) {
            Logger.d("---url3---");
            Logger.d(url);

            if (isEndEsia) return true;

            if (url != null) {
                boolean isAuthSite = false;
                // A malformed URL throws here, leaving isAuthSite false, so the WebView loads the
                // URL itself.
                try {
                    URL originalSite = new URL(mBaseUrl);
                    URL urlSite = new URL(url);
                    isAuthSite = originalSite.getHost().equalsIgnoreCase(urlSite.getHost());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!isAuthSite) return false;

                String lowerUrl = url.toLowerCase();
                if (!lowerUrl.contains("login")) {
                    dismissWithError(getString(R.string.text_esia_trylater));
                    return true;
                }

                if (!lowerUrl.contains(Constants.USER_NAME.toLowerCase())) {
                    return false;
                }

                parseUrl(url);
                // Checked before isCookieRight, which calls isEmpty on mUserName without a null
                // check.
                if (mUserName == null || mUserName.isEmpty()) {
                    dismissWithError(getString(R.string.text_esia_trylater));
                    return true;
                }
                if (isCreatePass) {
                    isCreatePass = !AppSettings.isCreateNewPassword();
                }
                // Clears the stored create-password flag whenever a sign-in redirect with a user
                // name is processed.
                AppSettings.setCreatePassword(false);

                if (!isCookieRight()) {
                    dismissWithError(getString(R.string.text_esia_trylater));
                    return true;
                } else {
                    // Set before leaving so any redirect still in flight is blocked. The value
                    // false means the next screen creates a new access code.
                    isEndEsia = true;
                    AppSettings.setUsername(mUserName);
                    startAccessCodeActivity(false);
                    finish();
                }
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
             Logger.d("---url---");
            // The progress bar is shown for each page start and hidden in onPageFinished or on an
            // SSL error.
            mProgressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.d("---url---");
            Logger.d(url);
            mProgressBar.setVisibility(View.GONE);

            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // hide Progress Bar
            mProgressBar.setVisibility(View.GONE);
            // The dialog decides how the handler is resolved; the load stays pending until a
            // button is pressed.
            AlertDialog alertDialog = createSSLErrorAlertDialog(handler);
            alertDialog.show();
        }

    }


    private boolean isCookieRight() {
        // Requires both a non-empty user name and a non-empty token; mUserName must not be null
        // when this is called.
        if (mUserName.isEmpty() || mESIAToken == null || mESIAToken.isEmpty()) return false;
        return true;
    }

    /**
     * Overwrites all three fields from the query. A missing user name or token becomes null, and
     * isCreatePass is true only for a value equal to "true", ignoring case.
     */
    public void parseUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri == null) return;
        mUserName = uri.getQueryParameter(Constants.USER_NAME);
        mESIAToken = uri.getQueryParameter(Constants.ESIA_TOKEN);
        String hasPassword = uri.getQueryParameter(Constants.HAS_PASSWORD);
        isCreatePass = (hasPassword != null && hasPassword.compareToIgnoreCase("true") == 0);
    }

    /**
     * Passes the token on under the fragment's extra key and finishes this activity, so back does
     * not return to the WebView.
     */
    private void startAccessCodeActivity(boolean hasPin) {
        Intent intent = new Intent(this, AccessCodeActivity.class);
        intent.putExtra(AccessCodeActivity.EXTRA_HAS_PIN, hasPin);
        intent.putExtra(CreateAccessCodeFragment.EXTRA_ESIA_TOKEN, mESIAToken);
        startActivity(intent);
        finish();
    }

    /**
     * Creates dialog for SSL error.
     *
     * @param handler SSL error handler.
     * @return Dialog
     */
    private AlertDialog createSSLErrorAlertDialog(final SslErrorHandler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Подключение не защищено");
        builder.setMessage("ERR_CERT_AUTHORITY_INVALID\n" +
                "Операционная система не доверяет сертификату безопасности сервера esia.gosuslugi.ru.\n" +
                "Вы также можете воспользоваться альтернативным способом входа:\n" +
                "нажав кнопку ВХОД.");
        builder.setPositiveButton("Игнорировать", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An untrusted certificate never carries the sign-in on.
                handler.cancel();
            }
        });
        // Both buttons cancel the handler, so the page with the certificate error never loads.
        builder.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        return builder.create();
    }

    private void dismiss() {
        // Marks the flow as ended before leaving, so navigations that are still pending are
        // blocked.
        isEndEsia = true;
        startActivity(new Intent(mWebView.getContext(), StartActivity.class));
        finish();
    }

    /**
     * Ends the flow at once. The user is sent back to StartActivity only after pressing the
     * dialog's button; an empty or null message falls back to the default error text.
     */
    private void dismissWithError(String msg) {
        isEndEsia = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_auth_error_title);
        if (msg == null || msg.isEmpty())
            builder.setMessage(R.string.dialog_auth_error_message);
        else
            builder.setMessage(msg);

        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dismiss();
            }
        });


        AlertDialog dialog = builder.create();
        dialog.show();
    }

}

/*
 * Builds the single Retrofit adapter through which ClinicRest calls reach the server, and keeps it
 * for the life of the process. Each request first passes REQUEST_INTERCEPTOR, which adds the saved
 * auth and token cookies when the user is signed in, then travels over an OkHttp client that
 * accepts only certificates chaining to one bundled CA. Failed calls pass through
 * ERROR_INTERCEPTOR, which posts ExpiredTokenEvent on 401 or 403 and hands the same error back to
 * the caller. logout clears the saved preferences and stops ActionService.
 */
package ru.obvevex.registraturealania.network;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.CookieHandler;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.network.events.ClinicCookieManager;
import ru.obvevex.registraturealania.network.events.ExpiredTokenEvent;
import ru.obvevex.registraturealania.utils.AndroidUtils;
import ru.obvevex.registraturealania.utils.JacksonConverter;
import ru.obvevex.registraturealania.utils.PrefUtils;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class SessionRestManager {
    /**
     * volatile so that the unlocked read in getInstance never sees a partly constructed manager.
     */
    private static volatile SessionRestManager sInstance;

    private final RestAdapter REST_MAIN_ADAPTER;
    private final RestAdapter.Builder REST_MAIN_ADAPTER_BUILDER;

    /**
     * Runs before every request made through the adapter. When signed in, both cookie strings are
     * joined into one header: auth "a=1" and token "b=2" give Cookie: a=1;b=2.
     */
    private final RequestInterceptor REQUEST_INTERCEPTOR = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            CookieHandler.setDefault(new ClinicCookieManager());
            if (PrefUtils.isSignedIn(App.context)) {
                request.addHeader("Cookie", getAuthCookies(App.context) + ";"
                        + getTokenCookies(App.context));
                Logger.d("Auth and token cookies are added to the request");
            }
            request.addHeader("Accept", "application/json");
            request.addHeader("User-Agent", "okhttp Android");
        }
    };

    private final ErrorHandler ERROR_INTERCEPTOR = new ErrorHandler() {
        @Override
        public Throwable handleError(RetrofitError cause) {
            Logger.d(cause.getUrl() + " " + cause.getMessage());
            // Only HTTP errors that carry a response have a status; network and conversion
            // failures skip the event.
            if (cause.getKind() == RetrofitError.Kind.HTTP && cause.getResponse() != null) {
                int httpStatus = cause.getResponse().getStatus();
                if ((httpStatus == 401) || (httpStatus == 403)) {
                    EventBus.getDefault().post(new ExpiredTokenEvent());
                }
            }
            // Returning the cause unchanged makes Retrofit throw the original RetrofitError, which
            // the actions then catch.
            return cause;
        }
    };

    /**
     * Runs once under the lock in getInstance. The TLS client is built here, so a missing or
     * unreadable certificate makes the constructor throw and leaves sInstance null for the next
     * call to retry.
     */
    private SessionRestManager() {

            REST_MAIN_ADAPTER_BUILDER = new RestAdapter.Builder()
                    .setEndpoint(AndroidUtils.getRestEndpoint())
                    .setConverter(new JacksonConverter())
                    .setRequestInterceptor(REQUEST_INTERCEPTOR)
                    .setErrorHandler(ERROR_INTERCEPTOR)
                    .setClient(getSelfOkHttpClient())
                    // Requests and replies, with their cookies, are logged in debuggable builds only.
                    .setLogLevel((App.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);

            REST_MAIN_ADAPTER = REST_MAIN_ADAPTER_BUILDER.build();
    }


    /**
     * Double-checked locking: the outer check avoids taking the lock after creation, and the inner
     * check stops two threads that both saw null from building two adapters.
     */
    public static SessionRestManager getInstance() {
        if (sInstance == null)
            synchronized (SessionRestManager.class) {
                if (sInstance == null)
                    sInstance = new SessionRestManager();
            }

        return sInstance;
    }

    /**
     * Trusts only the CA in the raw resource instead of the device's default store, so a server
     * whose chain does not end at that CA fails the TLS handshake. Any error on the way is wrapped
     * in a RuntimeException.
     */
    private OkClient getSelfOkHttpClient() {
        try {
// Load the CA certificate from the raw resource
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = App.context.getResources().openRawResource(R.raw.gov39);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                // Closed in finally so the resource stream is released even when parsing fails.
                caInput.close();
            }

            Logger.d(ca.toString());

// Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty store; without this load, setCertificateEntry
            // throws KeyStoreException.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

// Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

// Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);

            OkHttpClient client = new OkHttpClient();
            client.setSslSocketFactory(context.getSocketFactory());
            return new OkClient(client);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call creates a new proxy, but all proxies share the one adapter, its interceptors and
     * the pinned client.
     */
    public ClinicRest getClinicRest() {
        return REST_MAIN_ADAPTER.create(ClinicRest.class);
    }


    /**
     * Clears the saved preferences first, then stops ActionService using the given activity.
     */
    public void logout(Activity activity) {
        PrefUtils.clearPreferences(activity);
        AndroidUtils.stopService(activity, ActionService.class);
    }


    /**
     * Throws IllegalStateException on a null context instead of returning null; the interceptor
     * always passes App.context.
     */
    public String getAuthCookies(final Context context) {
        if (context != null) {
            return PrefUtils.getAuthCookies(context);
        } else {
            throw new IllegalStateException("Context is not set in the SessionManager");
        }
    }

    public String getTokenCookies(final Context context) {
        if (context != null) {
            return PrefUtils.getTokenCookies(context);
        } else {
            throw new IllegalStateException("Context is not set in the SessionManager");
        }
    }

    private OkClient getOkHttpClient() {
        OkHttpClient okHttpClient;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

// log request and response bodies
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        okHttpClient = new OkHttpClient();
        okHttpClient.interceptors().add(logging);

        return new OkClient(okHttpClient);
    }
}

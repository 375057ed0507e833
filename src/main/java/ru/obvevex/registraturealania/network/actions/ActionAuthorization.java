/*
 * Issues a plain GET to a given URL and discards the reply, reporting nothing on success.
 */
package ru.obvevex.registraturealania.network.actions;

import android.os.Parcel;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.utils.logger.Logger;

public class ActionAuthorization extends BaseAction {

    private final static int USER_IS_NOT_FOUND = 0;
    private String mUrl;

    public ActionAuthorization(final String url) {
        mUrl = url;
    }

    @Override
    public void execute() {
        if (mContext != null) {
            try {
                // A fresh OkHttpClient is used, so this request goes through neither the adapter's
                // cookie interceptor nor the pinned CA.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(mUrl)
                        .build();
                // Closing the body releases the connection; its content is never read.
                client.newCall(request).execute().body().close();
            } catch (RetrofitError error) {
                processError(error);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Logger.e("Context is not set!");
        }
    }

    @Override
    protected void onHttpError(RetrofitError error) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
    }
}

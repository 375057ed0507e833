/*
 * Shared base for the network actions: it holds the application context, hands out the session's
 * REST client, and routes Retrofit failures either to a NetworkErrorEvent or to the subclass's
 * onHttpError. Subclasses need setContext called before execute, and they call processError from
 * their catch blocks.
 */
package ru.obvevex.registraturealania.network.actions;

import android.content.Context;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

import ru.obvevex.registraturealania.network.ClinicRest;
import ru.obvevex.registraturealania.network.SessionRestManager;
import ru.obvevex.registraturealania.network.events.NetworkErrorEvent;
import ru.obvevex.registraturealania.utils.logger.Logger;

public abstract class BaseAction implements Action {
    /**
     * Simple name of the runtime subclass, such as "ActionLogin", used as the log tag.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    @Override
    public void setContext(Context context) {
        // Keeps the application context rather than the caller's, so a stored action doesn't hold
        // on to an Activity; a null context throws here.
        mContext = context.getApplicationContext();
    }

    protected ClinicRest getClinicRest() {
        // Looked up on every call, so each request uses whatever client SessionRestManager holds
        // at that moment.
        return SessionRestManager.getInstance().getClinicRest();
    }

    /**
     * Must not assume a response exists: conversion and unexpected errors reach it too, which is
     * why subclasses fall back to status 0.
     */
    protected abstract void onHttpError(RetrofitError error);

    /**
     * Network failures post NetworkErrorEvent; HTTP, conversion and unexpected failures go to the
     * subclass, which posts its error event (status 0 when there is no response).
     */
    protected void processError(RetrofitError e) {
        switch (e.getKind()) {
            case CONVERSION:
            case UNEXPECTED: {
                Logger.d(TAG, "Rertrofit error: " + e.getKind() + (e.getMessage() != null ? e.getMessage() : ""));
                onHttpError(e);
                break;
            }
            case NETWORK: {
                EventBus.getDefault().post(new NetworkErrorEvent());
                break;
            }
            case HTTP: {
                onHttpError(e);
                break;
            }
        }
    }

}

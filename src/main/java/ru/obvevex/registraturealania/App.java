package ru.obvevex.registraturealania;

import android.app.Application;
import android.content.Context;

/**
 * The application; its context is what the code reads through {@link #context}.
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        // Set in onCreate, which runs before any activity, service or receiver of the app starts.
        context = getApplicationContext();
        super.onCreate();
    }
}

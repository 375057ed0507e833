package ru.obvevex.registraturealania.network;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;

import clinicstub.StubServer;
import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in backend on a free port (the app pointed at it), and the system's part in
 * running the services the app starts.
 */
public final class Backend {

    private static StubServer server;

    /** The stand-in, back to its data file's state; the app's event bus starts empty too. */
    public static StubServer start() throws Exception {
        // The server is started once per JVM and then reused. The endpoint property pointing the
        // app at it is set only then. Port 0 lets the system pick a free port, and baseUrl reports
        // it.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("registrature.endpoint", server.baseUrl() + StubServer.REST_PATH);
        }
        server.reset();
        // EventBus keeps its default instance in this static field. Clearing it gives each test a
        // new bus, so subscribers from earlier tests get no events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        return server;
    }

    /** Runs every action handed to ActionService, in order, with their results delivered. */
    public static void runActions() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Idling first lets posted work start its services before the queue is read.
        shadowOf(getMainLooper()).idle();
        for (Intent intent; (intent = application.getNextStartedService()) != null; ) {
            ComponentName component = intent.getComponent();
            // Only ActionService intents are run; other started services are taken off the queue
            // and dropped.
            if (component != null && component.getClassName().equals(ActionService.class.getName())) {
                // onHandleIntent runs right here on the test thread, so the action has finished
                // before the idle below delivers its result. That idle may start more services,
                // and the loop picks them up.
                Robolectric.buildService(ActionService.class, intent).create().get().onHandleIntent(intent);
            }
            shadowOf(getMainLooper()).idle();
        }
    }
}

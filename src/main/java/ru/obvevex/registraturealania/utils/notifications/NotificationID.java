package ru.obvevex.registraturealania.utils.notifications;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out notification ids: each call returns a new one, so notifications never replace each
 * other.
 */
public class NotificationID {

    private static final AtomicInteger sId = new AtomicInteger(0);

    public static int getID() {
        // The first id is 1; incrementAndGet gives distinct ids even when called from several
        // threads.
        return sId.incrementAndGet();
    }
}

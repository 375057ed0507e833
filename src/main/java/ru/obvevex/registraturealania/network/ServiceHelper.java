package ru.obvevex.registraturealania.network;

import android.content.Context;
import android.content.Intent;

import ru.obvevex.registraturealania.network.actions.Action;
import ru.obvevex.registraturealania.utils.Constants;

/**
 * Hands actions to {@link ActionService}.
 */
public final class ServiceHelper {

    /**
     * Eager and stateless: every caller shares this one instance.
     */
    private static final ServiceHelper INSTANCE = new ServiceHelper();

    public static ServiceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing without a context (a fragment's activity is null once it is detached).
     */
    public void startActionService(Context context, Action action) {
        if (context == null) {
            return;
        }
        // An explicit intent, so only ActionService receives the action.
        Intent intent = new Intent(context, ActionService.class);
        intent.putExtra(Constants.ACTION_EXTRA, action);
        // Each call queues one more intent; ActionService runs them in the order they arrive.
        context.startService(intent);
    }
}

package ru.obvevex.registraturealania.network;

import android.app.IntentService;
import android.content.Intent;

import ru.obvevex.registraturealania.network.actions.Action;
import ru.obvevex.registraturealania.utils.Constants;
import ru.obvevex.registraturealania.utils.logger.Logger;

/**
 * Runs the actions handed to it one by one off the main thread; they post their results on EventBus.
 */
public class ActionService extends IntentService {

    public ActionService() {
        super("ActionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent must carry an Action under ACTION_EXTRA; ServiceHelper always puts one there.
        // Without it, the next line throws outside the try.
        Action action = intent.getParcelableExtra(Constants.ACTION_EXTRA);
        action.setContext(this);
        // IntentService runs intents one at a time on its worker thread. Catching here lets a
        // failed action be logged without stopping the actions queued after it.
        try {
            action.execute();
        } catch (RuntimeException e) {
            Logger.e(e, "Action failed");
        }
    }
}

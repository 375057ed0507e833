/*
 * Builds a SetDeviceIdRequestBody from the stored username and the constant device OS, then hands
 * an ActionSetDeviceId to the ServiceHelper singleton to run for the given activity.
 */
package ru.obvevex.registraturealania.utils.notifications;

import android.app.Activity;

import ru.obvevex.registraturealania.models.requestbodies.SetDeviceIdRequestBody;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionSetDeviceId;
import ru.obvevex.registraturealania.utils.AppSettings;
import ru.obvevex.registraturealania.utils.Constants;

public class ClinicNotificationManager {

    public static void setDeviceId(Activity activity) {
        SetDeviceIdRequestBody setDeviceIdRequestBody = new SetDeviceIdRequestBody();
        // Only the username and the OS are put on the body here; no token is set in this method.
        setDeviceIdRequestBody.setUsername(AppSettings.getUsername());
        setDeviceIdRequestBody.setDeviceOs(Constants.DEVICE_OS);
        ActionSetDeviceId actionSetDeviceId = new ActionSetDeviceId(setDeviceIdRequestBody);
        ServiceHelper serviceHelper = ServiceHelper.getInstance();
        serviceHelper.startActionService(activity, actionSetDeviceId);
    }
}

package ru.obvevex.registraturealania.network.events.reciepsinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of fetching recipe data; code and message go unchanged to BaseErrorEvent.
 */
public class GetRecipesInfoIsErrorEvent extends BaseErrorEvent{
    public GetRecipesInfoIsErrorEvent(int code, String message) {
        super(code, message);
    }
}

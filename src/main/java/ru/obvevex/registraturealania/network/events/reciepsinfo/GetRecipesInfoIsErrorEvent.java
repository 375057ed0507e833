package ru.obvevex.registraturealania.network.events.reciepsinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of fetching recipe data; cause and message go unchanged to BaseErrorEvent.
 */
public class GetRecipesInfoIsErrorEvent extends BaseErrorEvent{
    public GetRecipesInfoIsErrorEvent(int cause, String message) {
        super(cause, message);
    }
}

package ru.obvevex.registraturealania.network.events.researchesinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of fetching analysis data; cause and message go unchanged to BaseErrorEvent.
 */
public class GetResearchesInfoIsErrorEvent extends BaseErrorEvent{
    public GetResearchesInfoIsErrorEvent(int cause, String message) {
        super(cause, message);
    }
}

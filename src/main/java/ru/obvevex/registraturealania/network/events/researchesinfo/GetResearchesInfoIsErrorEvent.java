package ru.obvevex.registraturealania.network.events.researchesinfo;

import ru.obvevex.registraturealania.network.events.BaseErrorEvent;

/**
 * Error outcome of fetching analysis data; code and message go unchanged to BaseErrorEvent.
 */
public class GetResearchesInfoIsErrorEvent extends BaseErrorEvent{
    public GetResearchesInfoIsErrorEvent(int code, String message) {
        super(code, message);
    }
}

/*
 * Wraps the received directions list, keeping the caller's ArrayList itself rather than a copy, so
 * later changes to it show through getDirectionsInfo. Null is accepted as readily as a list.
 */
package ru.obvevex.registraturealania.network.events.directionsinfo;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.DirectionInfo;

/**
 * Успешное получение списка направлений.
 */
public class GetDirectionsInfoIsSuccessEvent {

    private ArrayList<DirectionInfo> mDirectionsInfo;

    public GetDirectionsInfoIsSuccessEvent(ArrayList<DirectionInfo> directionsInfo) {
        this.mDirectionsInfo = directionsInfo;
    }

    public ArrayList<DirectionInfo> getDirectionsInfo() {
        return mDirectionsInfo;
    }

    public void setDirectionsInfo(ArrayList<DirectionInfo> directionsInfo) {
        this.mDirectionsInfo = directionsInfo;
    }
}

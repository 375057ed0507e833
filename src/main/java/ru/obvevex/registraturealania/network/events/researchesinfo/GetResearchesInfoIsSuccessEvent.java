package ru.obvevex.registraturealania.network.events.researchesinfo;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.AnalysisInfo;

/**
 * Success outcome of fetching analysis data, posted separately from the empty-list event.
 */
public class GetResearchesInfoIsSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при успешном получении данных по анализам
    //Одна функция - это оповещение соответствующих адаптеров о том, что данные успешно получены

    private ArrayList<AnalysisInfo> mResearchesInfo;

    /**
     * Keeps the given list reference rather than a copy, so the sender and subscribers share one
     * list.
     */
    public GetResearchesInfoIsSuccessEvent(ArrayList<AnalysisInfo> researchesInfo){
        mResearchesInfo = researchesInfo;
    }

    public ArrayList<AnalysisInfo> getResearchesInfo() {
        return mResearchesInfo;
    }

    /**
     * Swaps the list reference held by the event; the previous list is left untouched.
     */
    public void setResearchesInfo(ArrayList<AnalysisInfo> researchesInfo) {
        mResearchesInfo = researchesInfo;
    }
}

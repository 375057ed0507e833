package ru.obvevex.registraturealania.network.events.visitsinfo;

import java.util.List;

import ru.obvevex.registraturealania.models.VisitInfo;

/**
 * Success outcome of fetching recent visits; an empty result is reported by
 * RecentVisitsInfoIsEmpty.
 */
public class GetRecentVisitsInfoSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при отсутствии ошибок при получении данных по последним визитам
    //Одна функция - это оповещение соответствующих адаптеров об отсутствии ошибки или о получении данных

    private List<VisitInfo> mVisitsInfo;

    /**
     * Keeps the caller's list reference, so changes made by the sender stay visible here.
     */
    public GetRecentVisitsInfoSuccessEvent(List<VisitInfo> visitsInfo){
        mVisitsInfo = visitsInfo;
    }

    public List<VisitInfo> getVisitsInfo() {
        return mVisitsInfo;
    }

    /**
     * Replaces the list reference; subscribers already holding the old list keep it.
     */
    public void setVisitsInfo(List<VisitInfo> visitsInfo) {
        mVisitsInfo = visitsInfo;
    }
}

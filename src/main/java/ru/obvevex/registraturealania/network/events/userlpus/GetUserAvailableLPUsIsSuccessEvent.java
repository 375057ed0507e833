package ru.obvevex.registraturealania.network.events.userlpus;

import java.util.List;

import ru.obvevex.registraturealania.models.UserLPUInfo;

/**
 * Success outcome of fetching the user's LPUs, posted separately from the empty-list event.
 */
public class GetUserAvailableLPUsIsSuccessEvent {
    //Событие, возникающее и передаваемое с помощью EventBus при отсутствии ошибок при получении данных о ЛПУ
    //Одна функция - это оповещение соответствующих адаптеров об отсутствии ошибки или о получении данных

    private List<UserLPUInfo> mLPUs;

    /**
     * Keeps the given list reference rather than a copy; null is not rejected.
     */
    public GetUserAvailableLPUsIsSuccessEvent(List<UserLPUInfo> lpus) {
        mLPUs = lpus;
    }

    public List<UserLPUInfo> getLPUs() {
        return mLPUs;
    }

    /**
     * Swaps the held list reference; the previous list is left untouched.
     */
    public void setLPUs(List<UserLPUInfo> lpus) {
        mLPUs = lpus;
    }
}

package ru.obvevex.registraturealania.network.events.sicknotes;

import java.util.List;

import ru.obvevex.registraturealania.models.SickNoteInfo;

/**
 * Success outcome of fetching sick notes, posted separately from the empty-list event.
 */
public class GetSickNotesListIsSuccessEvent {

        //Событие, возникающее и передаваемое с помощью EventBus при успешном получении данных о больничных
        //Одна функция - это оповещение соответствующих адаптеров о том, что лист больничных успешно получен

    private List<SickNoteInfo> mSickNotesList;

    /**
     * Holds the caller's list reference itself; no copy is made, so both sides see edits.
     */
    public GetSickNotesListIsSuccessEvent(List<SickNoteInfo> sickNotesList){
        mSickNotesList = sickNotesList;
    }

    public List<SickNoteInfo> getSickNotesList() {
        return mSickNotesList;
    }

    /**
     * Replaces the list reference; subscribers already holding the old list keep it.
     */
    public void setSickNotesList(List<SickNoteInfo> sickNotesList) {
        mSickNotesList = sickNotesList;
    }
}

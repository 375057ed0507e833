package ru.obvevex.registraturealania.models.items;

/**
 * List row of a doctor (or a cabinet named by its room); getType returns TYPE_ITEM.
 */
public class DoctorInfoItem implements ItemTyped {
    private long mId;
    private String mName;

    public DoctorInfoItem(long id, String name) {
        mId = id;
        mName = name;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Every instance returns TYPE_ITEM, so doctors and cabinets share one kind of row.
     */
    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}

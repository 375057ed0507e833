/*
 * Bundles the LPU id, an hid value and an ItemReferenceInformation object into one event. The id
 * and the reference object have getters and setters, while hid is only ever written by the
 * constructor.
 */
package ru.obvevex.registraturealania.business.events.doctorschedule;

import ru.obvevex.registraturealania.models.items.ItemReferenceInformation;

/**
 * Event fired when an LPU is picked.
 */
public class LPUChoosedEvent {
    private long lpuId;
    private long hid;
    private ItemReferenceInformation mItemReferenceInformation;

    /**
     * Values are stored exactly as passed; nothing is checked, so a null ItemReferenceInformation
     * reaches receivers as null.
     */
    public LPUChoosedEvent(long lpuId, long hid, ItemReferenceInformation itemReferenceInformation) {
        this.lpuId = lpuId;
        this.hid = hid;
        mItemReferenceInformation = itemReferenceInformation;
    }

    public long getLpuId() {
        return lpuId;
    }

    public void setLpuId(long lpuId) {
        this.lpuId = lpuId;
    }

    public ItemReferenceInformation getItemReferenceInformation() {
        return mItemReferenceInformation;
    }

    public void setItemReferenceInformation(ItemReferenceInformation itemReferenceInformation) {
        mItemReferenceInformation = itemReferenceInformation;
    }
}

package ru.obvevex.registraturealania.business.events.doctorschedule;

import ru.obvevex.registraturealania.models.items.ItemReferenceInformation;

/**
 * Event fired when an LPU is picked; the hid value is stored but has no getter, so subscribers
 * cannot read it.
 */
public class LPUChoosedEvent {
    private long lpuId;
    private long Hid;
    private ItemReferenceInformation mItemReferenceInformation;

    public LPUChoosedEvent(long lpuId, long hid, ItemReferenceInformation itemReferenceInformation) {
        this.lpuId = lpuId;
        Hid = hid;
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

/*
 * Defines the free (0) and busy (1) schedule slot states. Jackson serialises each state as its
 * integer code.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ScheduleSlotStatus {
    FREE(0),
    BUSY(1);

    private Integer mValue;

    ScheduleSlotStatus(Integer value){
        mValue = value;
    }

    /**
     * Scans the constants for an equal code, so 0 gives FREE. Null or an unknown code throws
     * IllegalArgumentException.
     */
    public static ScheduleSlotStatus getEnum(Integer value){
        for(ScheduleSlotStatus e : ScheduleSlotStatus.values()){
            if(e.getValue().equals(value)) return e;
        }
        throw new IllegalArgumentException();
    }

    @JsonValue
    public Integer getValue(){
        return mValue;
    }
}

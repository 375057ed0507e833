/*
 * Payment kinds coded FREE as 1 and CHARGEABLE as 2, which Jackson writes as those numbers.
 * getEnum reverses the mapping and throws IllegalArgumentException for 0, 3, null or any other
 * value.
 */
package ru.obvevex.registraturealania.models;

import com.fasterxml.jackson.annotation.JsonValue;

public enum PaymentKind {
    FREE(1), CHARGEABLE(2);

    private Integer mValue;

    private PaymentKind(Integer value) {
        mValue = value;
    }

    public static PaymentKind getEnum(Integer value) {
        for (PaymentKind kind : values()) {
            if (kind.getValue().equals(value))
                return kind;
        }
        throw new IllegalArgumentException();
    }

    @JsonValue
    public Integer getValue() {
        return mValue;
    }
}

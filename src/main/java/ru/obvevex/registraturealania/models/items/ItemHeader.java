/*
 * A list entry carrying a header title; it reports TYPE_HEADER so list code can tell it from
 * ordinary items.
 */
package ru.obvevex.registraturealania.models.items;

public class ItemHeader implements ItemTyped {
    private String mHeaderName;

    public ItemHeader(String name) {
        mHeaderName = name;
    }

    public String getHeaderName() {
        return mHeaderName;
    }

    public void setHeaderName(String name) {
        mHeaderName = name;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}

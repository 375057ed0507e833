/*
 * Lets list entries report a view type; items and headers use distinct constants.
 */
package ru.obvevex.registraturealania.models.items;

public interface ItemTyped {

    int TYPE_ITEM = 7;
    int TYPE_HEADER = 8;

    int getType();

}

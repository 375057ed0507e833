/*
 * A Parcelable unit of work: call setContext before execute.
 */
package ru.obvevex.registraturealania.network.actions;

import android.content.Context;
import android.os.Parcelable;

public interface Action extends Parcelable {
    void setContext(Context context);

    void execute();
}

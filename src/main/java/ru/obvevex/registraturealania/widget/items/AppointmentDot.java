/*
 * Dot for the appointment progress row that changes both its drawable and its size when filled.
 * The filled and empty diameters come from separate dimension resources. Each setBackground call
 * builds fresh LinearLayout params with the matching diameter and the shared side margin. The
 * constructor reads all three sizes before calling setBackground, which depends on them.
 */
package ru.obvevex.registraturealania.widget.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class AppointmentDot extends View {

    private boolean isFilled;
    /**
     * Left and right margin, reused whenever the params are rebuilt so spacing stays the same
     * while the size changes.
     */
    private int mMargin;
    private int mEmptyDiameter;
    private int mFilledDiameter;


    public AppointmentDot(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In edit mode the sizes stay 0 and no background or params are set.
        if (isInEditMode()) Logger.e("getResources() method is not valid");
        else {
            mFilledDiameter = (int) context.getResources().getDimension(R.dimen.appointment_dote_diameter_filled);
            mEmptyDiameter = (int) context.getResources().getDimension(R.dimen.appointment_dote_diameter_empty);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mEmptyDiameter, mEmptyDiameter);

            mMargin = (int) context.getResources().getDimension(R.dimen.code_dote_margin);
            params.setMargins(mMargin, 0, mMargin, 0);
            setLayoutParams(params);

            setBackground(false);
        }
    }

    public void setBackground(boolean isNewBackgroundFilled) {
        if (isNewBackgroundFilled) {
            setBackgroundResource(R.drawable.appointment_dot_filled);

            // запись размеров заполненной точки на случай если размер точки меняется
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mFilledDiameter, mFilledDiameter);

            params.setMargins(mMargin, 0, mMargin, 0);
            // Replacing the params requests a new layout, so neighbouring dots shift to fit the
            // new diameter.
            setLayoutParams(params);

            isFilled = true;
        } else {
            setBackgroundResource(R.drawable.appointment_dot_empty);

            // запись размеров пустой точки на случай если размер точки меняется
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mEmptyDiameter, mEmptyDiameter);

            params.setMargins(mMargin, 0, mMargin, 0);
            // Back to the empty diameter, for example after a filled dot is cleared by
            // AppointmentDotLayout.
            setLayoutParams(params);

            isFilled = false;
        }
    }

    public boolean isFilled() {
        return isFilled;
    }
}

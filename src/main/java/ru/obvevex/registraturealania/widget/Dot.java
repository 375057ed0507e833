/*
 * Fixed-size view whose background swaps between a filled and an empty drawable, remembering which
 * one is shown. Its diameter and side margins come from dimension resources and are set as
 * LinearLayout params, so it is sized for a LinearLayout parent such as CodeLayout.
 */
package ru.obvevex.registraturealania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.utils.logger.Logger;

public class Dot extends View {

    private boolean isFilled;

    public Dot(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor, resources are not read, so the dot gets no size, margins or
        // background there.
        if (isInEditMode()) Logger.e("getResources() method is not valid");
        else {
            int dotDiameter = (int) context.getResources().getDimension(R.dimen.code_dote_diametr);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotDiameter, dotDiameter);

            int margin = (int) context.getResources().getDimension(R.dimen.code_dote_margin);
            params.setMargins(margin, 0, margin, 0);
            setLayoutParams(params);

            setBackground(false);
        }
    }

    /**
     * Keeps isFilled in step with the drawable shown.
     */
    public void setBackground(boolean isNewBackgroundFilled) {
        if (isNewBackgroundFilled) {
            setBackgroundResource(R.drawable.code_dot_filled);
            isFilled = true;
        } else {
            setBackgroundResource(R.drawable.code_dot_empty);
            isFilled = false;
        }
    }

    public boolean isFilled() {
        return isFilled;
    }
}

/*
 * Moves a single filled marker along a line of AppointmentDot views. initDots builds the dots,
 * then nextStep and prevStep move the filled dot one place in either direction, emptying the one
 * it left. Past either end they return false and paint nothing, and clear empties every dot.
 */
package ru.obvevex.registraturealania.widget.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.obvevex.registraturealania.utils.logger.Logger;

/**
 * Row of AppointmentDot where only one dot, the current step, is filled at a time; mCurrentDot is
 * -1 before the first step and mStepCount after the last.
 */
public class AppointmentDotLayout extends LinearLayout {

    private ArrayList<AppointmentDot> mDots = new ArrayList<>();
    private int mStepCount;
    private AttributeSet mAttributeSet;
    private Context mContext;

    private int mCurrentDot = -1;


    public AppointmentDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttributeSet = attrs;

    }


    public void initDots(int stepCount) {
        mStepCount = stepCount;
        removeAllViews();
        mDots.clear();
        mCurrentDot = -1;
        // Centres the dots vertically, since filled and empty dots have different diameters.
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < stepCount; i++) {
            AppointmentDot dot = new AppointmentDot(mContext, mAttributeSet);
            addView(dot);
            mDots.add(dot);
        }
    }

    public boolean nextStep() {
        mCurrentDot++;
        if (mCurrentDot < mStepCount) {
            mDots.get(mCurrentDot).setBackground(true);
            // Empties the dot just left so only the current one stays filled; step 0 has no
            // earlier dot.
            if (mCurrentDot > 0) mDots.get(mCurrentDot - 1).setBackground(false);
            return true;
        }
        // Pins the index so further calls keep returning false. With 3 steps, the fourth call
        // returns false and leaves dot 2 filled.
        mCurrentDot = mStepCount;
        return false;
    }

    public boolean prevStep() {
        Logger.d("mCurrentDot = " + mCurrentDot);
        // Coming back from past the end, this moves onto the last dot. With 3 steps, the index
        // goes from 3 to 2, dot 2 empties, dot 1 fills and the index ends at 1.
        if (mCurrentDot == mStepCount) mCurrentDot--;
        if (mCurrentDot > -1) {
            mDots.get(mCurrentDot).setBackground(false);
            // From dot 0, nothing is refilled, so no dot is filled and the index returns to -1.
            if (mCurrentDot > 0) mDots.get(mCurrentDot - 1).setBackground(true);
            mCurrentDot--;
            return true;
        }
        mCurrentDot = -1;
        return false;
    }

    public void clear() {
        for (int i = 0; i < mDots.size(); i++) mDots.get(i).setBackground(false);
        mCurrentDot = -1;
    }

}

/*
 * Step indicator built from AppointmentStepItemLayout items, one per title, numbered from 1 and
 * sharing the width equally. mCurrentItem holds the active item's index. nextStep marks that item
 * PAST and activates the following one. prevStep marks it INACTIVE and activates the previous one.
 * One of the initViews overloads must run before stepping, because they create mItems.
 */
package ru.obvevex.registraturealania.widget.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class AppointmentStepLayout extends LinearLayout {

    private int mSize;
    private Context mContext;
    /**
     * Zero-based index of the ACTIVE item, never above mSize - 1.
     */
    private int mCurrentItem = 0;
    private AppointmentStepItemLayout[] mItems;


    public AppointmentStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }


    public void initViews(String[] stepItemTitles) {
        mSize = stepItemTitles.length;
        mItems = new AppointmentStepItemLayout[mSize];
        setGravity(Gravity.CENTER_VERTICAL);

        for (int i = 0; i < mSize; i++) {
            AppointmentStepItemLayout item = new AppointmentStepItemLayout(mContext);
            // Width 0 with weight 1 gives every item an equal share of the line.
            item.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            item.setTitle(stepItemTitles[i]);
            item.setStepNumber(i + 1);

            addView(item);
            mItems[i] = item;
        }
        // Needs at least one title; with an empty array, mItems has no index 0 and this throws.
        mItems[0].setState(AppointmentStepItemLayout.CircleState.ACTIVE);
    }

    /**
     * Инициализация с начальным шагом
     * <p>
     * Предыдущие шаги отмечаются как {@link AppointmentStepItemLayout.CircleState#PAST Past},
     * текущий шаг — как {@link AppointmentStepItemLayout.CircleState#ACTIVE Active}
     * Текущий шаг в единицах, начинающихся с 0
     */
    public void initViews(String[] stepItemTitles, int currentStep) {
        mSize = stepItemTitles.length;
        mItems = new AppointmentStepItemLayout[mSize];

        for (int i = 0; i < mSize; i++) {
            AppointmentStepItemLayout item = new AppointmentStepItemLayout(mContext);
            item.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            item.setTitle(stepItemTitles[i]);
            item.setStepNumber(i + 1);

            // Items after currentStep get no setState call and keep the look their constructor
            // gave them.
            if (i < currentStep) item.setState(AppointmentStepItemLayout.CircleState.PAST);
            else if(i == currentStep) item.setState(AppointmentStepItemLayout.CircleState.ACTIVE);

            addView(item);
            mItems[i] = item;

            // Clamps the index to the last item. With 4 titles and currentStep 6, all four are
            // PAST, none is ACTIVE, and mCurrentItem becomes 3.
            if (currentStep < mSize) mCurrentItem = currentStep;
            else  mCurrentItem = mSize - 1;
        }
    }

    public void nextStep() {
        // Runs even on the last step, where the index then stays put, so a final call leaves every
        // item PAST.
        mItems[mCurrentItem].setState(AppointmentStepItemLayout.CircleState.PAST);
        if (mCurrentItem != mSize - 1) {
            mItems[mCurrentItem + 1].setState(AppointmentStepItemLayout.CircleState.ACTIVE);
            mCurrentItem ++;
        }
    }

    public void prevStep() {
        // At the first step nothing changes.
        if (mCurrentItem != 0) {
            mItems[mCurrentItem].setState(AppointmentStepItemLayout.CircleState.INACTIVE);
            mCurrentItem --;
            mItems[mCurrentItem].setState(AppointmentStepItemLayout.CircleState.ACTIVE);
        }
    }
}

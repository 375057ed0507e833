/*
 * One step of the appointment process, inflated from a layout resource: a marker holding either
 * the step number or a done icon, plus a title. setState maps a CircleState to a marker colour and
 * to which of the number or the icon is visible. A new item shows its number with the icon hidden.
 */
package ru.obvevex.registraturealania.widget.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;

/**
 * layout для кадждого шага процедуры записи
 */

public class AppointmentStepItemLayout extends LinearLayout {

    /**
     * Состояние item
     */
    public enum CircleState {

        ACTIVE("ACTIVE"),
        PAST("PAST"),
        INACTIVE("INACTIVE");

        /**
         * Text returned by toString and matched by getEnum.
         */
        private String mValue;

        CircleState(String value) {
            mValue = value;
        }

        /**
         * Looks up a state by its text, ignoring case, so "past" gives PAST. Any unmatched text,
         * null included, throws IllegalArgumentException.
         */
        public static CircleState getEnum(String value){
            for (CircleState v : values()) if (v.toString().equalsIgnoreCase(value)) return v;

            throw new IllegalArgumentException();
        }

        @Override
        public String toString() {
            return mValue;
        }
    }


    /**
     * Receives the state colour in setState; ContextCompat.getColor supplies it as a colour int.
     */
    private CircleLayout mCircleLayout;
    private TextView mTvStepNumber;
    private ImageView mIvDone;
    private TextView mTvTitle;

    public AppointmentStepItemLayout(Context context) {
        super(context);
        View view = inflate(context, R.layout.appointment_step_item, this);
        mCircleLayout = view.findViewById(R.id.circle_layout);
        mTvStepNumber = view.findViewById(R.id.tv_step_number);
        mIvDone = view.findViewById(R.id.iv_done);
        mTvTitle = view.findViewById(R.id.tv_item_title);

        // Starts in the not-yet-done look: number shown, done icon hidden.
        mTvStepNumber.setVisibility(VISIBLE);
        mIvDone.setVisibility(GONE);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Введите номер для этого шага
     * Номера начинаются с 1, а не с 0
     */
    public void setStepNumber(int number) {
        mTvStepNumber.setText(String.valueOf(number));
    }

    public void setState(CircleState state) {
        // States are matched by their text. ACTIVE and INACTIVE differ only in colour and both
        // show the number.
        if (state.toString().equals(CircleState.ACTIVE.toString())) {
            mCircleLayout.setBackground(ContextCompat.getColor(App.context, R.color.appointment_circle_layout_active));
            mTvStepNumber.setVisibility(VISIBLE);
            mIvDone.setVisibility(GONE);
        }
        else if (state.toString().equals(CircleState.PAST.toString())) {
            // PAST swaps the number for the done icon.
            mCircleLayout.setBackground(ContextCompat.getColor(App.context, R.color.appointment_circle_layout_past));
            mTvStepNumber.setVisibility(GONE);
            mIvDone.setVisibility(VISIBLE);
        }
        else if (state.toString().equals(CircleState.INACTIVE.toString())) {
            mCircleLayout.setBackground(ContextCompat.getColor(App.context, R.color.appointment_circle_layout_inactive));
            mTvStepNumber.setVisibility(VISIBLE);
            mIvDone.setVisibility(GONE);
        }
    }

    /**
     * This constructor neither inflates the layout nor finds the child views. setTitle,
     * setStepNumber and setState rely on those views, so they need an item built with the
     * Context-only constructor.
     */
    public AppointmentStepItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

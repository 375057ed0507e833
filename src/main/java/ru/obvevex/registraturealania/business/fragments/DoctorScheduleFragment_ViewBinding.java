/*
 * Binds the week navigation views of DoctorScheduleFragment on top of the bindings made by
 * BaseRecyclerViewFragment_ViewBinding, and routes taps on the next-week and previous-week buttons
 * to the fragment's nextWeek and prevWeek methods. The constructor runs once the view hierarchy
 * exists. unbind must be called once when the view goes away, and it undoes the work in order:
 * fragment fields first, then click listeners, then the base bindings.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class DoctorScheduleFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    /**
     * Cleared in unbind, so a null value marks this binding as already released.
     */
    private DoctorScheduleFragment target;

    /**
     * Keeps the next-week button so unbind can detach its listener after the fragment's own field
     * has been cleared.
     */
    private View view7f090061;

    private View view7f090063;

    public DoctorScheduleFragment_ViewBinding(final DoctorScheduleFragment target, View source) {
        // The base bindings are made first, so the base class's fields are set before the week
        // controls are looked up.
        super(target, source);

        this.target = target;

        target.mWeekControlPanel = Utils.findRequiredView(source, R.id.week_control_panel, "field 'mWeekControlPanel'");
        target.mWeekBorderTextView = Utils.findRequiredViewAsType(source, R.id.tv_week_border, "field 'mWeekBorderTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_next_week, "field 'mNextWeekButton' and method 'nextWeek'");
        target.mNextWeekButton = Utils.castView(view, R.id.btn_next_week, "field 'mNextWeekButton'", ImageButton.class);
        view7f090061 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap calls nextWeek
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam hands the clicked view to nextWeek as an ImageButton and throws if the
                // view is of another type.
                target.nextWeek(Utils.castParam(clicked, "doClick", 0, "nextWeek", 0, ImageButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_prev_week, "field 'mPrevWeekButton' and method 'prevWeek'");
        target.mPrevWeekButton = Utils.castView(view, R.id.btn_prev_week, "field 'mPrevWeekButton'", ImageButton.class);
        view7f090063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.prevWeek(Utils.castParam(clicked, "doClick", 0, "prevWeek", 0, ImageButton.class));
            }
        });
    }

    @Override
    public void unbind() {
        DoctorScheduleFragment target = this.target;
        // A second call throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeekControlPanel = null;
        target.mWeekBorderTextView = null;
        target.mNextWeekButton = null;
        target.mPrevWeekButton = null;


        view7f090061.setOnClickListener(null);
        view7f090061 = null;
        view7f090063.setOnClickListener(null);
        view7f090063 = null;

        super.unbind();
    }
}

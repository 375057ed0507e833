/*
 * Assigns and clears the title TextView field of BaseAppointmentRecyclerViewFragment. It chains to
 * BaseRecyclerViewFragment_ViewBinding, which handles the superclass's fields.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class BaseAppointmentRecyclerViewFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private BaseAppointmentRecyclerViewFragment target;

    public BaseAppointmentRecyclerViewFragment_ViewBinding(BaseAppointmentRecyclerViewFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no tv_title view or that view is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseAppointmentRecyclerViewFragment target = this.target;
        // A second unbind fails fast rather than nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        // This class's own field is cleared before the superclass's bindings.
        super.unbind();
    }
}

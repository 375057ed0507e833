/*
 * Base for local-search list screens that shows a title above the list. onCreateView inflates the
 * shared appointment list layout, binds views with ButterKnife and fills the title from
 * getTitleText(), which each subclass supplies.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseLocalSearchFragment;

public abstract class BaseAppointmentRecyclerViewFragment extends BaseLocalSearchFragment {

    /*
        override
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_appointment_recycler_view, container, false);
        ButterKnife.bind(this, rootView);
        // mTvTitle is assigned by the bind call just above, so binding has to come first.
        mTvTitle.setText(getTitleText());
        return rootView;
    }

    /*
        abstract methods
    */
    protected abstract String getTitleText();

    /*
        UI
    */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
}

/*
 * Connects AppointmentConfirmationFragment's annotated fields to views in the inflated layout, and
 * clears them again on unbind. It is built once per bind and may be unbound only once.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.obvevex.registraturealania.R;

public class AppointmentConfirmationFragment_ViewBinding implements Unbinder {
    private AppointmentConfirmationFragment target;

    public AppointmentConfirmationFragment_ViewBinding(AppointmentConfirmationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view id is missing from the layout or has another
        // type, so a mismatched layout fails at bind time rather than at first use.
        target.mTvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mTvProfile'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
        target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospital'", TextView.class);
        target.mTvSubdivision = Utils.findRequiredViewAsType(source, R.id.tv_subdivision, "field 'mTvSubdivision'", TextView.class);
        target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'mTvAddress'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        target.mTvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoom'", TextView.class);
        target.mTvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'mTvClient'", TextView.class);
        target.mLlDoctor = Utils.findRequiredViewAsType(source, R.id.ll_doctors, "field 'mLlDoctor'", LinearLayout.class);
        target.mLlMedicalProfile = Utils.findRequiredViewAsType(source, R.id.ll_medical_profile, "field 'mLlMedicalProfile'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppointmentConfirmationFragment target = this.target;
        // A second unbind throws, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field keeps the fragment from holding views of a destroyed layout.
        target.mTvProfile = null;
        target.mTvTitle = null;
        target.mTvService = null;
        target.mTvHospital = null;
        target.mTvSubdivision = null;
        target.mTvDoctor = null;
        target.mTvAddress = null;
        target.mBtnConfirm = null;
        target.mTvRoom = null;
        target.mTvClient = null;
        target.mLlDoctor = null;
        target.mLlMedicalProfile = null;
    }
}

/*
 * Fragment that adds nothing to BaseFragment's view creation: onCreateView returns the base result
 * unchanged, and the class keeps a map from String keys to lists of LPUInfo.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import ru.obvevex.registraturealania.base.fragments.BaseFragment;
import ru.obvevex.registraturealania.models.LPUInfo;

public class DoctorScheduleMainFragment extends BaseFragment {
    private HashMap<String, ArrayList<LPUInfo>> mLpuHashMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}

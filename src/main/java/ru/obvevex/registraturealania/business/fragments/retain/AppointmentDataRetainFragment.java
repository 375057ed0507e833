/*
 * Holds the choices and loaded lists of an appointment flow in a fragment kept alive across
 * activity recreation, so screens can store state and read it back through plain setters and
 * getters. Each setter stores the given reference and each getter returns the field itself, so
 * callers share the lists and the array rather than copies.
 */
package ru.obvevex.registraturealania.business.fragments.retain;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.DivisionInfo;
import ru.obvevex.registraturealania.models.DoctorInfo;
import ru.obvevex.registraturealania.models.DoctorSchedule;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.UserLPUInfo;

public class AppointmentDataRetainFragment extends Fragment {
    private UserLPUInfo mChoosedUserLPUInfo;
    private DoctorInfo mChoosedDoctorInfo;
    private String mMedicalProfileName;
    private String mHospitalName;
    private String mSubdivisionName;
    private String mDoctorName;
    private String mAddress;
    private String mDirectionService;
    private DoctorScheduleDate mChoosedDate;
    private String mExSystem;
    private ArrayList<String> mIds;
    /**
     * The four list fields start as empty lists, so their getters return non-null until a setter
     * is given null; mIds and mTitles start as null.
     */
    private ArrayList<UserLPUInfo> mUserLPUInfo = new ArrayList<>();
    private ArrayList<DivisionInfo> mDivisionInfo = new ArrayList<>();
    private ArrayList<DoctorInfo> mDoctorInfo = new ArrayList<>();
    private ArrayList<DoctorSchedule> mDoctorSchedules = new ArrayList<>();
    private String[] mTitles;
    /**
     * Starts at 0 and changes only through setCurrentItem.
     */
    private int mCurrentItem = 0;
    private boolean isConfirmAppointmentFragmentOnScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With retention on, this instance and its fields survive configuration changes instead of
        // being rebuilt, and onCreate is not called again for the kept instance.
        setRetainInstance(true);
    }

    /**
     * The chosen values start as null and are read back unchanged.
     */
    public void setChoosedUserLPUInfo(UserLPUInfo userLPUInfo) {
        mChoosedUserLPUInfo = userLPUInfo;
    }

    public void setChoosedDoctorInfo(DoctorInfo doctorInfo) {
        mChoosedDoctorInfo = doctorInfo;
    }

    public void setMedicalProfileName(String medicalProfileName) {
        mMedicalProfileName = medicalProfileName;
    }

    public void setHospitalName(String hospitalName) {
        mHospitalName = hospitalName;
    }

    public void setSubdivisionName(String subdivisionName) {
        mSubdivisionName = subdivisionName;
    }

    public void setDoctorName(String doctorName) {
        mDoctorName = doctorName;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setDirectionService(String directionService) {
        mDirectionService = directionService;
    }

    public void setChoosedDate(DoctorScheduleDate choosedDate) {
        mChoosedDate = choosedDate;
    }

    public void setExSystem(String exSystem) {
        mExSystem = exSystem;
    }

    /**
     * Stores the caller's own list, so later changes the caller makes to it show up here too.
     */
    public void setIds(ArrayList<String> ids) {
        mIds = ids;
    }

    public void setUserLPUInfo(ArrayList<UserLPUInfo> userLPUInfo) {
        mUserLPUInfo = userLPUInfo;
    }

    public void setDivisionInfo(ArrayList<DivisionInfo> divisionInfo) {
        mDivisionInfo = divisionInfo;
    }

    public void setDoctorInfo(ArrayList<DoctorInfo> doctorInfo) {
        mDoctorInfo = doctorInfo;
    }

    public void setDoctorSchedules(ArrayList<DoctorSchedule> doctorSchedules) {
        mDoctorSchedules = doctorSchedules;
    }

    /**
     * The array is kept by reference in the same way, so changes to its elements are shared.
     */
    public void setTitles(String[] titles) {
        mTitles = titles;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
    }

    public void setIsConfirmAppointmentFragmentOnScreen(boolean isConfirmAppointmentFragmentOnScreen) {
        this.isConfirmAppointmentFragmentOnScreen = isConfirmAppointmentFragmentOnScreen;
    }

    public UserLPUInfo getChoosedUserLPUInfo() {
        return mChoosedUserLPUInfo;
    }

    public DoctorInfo getChoosedDoctorInfo() {
        return mChoosedDoctorInfo;
    }

    public String getMedicalProfileName() {
        return mMedicalProfileName;
    }

    public String getHospitalName() {
        return mHospitalName;
    }

    public String getSubdivisionName() {
        return mSubdivisionName;
    }

    public String getDoctorName() {
        return mDoctorName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getDirectionService() {
        return mDirectionService;
    }

    public DoctorScheduleDate getChoosedDate() {
        return mChoosedDate;
    }

    public String getExSystem() {
        return mExSystem;
    }

    /**
     * Null until setIds has been called.
     */
    public ArrayList<String> getIds() {
        return mIds;
    }

    public ArrayList<UserLPUInfo> getUserLPUInfo() {
        return mUserLPUInfo;
    }

    public ArrayList<DivisionInfo> getDivisionInfo() {
        return mDivisionInfo;
    }

    public ArrayList<DoctorInfo> getDoctorInfo() {
        return mDoctorInfo;
    }

    /**
     * Returns the stored list itself, which callers can modify directly.
     */
    public ArrayList<DoctorSchedule> getDoctorSchedules() {
        return mDoctorSchedules;
    }

    public String[] getTitles() {
        return mTitles;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Reports the value last passed to setIsConfirmAppointmentFragmentOnScreen, or false if it was
     * never called.
     */
    public boolean isConfirmAppointmentFragmentOnScreen() {
        return isConfirmAppointmentFragmentOnScreen;
    }
}

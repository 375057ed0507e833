/*
 * Holds the signed-in user's details in one shared instance, so any screen can read what another
 * stored through the setters. getInstance creates the object on its first call and returns that
 * same object afterwards, and every field stays null until it is set. The id list holds entries of
 * the form agent@system: getAllIds joins them into one string, and getAgentIdByExSystem searches
 * them by the part after '@'.
 */
package ru.obvevex.registraturealania.models;

import java.util.ArrayList;

public class ActiveUserSingleton {
    /**
     * volatile makes the fully built instance visible to other threads once it is assigned.
     */
    private static volatile ActiveUserSingleton instance;

    private ArrayList <String> mIds;
    private String mExSystem;
    private String mUserFIO;
    private String mUserName;
    private Integer mIsEmployer;

    private ActiveUserSingleton (){}

    /**
     * The null check is repeated inside the class lock, so two threads racing on first use still
     * create only one object.
     */
    public static synchronized ActiveUserSingleton getInstance() {
        if (instance==null) {
            synchronized (ActiveUserSingleton.class) {
                if (instance == null)
                    instance = new ActiveUserSingleton();
            }
        }
        return instance;
    }

    public ArrayList<String> getIds() {
        return mIds;
    }
    public void setIds(ArrayList<String> ids) {
        mIds = ids;
    }

    public String getExSystem() {
        return mExSystem;
    }
    public void setExSystem(String exSystem) {
        mExSystem = exSystem;
    }

    public String getUserFIO() {
        return mUserFIO;
    }
    public void setUserFIO(String userFIO) {
        mUserFIO = userFIO;
    }

    public String getUserName() {
        return mUserName;
    }
    public void setUserName(String userName) {
        mUserName = userName;
    }

    public Integer getIsEmployer() {
        return mIsEmployer;
    }
    public void setIsEmployer(Integer isEmployer) {
        mIsEmployer = isEmployer;
    }

    /**
     * Joins all ids with "|", e.g. ["a","b","c"] gives "a|b|c". Returns null when no ids are set,
     * and "" for an empty list.
     */
    public String getAllIds(){
        if (mIds != null){
            StringBuilder idsBuilder = new StringBuilder();
            // The loop stops before the last element so that a separator goes only between items.
            // The last item is appended below under an isEmpty guard.
            for (int i = 0; i < mIds.size() - 1; i++){
                idsBuilder.append(mIds.get(i));
                idsBuilder.append("|");
            }
            if (!mIds.isEmpty()) idsBuilder.append(mIds.get(mIds.size() - 1));
            return idsBuilder.toString();
        }
        return null;
    }

    public String getAgentIdByExSystem(String exSystem){
        if (mIds != null){
            for (int i = 0; i < mIds.size(); i++){
                // Each entry must contain '@'. Without it, split returns one element and index 1
                // throws. exSystem must be non-null. For "42@abc" and exSystem "abc" this returns
                // "42". The first match wins, and the method returns null when nothing matches.
                if (exSystem.equals(mIds.get(i).split("@")[1])) return mIds.get(i).split("@")[0];
            }
        }
        return null;
    }
}

/*
 * Carries a username/password login request. Jackson writes the annotated keys and skips unknown
 * keys on reading, and the class also travels as a Parcelable. Four of the five fields are
 * parceled, in the order username, password, relatives, agentIds. isWeb is left out, so a copy
 * rebuilt from a parcel holds its initializer value 1 whatever the sender set.
 */
package ru.obvevex.registraturealania.models.requestbodies;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginByPasswordRequestBody implements Parcelable {

    @JsonProperty("username")
    private String username;

    @JsonProperty("password")
    private String password;

    @JsonProperty("relatives")
    private int relatives;

    /**
     * Starts at 1 for every instance and changes only through setIsWeb.
     */
    @JsonProperty("is_web")
    private int isWeb = 1;

    @JsonProperty("agent_ids")
    private ArrayList<String> agentIds;

    public LoginByPasswordRequestBody() {
    }


    protected LoginByPasswordRequestBody(Parcel in) {
        username = in.readString();
        password = in.readString();
        relatives = in.readInt();
        // readStringList fills an existing list rather than creating one, so an empty list is made
        // first. The field has no initializer, so this branch runs on every read.
        if (agentIds == null) {
            agentIds = new ArrayList<>();
        }
        in.readStringList(agentIds);
    }

    public static final Creator<LoginByPasswordRequestBody> CREATOR = new Creator<LoginByPasswordRequestBody>() {
        @Override
        public LoginByPasswordRequestBody createFromParcel(Parcel in) {
            return new LoginByPasswordRequestBody(in);
        }

        @Override
        public LoginByPasswordRequestBody[] newArray(int size) {
            return new LoginByPasswordRequestBody[size];
        }
    };

    /**
     * Leaves agentIds null and isWeb at 1.
     */
    public LoginByPasswordRequestBody(String username, String password, int relatives) {
        this.username = username;
        this.password = password;
        this.relatives = relatives;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getRelatives() {
        return relatives;
    }

    public void setRelatives(int relatives) {
        this.relatives = relatives;
    }

    public int getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(int isWeb) {
        this.isWeb = isWeb;
    }

    public ArrayList<String> getAgentIds() {
        return agentIds;
    }

    public void setAgentIds(ArrayList<String> agentIds) {
        this.agentIds = agentIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(password);
        dest.writeInt(relatives);
        dest.writeStringList(agentIds);
    }
}

/*
 * Holds a user's profile as read from JSON by Jackson and lets it pass between Android components
 * as a Parcelable. Jackson maps short snake_case keys to the fields, parses the three dates from
 * dd.MM.yyyy strings and skips unknown keys. Two nested deserializers turn JSON objects keyed by
 * name into lists of relatives and service profiles. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, and the nested account and token types are written
 * inside as Parcelables.
 */
package ru.obvevex.registraturealania.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Keys with no matching property are skipped instead of failing the whole deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo implements Parcelable {
    @JsonProperty("user_info")
    private UserServiceInfo userInfo;
    /**
     * Without an annotation, Jackson finds this property through the public getter and setter, so
     * the JSON key is result; gender and snils are bound the same way.
     */
    private Integer result;
    @JsonProperty("agent_ids")
    private ArrayList<String> agentIds;
    @JsonProperty("fname")
    private String surname;
    @JsonProperty("iname")
    private String name;
    @JsonProperty("oname")
    private String patronymic;
    private Gender gender;
    /**
     * A value such as 05.03.1990 is parsed with this pattern; a string in any other layout makes
     * deserialization fail.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd.MM.yyyy")
    private Date birthdate;
    @JsonProperty("dul_ser")
    private String passportSeries;
    @JsonProperty("dul_num")
    private String passportNumber;
    @JsonProperty("polis_ser")
    private String policySeries;
    @JsonProperty("polis_num")
    private String policyNumber;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd.MM.yyyy")
    @JsonProperty("polis_start_date")
    private Date policyBeginDate;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd.MM.yyyy")
    @JsonProperty("polis_end_date")
    private Date policyEndDate;
    private String snils;
    /**
     * There is no setter, and the getter is named getUserTokens, so this annotation is what lets
     * Jackson fill the field from the tokens key.
     */
    @JsonProperty("tokens")
    private UserServiceTokens tokens;
    /**
     * The JSON value is an object whose keys become profile names, not an array, so the default
     * list binding cannot be used.
     */
    @JsonDeserialize(using = ServiceProfilesDeserializer.class)
    private ArrayList<ServiceProfile> profiles;
    @JsonDeserialize(using = RelativesDeserializer.class)
    private ArrayList<Relative> relatives;

    public UserInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other shifts every later value.
     */
    protected UserInfo(Parcel in) {
        userInfo = in.readParcelable(UserServiceInfo.class.getClassLoader());
        agentIds = in.createStringArrayList();
        surname = in.readString();
        name = in.readString();
        patronymic = in.readString();
        passportSeries = in.readString();
        passportNumber = in.readString();
        policySeries = in.readString();
        policyNumber = in.readString();
        snils = in.readString();
        profiles = in.createTypedArrayList(ServiceProfile.CREATOR);
        relatives = in.createTypedArrayList(Relative.CREATOR);
        tokens = in.readParcelable(UserServiceTokens.class.getClassLoader());
        result = (Integer) in.readValue(Integer.class.getClassLoader());
        gender = (Gender) in.readValue(Gender.class.getClassLoader());
        birthdate = (Date) in.readValue(Date.class.getClassLoader());
        policyBeginDate = (Date) in.readValue(Date.class.getClassLoader());
        policyEndDate = (Date) in.readValue(Date.class.getClassLoader());
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public ArrayList<String> getAgentIds() {
        return agentIds;
    }

    public void setAgentIds(ArrayList<String> agentIds) {
        this.agentIds = agentIds;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getPassportSeries() {
        return passportSeries;
    }

    public void setPassportSeries(String passportSeries) {
        this.passportSeries = passportSeries;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPolicySeries() {
        return policySeries;
    }

    public void setPolicySeries(String policySeries) {
        this.policySeries = policySeries;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public Date getPolicyBeginDate() {
        return policyBeginDate;
    }

    public void setPolicyBeginDate(Date policyBeginDate) {
        this.policyBeginDate = policyBeginDate;
    }

    public Date getPolicyEndDate() {
        return policyEndDate;
    }

    public void setPolicyEndDate(Date policyEndDate) {
        this.policyEndDate = policyEndDate;
    }

    public String getSnils() {
        return snils;
    }

    public void setSnils(String snils) {
        this.snils = snils;
    }

    public ArrayList<ServiceProfile> getProfiles() {
        return profiles;
    }

    public void setProfiles(ArrayList<ServiceProfile> profiles) {
        this.profiles = profiles;
    }

    public ArrayList<Relative> getRelatives() {
        return relatives;
    }

    public void setRelatives(ArrayList<Relative> relatives) {
        this.relatives = relatives;
    }

    public UserServiceInfo getUserInfo() {
        return userInfo;
    }

    public UserServiceTokens getUserTokens() {
        return tokens;
    }

    public void setUserInfo(UserServiceInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Appends each part that is neither null nor empty, with a space after the surname and the
     * name. For example, surname Smith, name Anna and no patronymic give "Smith Anna " with a
     * trailing space, and all three missing give an empty string.
     */
    public String getFullName() {
        String fullName = "";
        if (getSurname() != null && !getSurname().isEmpty())
            fullName += getSurname() + " ";
        if (getName() != null && !getName().isEmpty())
            fullName += getName() + " ";
        if (getPatronymic() != null && !getPatronymic().isEmpty())
            fullName += getPatronymic();
        return fullName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field; writeTypedList,
        // writeParcelable and writeValue accept null and read back as null.
        dest.writeParcelable(userInfo, flags);
        dest.writeStringList(agentIds);
        dest.writeString(surname);
        dest.writeString(name);
        dest.writeString(patronymic);
        dest.writeString(passportSeries);
        dest.writeString(passportNumber);
        dest.writeString(policySeries);
        dest.writeString(policyNumber);
        dest.writeString(snils);
        dest.writeTypedList(profiles);
        dest.writeTypedList(relatives);
        dest.writeParcelable(tokens, flags);
        dest.writeValue(result);
        dest.writeValue(gender);
        dest.writeValue(birthdate);
        dest.writeValue(policyBeginDate);
        dest.writeValue(policyEndDate);
    }

    /**
     * Android looks up this static field to rebuild UserInfo instances and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    // Each field of the JSON object is one relative, keyed by full name
    public static class RelativesDeserializer extends JsonDeserializer<ArrayList<Relative>> {

        @Override
        public ArrayList<Relative> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {

            Relative relative;
            ArrayList<Relative> relatives = new ArrayList<>();
            // A fresh mapper with default settings binds each entry, so configuration of the
            // mapper that called this deserializer does not apply to the nested values.
            ObjectMapper mapper = new ObjectMapper();
            // Reads the whole value into a tree first so that its keys can be walked.
            JsonNode rootNode = p.getCodec().readTree(p);
            // For a node that is not an object, such as an array, this iterator is empty and the
            // result is an empty list.
            Iterator<Map.Entry<String, JsonNode>> fields = rootNode.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                String key = field.getKey();
                JsonNode relativeNode = field.getValue();
                // Binds the value using the Relative class's own Jackson annotations; a value that
                // cannot be bound throws and aborts the whole UserInfo.
                relative = mapper.treeToValue(relativeNode, Relative.class);
                // The name comes only from the key, after binding, so it overrides whatever the
                // binding set for the full name.
                relative.setFullName(key);
                relatives.add(relative);
            }
            return relatives;
        }
    }

    // Each field of the JSON object is one service profile, keyed by name
    public static class ServiceProfilesDeserializer extends JsonDeserializer<ArrayList<ServiceProfile>> {

        @Override
        public ArrayList<ServiceProfile> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {

            ServiceProfile serviceProfile;
            ArrayList<ServiceProfile> serviceProfiles = new ArrayList<>();
            ObjectMapper mapper = new ObjectMapper();
            JsonNode rootNode = p.getCodec().readTree(p);
            Iterator<Map.Entry<String, JsonNode>> fields = rootNode.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                String key = field.getKey();
                JsonNode profileNode = field.getValue();
                serviceProfile = mapper.treeToValue(profileNode, ServiceProfile.class);
                // The key is applied after binding, so it is the name the profile ends up with.
                serviceProfile.setName(key);
                serviceProfiles.add(serviceProfile);
            }
            return serviceProfiles;
        }
    }

    /**
     * Account details: the username and whether a password is set. Parcelled in the order username
     * first, then the flag.
     */
    public static class UserServiceInfo implements Parcelable {
        @JsonProperty("has_password")
        private boolean isHasPassword;
        @JsonProperty("username")
        private String userName;

        public UserServiceInfo() {
        }

        /**
         * The flag is read as a byte compared with zero, which matches the 1 or 0 written in
         * writeToParcel.
         */
        protected UserServiceInfo(Parcel in) {
            userName = in.readString();
            isHasPassword = in.readByte() != 0;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isHasPassword() {
            return isHasPassword;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setHasPassword(boolean hasPassword) {
            isHasPassword = hasPassword;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeByte((byte) (isHasPassword ? 1 : 0));
        }

        public static final Parcelable.Creator<UserServiceInfo> CREATOR = new Parcelable.Creator<UserServiceInfo>() {
            @Override
            public UserServiceInfo createFromParcel(Parcel in) {
                return new UserServiceInfo(in);
            }

            @Override
            public UserServiceInfo[] newArray(int size) {
                return new UserServiceInfo[size];
            }
        };
    }

    /**
     * Holds two token strings. Their getters and setters do not follow the field names, so JSON
     * binding relies on the annotated fields, and the Parcel order is mis_bars then misRelease.
     */
    public static class UserServiceTokens implements Parcelable {
        @JsonProperty(value = "mis_bars")
        private String mis_bars;
        @JsonProperty(value = "mis2401")
        private String misRelease;

        public UserServiceTokens() {
        }

        /**
         * Reads the two strings in the same order writeToParcel writes them.
         */
        protected UserServiceTokens(Parcel in) {
            mis_bars = in.readString();
            misRelease = in.readString();
        }

        public String getTokens() {
            return mis_bars;
        }

        public String getTokensRelease() {
            return misRelease;
        }

        public void setTokens(String token) {
            this.mis_bars = token;
        }

        public void setTokensRelease(String token) {
            this.misRelease = token;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mis_bars);
            dest.writeString(misRelease);
        }

        public static final Parcelable.Creator<UserServiceTokens> CREATOR = new Parcelable.Creator<UserServiceTokens>() {
            @Override
            public UserServiceTokens createFromParcel(Parcel in) {
                return new UserServiceTokens(in);
            }

            @Override
            public UserServiceTokens[] newArray(int size) {
                return new UserServiceTokens[size];
            }
        };
    }
}

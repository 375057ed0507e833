/*
 * Holds the identity details for a login or registration request: names, passport and policy
 * series and numbers, contact data, relatives and agent ids, and a PaymentKind. Annotated fields
 * go to JSON under the shown short keys. snils, phone, email, relatives and isWeb carry no
 * annotation, so Jackson names them from their getters. The Parcel constructor and writeToParcel
 * share one fixed field order and turn the nullable wrappers and the enum into primitives, so null
 * and 0 fold together in some fields.
 */
package ru.obvevex.registraturealania.models.requestbodies;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import ru.obvevex.registraturealania.models.PaymentKind;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginRequestBody implements Parcelable {

    @JsonProperty("fname")
    private String surname;

    @JsonProperty("iname")
    private String name;

    @JsonProperty("oname")
    private String patronymic;

    @JsonProperty("dul_ser")
    private String passportSeries;

    @JsonProperty("dul_num")
    private String passportNumber;

    @JsonProperty("polis_ser")
    private String policySeries;

    @JsonProperty("polis_num")
    private String policyNumber;

    /**
     * The field name starts with a capital I. The JSON key comes from the annotation, and
     * setIsEmployer assigns the field directly because its lowercase parameter does not shadow it.
     */
    @JsonProperty("is_employer")
    private Integer IsEmployer;

    private String snils;

    private String phone;

    private String email;

    /**
     * Boxed so it can be left unset, but parceling turns an unset value into 0.
     */
    private Integer relatives;

    private Integer isWeb = 1;

    @JsonProperty("agent_ids")
    private ArrayList<String> agentIds;

    @JsonProperty("payment_kind")
    private PaymentKind paymentKind;

    @JsonProperty("agent_id")
    private Long agentId;

    public LoginRequestBody() {
    }

    /**
     * Reads the sixteen values in the order writeToParcel writes them, with phone before snils
     * unlike the declarations. Every string and the list have to stay aligned, because a shift
     * makes a later readInt or readLong consume the wrong bytes.
     */
    protected LoginRequestBody(Parcel in) {
        surname = in.readString();
        name = in.readString();
        patronymic = in.readString();
        passportSeries = in.readString();
        passportNumber = in.readString();
        policySeries = in.readString();
        policyNumber = in.readString();
        IsEmployer = in.readInt();
        phone = in.readString();
        snils = in.readString();
        email = in.readString();
        // Builds a fresh list from what writeStringList stored, so no list needs to exist
        // beforehand.
        agentIds = in.createStringArrayList();
        // The enum crosses the parcel as the int from getValue and is mapped back by
        // PaymentKind.getEnum.
        paymentKind = PaymentKind.getEnum(in.readInt());
        // A relatives value that was null before parceling arrives here as 0, not null.
        relatives = in.readInt();
        isWeb = in.readInt();
        // 0 stands for a missing agent id
        long value = in.readLong();
        // Example: an agentId of 42 is written as 42 and restored as 42, while null is written as
        // 0 and stays null. An actual id of 0 would also come back as null.
        if (value != 0) {
            agentId = value;
        }
    }

    public static final Creator<LoginRequestBody> CREATOR = new Creator<LoginRequestBody>() {
        @Override
        public LoginRequestBody createFromParcel(Parcel in) {
            return new LoginRequestBody(in);
        }

        @Override
        public LoginRequestBody[] newArray(int size) {
            return new LoginRequestBody[size];
        }
    };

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

    public Integer getIsEmployer() {
        return IsEmployer;
    }

    public void setIsEmployer(Integer isEmployer) {
        IsEmployer = isEmployer;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSnils() {
        return snils;
    }

    public void setSnils(String snils) {
        this.snils = snils;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public ArrayList<String> getAgentIds() {
        return agentIds;
    }

    public void setAgentIds(ArrayList<String> agentIds) {
        this.agentIds = agentIds;
    }

    public PaymentKind getPaymentKind() {
        return paymentKind;
    }

    public void setPaymentKind(PaymentKind paymentKind) {
        this.paymentKind = paymentKind;
    }

    public Integer getRelatives() {
        return relatives;
    }

    public void setRelatives(Integer relatives) {
        this.relatives = relatives;
    }

    public Integer getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(Integer isWeb) {
        this.isWeb = isWeb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(surname);
        dest.writeString(name);
        dest.writeString(patronymic);
        dest.writeString(passportSeries);
        dest.writeString(passportNumber);
        dest.writeString(policySeries);
        dest.writeString(policyNumber);
        // IsEmployer is unboxed here, and isWeb and paymentKind are dereferenced below, so all
        // three must be set before parceling.
        dest.writeInt(IsEmployer);
        dest.writeString(phone);
        dest.writeString(snils);
        dest.writeString(email);
        dest.writeStringList(agentIds);
        dest.writeInt(paymentKind.getValue());
        // A null relatives is written as 0 to keep its slot, so the reader's readInt stays aligned
        // with the values after it.
        if (relatives != null) {
            dest.writeInt(relatives);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(isWeb);
        if (agentId != null) {
            dest.writeLong(agentId);
        } else {
            dest.writeLong(0);
        }
    }
}

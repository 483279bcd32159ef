/*
 * Holds a user's details as a flat set of string fields whose names cover identity-document data,
 * bank card data, work and income labels, two contacts and loan-request labels. Each field starts
 * as an empty string and has one getter and one setter. Each setter passes its argument through
 * Intrinsics.checkNotNullParameter before storing it, so a Java caller passing null gets an
 * exception instead of a null field. Through these setters a field therefore cannot become null,
 * and an empty string is the only sign that a value was never filled in. Instances are mutable and
 * share no state with one another.
 */
package com.tallelia.loan.bean;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

/**
 * No validation beyond the null check: formats of phone numbers, dates or card numbers are not
 * checked, so any text is stored in birthday just as readily as a date.
 */
public final class UserInfoVo {

    /**
     * Starts as an empty string so a fresh object already meets the non-null annotation before any
     * setter runs; the same default holds for every field below.
     */
    @NonNull
    private String mobilePhone = "";
    @NonNull
    private String address = "";
    @NonNull
    private String maritalStatus = "";
    @NonNull
    private String username = "";
    @NonNull
    private String gender = "";
    @NonNull
    private String ethnicity = "";
    @NonNull
    private String birthday = "";
    /**
     * Kept separate from address; setting one never changes the other.
     */
    @NonNull
    private String certAddress = "";
    /**
     * Stored and returned exactly as passed, with no trimming or reformatting.
     */
    @NonNull
    private String idNumberFull = "";
    /**
     * A plain string, not a parsed date, so comparing two values compares text, not time.
     */
    @NonNull
    private String certValidTimeEndForm = "";
    @NonNull
    private String nationality = "";
    @NonNull
    private String signingOrganization = "";
    @NonNull
    private String bankCardName = "";
    @NonNull
    private String bankCardNumber = "";
    @NonNull
    private String bankName = "";
    /**
     * Independent of mobilePhone; nothing keeps the two numbers equal or checks either one.
     */
    @NonNull
    private String bankMobile = "";
    /**
     * Plain text; no coordinates or parsing are involved.
     */
    @NonNull
    private String currentLocation = "";
    /**
     * The ...Label fields hold text as given; nothing here maps them to or from codes.
     */
    @NonNull
    private String houseLabel = "";
    @NonNull
    private String vehicleLabel = "";
    @NonNull
    private String insuranceLabel = "";
    @NonNull
    private String zhimaLabel = "";
    @NonNull
    private String overdueLabel = "";
    @NonNull
    private String educationLevelLabel = "";
    @NonNull
    private String companyLabel = "";
    @NonNull
    private String industryLabel = "";
    @NonNull
    private String companyPhone = "";
    @NonNull
    private String companyAddress = "";
    @NonNull
    private String job1Label = "";
    @NonNull
    private String companyDutyLabel = "";
    @NonNull
    private String monthlyIncomeLabel = "";
    @NonNull
    private String shebaoLabel = "";
    @NonNull
    private String gongjijinLabel = "";
    /**
     * The first and second contact each use three parallel fields; nothing checks that one
     * contact's fields are filled together, so a name with an empty mobile is possible.
     */
    @NonNull
    private String firstContact = "";
    @NonNull
    private String firstContactMobile = "";
    @NonNull
    private String firstRelationship = "";
    @NonNull
    private String secondContact = "";
    @NonNull
    private String secondContactMobile = "";
    @NonNull
    private String secondRelationship = "";
    /**
     * Loan-request labels, stored as text like the other labels.
     */
    @NonNull
    private String amountLabel = "";
    @NonNull
    private String loanForLabel = "";
    /**
     * The field name starts with a capital A, unlike every other field and unlike the setter's
     * parameter, so anything that maps fields by name sees it as AndroidSystem.
     */
    @NonNull
    private String AndroidSystem = "";

    @NonNull
    public final String getAddress() {
        // Returns the stored String; String is immutable, so a caller cannot change the stored
        // value through the result.
        return this.address;
    }

    @NonNull
    public final String getAmountLabel() {
        return this.amountLabel;
    }

    @NonNull
    public final String getAndroidSystem() {
        // Reads the capitalised field, so the getter name and the field name differ only in the
        // case of their first letter.
        return this.AndroidSystem;
    }

    @NonNull
    public final String getBankCardName() {
        return this.bankCardName;
    }

    @NonNull
    public final String getBankCardNumber() {
        return this.bankCardNumber;
    }

    @NonNull
    public final String getBankMobile() {
        return this.bankMobile;
    }

    @NonNull
    public final String getBankName() {
        return this.bankName;
    }

    @NonNull
    public final String getBirthday() {
        return this.birthday;
    }

    @NonNull
    public final String getCertAddress() {
        return this.certAddress;
    }

    @NonNull
    public final String getCertValidTimeEndForm() {
        return this.certValidTimeEndForm;
    }

    @NonNull
    public final String getCompanyAddress() {
        return this.companyAddress;
    }

    @NonNull
    public final String getCompanyDutyLabel() {
        return this.companyDutyLabel;
    }

    @NonNull
    public final String getCompanyLabel() {
        return this.companyLabel;
    }

    @NonNull
    public final String getCompanyPhone() {
        return this.companyPhone;
    }

    @NonNull
    public final String getCurrentLocation() {
        return this.currentLocation;
    }

    @NonNull
    public final String getEducationLevelLabel() {
        return this.educationLevelLabel;
    }

    @NonNull
    public final String getEthnicity() {
        return this.ethnicity;
    }

    @NonNull
    public final String getFirstContact() {
        return this.firstContact;
    }

    @NonNull
    public final String getFirstContactMobile() {
        return this.firstContactMobile;
    }

    @NonNull
    public final String getFirstRelationship() {
        return this.firstRelationship;
    }

    @NonNull
    public final String getGender() {
        return this.gender;
    }

    @NonNull
    public final String getGongjijinLabel() {
        return this.gongjijinLabel;
    }

    @NonNull
    public final String getHouseLabel() {
        return this.houseLabel;
    }

    @NonNull
    public final String getIdNumberFull() {
        // Returns the full value unchanged, since setIdNumberFull stores it as passed.
        return this.idNumberFull;
    }

    @NonNull
    public final String getIndustryLabel() {
        return this.industryLabel;
    }

    @NonNull
    public final String getInsuranceLabel() {
        return this.insuranceLabel;
    }

    @NonNull
    public final String getJob1Label() {
        return this.job1Label;
    }

    @NonNull
    public final String getLoanForLabel() {
        return this.loanForLabel;
    }

    @NonNull
    public final String getMaritalStatus() {
        return this.maritalStatus;
    }

    @NonNull
    public final String getMobilePhone() {
        // Returns an empty string, not null, when setMobilePhone was never called.
        return this.mobilePhone;
    }

    @NonNull
    public final String getMonthlyIncomeLabel() {
        return this.monthlyIncomeLabel;
    }

    @NonNull
    public final String getNationality() {
        return this.nationality;
    }

    @NonNull
    public final String getOverdueLabel() {
        return this.overdueLabel;
    }

    @NonNull
    public final String getSecondContact() {
        return this.secondContact;
    }

    @NonNull
    public final String getSecondContactMobile() {
        return this.secondContactMobile;
    }

    @NonNull
    public final String getSecondRelationship() {
        return this.secondRelationship;
    }

    @NonNull
    public final String getShebaoLabel() {
        return this.shebaoLabel;
    }

    @NonNull
    public final String getSigningOrganization() {
        return this.signingOrganization;
    }

    @NonNull
    public final String getUsername() {
        return this.username;
    }

    @NonNull
    public final String getVehicleLabel() {
        return this.vehicleLabel;
    }

    @NonNull
    public final String getZhimaLabel() {
        // Same pattern as the other getters: the stored value, or the default empty string.
        return this.zhimaLabel;
    }

    public final void setAddress(@NonNull String address) {
        // Throws before the assignment when address is null, so a rejected call leaves the earlier
        // value in place.
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setAmountLabel(@NonNull String amountLabel) {
        // An empty string passes the check, so setAmountLabel("") clears the value back to its
        // default.
        Intrinsics.checkNotNullParameter(amountLabel, "<set-?>");
        this.amountLabel = amountLabel;
    }

    public final void setAndroidSystem(@NonNull String androidSystem) {
        // The parameter is lowercase while the field is capitalised, hence the explicit this. on
        // the assignment.
        Intrinsics.checkNotNullParameter(androidSystem, "<set-?>");
        this.AndroidSystem = androidSystem;
    }

    public final void setBankCardName(@NonNull String bankCardName) {
        Intrinsics.checkNotNullParameter(bankCardName, "<set-?>");
        this.bankCardName = bankCardName;
    }

    public final void setBankCardNumber(@NonNull String bankCardNumber) {
        Intrinsics.checkNotNullParameter(bankCardNumber, "<set-?>");
        // Any text passes; digits, spaces and letters are all stored the same way.
        this.bankCardNumber = bankCardNumber;
    }

    public final void setBankMobile(@NonNull String bankMobile) {
        Intrinsics.checkNotNullParameter(bankMobile, "<set-?>");
        this.bankMobile = bankMobile;
    }

    public final void setBankName(@NonNull String bankName) {
        Intrinsics.checkNotNullParameter(bankName, "<set-?>");
        this.bankName = bankName;
    }

    public final void setBirthday(@NonNull String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "<set-?>");
        // No date parsing, so a malformed birthday fails only where some other code reads it.
        this.birthday = birthday;
    }

    public final void setCertAddress(@NonNull String certAddress) {
        Intrinsics.checkNotNullParameter(certAddress, "<set-?>");
        this.certAddress = certAddress;
    }

    public final void setCertValidTimeEndForm(@NonNull String certValidTimeEndForm) {
        Intrinsics.checkNotNullParameter(certValidTimeEndForm, "<set-?>");
        // Same rule as setBirthday: text is stored without being read as a date.
        this.certValidTimeEndForm = certValidTimeEndForm;
    }

    public final void setCompanyAddress(@NonNull String companyAddress) {
        Intrinsics.checkNotNullParameter(companyAddress, "<set-?>");
        this.companyAddress = companyAddress;
    }

    public final void setCompanyDutyLabel(@NonNull String companyDutyLabel) {
        Intrinsics.checkNotNullParameter(companyDutyLabel, "<set-?>");
        this.companyDutyLabel = companyDutyLabel;
    }

    public final void setCompanyLabel(@NonNull String companyLabel) {
        Intrinsics.checkNotNullParameter(companyLabel, "<set-?>");
        this.companyLabel = companyLabel;
    }

    public final void setCompanyPhone(@NonNull String companyPhone) {
        Intrinsics.checkNotNullParameter(companyPhone, "<set-?>");
        this.companyPhone = companyPhone;
    }

    public final void setCurrentLocation(@NonNull String currentLocation) {
        Intrinsics.checkNotNullParameter(currentLocation, "<set-?>");
        this.currentLocation = currentLocation;
    }

    public final void setEducationLevelLabel(@NonNull String educationLevelLabel) {
        Intrinsics.checkNotNullParameter(educationLevelLabel, "<set-?>");
        this.educationLevelLabel = educationLevelLabel;
    }

    public final void setEthnicity(@NonNull String ethnicity) {
        Intrinsics.checkNotNullParameter(ethnicity, "<set-?>");
        this.ethnicity = ethnicity;
    }

    public final void setFirstContact(@NonNull String firstContact) {
        Intrinsics.checkNotNullParameter(firstContact, "<set-?>");
        this.firstContact = firstContact;
    }

    public final void setFirstContactMobile(@NonNull String firstContactMobile) {
        Intrinsics.checkNotNullParameter(firstContactMobile, "<set-?>");
        // Nothing links this number to firstContact; each of the three first-contact setters works
        // alone.
        this.firstContactMobile = firstContactMobile;
    }

    public final void setFirstRelationship(@NonNull String firstRelationship) {
        Intrinsics.checkNotNullParameter(firstRelationship, "<set-?>");
        this.firstRelationship = firstRelationship;
    }

    public final void setGender(@NonNull String gender) {
        Intrinsics.checkNotNullParameter(gender, "<set-?>");
        this.gender = gender;
    }

    public final void setGongjijinLabel(@NonNull String gongjijinLabel) {
        Intrinsics.checkNotNullParameter(gongjijinLabel, "<set-?>");
        this.gongjijinLabel = gongjijinLabel;
    }

    public final void setHouseLabel(@NonNull String houseLabel) {
        Intrinsics.checkNotNullParameter(houseLabel, "<set-?>");
        this.houseLabel = houseLabel;
    }

    public final void setIdNumberFull(@NonNull String idNumberFull) {
        Intrinsics.checkNotNullParameter(idNumberFull, "<set-?>");
        // Only the null check runs; length and character set are not examined.
        this.idNumberFull = idNumberFull;
    }

    public final void setIndustryLabel(@NonNull String industryLabel) {
        Intrinsics.checkNotNullParameter(industryLabel, "<set-?>");
        this.industryLabel = industryLabel;
    }

    public final void setInsuranceLabel(@NonNull String insuranceLabel) {
        Intrinsics.checkNotNullParameter(insuranceLabel, "<set-?>");
        this.insuranceLabel = insuranceLabel;
    }

    public final void setJob1Label(@NonNull String job1Label) {
        Intrinsics.checkNotNullParameter(job1Label, "<set-?>");
        this.job1Label = job1Label;
    }

    public final void setLoanForLabel(@NonNull String loanForLabel) {
        Intrinsics.checkNotNullParameter(loanForLabel, "<set-?>");
        this.loanForLabel = loanForLabel;
    }

    public final void setMaritalStatus(@NonNull String maritalStatus) {
        Intrinsics.checkNotNullParameter(maritalStatus, "<set-?>");
        this.maritalStatus = maritalStatus;
    }

    public final void setMobilePhone(@NonNull String mobilePhone) {
        Intrinsics.checkNotNullParameter(mobilePhone, "<set-?>");
        // Separate from setBankMobile, so changing one leaves the other untouched.
        this.mobilePhone = mobilePhone;
    }

    public final void setMonthlyIncomeLabel(@NonNull String monthlyIncomeLabel) {
        Intrinsics.checkNotNullParameter(monthlyIncomeLabel, "<set-?>");
        this.monthlyIncomeLabel = monthlyIncomeLabel;
    }

    public final void setNationality(@NonNull String nationality) {
        Intrinsics.checkNotNullParameter(nationality, "<set-?>");
        this.nationality = nationality;
    }

    public final void setOverdueLabel(@NonNull String overdueLabel) {
        Intrinsics.checkNotNullParameter(overdueLabel, "<set-?>");
        this.overdueLabel = overdueLabel;
    }

    public final void setSecondContact(@NonNull String secondContact) {
        Intrinsics.checkNotNullParameter(secondContact, "<set-?>");
        // Set independently of secondContactMobile and secondRelationship, so callers must set all
        // three to keep one contact complete.
        this.secondContact = secondContact;
    }

    public final void setSecondContactMobile(@NonNull String secondContactMobile) {
        Intrinsics.checkNotNullParameter(secondContactMobile, "<set-?>");
        this.secondContactMobile = secondContactMobile;
    }

    public final void setSecondRelationship(@NonNull String secondRelationship) {
        Intrinsics.checkNotNullParameter(secondRelationship, "<set-?>");
        this.secondRelationship = secondRelationship;
    }

    public final void setShebaoLabel(@NonNull String shebaoLabel) {
        Intrinsics.checkNotNullParameter(shebaoLabel, "<set-?>");
        this.shebaoLabel = shebaoLabel;
    }

    public final void setSigningOrganization(@NonNull String signingOrganization) {
        Intrinsics.checkNotNullParameter(signingOrganization, "<set-?>");
        this.signingOrganization = signingOrganization;
    }

    public final void setUsername(@NonNull String username) {
        Intrinsics.checkNotNullParameter(username, "<set-?>");
        // Stored as given, with no trimming of surrounding spaces.
        this.username = username;
    }

    public final void setVehicleLabel(@NonNull String vehicleLabel) {
        Intrinsics.checkNotNullParameter(vehicleLabel, "<set-?>");
        this.vehicleLabel = vehicleLabel;
    }

    public final void setZhimaLabel(@NonNull String zhimaLabel) {
        Intrinsics.checkNotNullParameter(zhimaLabel, "<set-?>");
        // Last setter; like the rest, null throws and any non-null string replaces the old value.
        this.zhimaLabel = zhimaLabel;
    }
}

/*
 * Holds one response envelope plus a single nested record of applicant, device, location, job,
 * asset, bank and contact fields, with one getter and one setter per field and no other logic. The
 * outer class carries paging and status values and a Data reference, which stays null until
 * setData is called. Data has two kinds of field. Boxed numbers and strings start as null and
 * accept null. The strings marked @NotNull are set to the empty string by the constructor, and
 * their setters reject null through Intrinsics.checkNotNullParameter. No method reads one field to
 * derive another, so numeric codes, their label strings and related location fields agree only if
 * the caller sets them together.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outer envelope whose accessors are plain field reads and writes, with no validation, copying or
 * synchronization. A later setter call replaces the earlier value. Code that shares one instance
 * across threads must lock around it itself.
 */
public final class SelectUserFormBean {
   @Nullable
   private Object count;
   @Nullable
   private Data data;
   @Nullable
   private String msg;
   @Nullable
   private Integer page;
   @Nullable
   private Integer size;
   @Nullable
   private Integer status;
   @Nullable
   private Integer total;
   @Nullable
   private Object traceId;

   /**
    * Returns the stored reference itself, so a mutable object placed here is shared with every
    * caller rather than copied.
    */
   @Nullable
   public final Object getCount() {
      return this.count;
   }

   /**
    * Returns the live nested object, so setters called on the result change the Data held by this
    * envelope directly.
    */
   @Nullable
   public final Data getData() {
      return this.data;
   }

   @Nullable
   public final String getMsg() {
      return this.msg;
   }

   /**
    * Returns null, not a default page number, when the field was never set.
    */
   @Nullable
   public final Integer getPage() {
      return this.page;
   }

   @Nullable
   public final Integer getSize() {
      return this.size;
   }

   @Nullable
   public final Integer getStatus() {
      return this.status;
   }

   @Nullable
   public final Integer getTotal() {
      return this.total;
   }

   @Nullable
   public final Object getTraceId() {
      return this.traceId;
   }

   /**
    * Accepts null and any object type; passing null clears the stored value.
    */
   public final void setCount(@Nullable Object count) {
      this.count = count;
   }

   /**
    * Replaces the whole nested record. Passing null detaches it, and later getData() calls return
    * null until another Data is set.
    */
   public final void setData(@Nullable Data data) {
      this.data = data;
   }

   public final void setMsg(@Nullable String msg) {
      this.msg = msg;
   }

   /**
    * Stores the value without range checks, so 0, negative numbers and null all pass through
    * unchanged.
    */
   public final void setPage(@Nullable Integer page) {
      this.page = page;
   }

   public final void setSize(@Nullable Integer size) {
      this.size = size;
   }

   /**
    * Overwrites status without touching msg, so the two can disagree if only one is updated.
    */
   public final void setStatus(@Nullable Integer status) {
      this.status = status;
   }

   public final void setTotal(@Nullable Integer total) {
      this.total = total;
   }

   /**
    * Accepts any object or null, with no conversion.
    */
   public final void setTraceId(@Nullable Object traceId) {
      this.traceId = traceId;
   }

   /**
    * Static nested class, so it is built with new SelectUserFormBean.Data() and needs no outer
    * instance. Each field has exactly one getter and one setter that read or write only that
    * field, so no setter has side effects on other fields.
    */
   public static final class Data {
      /**
       * Starts null like every boxed field here; unboxing without a null check, as in int a =
       * d.getAge(), throws NullPointerException.
       */
      @Nullable
      private Integer age;
      /**
       * Kept apart from loanAmount; nothing in this class keeps the two equal, so readers must
       * choose which one they mean.
       */
      @Nullable
      private Integer amount;
      @Nullable
      private String appCity;
      @Nullable
      private String appProvince;
      @Nullable
      private Integer applicationPeriod;
      @Nullable
      private Integer asaAttribution;
      @Nullable
      private Integer asaCampaignid;
      /**
       * Held as a String while the two related fields beside it are Integers; no date parsing or
       * format check happens here.
       */
      @Nullable
      private String asaClickdate;
      @Nullable
      private Integer baseSub;
      /**
       * Stored as a String, not parsed; callers that need a time value must parse it themselves
       * and handle null or malformed text.
       */
      @Nullable
      private String baseTime;
      @Nullable
      private Integer businessLicense;
      @Nullable
      private Integer businessVolume;
      @Nullable
      private Integer buttonCount;
      /**
       * A boxed Integer with no range or meaning enforced by this class; null means it was never
       * set.
       */
      @Nullable
      private Integer change;
      @Nullable
      private Integer channelId;
      /**
       * One of many province and city fields (app, company, gongjijin, gps, house, ip, life,
       * phone, vehicle). Each field is set on its own, so a city can be stored without its
       * province, or the two can disagree.
       */
      @Nullable
      private String city;
      @Nullable
      private String cnName;
      @Nullable
      private String companyCity;
      @Nullable
      private String companyDistrict;
      @Nullable
      private Integer companyDuty;
      @Nullable
      private String companyProvince;
      /**
       * createTime, updateTime and expireAt are Long, while regTimeInt is Integer. A value above
       * 2147483647 therefore fits the first three but not regTimeInt, and narrowing with
       * intValue() silently wraps it to a negative number.
       */
      @Nullable
      private Long createTime;
      @Nullable
      private Integer creditCard;
      @Nullable
      private String deviceId;
      @Nullable
      private String deviceModel;
      @Nullable
      private Integer education;
      @Nullable
      private Integer educationLevel;
      /**
       * Holds whatever string is set. This class neither encrypts nor decrypts it, and nothing
       * links it to idNumber or idNumberFull.
       */
      @Nullable
      private String encryptIdNumber;
      @Nullable
      private String encryptMobile;
      /**
       * Boxed Long that starts null; any comparison with a current time must check for null first.
       */
      @Nullable
      private Long expireAt;
      /**
       * The numeric code here and the firstRelationship string are separate fields that are never
       * synced, so updating one leaves the other stale.
       */
      @Nullable
      private Integer firstContactRelationship;
      @Nullable
      private Integer formType;
      @Nullable
      private Integer gongjijin;
      /**
       * A Double, so fractional values are allowed but binary floating point applies. Adding 0.1
       * and 0.2 gives 0.30000000000000004, so exact totals need BigDecimal or rounding at the
       * point of use.
       */
      @Nullable
      private Double gongjijinAmount;
      @Nullable
      private String gongjijinCity;
      @Nullable
      private String gongjijinDistrict;
      @Nullable
      private Integer gongjijinDuration;
      @Nullable
      private String gongjijinProvince;
      @Nullable
      private String gpsAddress;
      @Nullable
      private String gpsCity;
      @Nullable
      private String gpsDistrict;
      @Nullable
      private String gpsProvince;
      @Nullable
      private String houseCity;
      @Nullable
      private String houseDistrict;
      @Nullable
      private String houseProvince;
      /**
       * Integer code with no mapping to houseLabel inside this class.
       */
      @Nullable
      private Integer housingType;
      /**
       * id and userId are distinct fields with no link between them; setting one leaves the other
       * untouched.
       */
      @Nullable
      private Integer id;
      /**
       * Nullable, while idNumberFull is a non-null string defaulting to empty. A record can
       * therefore carry one of them, both, or neither, with no consistency check.
       */
      @Nullable
      private String idNumber;
      @Nullable
      private String idfv;
      @Nullable
      private String imei;
      @Nullable
      private Integer industry;
      @Nullable
      private Integer insurance;
      @Nullable
      private String ip;
      @Nullable
      private String ipCity;
      @Nullable
      private String ipProvince;
      /**
       * The is-named flags are Integers, not booleans, so any integer or null can be stored. Their
       * accessors are isDelete() and setDelete(), and the same pattern applies to isDevice,
       * isFaced, isLogoin and isOcr.
       */
      @Nullable
      private Integer isDelete;
      @Nullable
      private Integer isDevice;
      @Nullable
      private Integer isFaced;
      @Nullable
      private Integer isLogoin;
      @Nullable
      private Integer isOcr;
      /**
       * job and job1 are separate Integers, and only job1 has a matching label field; none of them
       * is derived from another.
       */
      @Nullable
      private Integer job;
      @Nullable
      private Integer job1;
      @Nullable
      private Integer jobCard;
      @Nullable
      private Integer jobForSOE;
      @Nullable
      private Integer jobMaster;
      /**
       * Coordinates are kept as strings, so numeric use needs parsing. Double.parseDouble throws
       * NullPointerException on null and NumberFormatException on an empty or malformed string.
       */
      @Nullable
      private String latitude;
      @Nullable
      private Integer loanAmount;
      @Nullable
      private Integer loanFor;
      @Nullable
      private Integer loanSub;
      @Nullable
      private String longitude;
      /**
       * Three marriage-related fields coexist with no syncing: an Integer here, the nullable
       * maritalStatusName string, and the non-null marriage string.
       */
      @Nullable
      private Integer maritalStatus;
      @Nullable
      private String maritalStatusName;
      /**
       * Nullable and independent of the non-null mobilePhone field; setting one never fills in the
       * other.
       */
      @Nullable
      private String mobileMask;
      @Nullable
      private Integer monthlyIncome;
      @Nullable
      private Integer openForm;
      @Nullable
      private String osType;
      @Nullable
      private String osVersion;
      @Nullable
      private Integer overdue;
      @Nullable
      private String phoneCity;
      @Nullable
      private String province;
      /**
       * Registration time is held twice, as regTimeInt and as regTimeStr, and neither is derived
       * from the other, so they can disagree.
       */
      @Nullable
      private Integer regTimeInt;
      @Nullable
      private String regTimeStr;
      @Nullable
      private Integer salaryPay;
      @Nullable
      private Integer score;
      @Nullable
      private Integer secondContactRelationship;
      @Nullable
      private Integer shebao;
      /**
       * Also a Double, so the same floating point rounding noted for gongjijinAmount applies here.
       */
      @Nullable
      private Double shebaoAmount;
      @Nullable
      private Integer star;
      @Nullable
      private Integer state;
      /**
       * A single String with no splitting or validation here; any list structure inside it has to
       * be parsed by the reader.
       */
      @Nullable
      private String strikeIds;
      @Nullable
      private Integer system;
      @Nullable
      private Long updateTime;
      @Nullable
      private Integer userId;
      @Nullable
      private String vehicleCity;
      @Nullable
      private String vehicleDistrict;
      @Nullable
      private Integer vehiclePledgeStatus;
      @Nullable
      private String vehicleProvince;
      @Nullable
      private Integer vehiclePurchase;
      @Nullable
      private Integer vehiclePurchasePrice;
      @Nullable
      private Integer vehicleYear;
      /**
       * Stored as text only; no comparison with expireAt or any clock happens in this class.
       */
      @Nullable
      private String vipExpiration;
      @Nullable
      private Integer virtualSegment;
      @Nullable
      private Integer zhima;
      /**
       * From here to the end of the field list, every string is non-null, and the constructor sets
       * each to "" before any setter runs. Callers therefore cannot tell "never set" from "set to
       * empty" and should test isEmpty() where that matters.
       */
      @NotNull
      private String mobilePhone;
      @NotNull
      private String lifeProvince;
      @NotNull
      private String lifeCity;
      @NotNull
      private String lifeDistrict;
      @NotNull
      private String lifeAddress;
      @NotNull
      private String username;
      @NotNull
      private String marriage;
      @NotNull
      private String gender;
      @NotNull
      private String ethnicity;
      @NotNull
      private String birthday;
      @NotNull
      private String certAddress;
      @NotNull
      private String idNumberFull;
      /**
       * The underscore in this name is kept in both accessors, getCertValidTimeEnd_form and
       * setCertValidTimeEnd_form. Renaming the field without renaming them breaks every caller.
       */
      @NotNull
      private String certValidTimeEnd_form;
      @NotNull
      private String certValidTimeBegin_form;
      @NotNull
      private String signingOrganization;
      @NotNull
      private String bankCardName;
      @NotNull
      private String bankCardLabel;
      @NotNull
      private String bankDeposit;
      @NotNull
      private String bankMobilePhone;
      /**
       * Each label string (house, vehicle, insurance, zhima, overdue and so on) sits beside a
       * numeric code field. Setting a code never changes its label, so both must be updated
       * together to stay consistent.
       */
      @NotNull
      private String houseLabel;
      @NotNull
      private String vehicleLabel;
      @NotNull
      private String insuranceLabel;
      @NotNull
      private String zhimaLabel;
      @NotNull
      private String overdueLabel;
      @NotNull
      private String educationLevelLabel;
      @NotNull
      private String companyLabel;
      @NotNull
      private String industryLabel;
      @NotNull
      private String companyPhone;
      @NotNull
      private String companyAddress;
      @NotNull
      private String job1Label;
      @NotNull
      private String companyDutyLabel;
      @NotNull
      private String monthlyIncomeLabel;
      @NotNull
      private String shebaoLabel;
      @NotNull
      private String gongjijinLabel;
      /**
       * The two contact groups each hold a name, a mobile and a relationship string. They are
       * independent, so filling the second does not require the first.
       */
      @NotNull
      private String firstContact;
      @NotNull
      private String firstContactMobile;
      @NotNull
      private String firstRelationship;
      @NotNull
      private String secondContact;
      @NotNull
      private String secondContactMobile;
      @NotNull
      private String secondRelationship;
      @NotNull
      private String amountLabel;
      @NotNull
      private String loanForLabel;

      public Data() {
         this.mobilePhone = "";
         this.lifeProvince = "";
         this.lifeCity = "";
         this.lifeDistrict = "";
         this.lifeAddress = "";
         this.username = "";
         this.marriage = "";
         this.gender = "";
         this.ethnicity = "";
         this.birthday = "";
         this.certAddress = "";
         this.idNumberFull = "";
         this.certValidTimeEnd_form = "";
         this.certValidTimeBegin_form = "";
         this.signingOrganization = "";
         this.bankCardName = "";
         this.bankCardLabel = "";
         this.bankDeposit = "";
         this.bankMobilePhone = "";
         this.houseLabel = "";
         this.vehicleLabel = "";
         this.insuranceLabel = "";
         this.zhimaLabel = "";
         this.overdueLabel = "";
         this.educationLevelLabel = "";
         this.companyLabel = "";
         this.industryLabel = "";
         this.companyPhone = "";
         this.companyAddress = "";
         this.job1Label = "";
         this.companyDutyLabel = "";
         this.monthlyIncomeLabel = "";
         this.shebaoLabel = "";
         this.gongjijinLabel = "";
         this.firstContact = "";
         this.firstContactMobile = "";
         this.firstRelationship = "";
         this.secondContact = "";
         this.secondContactMobile = "";
         this.secondRelationship = "";
         this.amountLabel = "";
         this.loanForLabel = "";
      }

      @Nullable
      public final Integer getAge() {
         return this.age;
      }

      @Nullable
      public final Integer getAmount() {
         return this.amount;
      }

      /**
       * Returns "" until setAmountLabel stores another value, because the constructor seeds the
       * field and the setter refuses null.
       */
      @NotNull
      public final String getAmountLabel() {
         return this.amountLabel;
      }

      @Nullable
      public final String getAppCity() {
         return this.appCity;
      }

      @Nullable
      public final String getAppProvince() {
         return this.appProvince;
      }

      @Nullable
      public final Integer getApplicationPeriod() {
         return this.applicationPeriod;
      }

      @Nullable
      public final Integer getAsaAttribution() {
         return this.asaAttribution;
      }

      @Nullable
      public final Integer getAsaCampaignid() {
         return this.asaCampaignid;
      }

      @Nullable
      public final String getAsaClickdate() {
         return this.asaClickdate;
      }

      /**
       * Reads only the label string; it does not look at bankCardName or bankDeposit, and those
       * can be empty independently.
       */
      @NotNull
      public final String getBankCardLabel() {
         return this.bankCardLabel;
      }

      @NotNull
      public final String getBankCardName() {
         return this.bankCardName;
      }

      @NotNull
      public final String getBankDeposit() {
         return this.bankDeposit;
      }

      @NotNull
      public final String getBankMobilePhone() {
         return this.bankMobilePhone;
      }

      @Nullable
      public final Integer getBaseSub() {
         return this.baseSub;
      }

      @Nullable
      public final String getBaseTime() {
         return this.baseTime;
      }

      @NotNull
      public final String getBirthday() {
         return this.birthday;
      }

      @Nullable
      public final Integer getBusinessLicense() {
         return this.businessLicense;
      }

      @Nullable
      public final Integer getBusinessVolume() {
         return this.businessVolume;
      }

      @Nullable
      public final Integer getButtonCount() {
         return this.buttonCount;
      }

      @NotNull
      public final String getCertAddress() {
         return this.certAddress;
      }

      /**
       * Returns the begin value as plain text; nothing here checks that it comes before the
       * matching end value.
       */
      @NotNull
      public final String getCertValidTimeBegin_form() {
         return this.certValidTimeBegin_form;
      }

      @NotNull
      public final String getCertValidTimeEnd_form() {
         return this.certValidTimeEnd_form;
      }

      @Nullable
      public final Integer getChange() {
         return this.change;
      }

      @Nullable
      public final Integer getChannelId() {
         return this.channelId;
      }

      @Nullable
      public final String getCity() {
         return this.city;
      }

      @Nullable
      public final String getCnName() {
         return this.cnName;
      }

      @NotNull
      public final String getCompanyAddress() {
         return this.companyAddress;
      }

      @Nullable
      public final String getCompanyCity() {
         return this.companyCity;
      }

      @Nullable
      public final String getCompanyDistrict() {
         return this.companyDistrict;
      }

      @Nullable
      public final Integer getCompanyDuty() {
         return this.companyDuty;
      }

      @NotNull
      public final String getCompanyDutyLabel() {
         return this.companyDutyLabel;
      }

      @NotNull
      public final String getCompanyLabel() {
         return this.companyLabel;
      }

      @NotNull
      public final String getCompanyPhone() {
         return this.companyPhone;
      }

      @Nullable
      public final String getCompanyProvince() {
         return this.companyProvince;
      }

      /**
       * Boxed return value: assigning it to a primitive long throws NullPointerException when the
       * field is null.
       */
      @Nullable
      public final Long getCreateTime() {
         return this.createTime;
      }

      @Nullable
      public final Integer getCreditCard() {
         return this.creditCard;
      }

      @Nullable
      public final String getDeviceId() {
         return this.deviceId;
      }

      @Nullable
      public final String getDeviceModel() {
         return this.deviceModel;
      }

      @Nullable
      public final Integer getEducation() {
         return this.education;
      }

      @Nullable
      public final Integer getEducationLevel() {
         return this.educationLevel;
      }

      @NotNull
      public final String getEducationLevelLabel() {
         return this.educationLevelLabel;
      }

      @Nullable
      public final String getEncryptIdNumber() {
         return this.encryptIdNumber;
      }

      @Nullable
      public final String getEncryptMobile() {
         return this.encryptMobile;
      }

      @NotNull
      public final String getEthnicity() {
         return this.ethnicity;
      }

      @Nullable
      public final Long getExpireAt() {
         return this.expireAt;
      }

      @NotNull
      public final String getFirstContact() {
         return this.firstContact;
      }

      @NotNull
      public final String getFirstContactMobile() {
         return this.firstContactMobile;
      }

      @Nullable
      public final Integer getFirstContactRelationship() {
         return this.firstContactRelationship;
      }

      @NotNull
      public final String getFirstRelationship() {
         return this.firstRelationship;
      }

      @Nullable
      public final Integer getFormType() {
         return this.formType;
      }

      @NotNull
      public final String getGender() {
         return this.gender;
      }

      @Nullable
      public final Integer getGongjijin() {
         return this.gongjijin;
      }

      /**
       * May return null, or any Double that was set, including NaN. Check for both before doing
       * arithmetic.
       */
      @Nullable
      public final Double getGongjijinAmount() {
         return this.gongjijinAmount;
      }

      @Nullable
      public final String getGongjijinCity() {
         return this.gongjijinCity;
      }

      @Nullable
      public final String getGongjijinDistrict() {
         return this.gongjijinDistrict;
      }

      @Nullable
      public final Integer getGongjijinDuration() {
         return this.gongjijinDuration;
      }

      @NotNull
      public final String getGongjijinLabel() {
         return this.gongjijinLabel;
      }

      @Nullable
      public final String getGongjijinProvince() {
         return this.gongjijinProvince;
      }

      @Nullable
      public final String getGpsAddress() {
         return this.gpsAddress;
      }

      @Nullable
      public final String getGpsCity() {
         return this.gpsCity;
      }

      @Nullable
      public final String getGpsDistrict() {
         return this.gpsDistrict;
      }

      @Nullable
      public final String getGpsProvince() {
         return this.gpsProvince;
      }

      @Nullable
      public final String getHouseCity() {
         return this.houseCity;
      }

      @Nullable
      public final String getHouseDistrict() {
         return this.houseDistrict;
      }

      @NotNull
      public final String getHouseLabel() {
         return this.houseLabel;
      }

      @Nullable
      public final String getHouseProvince() {
         return this.houseProvince;
      }

      @Nullable
      public final Integer getHousingType() {
         return this.housingType;
      }

      @Nullable
      public final Integer getId() {
         return this.id;
      }

      @Nullable
      public final String getIdNumber() {
         return this.idNumber;
      }

      /**
       * Returns "" rather than null on a new instance, so an emptiness check replaces a null check
       * here.
       */
      @NotNull
      public final String getIdNumberFull() {
         return this.idNumberFull;
      }

      @Nullable
      public final String getIdfv() {
         return this.idfv;
      }

      @Nullable
      public final String getImei() {
         return this.imei;
      }

      @Nullable
      public final Integer getIndustry() {
         return this.industry;
      }

      @NotNull
      public final String getIndustryLabel() {
         return this.industryLabel;
      }

      @Nullable
      public final Integer getInsurance() {
         return this.insurance;
      }

      @NotNull
      public final String getInsuranceLabel() {
         return this.insuranceLabel;
      }

      @Nullable
      public final String getIp() {
         return this.ip;
      }

      @Nullable
      public final String getIpCity() {
         return this.ipCity;
      }

      @Nullable
      public final String getIpProvince() {
         return this.ipProvince;
      }

      @Nullable
      public final Integer getJob() {
         return this.job;
      }

      @Nullable
      public final Integer getJob1() {
         return this.job1;
      }

      @NotNull
      public final String getJob1Label() {
         return this.job1Label;
      }

      @Nullable
      public final Integer getJobCard() {
         return this.jobCard;
      }

      @Nullable
      public final Integer getJobForSOE() {
         return this.jobForSOE;
      }

      @Nullable
      public final Integer getJobMaster() {
         return this.jobMaster;
      }

      /**
       * Returns the raw coordinate text, which may be null, empty or non-numeric, since the setter
       * does not validate it.
       */
      @Nullable
      public final String getLatitude() {
         return this.latitude;
      }

      @NotNull
      public final String getLifeAddress() {
         return this.lifeAddress;
      }

      @NotNull
      public final String getLifeCity() {
         return this.lifeCity;
      }

      @NotNull
      public final String getLifeDistrict() {
         return this.lifeDistrict;
      }

      @NotNull
      public final String getLifeProvince() {
         return this.lifeProvince;
      }

      @Nullable
      public final Integer getLoanAmount() {
         return this.loanAmount;
      }

      @Nullable
      public final Integer getLoanFor() {
         return this.loanFor;
      }

      @NotNull
      public final String getLoanForLabel() {
         return this.loanForLabel;
      }

      @Nullable
      public final Integer getLoanSub() {
         return this.loanSub;
      }

      @Nullable
      public final String getLongitude() {
         return this.longitude;
      }

      @Nullable
      public final Integer getMaritalStatus() {
         return this.maritalStatus;
      }

      @Nullable
      public final String getMaritalStatusName() {
         return this.maritalStatusName;
      }

      @NotNull
      public final String getMarriage() {
         return this.marriage;
      }

      @Nullable
      public final String getMobileMask() {
         return this.mobileMask;
      }

      /**
       * Empty until setMobilePhone runs; it is not filled from encryptMobile or mobileMask.
       */
      @NotNull
      public final String getMobilePhone() {
         return this.mobilePhone;
      }

      @Nullable
      public final Integer getMonthlyIncome() {
         return this.monthlyIncome;
      }

      @NotNull
      public final String getMonthlyIncomeLabel() {
         return this.monthlyIncomeLabel;
      }

      @Nullable
      public final Integer getOpenForm() {
         return this.openForm;
      }

      @Nullable
      public final String getOsType() {
         return this.osType;
      }

      @Nullable
      public final String getOsVersion() {
         return this.osVersion;
      }

      @Nullable
      public final Integer getOverdue() {
         return this.overdue;
      }

      @NotNull
      public final String getOverdueLabel() {
         return this.overdueLabel;
      }

      @Nullable
      public final String getPhoneCity() {
         return this.phoneCity;
      }

      @Nullable
      public final String getProvince() {
         return this.province;
      }

      @Nullable
      public final Integer getRegTimeInt() {
         return this.regTimeInt;
      }

      @Nullable
      public final String getRegTimeStr() {
         return this.regTimeStr;
      }

      @Nullable
      public final Integer getSalaryPay() {
         return this.salaryPay;
      }

      @Nullable
      public final Integer getScore() {
         return this.score;
      }

      @NotNull
      public final String getSecondContact() {
         return this.secondContact;
      }

      @NotNull
      public final String getSecondContactMobile() {
         return this.secondContactMobile;
      }

      @Nullable
      public final Integer getSecondContactRelationship() {
         return this.secondContactRelationship;
      }

      @NotNull
      public final String getSecondRelationship() {
         return this.secondRelationship;
      }

      /**
       * Returns the code only; the matching text is in shebaoLabel and the amount in shebaoAmount,
       * each set separately.
       */
      @Nullable
      public final Integer getShebao() {
         return this.shebao;
      }

      @Nullable
      public final Double getShebaoAmount() {
         return this.shebaoAmount;
      }

      @NotNull
      public final String getShebaoLabel() {
         return this.shebaoLabel;
      }

      @NotNull
      public final String getSigningOrganization() {
         return this.signingOrganization;
      }

      @Nullable
      public final Integer getStar() {
         return this.star;
      }

      @Nullable
      public final Integer getState() {
         return this.state;
      }

      @Nullable
      public final String getStrikeIds() {
         return this.strikeIds;
      }

      @Nullable
      public final Integer getSystem() {
         return this.system;
      }

      @Nullable
      public final Long getUpdateTime() {
         return this.updateTime;
      }

      @Nullable
      public final Integer getUserId() {
         return this.userId;
      }

      @NotNull
      public final String getUsername() {
         return this.username;
      }

      @Nullable
      public final String getVehicleCity() {
         return this.vehicleCity;
      }

      @Nullable
      public final String getVehicleDistrict() {
         return this.vehicleDistrict;
      }

      @NotNull
      public final String getVehicleLabel() {
         return this.vehicleLabel;
      }

      @Nullable
      public final Integer getVehiclePledgeStatus() {
         return this.vehiclePledgeStatus;
      }

      @Nullable
      public final String getVehicleProvince() {
         return this.vehicleProvince;
      }

      @Nullable
      public final Integer getVehiclePurchase() {
         return this.vehiclePurchase;
      }

      @Nullable
      public final Integer getVehiclePurchasePrice() {
         return this.vehiclePurchasePrice;
      }

      @Nullable
      public final Integer getVehicleYear() {
         return this.vehicleYear;
      }

      @Nullable
      public final String getVipExpiration() {
         return this.vipExpiration;
      }

      @Nullable
      public final Integer getVirtualSegment() {
         return this.virtualSegment;
      }

      @Nullable
      public final Integer getZhima() {
         return this.zhima;
      }

      @NotNull
      public final String getZhimaLabel() {
         return this.zhimaLabel;
      }

      /**
       * Returns an Integer, not a boolean. For example, if (d.isDelete() == 1) unboxes the result
       * and throws NullPointerException when nothing was set, so test for null first.
       */
      @Nullable
      public final Integer isDelete() {
         return this.isDelete;
      }

      /**
       * Same Integer-flag shape as isDelete(): null is possible, and any integer value may be
       * present.
       */
      @Nullable
      public final Integer isDevice() {
         return this.isDevice;
      }

      @Nullable
      public final Integer isFaced() {
         return this.isFaced;
      }

      /**
       * Integer flag that is written by setLogoin, not by a setter named after this method.
       */
      @Nullable
      public final Integer isLogoin() {
         return this.isLogoin;
      }

      /**
       * Reads the field written by setOcr; null until that setter is called.
       */
      @Nullable
      public final Integer isOcr() {
         return this.isOcr;
      }

      /**
       * No range check, so negative ages and null are stored as given.
       */
      public final void setAge(@Nullable Integer age) {
         this.age = age;
      }

      public final void setAmount(@Nullable Integer amount) {
         this.amount = amount;
      }

      /**
       * Intrinsics.checkNotNullParameter throws before the assignment when the argument is null,
       * so the previous value, "" at first, stays in place. The string "<set-?>" is the parameter
       * name shown in the exception message, and every non-null setter below follows this pattern.
       */
      public final void setAmountLabel(@NotNull String amountLabel) {
         Intrinsics.checkNotNullParameter(amountLabel, "<set-?>");
         this.amountLabel = amountLabel;
      }

      public final void setAppCity(@Nullable String appCity) {
         this.appCity = appCity;
      }

      public final void setAppProvince(@Nullable String appProvince) {
         this.appProvince = appProvince;
      }

      public final void setApplicationPeriod(@Nullable Integer applicationPeriod) {
         this.applicationPeriod = applicationPeriod;
      }

      public final void setAsaAttribution(@Nullable Integer asaAttribution) {
         this.asaAttribution = asaAttribution;
      }

      public final void setAsaCampaignid(@Nullable Integer asaCampaignid) {
         this.asaCampaignid = asaCampaignid;
      }

      public final void setAsaClickdate(@Nullable String asaClickdate) {
         this.asaClickdate = asaClickdate;
      }

      /**
       * A null argument throws and leaves the old label untouched; an empty string is accepted and
       * stored.
       */
      public final void setBankCardLabel(@NotNull String bankCardLabel) {
         Intrinsics.checkNotNullParameter(bankCardLabel, "<set-?>");
         this.bankCardLabel = bankCardLabel;
      }

      public final void setBankCardName(@NotNull String bankCardName) {
         Intrinsics.checkNotNullParameter(bankCardName, "<set-?>");
         this.bankCardName = bankCardName;
      }

      public final void setBankDeposit(@NotNull String bankDeposit) {
         Intrinsics.checkNotNullParameter(bankDeposit, "<set-?>");
         this.bankDeposit = bankDeposit;
      }

      public final void setBankMobilePhone(@NotNull String bankMobilePhone) {
         Intrinsics.checkNotNullParameter(bankMobilePhone, "<set-?>");
         this.bankMobilePhone = bankMobilePhone;
      }

      public final void setBaseSub(@Nullable Integer baseSub) {
         this.baseSub = baseSub;
      }

      public final void setBaseTime(@Nullable String baseTime) {
         this.baseTime = baseTime;
      }

      /**
       * Stores any non-null text with no date format check; "" is accepted.
       */
      public final void setBirthday(@NotNull String birthday) {
         Intrinsics.checkNotNullParameter(birthday, "<set-?>");
         this.birthday = birthday;
      }

      public final void setBusinessLicense(@Nullable Integer businessLicense) {
         this.businessLicense = businessLicense;
      }

      public final void setBusinessVolume(@Nullable Integer businessVolume) {
         this.businessVolume = businessVolume;
      }

      public final void setButtonCount(@Nullable Integer buttonCount) {
         this.buttonCount = buttonCount;
      }

      public final void setCertAddress(@NotNull String certAddress) {
         Intrinsics.checkNotNullParameter(certAddress, "<set-?>");
         this.certAddress = certAddress;
      }

      /**
       * Not compared with the end value, so a begin later than the end is stored without
       * complaint.
       */
      public final void setCertValidTimeBegin_form(@NotNull String certValidTimeBegin_form) {
         Intrinsics.checkNotNullParameter(certValidTimeBegin_form, "<set-?>");
         this.certValidTimeBegin_form = certValidTimeBegin_form;
      }

      public final void setCertValidTimeEnd_form(@NotNull String certValidTimeEnd_form) {
         Intrinsics.checkNotNullParameter(certValidTimeEnd_form, "<set-?>");
         this.certValidTimeEnd_form = certValidTimeEnd_form;
      }

      public final void setChange(@Nullable Integer change) {
         this.change = change;
      }

      public final void setChannelId(@Nullable Integer channelId) {
         this.channelId = channelId;
      }

      public final void setCity(@Nullable String city) {
         this.city = city;
      }

      public final void setCnName(@Nullable String cnName) {
         this.cnName = cnName;
      }

      public final void setCompanyAddress(@NotNull String companyAddress) {
         Intrinsics.checkNotNullParameter(companyAddress, "<set-?>");
         this.companyAddress = companyAddress;
      }

      public final void setCompanyCity(@Nullable String companyCity) {
         this.companyCity = companyCity;
      }

      public final void setCompanyDistrict(@Nullable String companyDistrict) {
         this.companyDistrict = companyDistrict;
      }

      public final void setCompanyDuty(@Nullable Integer companyDuty) {
         this.companyDuty = companyDuty;
      }

      public final void setCompanyDutyLabel(@NotNull String companyDutyLabel) {
         Intrinsics.checkNotNullParameter(companyDutyLabel, "<set-?>");
         this.companyDutyLabel = companyDutyLabel;
      }

      public final void setCompanyLabel(@NotNull String companyLabel) {
         Intrinsics.checkNotNullParameter(companyLabel, "<set-?>");
         this.companyLabel = companyLabel;
      }

      public final void setCompanyPhone(@NotNull String companyPhone) {
         Intrinsics.checkNotNullParameter(companyPhone, "<set-?>");
         this.companyPhone = companyPhone;
      }

      public final void setCompanyProvince(@Nullable String companyProvince) {
         this.companyProvince = companyProvince;
      }

      /**
       * Accepts null, which clears a previously stored time.
       */
      public final void setCreateTime(@Nullable Long createTime) {
         this.createTime = createTime;
      }

      public final void setCreditCard(@Nullable Integer creditCard) {
         this.creditCard = creditCard;
      }

      /**
       * Writes the field read by isDelete(), so the setter and getter names differ in prefix but
       * share one field.
       */
      public final void setDelete(@Nullable Integer isDelete) {
         this.isDelete = isDelete;
      }

      /**
       * Counterpart of isDevice(); accepts null and any integer.
       */
      public final void setDevice(@Nullable Integer isDevice) {
         this.isDevice = isDevice;
      }

      public final void setDeviceId(@Nullable String deviceId) {
         this.deviceId = deviceId;
      }

      public final void setDeviceModel(@Nullable String deviceModel) {
         this.deviceModel = deviceModel;
      }

      public final void setEducation(@Nullable Integer education) {
         this.education = education;
      }

      public final void setEducationLevel(@Nullable Integer educationLevel) {
         this.educationLevel = educationLevel;
      }

      public final void setEducationLevelLabel(@NotNull String educationLevelLabel) {
         Intrinsics.checkNotNullParameter(educationLevelLabel, "<set-?>");
         this.educationLevelLabel = educationLevelLabel;
      }

      public final void setEncryptIdNumber(@Nullable String encryptIdNumber) {
         this.encryptIdNumber = encryptIdNumber;
      }

      public final void setEncryptMobile(@Nullable String encryptMobile) {
         this.encryptMobile = encryptMobile;
      }

      public final void setEthnicity(@NotNull String ethnicity) {
         Intrinsics.checkNotNullParameter(ethnicity, "<set-?>");
         this.ethnicity = ethnicity;
      }

      public final void setExpireAt(@Nullable Long expireAt) {
         this.expireAt = expireAt;
      }

      /**
       * Counterpart of isFaced(); the value is stored without being limited to 0 or 1.
       */
      public final void setFaced(@Nullable Integer isFaced) {
         this.isFaced = isFaced;
      }

      public final void setFirstContact(@NotNull String firstContact) {
         Intrinsics.checkNotNullParameter(firstContact, "<set-?>");
         this.firstContact = firstContact;
      }

      public final void setFirstContactMobile(@NotNull String firstContactMobile) {
         Intrinsics.checkNotNullParameter(firstContactMobile, "<set-?>");
         this.firstContactMobile = firstContactMobile;
      }

      public final void setFirstContactRelationship(@Nullable Integer firstContactRelationship) {
         this.firstContactRelationship = firstContactRelationship;
      }

      public final void setFirstRelationship(@NotNull String firstRelationship) {
         Intrinsics.checkNotNullParameter(firstRelationship, "<set-?>");
         this.firstRelationship = firstRelationship;
      }

      public final void setFormType(@Nullable Integer formType) {
         this.formType = formType;
      }

      public final void setGender(@NotNull String gender) {
         Intrinsics.checkNotNullParameter(gender, "<set-?>");
         this.gender = gender;
      }

      public final void setGongjijin(@Nullable Integer gongjijin) {
         this.gongjijin = gongjijin;
      }

      /**
       * Double.NaN and the infinities are stored unchanged, as is null.
       */
      public final void setGongjijinAmount(@Nullable Double gongjijinAmount) {
         this.gongjijinAmount = gongjijinAmount;
      }

      public final void setGongjijinCity(@Nullable String gongjijinCity) {
         this.gongjijinCity = gongjijinCity;
      }

      public final void setGongjijinDistrict(@Nullable String gongjijinDistrict) {
         this.gongjijinDistrict = gongjijinDistrict;
      }

      public final void setGongjijinDuration(@Nullable Integer gongjijinDuration) {
         this.gongjijinDuration = gongjijinDuration;
      }

      public final void setGongjijinLabel(@NotNull String gongjijinLabel) {
         Intrinsics.checkNotNullParameter(gongjijinLabel, "<set-?>");
         this.gongjijinLabel = gongjijinLabel;
      }

      public final void setGongjijinProvince(@Nullable String gongjijinProvince) {
         this.gongjijinProvince = gongjijinProvince;
      }

      public final void setGpsAddress(@Nullable String gpsAddress) {
         this.gpsAddress = gpsAddress;
      }

      public final void setGpsCity(@Nullable String gpsCity) {
         this.gpsCity = gpsCity;
      }

      public final void setGpsDistrict(@Nullable String gpsDistrict) {
         this.gpsDistrict = gpsDistrict;
      }

      public final void setGpsProvince(@Nullable String gpsProvince) {
         this.gpsProvince = gpsProvince;
      }

      public final void setHouseCity(@Nullable String houseCity) {
         this.houseCity = houseCity;
      }

      public final void setHouseDistrict(@Nullable String houseDistrict) {
         this.houseDistrict = houseDistrict;
      }

      public final void setHouseLabel(@NotNull String houseLabel) {
         Intrinsics.checkNotNullParameter(houseLabel, "<set-?>");
         this.houseLabel = houseLabel;
      }

      public final void setHouseProvince(@Nullable String houseProvince) {
         this.houseProvince = houseProvince;
      }

      public final void setHousingType(@Nullable Integer housingType) {
         this.housingType = housingType;
      }

      public final void setId(@Nullable Integer id) {
         this.id = id;
      }

      public final void setIdNumber(@Nullable String idNumber) {
         this.idNumber = idNumber;
      }

      /**
       * Rejects null by throwing but accepts "", so an empty value passes this check.
       */
      public final void setIdNumberFull(@NotNull String idNumberFull) {
         Intrinsics.checkNotNullParameter(idNumberFull, "<set-?>");
         this.idNumberFull = idNumberFull;
      }

      public final void setIdfv(@Nullable String idfv) {
         this.idfv = idfv;
      }

      public final void setImei(@Nullable String imei) {
         this.imei = imei;
      }

      public final void setIndustry(@Nullable Integer industry) {
         this.industry = industry;
      }

      public final void setIndustryLabel(@NotNull String industryLabel) {
         Intrinsics.checkNotNullParameter(industryLabel, "<set-?>");
         this.industryLabel = industryLabel;
      }

      public final void setInsurance(@Nullable Integer insurance) {
         this.insurance = insurance;
      }

      public final void setInsuranceLabel(@NotNull String insuranceLabel) {
         Intrinsics.checkNotNullParameter(insuranceLabel, "<set-?>");
         this.insuranceLabel = insuranceLabel;
      }

      public final void setIp(@Nullable String ip) {
         this.ip = ip;
      }

      public final void setIpCity(@Nullable String ipCity) {
         this.ipCity = ipCity;
      }

      public final void setIpProvince(@Nullable String ipProvince) {
         this.ipProvince = ipProvince;
      }

      public final void setJob(@Nullable Integer job) {
         this.job = job;
      }

      public final void setJob1(@Nullable Integer job1) {
         this.job1 = job1;
      }

      public final void setJob1Label(@NotNull String job1Label) {
         Intrinsics.checkNotNullParameter(job1Label, "<set-?>");
         this.job1Label = job1Label;
      }

      public final void setJobCard(@Nullable Integer jobCard) {
         this.jobCard = jobCard;
      }

      public final void setJobForSOE(@Nullable Integer jobForSOE) {
         this.jobForSOE = jobForSOE;
      }

      public final void setJobMaster(@Nullable Integer jobMaster) {
         this.jobMaster = jobMaster;
      }

      /**
       * No parsing or range check, so text outside valid coordinate ranges is kept.
       */
      public final void setLatitude(@Nullable String latitude) {
         this.latitude = latitude;
      }

      public final void setLifeAddress(@NotNull String lifeAddress) {
         Intrinsics.checkNotNullParameter(lifeAddress, "<set-?>");
         this.lifeAddress = lifeAddress;
      }

      public final void setLifeCity(@NotNull String lifeCity) {
         Intrinsics.checkNotNullParameter(lifeCity, "<set-?>");
         this.lifeCity = lifeCity;
      }

      public final void setLifeDistrict(@NotNull String lifeDistrict) {
         Intrinsics.checkNotNullParameter(lifeDistrict, "<set-?>");
         this.lifeDistrict = lifeDistrict;
      }

      public final void setLifeProvince(@NotNull String lifeProvince) {
         Intrinsics.checkNotNullParameter(lifeProvince, "<set-?>");
         this.lifeProvince = lifeProvince;
      }

      public final void setLoanAmount(@Nullable Integer loanAmount) {
         this.loanAmount = loanAmount;
      }

      public final void setLoanFor(@Nullable Integer loanFor) {
         this.loanFor = loanFor;
      }

      public final void setLoanForLabel(@NotNull String loanForLabel) {
         Intrinsics.checkNotNullParameter(loanForLabel, "<set-?>");
         this.loanForLabel = loanForLabel;
      }

      public final void setLoanSub(@Nullable Integer loanSub) {
         this.loanSub = loanSub;
      }

      /**
       * Writes the field read by isLogoin(); the name mismatch between setter and getter is
       * intentional to the field's spelling.
       */
      public final void setLogoin(@Nullable Integer isLogoin) {
         this.isLogoin = isLogoin;
      }

      public final void setLongitude(@Nullable String longitude) {
         this.longitude = longitude;
      }

      public final void setMaritalStatus(@Nullable Integer maritalStatus) {
         this.maritalStatus = maritalStatus;
      }

      public final void setMaritalStatusName(@Nullable String maritalStatusName) {
         this.maritalStatusName = maritalStatusName;
      }

      /**
       * Independent of maritalStatus and maritalStatusName; updating this string leaves those two
       * as they were.
       */
      public final void setMarriage(@NotNull String marriage) {
         Intrinsics.checkNotNullParameter(marriage, "<set-?>");
         this.marriage = marriage;
      }

      public final void setMobileMask(@Nullable String mobileMask) {
         this.mobileMask = mobileMask;
      }

      /**
       * Null throws before assignment, so a failed call never clears an already stored number.
       */
      public final void setMobilePhone(@NotNull String mobilePhone) {
         Intrinsics.checkNotNullParameter(mobilePhone, "<set-?>");
         this.mobilePhone = mobilePhone;
      }

      public final void setMonthlyIncome(@Nullable Integer monthlyIncome) {
         this.monthlyIncome = monthlyIncome;
      }

      public final void setMonthlyIncomeLabel(@NotNull String monthlyIncomeLabel) {
         Intrinsics.checkNotNullParameter(monthlyIncomeLabel, "<set-?>");
         this.monthlyIncomeLabel = monthlyIncomeLabel;
      }

      /**
       * Writes the field read by isOcr(); accepts null and any integer.
       */
      public final void setOcr(@Nullable Integer isOcr) {
         this.isOcr = isOcr;
      }

      public final void setOpenForm(@Nullable Integer openForm) {
         this.openForm = openForm;
      }

      public final void setOsType(@Nullable String osType) {
         this.osType = osType;
      }

      public final void setOsVersion(@Nullable String osVersion) {
         this.osVersion = osVersion;
      }

      public final void setOverdue(@Nullable Integer overdue) {
         this.overdue = overdue;
      }

      public final void setOverdueLabel(@NotNull String overdueLabel) {
         Intrinsics.checkNotNullParameter(overdueLabel, "<set-?>");
         this.overdueLabel = overdueLabel;
      }

      public final void setPhoneCity(@Nullable String phoneCity) {
         this.phoneCity = phoneCity;
      }

      public final void setProvince(@Nullable String province) {
         this.province = province;
      }

      public final void setRegTimeInt(@Nullable Integer regTimeInt) {
         this.regTimeInt = regTimeInt;
      }

      public final void setRegTimeStr(@Nullable String regTimeStr) {
         this.regTimeStr = regTimeStr;
      }

      public final void setSalaryPay(@Nullable Integer salaryPay) {
         this.salaryPay = salaryPay;
      }

      public final void setScore(@Nullable Integer score) {
         this.score = score;
      }

      /**
       * Guarded against null like every non-null setter, with no check that secondContactMobile or
       * secondRelationship is also filled.
       */
      public final void setSecondContact(@NotNull String secondContact) {
         Intrinsics.checkNotNullParameter(secondContact, "<set-?>");
         this.secondContact = secondContact;
      }

      public final void setSecondContactMobile(@NotNull String secondContactMobile) {
         Intrinsics.checkNotNullParameter(secondContactMobile, "<set-?>");
         this.secondContactMobile = secondContactMobile;
      }

      public final void setSecondContactRelationship(@Nullable Integer secondContactRelationship) {
         this.secondContactRelationship = secondContactRelationship;
      }

      public final void setSecondRelationship(@NotNull String secondRelationship) {
         Intrinsics.checkNotNullParameter(secondRelationship, "<set-?>");
         this.secondRelationship = secondRelationship;
      }

      public final void setShebao(@Nullable Integer shebao) {
         this.shebao = shebao;
      }

      public final void setShebaoAmount(@Nullable Double shebaoAmount) {
         this.shebaoAmount = shebaoAmount;
      }

      public final void setShebaoLabel(@NotNull String shebaoLabel) {
         Intrinsics.checkNotNullParameter(shebaoLabel, "<set-?>");
         this.shebaoLabel = shebaoLabel;
      }

      public final void setSigningOrganization(@NotNull String signingOrganization) {
         Intrinsics.checkNotNullParameter(signingOrganization, "<set-?>");
         this.signingOrganization = signingOrganization;
      }

      public final void setStar(@Nullable Integer star) {
         this.star = star;
      }

      public final void setState(@Nullable Integer state) {
         this.state = state;
      }

      public final void setStrikeIds(@Nullable String strikeIds) {
         this.strikeIds = strikeIds;
      }

      public final void setSystem(@Nullable Integer system) {
         this.system = system;
      }

      /**
       * Accepts any Long or null, with no check that it is not earlier than createTime.
       */
      public final void setUpdateTime(@Nullable Long updateTime) {
         this.updateTime = updateTime;
      }

      public final void setUserId(@Nullable Integer userId) {
         this.userId = userId;
      }

      /**
       * Non-null guard only; an empty or whitespace-only name is stored as is.
       */
      public final void setUsername(@NotNull String username) {
         Intrinsics.checkNotNullParameter(username, "<set-?>");
         this.username = username;
      }

      public final void setVehicleCity(@Nullable String vehicleCity) {
         this.vehicleCity = vehicleCity;
      }

      public final void setVehicleDistrict(@Nullable String vehicleDistrict) {
         this.vehicleDistrict = vehicleDistrict;
      }

      public final void setVehicleLabel(@NotNull String vehicleLabel) {
         Intrinsics.checkNotNullParameter(vehicleLabel, "<set-?>");
         this.vehicleLabel = vehicleLabel;
      }

      public final void setVehiclePledgeStatus(@Nullable Integer vehiclePledgeStatus) {
         this.vehiclePledgeStatus = vehiclePledgeStatus;
      }

      public final void setVehicleProvince(@Nullable String vehicleProvince) {
         this.vehicleProvince = vehicleProvince;
      }

      public final void setVehiclePurchase(@Nullable Integer vehiclePurchase) {
         this.vehiclePurchase = vehiclePurchase;
      }

      /**
       * Stored as an Integer, so fractional prices cannot be represented, and there is no check
       * against negative values.
       */
      public final void setVehiclePurchasePrice(@Nullable Integer vehiclePurchasePrice) {
         this.vehiclePurchasePrice = vehiclePurchasePrice;
      }

      public final void setVehicleYear(@Nullable Integer vehicleYear) {
         this.vehicleYear = vehicleYear;
      }

      public final void setVipExpiration(@Nullable String vipExpiration) {
         this.vipExpiration = vipExpiration;
      }

      public final void setVirtualSegment(@Nullable Integer virtualSegment) {
         this.virtualSegment = virtualSegment;
      }

      /**
       * Changes only the numeric code; zhimaLabel keeps its old text until setZhimaLabel is called
       * too.
       */
      public final void setZhima(@Nullable Integer zhima) {
         this.zhima = zhima;
      }

      /**
       * Last of the guarded setters: a null argument throws, and the stored label, "" on a new
       * instance, is left unchanged.
       */
      public final void setZhimaLabel(@NotNull String zhimaLabel) {
         Intrinsics.checkNotNullParameter(zhimaLabel, "<set-?>");
         this.zhimaLabel = zhimaLabel;
      }
   }
}

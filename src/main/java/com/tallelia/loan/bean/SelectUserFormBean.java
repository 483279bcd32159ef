package com.tallelia.loan.bean;

import unnamed.dw2;
import unnamed.mu2;
import unnamed.ol1;

/**
 * Plain holder for one response: a status, a message, paging numbers and one Data payload. Nothing
 * here checks or links the values. page, size, total and count are stored as given and never
 * compared with each other.
 */
public final class SelectUserFormBean {
   @dw2
   private Object count;
   @dw2
   private Data data;
   @dw2
   private String msg;
   @dw2
   private Integer page;
   @dw2
   private Integer size;
   @dw2
   private Integer status;
   @dw2
   private Integer total;
   @dw2
   private Object traceId;

   @dw2
   public final Object getCount() {
      return this.count;
   }

   /**
    * Returns the held reference itself, not a copy. Changes made through the returned Data are
    * seen by this bean.
    */
   @dw2
   public final Data getData() {
      return this.data;
   }

   @dw2
   public final String getMsg() {
      return this.msg;
   }

   @dw2
   public final Integer getPage() {
      return this.page;
   }

   @dw2
   public final Integer getSize() {
      return this.size;
   }

   @dw2
   public final Integer getStatus() {
      return this.status;
   }

   @dw2
   public final Integer getTotal() {
      return this.total;
   }

   @dw2
   public final Object getTraceId() {
      return this.traceId;
   }

   public final void setCount(@dw2 Object count) {
      this.count = count;
   }

   public final void setData(@dw2 Data data) {
      this.data = data;
   }

   public final void setMsg(@dw2 String msg) {
      this.msg = msg;
   }

   public final void setPage(@dw2 Integer page) {
      this.page = page;
   }

   public final void setSize(@dw2 Integer size) {
      this.size = size;
   }

   public final void setStatus(@dw2 Integer status) {
      this.status = status;
   }

   public final void setTotal(@dw2 Integer total) {
      this.total = total;
   }

   public final void setTraceId(@dw2 Object traceId) {
      this.traceId = traceId;
   }

   /**
    * Mutable record for one user's form. Its fields fall into two groups that differ in their
    * start value and setter. Fields in the first group start null, and their setters store the
    * argument as given. Fields in the second group start as "", and their setters pass the value
    * to ol1.p before storing it. Fields that look related are stored separately and never kept in
    * step, so changing one leaves the others as they were. Examples are maritalStatus,
    * maritalStatusName and marriage; idNumber, idNumberFull and encryptIdNumber; mobileMask,
    * encryptMobile and mobilePhone; education and educationLevel; job and job1.
    */
   public static final class Data {
      @dw2
      private Integer age;
      /**
       * amount and loanAmount are separate Integer fields, and setting one does not change the
       * other.
       */
      @dw2
      private Integer amount;
      @dw2
      private String appCity;
      @dw2
      private String appProvince;
      @dw2
      private Integer applicationPeriod;
      @dw2
      private Integer asaAttribution;
      @dw2
      private Integer asaCampaignid;
      @dw2
      private String asaClickdate;
      @dw2
      private Integer baseSub;
      @dw2
      private String baseTime;
      @dw2
      private Integer businessLicense;
      @dw2
      private Integer businessVolume;
      @dw2
      private Integer buttonCount;
      @dw2
      private Integer change;
      @dw2
      private Integer channelId;
      @dw2
      private String city;
      @dw2
      private String cnName;
      @dw2
      private String companyCity;
      @dw2
      private String companyDistrict;
      @dw2
      private Integer companyDuty;
      @dw2
      private String companyProvince;
      /**
       * Held as Long, like updateTime and expireAt, so values past the Integer range fit here. For
       * example, 3,000,000,000 fits a Long but exceeds Integer.MAX_VALUE (2,147,483,647), so
       * narrowing it to int would give a wrong value.
       */
      @dw2
      private Long createTime;
      @dw2
      private Integer creditCard;
      @dw2
      private String deviceId;
      @dw2
      private String deviceModel;
      @dw2
      private Integer education;
      @dw2
      private Integer educationLevel;
      @dw2
      private String encryptIdNumber;
      @dw2
      private String encryptMobile;
      @dw2
      private Long expireAt;
      @dw2
      private Integer firstContactRelationship;
      @dw2
      private Integer formType;
      @dw2
      private Integer gongjijin;
      /**
       * Double, unlike the Integer amount fields. Combining the two kinds needs an explicit
       * conversion, and either side may be null.
       */
      @dw2
      private Double gongjijinAmount;
      @dw2
      private String gongjijinCity;
      @dw2
      private String gongjijinDistrict;
      @dw2
      private Integer gongjijinDuration;
      @dw2
      private String gongjijinProvince;
      @dw2
      private String gpsAddress;
      @dw2
      private String gpsCity;
      @dw2
      private String gpsDistrict;
      @dw2
      private String gpsProvince;
      @dw2
      private String houseCity;
      @dw2
      private String houseDistrict;
      @dw2
      private String houseProvince;
      @dw2
      private Integer housingType;
      @dw2
      private Integer id;
      @dw2
      private String idNumber;
      @dw2
      private String idfv;
      @dw2
      private String imei;
      @dw2
      private Integer industry;
      @dw2
      private Integer insurance;
      @dw2
      private String ip;
      @dw2
      private String ipCity;
      @dw2
      private String ipProvince;
      @dw2
      private Integer isDelete;
      @dw2
      private Integer isDevice;
      @dw2
      private Integer isFaced;
      @dw2
      private Integer isLogoin;
      @dw2
      private Integer isOcr;
      @dw2
      private Integer job;
      @dw2
      private Integer job1;
      @dw2
      private Integer jobCard;
      @dw2
      private Integer jobForSOE;
      @dw2
      private Integer jobMaster;
      /**
       * Kept as a String, like longitude, so it must be parsed before numeric use.
       * Double.parseDouble throws NullPointerException on null and NumberFormatException on "".
       */
      @dw2
      private String latitude;
      @dw2
      private Integer loanAmount;
      @dw2
      private Integer loanFor;
      @dw2
      private Integer loanSub;
      @dw2
      private String longitude;
      @dw2
      private Integer maritalStatus;
      @dw2
      private String maritalStatusName;
      @dw2
      private String mobileMask;
      @dw2
      private Integer monthlyIncome;
      @dw2
      private Integer openForm;
      @dw2
      private String osType;
      @dw2
      private String osVersion;
      @dw2
      private Integer overdue;
      @dw2
      private String phoneCity;
      @dw2
      private String province;
      /**
       * regTimeInt and regTimeStr are independent fields. Setting one never updates the other, so
       * they can disagree.
       */
      @dw2
      private Integer regTimeInt;
      @dw2
      private String regTimeStr;
      @dw2
      private Integer salaryPay;
      @dw2
      private Integer score;
      @dw2
      private Integer secondContactRelationship;
      @dw2
      private Integer shebao;
      @dw2
      private Double shebaoAmount;
      @dw2
      private Integer star;
      @dw2
      private Integer state;
      @dw2
      private String strikeIds;
      @dw2
      private Integer system;
      @dw2
      private Long updateTime;
      @dw2
      private Integer userId;
      @dw2
      private String vehicleCity;
      @dw2
      private String vehicleDistrict;
      @dw2
      private Integer vehiclePledgeStatus;
      @dw2
      private String vehicleProvince;
      @dw2
      private Integer vehiclePurchase;
      @dw2
      private Integer vehiclePurchasePrice;
      @dw2
      private Integer vehicleYear;
      @dw2
      private String vipExpiration;
      @dw2
      private Integer virtualSegment;
      @dw2
      private Integer zhima;
      /**
       * Start of the second group. Every field from here on is annotated mu2 rather than dw2 and
       * starts as "" in the constructor.
       */
      @mu2
      private String mobilePhone;
      @mu2
      private String lifeProvince;
      @mu2
      private String lifeCity;
      @mu2
      private String lifeDistrict;
      @mu2
      private String lifeAddress;
      @mu2
      private String username;
      @mu2
      private String marriage;
      @mu2
      private String gender;
      @mu2
      private String ethnicity;
      @mu2
      private String birthday;
      @mu2
      private String certAddress;
      @mu2
      private String idNumberFull;
      @mu2
      private String certValidTimeEnd_form;
      @mu2
      private String certValidTimeBegin_form;
      @mu2
      private String signingOrganization;
      @mu2
      private String bankCardName;
      @mu2
      private String bankCardLabel;
      @mu2
      private String bankDeposit;
      @mu2
      private String bankMobilePhone;
      /**
       * Label fields are stored apart from the Integer codes they sit beside, such as housingType,
       * insurance, zhima, overdue and educationLevel. Setting a code does not set its label, and
       * setting a label does not set its code.
       */
      @mu2
      private String houseLabel;
      @mu2
      private String vehicleLabel;
      @mu2
      private String insuranceLabel;
      @mu2
      private String zhimaLabel;
      @mu2
      private String overdueLabel;
      @mu2
      private String educationLevelLabel;
      @mu2
      private String companyLabel;
      @mu2
      private String industryLabel;
      @mu2
      private String companyPhone;
      @mu2
      private String companyAddress;
      @mu2
      private String job1Label;
      @mu2
      private String companyDutyLabel;
      @mu2
      private String monthlyIncomeLabel;
      @mu2
      private String shebaoLabel;
      @mu2
      private String gongjijinLabel;
      /**
       * Contact names, mobiles and relationship strings are plain Strings, separate from the
       * Integer firstContactRelationship and secondContactRelationship. Nothing here keeps the
       * text and the code in agreement.
       */
      @mu2
      private String firstContact;
      @mu2
      private String firstContactMobile;
      @mu2
      private String firstRelationship;
      @mu2
      private String secondContact;
      @mu2
      private String secondContactMobile;
      @mu2
      private String secondRelationship;
      @mu2
      private String amountLabel;
      @mu2
      private String loanForLabel;

      /**
       * On a fresh Data, every second-group getter returns "" while every first-group getter
       * returns null. Code that reads both groups must treat "not set" as "" for the one and null
       * for the other.
       */
      public Data() {
         // A field added to the second group must also be assigned here. Otherwise it starts as
         // null, unlike the rest of its group.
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

      @dw2
      public final Integer getAge() {
         return this.age;
      }

      @dw2
      public final Integer getAmount() {
         return this.amount;
      }

      @mu2
      public final String getAmountLabel() {
         return this.amountLabel;
      }

      @dw2
      public final String getAppCity() {
         return this.appCity;
      }

      @dw2
      public final String getAppProvince() {
         return this.appProvince;
      }

      @dw2
      public final Integer getApplicationPeriod() {
         return this.applicationPeriod;
      }

      @dw2
      public final Integer getAsaAttribution() {
         return this.asaAttribution;
      }

      @dw2
      public final Integer getAsaCampaignid() {
         return this.asaCampaignid;
      }

      @dw2
      public final String getAsaClickdate() {
         return this.asaClickdate;
      }

      @mu2
      public final String getBankCardLabel() {
         return this.bankCardLabel;
      }

      @mu2
      public final String getBankCardName() {
         return this.bankCardName;
      }

      @mu2
      public final String getBankDeposit() {
         return this.bankDeposit;
      }

      @mu2
      public final String getBankMobilePhone() {
         return this.bankMobilePhone;
      }

      @dw2
      public final Integer getBaseSub() {
         return this.baseSub;
      }

      @dw2
      public final String getBaseTime() {
         return this.baseTime;
      }

      @mu2
      public final String getBirthday() {
         return this.birthday;
      }

      @dw2
      public final Integer getBusinessLicense() {
         return this.businessLicense;
      }

      @dw2
      public final Integer getBusinessVolume() {
         return this.businessVolume;
      }

      @dw2
      public final Integer getButtonCount() {
         return this.buttonCount;
      }

      @mu2
      public final String getCertAddress() {
         return this.certAddress;
      }

      @mu2
      public final String getCertValidTimeBegin_form() {
         return this.certValidTimeBegin_form;
      }

      @mu2
      public final String getCertValidTimeEnd_form() {
         return this.certValidTimeEnd_form;
      }

      @dw2
      public final Integer getChange() {
         return this.change;
      }

      @dw2
      public final Integer getChannelId() {
         return this.channelId;
      }

      @dw2
      public final String getCity() {
         return this.city;
      }

      @dw2
      public final String getCnName() {
         return this.cnName;
      }

      @mu2
      public final String getCompanyAddress() {
         return this.companyAddress;
      }

      @dw2
      public final String getCompanyCity() {
         return this.companyCity;
      }

      @dw2
      public final String getCompanyDistrict() {
         return this.companyDistrict;
      }

      @dw2
      public final Integer getCompanyDuty() {
         return this.companyDuty;
      }

      @mu2
      public final String getCompanyDutyLabel() {
         return this.companyDutyLabel;
      }

      @mu2
      public final String getCompanyLabel() {
         return this.companyLabel;
      }

      @mu2
      public final String getCompanyPhone() {
         return this.companyPhone;
      }

      @dw2
      public final String getCompanyProvince() {
         return this.companyProvince;
      }

      @dw2
      public final Long getCreateTime() {
         return this.createTime;
      }

      @dw2
      public final Integer getCreditCard() {
         return this.creditCard;
      }

      @dw2
      public final String getDeviceId() {
         return this.deviceId;
      }

      @dw2
      public final String getDeviceModel() {
         return this.deviceModel;
      }

      @dw2
      public final Integer getEducation() {
         return this.education;
      }

      @dw2
      public final Integer getEducationLevel() {
         return this.educationLevel;
      }

      @mu2
      public final String getEducationLevelLabel() {
         return this.educationLevelLabel;
      }

      @dw2
      public final String getEncryptIdNumber() {
         return this.encryptIdNumber;
      }

      @dw2
      public final String getEncryptMobile() {
         return this.encryptMobile;
      }

      @mu2
      public final String getEthnicity() {
         return this.ethnicity;
      }

      @dw2
      public final Long getExpireAt() {
         return this.expireAt;
      }

      @mu2
      public final String getFirstContact() {
         return this.firstContact;
      }

      @mu2
      public final String getFirstContactMobile() {
         return this.firstContactMobile;
      }

      @dw2
      public final Integer getFirstContactRelationship() {
         return this.firstContactRelationship;
      }

      @mu2
      public final String getFirstRelationship() {
         return this.firstRelationship;
      }

      @dw2
      public final Integer getFormType() {
         return this.formType;
      }

      @mu2
      public final String getGender() {
         return this.gender;
      }

      @dw2
      public final Integer getGongjijin() {
         return this.gongjijin;
      }

      @dw2
      public final Double getGongjijinAmount() {
         return this.gongjijinAmount;
      }

      @dw2
      public final String getGongjijinCity() {
         return this.gongjijinCity;
      }

      @dw2
      public final String getGongjijinDistrict() {
         return this.gongjijinDistrict;
      }

      @dw2
      public final Integer getGongjijinDuration() {
         return this.gongjijinDuration;
      }

      @mu2
      public final String getGongjijinLabel() {
         return this.gongjijinLabel;
      }

      @dw2
      public final String getGongjijinProvince() {
         return this.gongjijinProvince;
      }

      @dw2
      public final String getGpsAddress() {
         return this.gpsAddress;
      }

      @dw2
      public final String getGpsCity() {
         return this.gpsCity;
      }

      @dw2
      public final String getGpsDistrict() {
         return this.gpsDistrict;
      }

      @dw2
      public final String getGpsProvince() {
         return this.gpsProvince;
      }

      @dw2
      public final String getHouseCity() {
         return this.houseCity;
      }

      @dw2
      public final String getHouseDistrict() {
         return this.houseDistrict;
      }

      @mu2
      public final String getHouseLabel() {
         return this.houseLabel;
      }

      @dw2
      public final String getHouseProvince() {
         return this.houseProvince;
      }

      @dw2
      public final Integer getHousingType() {
         return this.housingType;
      }

      @dw2
      public final Integer getId() {
         return this.id;
      }

      @dw2
      public final String getIdNumber() {
         return this.idNumber;
      }

      @mu2
      public final String getIdNumberFull() {
         return this.idNumberFull;
      }

      @dw2
      public final String getIdfv() {
         return this.idfv;
      }

      @dw2
      public final String getImei() {
         return this.imei;
      }

      @dw2
      public final Integer getIndustry() {
         return this.industry;
      }

      @mu2
      public final String getIndustryLabel() {
         return this.industryLabel;
      }

      @dw2
      public final Integer getInsurance() {
         return this.insurance;
      }

      @mu2
      public final String getInsuranceLabel() {
         return this.insuranceLabel;
      }

      @dw2
      public final String getIp() {
         return this.ip;
      }

      @dw2
      public final String getIpCity() {
         return this.ipCity;
      }

      @dw2
      public final String getIpProvince() {
         return this.ipProvince;
      }

      @dw2
      public final Integer getJob() {
         return this.job;
      }

      @dw2
      public final Integer getJob1() {
         return this.job1;
      }

      @mu2
      public final String getJob1Label() {
         return this.job1Label;
      }

      @dw2
      public final Integer getJobCard() {
         return this.jobCard;
      }

      @dw2
      public final Integer getJobForSOE() {
         return this.jobForSOE;
      }

      @dw2
      public final Integer getJobMaster() {
         return this.jobMaster;
      }

      @dw2
      public final String getLatitude() {
         return this.latitude;
      }

      @mu2
      public final String getLifeAddress() {
         return this.lifeAddress;
      }

      @mu2
      public final String getLifeCity() {
         return this.lifeCity;
      }

      @mu2
      public final String getLifeDistrict() {
         return this.lifeDistrict;
      }

      @mu2
      public final String getLifeProvince() {
         return this.lifeProvince;
      }

      @dw2
      public final Integer getLoanAmount() {
         return this.loanAmount;
      }

      @dw2
      public final Integer getLoanFor() {
         return this.loanFor;
      }

      @mu2
      public final String getLoanForLabel() {
         return this.loanForLabel;
      }

      @dw2
      public final Integer getLoanSub() {
         return this.loanSub;
      }

      @dw2
      public final String getLongitude() {
         return this.longitude;
      }

      @dw2
      public final Integer getMaritalStatus() {
         return this.maritalStatus;
      }

      @dw2
      public final String getMaritalStatusName() {
         return this.maritalStatusName;
      }

      @mu2
      public final String getMarriage() {
         return this.marriage;
      }

      @dw2
      public final String getMobileMask() {
         return this.mobileMask;
      }

      @mu2
      public final String getMobilePhone() {
         return this.mobilePhone;
      }

      @dw2
      public final Integer getMonthlyIncome() {
         return this.monthlyIncome;
      }

      @mu2
      public final String getMonthlyIncomeLabel() {
         return this.monthlyIncomeLabel;
      }

      @dw2
      public final Integer getOpenForm() {
         return this.openForm;
      }

      @dw2
      public final String getOsType() {
         return this.osType;
      }

      @dw2
      public final String getOsVersion() {
         return this.osVersion;
      }

      @dw2
      public final Integer getOverdue() {
         return this.overdue;
      }

      @mu2
      public final String getOverdueLabel() {
         return this.overdueLabel;
      }

      @dw2
      public final String getPhoneCity() {
         return this.phoneCity;
      }

      @dw2
      public final String getProvince() {
         return this.province;
      }

      @dw2
      public final Integer getRegTimeInt() {
         return this.regTimeInt;
      }

      @dw2
      public final String getRegTimeStr() {
         return this.regTimeStr;
      }

      @dw2
      public final Integer getSalaryPay() {
         return this.salaryPay;
      }

      @dw2
      public final Integer getScore() {
         return this.score;
      }

      @mu2
      public final String getSecondContact() {
         return this.secondContact;
      }

      @mu2
      public final String getSecondContactMobile() {
         return this.secondContactMobile;
      }

      @dw2
      public final Integer getSecondContactRelationship() {
         return this.secondContactRelationship;
      }

      @mu2
      public final String getSecondRelationship() {
         return this.secondRelationship;
      }

      @dw2
      public final Integer getShebao() {
         return this.shebao;
      }

      @dw2
      public final Double getShebaoAmount() {
         return this.shebaoAmount;
      }

      @mu2
      public final String getShebaoLabel() {
         return this.shebaoLabel;
      }

      @mu2
      public final String getSigningOrganization() {
         return this.signingOrganization;
      }

      @dw2
      public final Integer getStar() {
         return this.star;
      }

      @dw2
      public final Integer getState() {
         return this.state;
      }

      @dw2
      public final String getStrikeIds() {
         return this.strikeIds;
      }

      @dw2
      public final Integer getSystem() {
         return this.system;
      }

      @dw2
      public final Long getUpdateTime() {
         return this.updateTime;
      }

      @dw2
      public final Integer getUserId() {
         return this.userId;
      }

      @mu2
      public final String getUsername() {
         return this.username;
      }

      @dw2
      public final String getVehicleCity() {
         return this.vehicleCity;
      }

      @dw2
      public final String getVehicleDistrict() {
         return this.vehicleDistrict;
      }

      @mu2
      public final String getVehicleLabel() {
         return this.vehicleLabel;
      }

      @dw2
      public final Integer getVehiclePledgeStatus() {
         return this.vehiclePledgeStatus;
      }

      @dw2
      public final String getVehicleProvince() {
         return this.vehicleProvince;
      }

      @dw2
      public final Integer getVehiclePurchase() {
         return this.vehiclePurchase;
      }

      @dw2
      public final Integer getVehiclePurchasePrice() {
         return this.vehiclePurchasePrice;
      }

      @dw2
      public final Integer getVehicleYear() {
         return this.vehicleYear;
      }

      @dw2
      public final String getVipExpiration() {
         return this.vipExpiration;
      }

      @dw2
      public final Integer getVirtualSegment() {
         return this.virtualSegment;
      }

      @dw2
      public final Integer getZhima() {
         return this.zhima;
      }

      @mu2
      public final String getZhimaLabel() {
         return this.zhimaLabel;
      }

      /**
       * Named like a boolean getter but returns Integer, and it pairs with setDelete rather than
       * setIsDelete. isDevice, isFaced, isLogoin and isOcr follow the same pattern. Keep each
       * getter and setter pair matched if either one is renamed.
       */
      @dw2
      public final Integer isDelete() {
         return this.isDelete;
      }

      @dw2
      public final Integer isDevice() {
         return this.isDevice;
      }

      @dw2
      public final Integer isFaced() {
         return this.isFaced;
      }

      @dw2
      public final Integer isLogoin() {
         return this.isLogoin;
      }

      @dw2
      public final Integer isOcr() {
         return this.isOcr;
      }

      /**
       * First-group setters store the argument directly. null is accepted, and nothing runs before
       * the assignment.
       */
      public final void setAge(@dw2 Integer age) {
         this.age = age;
      }

      public final void setAmount(@dw2 Integer amount) {
         this.amount = amount;
      }

      public final void setAmountLabel(@mu2 String amountLabel) {
         // The value goes to ol1.p before it is stored. If that call throws, the assignment below
         // never runs and amountLabel keeps its previous value. The same order holds in every
         // setter for a field the constructor sets to "", so keep the call ahead of the assignment
         // when editing any of them.
         ol1.p(amountLabel, "<set-?>");
         this.amountLabel = amountLabel;
      }

      public final void setAppCity(@dw2 String appCity) {
         this.appCity = appCity;
      }

      public final void setAppProvince(@dw2 String appProvince) {
         this.appProvince = appProvince;
      }

      public final void setApplicationPeriod(@dw2 Integer applicationPeriod) {
         this.applicationPeriod = applicationPeriod;
      }

      public final void setAsaAttribution(@dw2 Integer asaAttribution) {
         this.asaAttribution = asaAttribution;
      }

      public final void setAsaCampaignid(@dw2 Integer asaCampaignid) {
         this.asaCampaignid = asaCampaignid;
      }

      public final void setAsaClickdate(@dw2 String asaClickdate) {
         this.asaClickdate = asaClickdate;
      }

      public final void setBankCardLabel(@mu2 String bankCardLabel) {
         ol1.p(bankCardLabel, "<set-?>");
         this.bankCardLabel = bankCardLabel;
      }

      public final void setBankCardName(@mu2 String bankCardName) {
         ol1.p(bankCardName, "<set-?>");
         this.bankCardName = bankCardName;
      }

      public final void setBankDeposit(@mu2 String bankDeposit) {
         ol1.p(bankDeposit, "<set-?>");
         this.bankDeposit = bankDeposit;
      }

      public final void setBankMobilePhone(@mu2 String bankMobilePhone) {
         ol1.p(bankMobilePhone, "<set-?>");
         this.bankMobilePhone = bankMobilePhone;
      }

      public final void setBaseSub(@dw2 Integer baseSub) {
         this.baseSub = baseSub;
      }

      public final void setBaseTime(@dw2 String baseTime) {
         this.baseTime = baseTime;
      }

      public final void setBirthday(@mu2 String birthday) {
         ol1.p(birthday, "<set-?>");
         this.birthday = birthday;
      }

      public final void setBusinessLicense(@dw2 Integer businessLicense) {
         this.businessLicense = businessLicense;
      }

      public final void setBusinessVolume(@dw2 Integer businessVolume) {
         this.businessVolume = businessVolume;
      }

      public final void setButtonCount(@dw2 Integer buttonCount) {
         this.buttonCount = buttonCount;
      }

      public final void setCertAddress(@mu2 String certAddress) {
         ol1.p(certAddress, "<set-?>");
         this.certAddress = certAddress;
      }

      public final void setCertValidTimeBegin_form(@mu2 String certValidTimeBegin_form) {
         ol1.p(certValidTimeBegin_form, "<set-?>");
         this.certValidTimeBegin_form = certValidTimeBegin_form;
      }

      public final void setCertValidTimeEnd_form(@mu2 String certValidTimeEnd_form) {
         ol1.p(certValidTimeEnd_form, "<set-?>");
         this.certValidTimeEnd_form = certValidTimeEnd_form;
      }

      public final void setChange(@dw2 Integer change) {
         this.change = change;
      }

      public final void setChannelId(@dw2 Integer channelId) {
         this.channelId = channelId;
      }

      public final void setCity(@dw2 String city) {
         this.city = city;
      }

      public final void setCnName(@dw2 String cnName) {
         this.cnName = cnName;
      }

      public final void setCompanyAddress(@mu2 String companyAddress) {
         ol1.p(companyAddress, "<set-?>");
         this.companyAddress = companyAddress;
      }

      public final void setCompanyCity(@dw2 String companyCity) {
         this.companyCity = companyCity;
      }

      public final void setCompanyDistrict(@dw2 String companyDistrict) {
         this.companyDistrict = companyDistrict;
      }

      public final void setCompanyDuty(@dw2 Integer companyDuty) {
         this.companyDuty = companyDuty;
      }

      public final void setCompanyDutyLabel(@mu2 String companyDutyLabel) {
         ol1.p(companyDutyLabel, "<set-?>");
         this.companyDutyLabel = companyDutyLabel;
      }

      public final void setCompanyLabel(@mu2 String companyLabel) {
         ol1.p(companyLabel, "<set-?>");
         this.companyLabel = companyLabel;
      }

      public final void setCompanyPhone(@mu2 String companyPhone) {
         ol1.p(companyPhone, "<set-?>");
         this.companyPhone = companyPhone;
      }

      public final void setCompanyProvince(@dw2 String companyProvince) {
         this.companyProvince = companyProvince;
      }

      public final void setCreateTime(@dw2 Long createTime) {
         this.createTime = createTime;
      }

      public final void setCreditCard(@dw2 Integer creditCard) {
         this.creditCard = creditCard;
      }

      /**
       * The method drops the "is" prefix but writes the same isDelete field that isDelete() reads.
       * setDevice, setFaced, setLogoin and setOcr map the same way.
       */
      public final void setDelete(@dw2 Integer isDelete) {
         this.isDelete = isDelete;
      }

      public final void setDevice(@dw2 Integer isDevice) {
         this.isDevice = isDevice;
      }

      public final void setDeviceId(@dw2 String deviceId) {
         this.deviceId = deviceId;
      }

      public final void setDeviceModel(@dw2 String deviceModel) {
         this.deviceModel = deviceModel;
      }

      public final void setEducation(@dw2 Integer education) {
         this.education = education;
      }

      public final void setEducationLevel(@dw2 Integer educationLevel) {
         this.educationLevel = educationLevel;
      }

      public final void setEducationLevelLabel(@mu2 String educationLevelLabel) {
         ol1.p(educationLevelLabel, "<set-?>");
         this.educationLevelLabel = educationLevelLabel;
      }

      public final void setEncryptIdNumber(@dw2 String encryptIdNumber) {
         this.encryptIdNumber = encryptIdNumber;
      }

      public final void setEncryptMobile(@dw2 String encryptMobile) {
         this.encryptMobile = encryptMobile;
      }

      public final void setEthnicity(@mu2 String ethnicity) {
         ol1.p(ethnicity, "<set-?>");
         this.ethnicity = ethnicity;
      }

      public final void setExpireAt(@dw2 Long expireAt) {
         this.expireAt = expireAt;
      }

      public final void setFaced(@dw2 Integer isFaced) {
         this.isFaced = isFaced;
      }

      public final void setFirstContact(@mu2 String firstContact) {
         ol1.p(firstContact, "<set-?>");
         this.firstContact = firstContact;
      }

      public final void setFirstContactMobile(@mu2 String firstContactMobile) {
         ol1.p(firstContactMobile, "<set-?>");
         this.firstContactMobile = firstContactMobile;
      }

      public final void setFirstContactRelationship(@dw2 Integer firstContactRelationship) {
         this.firstContactRelationship = firstContactRelationship;
      }

      public final void setFirstRelationship(@mu2 String firstRelationship) {
         ol1.p(firstRelationship, "<set-?>");
         this.firstRelationship = firstRelationship;
      }

      public final void setFormType(@dw2 Integer formType) {
         this.formType = formType;
      }

      public final void setGender(@mu2 String gender) {
         ol1.p(gender, "<set-?>");
         this.gender = gender;
      }

      public final void setGongjijin(@dw2 Integer gongjijin) {
         this.gongjijin = gongjijin;
      }

      public final void setGongjijinAmount(@dw2 Double gongjijinAmount) {
         this.gongjijinAmount = gongjijinAmount;
      }

      public final void setGongjijinCity(@dw2 String gongjijinCity) {
         this.gongjijinCity = gongjijinCity;
      }

      public final void setGongjijinDistrict(@dw2 String gongjijinDistrict) {
         this.gongjijinDistrict = gongjijinDistrict;
      }

      public final void setGongjijinDuration(@dw2 Integer gongjijinDuration) {
         this.gongjijinDuration = gongjijinDuration;
      }

      public final void setGongjijinLabel(@mu2 String gongjijinLabel) {
         ol1.p(gongjijinLabel, "<set-?>");
         this.gongjijinLabel = gongjijinLabel;
      }

      public final void setGongjijinProvince(@dw2 String gongjijinProvince) {
         this.gongjijinProvince = gongjijinProvince;
      }

      public final void setGpsAddress(@dw2 String gpsAddress) {
         this.gpsAddress = gpsAddress;
      }

      public final void setGpsCity(@dw2 String gpsCity) {
         this.gpsCity = gpsCity;
      }

      public final void setGpsDistrict(@dw2 String gpsDistrict) {
         this.gpsDistrict = gpsDistrict;
      }

      public final void setGpsProvince(@dw2 String gpsProvince) {
         this.gpsProvince = gpsProvince;
      }

      public final void setHouseCity(@dw2 String houseCity) {
         this.houseCity = houseCity;
      }

      public final void setHouseDistrict(@dw2 String houseDistrict) {
         this.houseDistrict = houseDistrict;
      }

      public final void setHouseLabel(@mu2 String houseLabel) {
         ol1.p(houseLabel, "<set-?>");
         this.houseLabel = houseLabel;
      }

      public final void setHouseProvince(@dw2 String houseProvince) {
         this.houseProvince = houseProvince;
      }

      public final void setHousingType(@dw2 Integer housingType) {
         this.housingType = housingType;
      }

      public final void setId(@dw2 Integer id) {
         this.id = id;
      }

      /**
       * Writes only idNumber. idNumberFull and encryptIdNumber keep their own values.
       */
      public final void setIdNumber(@dw2 String idNumber) {
         this.idNumber = idNumber;
      }

      public final void setIdNumberFull(@mu2 String idNumberFull) {
         ol1.p(idNumberFull, "<set-?>");
         this.idNumberFull = idNumberFull;
      }

      public final void setIdfv(@dw2 String idfv) {
         this.idfv = idfv;
      }

      public final void setImei(@dw2 String imei) {
         this.imei = imei;
      }

      public final void setIndustry(@dw2 Integer industry) {
         this.industry = industry;
      }

      public final void setIndustryLabel(@mu2 String industryLabel) {
         ol1.p(industryLabel, "<set-?>");
         this.industryLabel = industryLabel;
      }

      public final void setInsurance(@dw2 Integer insurance) {
         this.insurance = insurance;
      }

      public final void setInsuranceLabel(@mu2 String insuranceLabel) {
         ol1.p(insuranceLabel, "<set-?>");
         this.insuranceLabel = insuranceLabel;
      }

      public final void setIp(@dw2 String ip) {
         this.ip = ip;
      }

      public final void setIpCity(@dw2 String ipCity) {
         this.ipCity = ipCity;
      }

      public final void setIpProvince(@dw2 String ipProvince) {
         this.ipProvince = ipProvince;
      }

      public final void setJob(@dw2 Integer job) {
         this.job = job;
      }

      public final void setJob1(@dw2 Integer job1) {
         this.job1 = job1;
      }

      public final void setJob1Label(@mu2 String job1Label) {
         ol1.p(job1Label, "<set-?>");
         this.job1Label = job1Label;
      }

      public final void setJobCard(@dw2 Integer jobCard) {
         this.jobCard = jobCard;
      }

      public final void setJobForSOE(@dw2 Integer jobForSOE) {
         this.jobForSOE = jobForSOE;
      }

      public final void setJobMaster(@dw2 Integer jobMaster) {
         this.jobMaster = jobMaster;
      }

      public final void setLatitude(@dw2 String latitude) {
         this.latitude = latitude;
      }

      public final void setLifeAddress(@mu2 String lifeAddress) {
         ol1.p(lifeAddress, "<set-?>");
         this.lifeAddress = lifeAddress;
      }

      public final void setLifeCity(@mu2 String lifeCity) {
         ol1.p(lifeCity, "<set-?>");
         this.lifeCity = lifeCity;
      }

      public final void setLifeDistrict(@mu2 String lifeDistrict) {
         ol1.p(lifeDistrict, "<set-?>");
         this.lifeDistrict = lifeDistrict;
      }

      public final void setLifeProvince(@mu2 String lifeProvince) {
         ol1.p(lifeProvince, "<set-?>");
         this.lifeProvince = lifeProvince;
      }

      public final void setLoanAmount(@dw2 Integer loanAmount) {
         this.loanAmount = loanAmount;
      }

      public final void setLoanFor(@dw2 Integer loanFor) {
         this.loanFor = loanFor;
      }

      public final void setLoanForLabel(@mu2 String loanForLabel) {
         ol1.p(loanForLabel, "<set-?>");
         this.loanForLabel = loanForLabel;
      }

      public final void setLoanSub(@dw2 Integer loanSub) {
         this.loanSub = loanSub;
      }

      public final void setLogoin(@dw2 Integer isLogoin) {
         this.isLogoin = isLogoin;
      }

      public final void setLongitude(@dw2 String longitude) {
         this.longitude = longitude;
      }

      /**
       * Writes only the Integer code. maritalStatusName and marriage are not touched.
       */
      public final void setMaritalStatus(@dw2 Integer maritalStatus) {
         this.maritalStatus = maritalStatus;
      }

      public final void setMaritalStatusName(@dw2 String maritalStatusName) {
         this.maritalStatusName = maritalStatusName;
      }

      public final void setMarriage(@mu2 String marriage) {
         ol1.p(marriage, "<set-?>");
         this.marriage = marriage;
      }

      public final void setMobileMask(@dw2 String mobileMask) {
         this.mobileMask = mobileMask;
      }

      /**
       * Writes only mobilePhone. mobileMask, encryptMobile and bankMobilePhone are separate fields
       * and stay as they were.
       */
      public final void setMobilePhone(@mu2 String mobilePhone) {
         ol1.p(mobilePhone, "<set-?>");
         this.mobilePhone = mobilePhone;
      }

      public final void setMonthlyIncome(@dw2 Integer monthlyIncome) {
         this.monthlyIncome = monthlyIncome;
      }

      public final void setMonthlyIncomeLabel(@mu2 String monthlyIncomeLabel) {
         ol1.p(monthlyIncomeLabel, "<set-?>");
         this.monthlyIncomeLabel = monthlyIncomeLabel;
      }

      public final void setOcr(@dw2 Integer isOcr) {
         this.isOcr = isOcr;
      }

      public final void setOpenForm(@dw2 Integer openForm) {
         this.openForm = openForm;
      }

      public final void setOsType(@dw2 String osType) {
         this.osType = osType;
      }

      public final void setOsVersion(@dw2 String osVersion) {
         this.osVersion = osVersion;
      }

      public final void setOverdue(@dw2 Integer overdue) {
         this.overdue = overdue;
      }

      public final void setOverdueLabel(@mu2 String overdueLabel) {
         ol1.p(overdueLabel, "<set-?>");
         this.overdueLabel = overdueLabel;
      }

      public final void setPhoneCity(@dw2 String phoneCity) {
         this.phoneCity = phoneCity;
      }

      public final void setProvince(@dw2 String province) {
         this.province = province;
      }

      public final void setRegTimeInt(@dw2 Integer regTimeInt) {
         this.regTimeInt = regTimeInt;
      }

      public final void setRegTimeStr(@dw2 String regTimeStr) {
         this.regTimeStr = regTimeStr;
      }

      public final void setSalaryPay(@dw2 Integer salaryPay) {
         this.salaryPay = salaryPay;
      }

      public final void setScore(@dw2 Integer score) {
         this.score = score;
      }

      public final void setSecondContact(@mu2 String secondContact) {
         ol1.p(secondContact, "<set-?>");
         this.secondContact = secondContact;
      }

      public final void setSecondContactMobile(@mu2 String secondContactMobile) {
         ol1.p(secondContactMobile, "<set-?>");
         this.secondContactMobile = secondContactMobile;
      }

      public final void setSecondContactRelationship(@dw2 Integer secondContactRelationship) {
         this.secondContactRelationship = secondContactRelationship;
      }

      public final void setSecondRelationship(@mu2 String secondRelationship) {
         ol1.p(secondRelationship, "<set-?>");
         this.secondRelationship = secondRelationship;
      }

      public final void setShebao(@dw2 Integer shebao) {
         this.shebao = shebao;
      }

      public final void setShebaoAmount(@dw2 Double shebaoAmount) {
         this.shebaoAmount = shebaoAmount;
      }

      public final void setShebaoLabel(@mu2 String shebaoLabel) {
         ol1.p(shebaoLabel, "<set-?>");
         this.shebaoLabel = shebaoLabel;
      }

      public final void setSigningOrganization(@mu2 String signingOrganization) {
         ol1.p(signingOrganization, "<set-?>");
         this.signingOrganization = signingOrganization;
      }

      public final void setStar(@dw2 Integer star) {
         this.star = star;
      }

      public final void setState(@dw2 Integer state) {
         this.state = state;
      }

      public final void setStrikeIds(@dw2 String strikeIds) {
         this.strikeIds = strikeIds;
      }

      public final void setSystem(@dw2 Integer system) {
         this.system = system;
      }

      public final void setUpdateTime(@dw2 Long updateTime) {
         this.updateTime = updateTime;
      }

      public final void setUserId(@dw2 Integer userId) {
         this.userId = userId;
      }

      public final void setUsername(@mu2 String username) {
         ol1.p(username, "<set-?>");
         this.username = username;
      }

      public final void setVehicleCity(@dw2 String vehicleCity) {
         this.vehicleCity = vehicleCity;
      }

      public final void setVehicleDistrict(@dw2 String vehicleDistrict) {
         this.vehicleDistrict = vehicleDistrict;
      }

      public final void setVehicleLabel(@mu2 String vehicleLabel) {
         ol1.p(vehicleLabel, "<set-?>");
         this.vehicleLabel = vehicleLabel;
      }

      public final void setVehiclePledgeStatus(@dw2 Integer vehiclePledgeStatus) {
         this.vehiclePledgeStatus = vehiclePledgeStatus;
      }

      public final void setVehicleProvince(@dw2 String vehicleProvince) {
         this.vehicleProvince = vehicleProvince;
      }

      public final void setVehiclePurchase(@dw2 Integer vehiclePurchase) {
         this.vehiclePurchase = vehiclePurchase;
      }

      public final void setVehiclePurchasePrice(@dw2 Integer vehiclePurchasePrice) {
         this.vehiclePurchasePrice = vehiclePurchasePrice;
      }

      public final void setVehicleYear(@dw2 Integer vehicleYear) {
         this.vehicleYear = vehicleYear;
      }

      public final void setVipExpiration(@dw2 String vipExpiration) {
         this.vipExpiration = vipExpiration;
      }

      public final void setVirtualSegment(@dw2 Integer virtualSegment) {
         this.virtualSegment = virtualSegment;
      }

      public final void setZhima(@dw2 Integer zhima) {
         this.zhima = zhima;
      }

      public final void setZhimaLabel(@mu2 String zhimaLabel) {
         ol1.p(zhimaLabel, "<set-?>");
         this.zhimaLabel = zhimaLabel;
      }
   }
}

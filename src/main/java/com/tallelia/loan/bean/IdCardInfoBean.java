/*
 * Holds the result of reading an ID card as nested mutable objects. The outer object carries msg,
 * trace_id, code and charge, and its data points to an IdCardInfoModel. That model's info holds
 * the text read from the card, and its validity holds one true/false flag per checked field. Every
 * String field starts as an empty string and its setter rejects null. data, info and validity
 * start null, so a reader must check each level before going deeper. No call order is required:
 * each object is built with its no-argument constructor and then filled field by field through its
 * setters.
 */
package com.tallelia.loan.bean;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 身份证识别结果实体类
 */

public final class IdCardInfoBean {

    @NonNull private String msg = "";
    @NonNull private String trace_id = "";
    @NonNull private String code = "";
    /**
     * charge is a plain int, so it reads 0 when it has never been set; nothing here limits its
     * range.
     */
    private int charge;
    /**
     * data stays null until setData is called, so getData() callers must handle null before
     * reaching info or validity.
     */
    @Nullable private IdCardInfoModel data;

    public IdCardInfoBean() {
    }

    @NonNull
    public final String getMsg() {
        return msg;
    }

    public final void setMsg(@NonNull String msg) {
        // checkNotNullParameter throws before the assignment, so a null argument leaves the
        // previous msg in place. The same holds for every String setter below.
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    @NonNull
    public final String getTrace_id() {
        return trace_id;
    }

    public final void setTrace_id(@NonNull String trace_id) {
        Intrinsics.checkNotNullParameter(trace_id, "<set-?>");
        this.trace_id = trace_id;
    }

    @NonNull
    public final String getCode() {
        return code;
    }

    public final void setCode(@NonNull String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final int getCharge() {
        return charge;
    }

    public final void setCharge(int charge) {
        this.charge = charge;
    }

    @Nullable
    public final IdCardInfoModel getData() {
        return data;
    }

    public final void setData(@Nullable IdCardInfoModel data) {
        this.data = data;
    }

    /**
     * Pairs the recognized text with its validity flags. The two are set independently, so one may
     * be present while the other is still null.
     */
    public static final class IdCardInfoModel {
        @Nullable private Info info;
        @Nullable private Validity validity;

        public IdCardInfoModel() {
        }

        @Nullable
        public final Info getInfo() {
            return info;
        }

        public final void setInfo(@Nullable Info info) {
            this.info = info;
        }

        @Nullable
        public final Validity getValidity() {
            return validity;
        }

        public final void setValidity(@Nullable Validity validity) {
            this.validity = validity;
        }
    }


    /**
     * All eight fields are kept as strings, including year, month, day and number. The date parts
     * are not parsed or range-checked here: a month of "13" or "" is stored as given.
     */
    public static final class Info {
        @NonNull private String name = "";
        @NonNull private String sex = "";
        @NonNull private String nation = "";
        @NonNull private String year = "";
        @NonNull private String month = "";
        @NonNull private String day = "";
        @NonNull private String address = "";
        @NonNull private String number = "";

        public Info() {
        }

        @NonNull
        public final String getName() {
            return name;
        }

        public final void setName(@NonNull String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        @NonNull
        public final String getSex() {
            return sex;
        }

        public final void setSex(@NonNull String sex) {
            Intrinsics.checkNotNullParameter(sex, "<set-?>");
            this.sex = sex;
        }

        @NonNull
        public final String getNation() {
            return nation;
        }

        public final void setNation(@NonNull String nation) {
            Intrinsics.checkNotNullParameter(nation, "<set-?>");
            this.nation = nation;
        }

        @NonNull
        public final String getYear() {
            return year;
        }

        public final void setYear(@NonNull String year) {
            Intrinsics.checkNotNullParameter(year, "<set-?>");
            this.year = year;
        }

        @NonNull
        public final String getMonth() {
            return month;
        }

        public final void setMonth(@NonNull String month) {
            Intrinsics.checkNotNullParameter(month, "<set-?>");
            this.month = month;
        }

        @NonNull
        public final String getDay() {
            return day;
        }

        public final void setDay(@NonNull String day) {
            Intrinsics.checkNotNullParameter(day, "<set-?>");
            this.day = day;
        }

        @NonNull
        public final String getAddress() {
            return address;
        }

        public final void setAddress(@NonNull String address) {
            Intrinsics.checkNotNullParameter(address, "<set-?>");
            this.address = address;
        }

        @NonNull
        public final String getNumber() {
            return number;
        }

        public final void setNumber(@NonNull String number) {
            Intrinsics.checkNotNullParameter(number, "<set-?>");
            this.number = number;
        }
    }

    /**
     * The five flags default to false, so an unset flag reads the same as a failed one. There is
     * no flag for nation, and the single birthday flag covers the separate year, month and day
     * strings in Info.
     */
    public static final class Validity {
        private boolean number;
        private boolean birthday;
        private boolean name;
        private boolean address;
        private boolean sex;

        public Validity() {
        }

        public final boolean getNumber() {
            return number;
        }

        public final void setNumber(boolean number) {
            this.number = number;
        }

        public final boolean getBirthday() {
            return birthday;
        }

        public final void setBirthday(boolean birthday) {
            this.birthday = birthday;
        }

        public final boolean getName() {
            return name;
        }

        public final void setName(boolean name) {
            this.name = name;
        }

        public final boolean getAddress() {
            return address;
        }

        public final void setAddress(boolean address) {
            this.address = address;
        }

        public final boolean getSex() {
            return sex;
        }

        public final void setSex(boolean sex) {
            this.sex = sex;
        }
    }

}

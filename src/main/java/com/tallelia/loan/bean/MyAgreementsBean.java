/*
 * Holds one agreement entry (agreementLink, agreementName and an int agreeType) as a Parcelable so
 * it can be placed in an Intent or Bundle. writeToParcel writes the two strings and then the int,
 * and the Parcel constructor reads them in that same order. Adding a field means changing both
 * methods at matching positions. Null strings pass through the Parcel and come back as null.
 */
package com.tallelia.loan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 协议信息
 */

public final class MyAgreementsBean implements Parcelable {
    @Nullable private String agreementLink = "";
    @Nullable private String agreementName = "";
    /**
     * agreeType defaults to 0; no allowed range is checked.
     */
    private int agreeType;

    public MyAgreementsBean() {
    }

    @Nullable
    public final String getAgreementLink() {
        return agreementLink;
    }

    public final void setAgreementLink(@Nullable String agreementLink) {
        this.agreementLink = agreementLink;
    }

    @Nullable
    public final String getAgreementName() {
        return agreementName;
    }

    public final void setAgreementName(@Nullable String agreementName) {
        this.agreementName = agreementName;
    }

    public final int getAgreeType() {
        return agreeType;
    }

    public final void setAgreeType(int agreeType) {
        this.agreeType = agreeType;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild MyAgreementsBean
     * instances from a Parcel.
     */
    @NonNull
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<MyAgreementsBean> {
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        @NonNull
        public MyAgreementsBean createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MyAgreementsBean(parcel);
        }

        @Override
        @NonNull
        public MyAgreementsBean[] newArray(int size) {
            return new MyAgreementsBean[size];
        }

        private CREATOR() {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(agreementLink);
        parcel.writeString(agreementName);
        // Written after both strings; the constructor must read it in the same position.
        parcel.writeInt(agreeType);
    }

    public MyAgreementsBean(@NonNull Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        agreementLink = parcel.readString();
        agreementName = parcel.readString();
        // Read last to match writeToParcel; reading it before the strings would shift every value
        // by one slot.
        agreeType = parcel.readInt();
    }
}

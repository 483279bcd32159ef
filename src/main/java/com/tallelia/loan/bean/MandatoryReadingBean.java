/*
 * Holds an item with a name, url and readSecond, and implements Parcelable so Android can pass it
 * between components. writeToParcel writes name, url and then one int, and the Parcel constructor
 * reads them back in that same order. The two must stay in step, because a Parcel stores values by
 * position, not by name. The static CREATOR field is what Android uses to rebuild instances.
 */
package com.tallelia.loan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 协议回显实体类
 */

@SourceDebugExtension("SMAP\nMandatoryReadingBean.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MandatoryReadingBean.kt\ncom/term/loan/bean/MandatoryReadingBean\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,34:1\n1#2:35\n*E\n")
public final class MandatoryReadingBean implements Parcelable {
    @Nullable private String name = "";
    @Nullable private String url = "";
    /**
     * readSecond is a nullable Integer, but writeToParcel stores null as 0. After a round trip
     * through a Parcel, a null readSecond therefore becomes 0.
     */
    @Nullable private Integer readSecond = 0;

    public MandatoryReadingBean() {
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final Integer getReadSecond() {
        return readSecond;
    }

    public final void setReadSecond(@Nullable Integer readSecond) {
        this.readSecond = readSecond;
    }

    /**
     * Android requires a public static field named CREATOR of type Parcelable.Creator; without it,
     * reading this class from a Parcel fails at run time.
     */
    @NonNull
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<MandatoryReadingBean> {
        /**
         * The marker argument is ignored; the static field passes null and this constructor just
         * delegates to the private one.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        @NonNull
        public MandatoryReadingBean createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MandatoryReadingBean(parcel);
        }

        @Override
        @NonNull
        public MandatoryReadingBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null, as the
            // Parcelable.Creator contract expects.
            return new MandatoryReadingBean[size];
        }

        private CREATOR() {
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(name);
        parcel.writeString(url);
        if (readSecond != null) {
            parcel.writeInt(readSecond.intValue());
        } else {
            // the parcel constructor always reads an int here
            parcel.writeInt(0);
        }
    }

    public MandatoryReadingBean(@NonNull Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        name = parcel.readString();
        url = parcel.readString();
        // Reads the int last, matching the order in writeToParcel. This always yields a non-null
        // Integer, so readSecond is never null after unparceling.
        readSecond = Integer.valueOf(parcel.readInt());
    }
}

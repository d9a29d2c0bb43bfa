/*
 * Carries SignCardCount's single boxed Integer through a Parcel, with CREATOR and writeToParcel as
 * the matching read and write halves.
 */
package com.lorsatix.template.data.DO.work.sign;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel creator and writer for SignCardCount. Its only field, countSum, is read and written
 * through the same adapter, StaticAdapters.INTEGER_ADAPTER.
 */
final class PaperParcelSignCardCount {
    private PaperParcelSignCardCount() {
    }

    @NonNull
    static final Parcelable.Creator<SignCardCount> CREATOR = new Parcelable.Creator<SignCardCount>() {
        @Override
        public SignCardCount createFromParcel(Parcel source) {
            // readNullable pairs with writeNullable in writeToParcel, so a null countSum is
            // restored as null while a count of 0 is restored as 0.
            Integer countSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
            return new SignCardCount(
                    countSum
            );
        }

        @Override
        public SignCardCount[] newArray(int size) {
            return new SignCardCount[size];
        }
    };

    /**
     * countSum may be null here, and writeNullable handles that case.
     */
    static void writeToParcel(@NonNull SignCardCount value, @NonNull Parcel dest, int flags) {
        Utils.writeNullable(value.getCountSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    }
}

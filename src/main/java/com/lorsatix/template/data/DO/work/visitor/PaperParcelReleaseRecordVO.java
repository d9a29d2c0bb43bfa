/*
 * Moves a ReleaseRecordVO through an Android Parcel as ten strings. writeToParcel writes id, code,
 * empId, cardNumber, remark, leaved, versionID, goodsNumber, leaveDateTime and
 * recordConfirmStatusID, and CREATOR passes the strings it reads to the constructor in that same
 * order. No field names are stored, so the position of each call is the only link between a write
 * and its read.
 */
package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Ten values are written and read by position, all through the same StaticAdapters.STRING_ADAPTER.
 */
final class PaperParcelReleaseRecordVO {

    @NonNull
    static final Parcelable.Creator<ReleaseRecordVO> CREATOR = new Parcelable.Creator<ReleaseRecordVO>() {
        @Override
        public ReleaseRecordVO createFromParcel(Parcel parcel) {
            // Every argument has the same type, so a swapped pair still compiles. For example,
            // exchanging the remark and isLeaved writes would put the leaved value in the fifth
            // constructor slot and the remark in the sixth, with no error at runtime.
            ReleaseRecordVO value = new ReleaseRecordVO(
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
            );
            return value;
        }

        @Override
        public ReleaseRecordVO[] newArray(int size) {
            return new ReleaseRecordVO[size];
        }
    };

    private PaperParcelReleaseRecordVO() {
    }

    static void writeToParcel(@NonNull ReleaseRecordVO value, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCode(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCardNumber(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRemark(), dest, flags);
        // isLeaved is passed to the string adapter, so its value is text rather than a boolean.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.isLeaved(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVersionID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGoodsNumber(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveDateTime(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecordConfirmStatusID(), dest, flags);
    }
}

package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

/**
 * Ten values are written and read by position, all through the same StaticAdapters.x.
 */
final class PaperParcelReleaseRecordVO {

    @NonNull
    static final Parcelable.Creator<ReleaseRecordVO> CREATOR = new Parcelable.Creator<ReleaseRecordVO>() {
        @Override
        public ReleaseRecordVO createFromParcel(Parcel parcel) {
            // Every argument comes from the same adapter call, so swapping two of them here or in
            // writeToParcel still compiles. The mistake only shows as values landing in the wrong
            // fields.
            ReleaseRecordVO value = new ReleaseRecordVO(
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel)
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

    /**
     * The write order must stay aligned with the constructor's parameter order and with the read
     * sequence above.
     */
    static void writeToParcel(@NonNull ReleaseRecordVO value, @NonNull Parcel dest, int flags) {
        StaticAdapters.x.a(value.getId(), dest, flags);
        StaticAdapters.x.a(value.getCode(), dest, flags);
        StaticAdapters.x.a(value.getEmpId(), dest, flags);
        StaticAdapters.x.a(value.getCardNumber(), dest, flags);
        StaticAdapters.x.a(value.getRemark(), dest, flags);
        StaticAdapters.x.a(value.isLeaved(), dest, flags);
        StaticAdapters.x.a(value.getVersionID(), dest, flags);
        StaticAdapters.x.a(value.getGoodsNumber(), dest, flags);
        StaticAdapters.x.a(value.getLeaveDateTime(), dest, flags);
        StaticAdapters.x.a(value.getRecordConfirmStatusID(), dest, flags);
    }
}

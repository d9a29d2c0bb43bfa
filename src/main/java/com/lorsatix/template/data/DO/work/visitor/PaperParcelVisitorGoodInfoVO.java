package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.work.FileInfo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Layout of 25 values: ten through StaticAdapters.x, the attachment list, twelve more through
 * StaticAdapters.x, the nested record, then tempCode.
 */
final class PaperParcelVisitorGoodInfoVO {

    static final TypeAdapter<FileInfo> FILE_INFO_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);

    static final TypeAdapter<List<FileInfo>> FILE_INFO_LIST_ADAPTER =
            new ListAdapter<>(FILE_INFO_PARCELABLE_ADAPTER);

    /**
     * This class keeps its own adapter instances for FileInfo and VisitorRecordVO rather than
     * reusing the fields declared in PaperParcelVisitorAttachmentVO.
     */
    static final TypeAdapter<VisitorRecordVO> VISITOR_RECORD_V_O_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);

    @NonNull
    static final Parcelable.Creator<VisitorGoodInfoVO> CREATOR = new Parcelable.Creator<VisitorGoodInfoVO>() {
        @Override
        public VisitorGoodInfoVO createFromParcel(Parcel parcel) {
            // Reads mirror writeToParcel one for one. The list is argument 11 and the record is
            // argument 24, so inserting a field before either one moves it.
            VisitorGoodInfoVO value = new VisitorGoodInfoVO(
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    Utils.a(parcel, FILE_INFO_LIST_ADAPTER),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    VISITOR_RECORD_V_O_PARCELABLE_ADAPTER.a(parcel),
                    StaticAdapters.x.a(parcel)
            );
            return value;
        }

        @Override
        public VisitorGoodInfoVO[] newArray(int size) {
            return new VisitorGoodInfoVO[size];
        }
    };

    private PaperParcelVisitorGoodInfoVO() {
    }

    /**
     * Most writes use the same adapter, so a misplaced line still compiles. Check the return and
     * leave date, time and date-time runs against the read order.
     */
    static void writeToParcel(@NonNull VisitorGoodInfoVO value, @NonNull Parcel dest, int flags) {
        StaticAdapters.x.a(value.getId(), dest, flags);
        StaticAdapters.x.a(value.getAmount(), dest, flags);
        StaticAdapters.x.a(value.getUnit(), dest, flags);
        StaticAdapters.x.a(value.getUnitName(), dest, flags);
        StaticAdapters.x.a(value.getGoodsTypeNo(), dest, flags);
        StaticAdapters.x.a(value.getGoodsTypeName(), dest, flags);
        StaticAdapters.x.a(value.getSerialNumber(), dest, flags);
        StaticAdapters.x.a(value.getModel(), dest, flags);
        StaticAdapters.x.a(value.getName(), dest, flags);
        StaticAdapters.x.a(value.getRemark(), dest, flags);
        Utils.a(value.getAttachmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
        StaticAdapters.x.a(value.getReturnable(), dest, flags);
        StaticAdapters.x.a(value.getReturnDate(), dest, flags);
        StaticAdapters.x.a(value.getReturnTime(), dest, flags);
        StaticAdapters.x.a(value.getReturnDateTime(), dest, flags);
        // The flags isReturned and isLeaved pass through the same adapter as the values around
        // them. Their position alone ties each one to its constructor argument.
        StaticAdapters.x.a(value.isReturned(), dest, flags);
        StaticAdapters.x.a(value.getLeaveDate(), dest, flags);
        StaticAdapters.x.a(value.getLeaveTime(), dest, flags);
        StaticAdapters.x.a(value.getLeaveDateTime(), dest, flags);
        StaticAdapters.x.a(value.isLeaved(), dest, flags);
        StaticAdapters.x.a(value.getRecordConfirmStatusID(), dest, flags);
        StaticAdapters.x.a(value.getInName(), dest, flags);
        StaticAdapters.x.a(value.getVersionID(), dest, flags);
        VISITOR_RECORD_V_O_PARCELABLE_ADAPTER.a(value.getRecordVo(), dest, flags);
        StaticAdapters.x.a(value.getTempCode(), dest, flags);
    }
}

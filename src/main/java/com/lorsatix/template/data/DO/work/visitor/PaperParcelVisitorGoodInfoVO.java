/*
 * Parcels a VisitorGoodInfoVO field by field. writeToParcel writes 25 values, and CREATOR reads
 * them back into the constructor in the same sequence. Most values are strings through one shared
 * string adapter. The attachment list passes each FileInfo to its own Parcelable logic, and the
 * nested VisitorRecordVO is written inside this object's bytes, between the last strings.
 */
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
 * Layout of 25 values: ten through StaticAdapters.STRING_ADAPTER, the attachment list, twelve more through
 * StaticAdapters.STRING_ADAPTER, the nested record, then tempCode.
 */
final class PaperParcelVisitorGoodInfoVO {

    /**
     * Declared before FILE_INFO_LIST_ADAPTER because static fields initialize from top to bottom,
     * and the list adapter takes this field as its element adapter at that moment.
     */
    static final TypeAdapter<FileInfo> FILE_INFO_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);

    static final TypeAdapter<List<FileInfo>> FILE_INFO_LIST_ADAPTER =
            new ListAdapter<>(FILE_INFO_PARCELABLE_ADAPTER);

    /**
     * Used for the single nested record, not a list, so no ListAdapter wraps it.
     */
    static final TypeAdapter<VisitorRecordVO> VISITOR_RECORD_V_O_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);

    @NonNull
    static final Parcelable.Creator<VisitorGoodInfoVO> CREATOR = new Parcelable.Creator<VisitorGoodInfoVO>() {
        @Override
        public VisitorGoodInfoVO createFromParcel(Parcel parcel) {
            // Arguments map to writes one to one. For example, the 11th argument is the attachment
            // list and the 24th is the record, so string reads 1–10 must line up with getId
            // through getRemark, reads 12–23 with getReturnable through getVersionID, and read 25
            // with getTempCode. A string field added after remark on one side only would make the
            // list read start on a string's bytes.
            VisitorGoodInfoVO value = new VisitorGoodInfoVO(
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    Utils.readNullable(parcel, FILE_INFO_LIST_ADAPTER),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    VISITOR_RECORD_V_O_PARCELABLE_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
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

    static void writeToParcel(@NonNull VisitorGoodInfoVO value, @NonNull Parcel dest, int flags) {
        // Every string below uses the same adapter, so a misplaced write compiles and silently
        // shifts later text fields. Keep this sequence identical to the reads in CREATOR.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAmount(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUnit(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUnitName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGoodsTypeNo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGoodsTypeName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSerialNumber(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getModel(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRemark(), dest, flags);
        Utils.writeNullable(value.getAttachmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReturnable(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReturnDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReturnTime(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReturnDateTime(), dest, flags);
        // isReturned and isLeaved are passed to the string adapter, so the values behind them are
        // text, not booleans.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.isReturned(), dest, flags);
        // Return and leave each get a date, a time and a combined date-time, written as three
        // separate strings. This code derives none of them from the others.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveTime(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveDateTime(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.isLeaved(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecordConfirmStatusID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVersionID(), dest, flags);
        // The nested record is written second to last, before tempCode. Its whole layout sits
        // inside this object's bytes, so tempCode can only be read after the record has been read
        // completely.
        VISITOR_RECORD_V_O_PARCELABLE_ADAPTER.writeToParcel(value.getRecordVo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTempCode(), dest, flags);
    }
}

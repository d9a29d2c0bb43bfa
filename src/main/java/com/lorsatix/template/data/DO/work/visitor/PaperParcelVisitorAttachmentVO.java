/*
 * Parcels a VisitorAttachmentVO as five values in a fixed order: a nested VisitorRecordVO, the
 * goodId string, two FileInfo lists, then the deleteId string. writeToParcel and CREATOR must keep
 * this order. The record and each file entry are written by their own Parcelable logic through
 * ParcelableAdapter.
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

final class PaperParcelVisitorAttachmentVO {

  static final TypeAdapter<VisitorRecordVO> VISITOR_RECORD_V_O_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<FileInfo> FILE_INFO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * One list adapter instance serves both attachment lists. It is built after
   * FILE_INFO_PARCELABLE_ADAPTER, so that field already holds its value when it is passed in here.
   */
  static final TypeAdapter<List<FileInfo>> FILE_INFO_LIST_ADAPTER =
      new ListAdapter<>(FILE_INFO_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<VisitorAttachmentVO> CREATOR = new Parcelable.Creator<VisitorAttachmentVO>() {
    @Override
    public VisitorAttachmentVO createFromParcel(Parcel parcel) {
      VisitorAttachmentVO value = new VisitorAttachmentVO(
          VISITOR_RECORD_V_O_PARCELABLE_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          Utils.readNullable(parcel, FILE_INFO_LIST_ADAPTER),
          Utils.readNullable(parcel, FILE_INFO_LIST_ADAPTER),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
      );
      return value;
    }

    @Override
    public VisitorAttachmentVO[] newArray(int size) {
      return new VisitorAttachmentVO[size];
    }
  };

  private PaperParcelVisitorAttachmentVO() {
  }

  static void writeToParcel(@NonNull VisitorAttachmentVO value, @NonNull Parcel dest, int flags) {
    // The record is written straight through its adapter, without the writeNullable wrapper that
    // the two lists use.
    VISITOR_RECORD_V_O_PARCELABLE_ADAPTER.writeToParcel(value.getData(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGoodId(), dest, flags);
    Utils.writeNullable(value.getAttachmmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
    Utils.writeNullable(value.getNewAttachmmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDeleteId(), dest, flags);
  }
}

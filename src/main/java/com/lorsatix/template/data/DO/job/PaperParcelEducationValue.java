/*
 * Serializes an EducationValue into a Parcel and restores it. Eight fields are written in a fixed
 * sequence, and CREATOR reads them back in that sequence into the constructor. Strings use the
 * string adapter, while the two Integer fields use writeNullable and readNullable so that null
 * values survive the round trip.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * {@link EducationValue} 的 Parcel 读写辅助类
 */
final class PaperParcelEducationValue {

  private PaperParcelEducationValue() {}

  @NonNull
  static final Parcelable.Creator<EducationValue> CREATOR = new Parcelable.Creator<EducationValue>() {
    @Override
    public EducationValue createFromParcel(Parcel source) {
      String fieldNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String fieldName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // siteId and fieldType are boxed Integers. Reading them with readNullable must match
      // writeNullable on the write side, or every string read after them is taken from the wrong
      // position.
      Integer siteId = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer fieldType = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String fieldValue = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String fieldTitle = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String fieldValueId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String type = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new EducationValue(fieldNo, fieldName, siteId, fieldType, fieldValue, fieldTitle,
          fieldValueId, type);
    }

    @Override
    public EducationValue[] newArray(int size) {
      return new EducationValue[size];
    }
  };

    static void writeToParcel(@NonNull EducationValue value, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFieldNo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFieldName(), dest, flags);
        Utils.writeNullable(value.getSiteId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(value.getFieldType(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFieldValue(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFieldTitle(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFieldValueId(), dest, flags);
        // isType() is written with the string adapter and read back as the String type in CREATOR.
        // This write must stay last to match the read order.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.isType(), dest, flags);
    }
}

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
      String fieldNo = StaticAdapters.x.a(source);
      String fieldName = StaticAdapters.x.a(source);
      // siteId and fieldType are Integer, not int, and use a different adapter from the string
      // fields. They sit third and fourth in both read and write order.
      Integer siteId = Utils.a(source, StaticAdapters.a);
      Integer fieldType = Utils.a(source, StaticAdapters.a);
      String fieldValue = StaticAdapters.x.a(source);
      String fieldTitle = StaticAdapters.x.a(source);
      String fieldValueId = StaticAdapters.x.a(source);
      String type = StaticAdapters.x.a(source);
      return new EducationValue(fieldNo, fieldName, siteId, fieldType, fieldValue, fieldTitle,
          fieldValueId, type);
    }

    @Override
    public EducationValue[] newArray(int size) {
      return new EducationValue[size];
    }
  };

    /**
     * Eight fields, written in the order createFromParcel reads them. The last slot carries the
     * value of isType() and is read back into type.
     */
    static void writeToParcel(@NonNull EducationValue value, @NonNull Parcel dest, int flags) {
        StaticAdapters.x.a(value.getFieldNo(), dest, flags);
        StaticAdapters.x.a(value.getFieldName(), dest, flags);
        Utils.a(value.getSiteId(), dest, flags, StaticAdapters.a);
        Utils.a(value.getFieldType(), dest, flags, StaticAdapters.a);
        StaticAdapters.x.a(value.getFieldValue(), dest, flags);
        StaticAdapters.x.a(value.getFieldTitle(), dest, flags);
        StaticAdapters.x.a(value.getFieldValueId(), dest, flags);
        StaticAdapters.x.a(value.isType(), dest, flags);
    }
}

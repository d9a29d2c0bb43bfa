package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.job.EducationValue;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Reads and writes VisitorInfoVO for Parcel. A parcel stores no field names, so createFromParcel
 * must read values in exactly the order writeToParcel writes them. A field added, removed or moved
 * on only one side shifts every later value.
 */
final class PaperParcelVisitorInfoVO {

  private PaperParcelVisitorInfoVO() {}

  /**
   * Must stay declared above EDUCATION_VALUE_LIST_ADAPTER, which wraps it, because static fields
   * initialize in textual order.
   */
  static final TypeAdapter<EducationValue> EDUCATION_VALUE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<EducationValue>> EDUCATION_VALUE_LIST_ADAPTER = new ListAdapter<>(EDUCATION_VALUE_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<VisitorInfoVO> CREATOR = new Parcelable.Creator<VisitorInfoVO>() {
    @Override
    public VisitorInfoVO createFromParcel(Parcel source) {
      String Id = StaticAdapters.x.a(source);
      String Name = StaticAdapters.x.a(source);
      String Phone = StaticAdapters.x.a(source);
      String TypeCode = StaticAdapters.x.a(source);
      String ArriveDate = StaticAdapters.x.a(source);
      String ArriveTime = StaticAdapters.x.a(source);
      String ArriveDateTime = StaticAdapters.x.a(source);
      String ArriveDateToWeek = StaticAdapters.x.a(source);
      String TypeName = StaticAdapters.x.a(source);
      String IDTypeName = StaticAdapters.x.a(source);
      // Only position pairs each write with its constructor slot. The getIdTypeName value, written
      // first, comes back as IDTypeName, and the getIDTypeName value comes back as IDTypeName1.
      // IDType and IDType1 follow the same rule.
      String IDTypeName1 = StaticAdapters.x.a(source);
      String CardCode = StaticAdapters.x.a(source);
      String IDType = StaticAdapters.x.a(source);
      String IDType1 = StaticAdapters.x.a(source);
      String IDCode = StaticAdapters.x.a(source);
      String fieldJsonData = StaticAdapters.x.a(source);
      List<EducationValue> fieldValuesList = Utils.a(source, EDUCATION_VALUE_LIST_ADAPTER);
      // The value goes through writeInt and readInt, so it has no null form and both sides must
      // stay int.
      int vistorsNum = source.readInt();
      String tempCode = StaticAdapters.x.a(source);
      return new VisitorInfoVO(Id, Name, Phone, TypeCode, ArriveDate, ArriveTime, ArriveDateTime, ArriveDateToWeek, TypeName, IDTypeName, IDTypeName1, CardCode, IDType, IDType1, IDCode, fieldJsonData, fieldValuesList, vistorsNum, tempCode);
    }

    @Override
    public VisitorInfoVO[] newArray(int size) {
      return new VisitorInfoVO[size];
    }
  };

  static void writeToParcel(@NonNull VisitorInfoVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getName(), dest, flags);
    StaticAdapters.x.a(value.getPhone(), dest, flags);
    StaticAdapters.x.a(value.getTypeCode(), dest, flags);
    StaticAdapters.x.a(value.getArriveDate(), dest, flags);
    StaticAdapters.x.a(value.getArriveTime(), dest, flags);
    StaticAdapters.x.a(value.getArriveDateTime(), dest, flags);
    StaticAdapters.x.a(value.getArriveDateToWeek(), dest, flags);
    StaticAdapters.x.a(value.getTypeName(), dest, flags);
    StaticAdapters.x.a(value.getIdTypeName(), dest, flags);
    StaticAdapters.x.a(value.getIDTypeName(), dest, flags);
    StaticAdapters.x.a(value.getCardCode(), dest, flags);
    StaticAdapters.x.a(value.getIdType(), dest, flags);
    StaticAdapters.x.a(value.getIDType(), dest, flags);
    StaticAdapters.x.a(value.getIdCode(), dest, flags);
    StaticAdapters.x.a(value.getFieldJsonData(), dest, flags);
    Utils.a(value.getFieldValuesList(), dest, flags, EDUCATION_VALUE_LIST_ADAPTER);
    dest.writeInt(value.getVistorsNum());
    StaticAdapters.x.a(value.getTempCode(), dest, flags);
  }
}

/*
 * Converts a VisitorInfoVO to and from an Android Parcel one value at a time. writeToParcel pushes
 * nineteen values onto the parcel, and CREATOR.createFromParcel pulls them back in the same
 * sequence to rebuild the object through its constructor. A Parcel stores no field names, so three
 * orders must stay aligned: the write sequence, the read sequence and the constructor's parameter
 * order. Inserting, removing or moving a value on one side only shifts every later read. The two
 * adapter fields are built once when the class loads, and both directions share them for the
 * education list.
 */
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

final class PaperParcelVisitorInfoVO {

  private PaperParcelVisitorInfoVO() {}

  /**
   * Element adapter for the education list. EDUCATION_VALUE_LIST_ADAPTER wraps it, and static
   * fields initialise in textual order, so this field must stay above that one.
   */
  static final TypeAdapter<EducationValue> EDUCATION_VALUE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<EducationValue>> EDUCATION_VALUE_LIST_ADAPTER = new ListAdapter<>(EDUCATION_VALUE_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<VisitorInfoVO> CREATOR = new Parcelable.Creator<VisitorInfoVO>() {
    @Override
    public VisitorInfoVO createFromParcel(Parcel source) {
      // Each STRING_ADAPTER read takes the next string from the parcel, so the n-th read here
      // returns the n-th value written in writeToParcel.
      String Id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String Name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String Phone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TypeCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ArriveDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ArriveTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ArriveDateTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ArriveDateToWeek = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TypeName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // IDTypeName and IDTypeName1 receive the values written by getIdTypeName and getIDTypeName
      // at positions 10 and 11. In the same way, IDType and IDType1 take the values of getIdType
      // and getIDType at positions 13 and 14.
      String IDTypeName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IDTypeName1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CardCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IDType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IDType1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IDCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String fieldJsonData = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Read through Utils.readNullable to pair with Utils.writeNullable on the write side. The
      // list adapter then reads each element with the education adapter.
      List<EducationValue> fieldValuesList = Utils.readNullable(source, EDUCATION_VALUE_LIST_ADAPTER);
      // A plain int with no adapter, matching dest.writeInt on the write side. It must stay
      // between the list and tempCode.
      int vistorsNum = source.readInt();
      String tempCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new VisitorInfoVO(Id, Name, Phone, TypeCode, ArriveDate, ArriveTime, ArriveDateTime, ArriveDateToWeek, TypeName, IDTypeName, IDTypeName1, CardCode, IDType, IDType1, IDCode, fieldJsonData, fieldValuesList, vistorsNum, tempCode);
    }

    @Override
    public VisitorInfoVO[] newArray(int size) {
      return new VisitorInfoVO[size];
    }
  };

  /**
   * Static rather than an override of Parcelable.writeToParcel, so it runs only when called with
   * the object to write. flags pass unchanged to every adapter.
   */
  static void writeToParcel(@NonNull VisitorInfoVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTypeCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArriveDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArriveTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArriveDateTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getArriveDateToWeek(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIDTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCardCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIDType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIdCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFieldJsonData(), dest, flags);
    // The only value wrapped with Utils.writeNullable. Replacing this with a direct adapter write
    // would desynchronise the parcel unless createFromParcel changes too.
    Utils.writeNullable(value.getFieldValuesList(), dest, flags, EDUCATION_VALUE_LIST_ADAPTER);
    dest.writeInt(value.getVistorsNum());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTempCode(), dest, flags);
  }
}

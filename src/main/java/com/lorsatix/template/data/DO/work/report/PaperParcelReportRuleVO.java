/*
 * Flattens a ReportRuleVO into a Parcel and rebuilds it. writeToParcel emits two strings, then
 * three nullable PersonInfo lists, then six strings, and CREATOR reads the same eleven slots in
 * the same order before handing them to the constructor. Both directions share the two static
 * adapters, and the list adapter delegates each element to the PersonInfo adapter.
 */
package com.lorsatix.template.data.DO.work.report;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.PersonInfo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelReportRuleVO {
  static final TypeAdapter<PersonInfo> PERSON_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * This adapter is built from the element adapter above, so it must stay declared after it:
   * static fields initialize in textual order, and a reversed order would pass null here.
   */
  static final TypeAdapter<List<PersonInfo>> PERSON_INFO_LIST_ADAPTER = new ListAdapter<>(PERSON_INFO_PARCELABLE_ADAPTER);

  private PaperParcelReportRuleVO() {}

  @NonNull
  static final Parcelable.Creator<ReportRuleVO> CREATOR = new Parcelable.Creator<ReportRuleVO>() {
    @Override public ReportRuleVO createFromParcel(Parcel source) {
      String empId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ruleName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Each list slot goes through readNullable, so a list written as null comes back as null
      // rather than empty. The three list reads share one adapter and differ only by position.
      List<PersonInfo> unpaidList = Utils.readNullable(source, PERSON_INFO_LIST_ADAPTER);
      List<PersonInfo> lateShipmentList = Utils.readNullable(source, PERSON_INFO_LIST_ADAPTER);
      List<PersonInfo> punctualList = Utils.readNullable(source, PERSON_INFO_LIST_ADAPTER);
      String reportingDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String type = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String createDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String reportingPersonnel = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String whetherThisTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new ReportRuleVO(
        empId,
        ruleName,
        unpaidList,
        lateShipmentList,
        punctualList,
        reportingDate,
        type,
        createDate,
        reportingPersonnel,
        whetherThisTime,
        id
      );
    }

    @Override public ReportRuleVO[] newArray(int size) {
      return new ReportRuleVO[size];
    }
  };

  /**
   * The slot order here is the contract with createFromParcel. Inserting or moving a write without
   * the matching read shifts every later value, for example so that a string is read where a list
   * was written.
   */
  static void writeToParcel(@NonNull ReportRuleVO value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRuleName(), dest, flags);
    Utils.writeNullable(value.getUnpaidList(), dest, flags, PERSON_INFO_LIST_ADAPTER);
    Utils.writeNullable(value.getLateShipmentList(), dest, flags, PERSON_INFO_LIST_ADAPTER);
    Utils.writeNullable(value.getPunctualList(), dest, flags, PERSON_INFO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReportingDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReportingPersonnel(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWhetherThisTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
  }
}

/*
 * Flattens a PersonInfo into a Parcel and rebuilds it. writeToParcel emits twelve fields in a
 * fixed sequence, and CREATOR reads that same sequence back into the constructor. The parcel
 * carries no field names, so adding, removing or reordering a field on one side but not the other
 * shifts every later read. The two list fields go through the shared adapters declared at the top
 * of the class.
 */
package com.lorsatix.template.data.DO.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * {@link PersonInfo} 的 Parcel 读写辅助类
 */
final class PaperParcelPersonInfo {

  private PaperParcelPersonInfo() {}

  /**
   * Adapters are built once and reused for every object. The head-picture list adapter wraps the
   * per-item UserHeadVo adapter, so each list element is parcelled the same way a single
   * UserHeadVo would be.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<UserHeadVo>(null);
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter<UserHeadVo>(
      USER_HEAD_VO_PARCELABLE_ADAPTER);
  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER =
      new ListAdapter<String>(StaticAdapters.STRING_ADAPTER);

  @NonNull
  static final Parcelable.Creator<PersonInfo> CREATOR = new Parcelable.Creator<PersonInfo>() {
    @Override
    public PersonInfo createFromParcel(Parcel source) {
      // Plain strings use STRING_ADAPTER directly, with no nullable wrapper, and the reads here
      // follow the writes in writeToParcel field for field.
      String empId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String mobile = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sex = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String photoUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Both list fields are read through readNullable, matching writeNullable on the write side,
      // so a null list comes back as null rather than as an empty list.
      List<UserHeadVo> headPic = Utils.readNullable(source, USER_HEAD_VO_LIST_ADAPTER);
      String submitDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<String> signedDate = Utils.readNullable(source, STRING_LIST_ADAPTER);
      String confirmAttend = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String signedTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String partName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new PersonInfo(empId, empName, mobile, empNo, sex, photoUrl, headPic, submitDate,
          signedDate, confirmAttend, signedTime, partName);
    }

    @Override
    public PersonInfo[] newArray(int size) {
      return new PersonInfo[size];
    }
  };

    /**
     * Must write in exactly the order CREATOR reads: six strings, the head-picture list, the
     * submit date, the signed-date list, and then three more strings.
     */
    static void writeToParcel(@NonNull PersonInfo info, @NonNull Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getEmpId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getEmpName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getMobile(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getEmpNo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getSex(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getPhotoUrl(), dest, flags);
        Utils.writeNullable(info.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getSubmitDate(), dest, flags);
        Utils.writeNullable(info.getSignedDate(), dest, flags, STRING_LIST_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getConfirmAttend(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getSignedTime(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(info.getPartName(), dest, flags);
    }
}

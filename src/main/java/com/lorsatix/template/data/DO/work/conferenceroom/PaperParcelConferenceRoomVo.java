package com.lorsatix.template.data.DO.work.conferenceroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.common.UserHeadVo;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Holds only the parcel format for ConferenceRoomVo. Sixteen values are read and written by
 * position, and the stream carries no field names.
 */
final class PaperParcelConferenceRoomVo {
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER
      = new ParcelableAdapter<UserHeadVo>(null);

  /**
   * Declared after USER_HEAD_VO_PARCELABLE_ADAPTER because static fields initialize in textual
   * order. If it were moved above, the list adapter would receive null.
   */
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER
      = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<ConferenceRoomVo> CREATOR
      = new Parcelable.Creator<ConferenceRoomVo>() {
    @Override
    public ConferenceRoomVo createFromParcel(Parcel parcel) {
      // Reads must follow writeToParcel exactly: id, billNo, reqState, endTime, empName,
      // beginTime, empId, sex. Swapping two String reads raises no error; it just puts the values
      // in the wrong fields.
      String input1 = StaticAdapters.x.a(parcel);
      String input2 = StaticAdapters.x.a(parcel);
      String input3 = StaticAdapters.x.a(parcel);
      String input4 = StaticAdapters.x.a(parcel);
      String input5 = StaticAdapters.x.a(parcel);
      String input6 = StaticAdapters.x.a(parcel);
      String input7 = StaticAdapters.x.a(parcel);
      String input8 = StaticAdapters.x.a(parcel);
      // The head picture list is the ninth value, between sex and meetingTheme, matching the write
      // order.
      List<UserHeadVo> input9 = Utils.a(parcel, USER_HEAD_VO_LIST_ADAPTER);
      String input10 = StaticAdapters.x.a(parcel);
      String input11 = StaticAdapters.x.a(parcel);
      String input12 = StaticAdapters.x.a(parcel);
      String input13 = StaticAdapters.x.a(parcel);
      String input14 = StaticAdapters.x.a(parcel);
      String input15 = StaticAdapters.x.a(parcel);
      String input16 = StaticAdapters.x.a(parcel);
      // Arguments go in read order, so the constructor's parameter order is part of the format.
      return new ConferenceRoomVo(input1, input2, input3, input4, input5, input6, input7, input8, input9, input10, input11, input12, input13, input14, input15, input16);
    }

    @Override
    public ConferenceRoomVo[] newArray(int size) {
      return new ConferenceRoomVo[size];
    }
  };

  private PaperParcelConferenceRoomVo() {
  }

  /**
   * Any value added, removed or reordered here needs the same change in createFromParcel.
   */
  static void writeToParcel(@NonNull ConferenceRoomVo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(value.getId(), dest, flags);
    StaticAdapters.x.a(value.getBillNo(), dest, flags);
    StaticAdapters.x.a(value.getReqState(), dest, flags);
    StaticAdapters.x.a(value.getEndTime(), dest, flags);
    StaticAdapters.x.a(value.getEmpName(), dest, flags);
    StaticAdapters.x.a(value.getBeginTime(), dest, flags);
    StaticAdapters.x.a(value.getEmpId(), dest, flags);
    StaticAdapters.x.a(value.getSex(), dest, flags);
    Utils.a(value.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.x.a(value.getMeetingTheme(), dest, flags);
    StaticAdapters.x.a(value.getAttendCount(), dest, flags);
    StaticAdapters.x.a(value.getMeetCount(), dest, flags);
    StaticAdapters.x.a(value.getBoardroomName(), dest, flags);
    StaticAdapters.x.a(value.getVersionId(), dest, flags);
    StaticAdapters.x.a(value.getBeginDate(), dest, flags);
    StaticAdapters.x.a(value.getEndDate(), dest, flags);
  }
}

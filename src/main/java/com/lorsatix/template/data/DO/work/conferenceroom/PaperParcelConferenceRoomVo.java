/*
 * Converts ConferenceRoomVo to and from an Android Parcel. writeToParcel lays out sixteen values
 * in a fixed order: fifteen strings, with the head-picture list in ninth position.
 * CREATOR.createFromParcel reads them back in that same order and passes them to the
 * ConferenceRoomVo constructor. Both directions share the two adapter fields. A Parcel is read
 * strictly in sequence with no field names, so any change on one side must be matched at the same
 * position on the other.
 */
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

final class PaperParcelConferenceRoomVo {
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER
      = new ParcelableAdapter<UserHeadVo>(null);

  /**
   * Encodes the whole head-picture list by passing each entry to the single-element adapter above.
   */
  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER
      = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<ConferenceRoomVo> CREATOR
      = new Parcelable.Creator<ConferenceRoomVo>() {
    @Override
    public ConferenceRoomVo createFromParcel(Parcel parcel) {
      // Each read takes the next value in the parcel. So input1 is the id written first and input8
      // is sex; nothing is looked up by name.
      String input1 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input2 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input3 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input4 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input5 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input6 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input7 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input8 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Paired with writeNullable in writeToParcel, which writes a presence marker before the
      // list, so a null list comes back as null.
      List<UserHeadVo> input9 = Utils.readNullable(parcel, USER_HEAD_VO_LIST_ADAPTER);
      String input10 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input11 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input12 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input13 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input14 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input15 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input16 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Argument order must match the constructor's parameter order, because every value except
      // input9 is a plain String.
      return new ConferenceRoomVo(input1, input2, input3, input4, input5, input6, input7, input8, input9, input10, input11, input12, input13, input14, input15, input16);
    }

    @Override
    public ConferenceRoomVo[] newArray(int size) {
      // Returns an array of nulls of the requested size for array unparcelling.
      return new ConferenceRoomVo[size];
    }
  };

  private PaperParcelConferenceRoomVo() {
  }

  /**
   * The write order here is the layout that createFromParcel depends on. For example, moving
   * getSex after getHeadPic would shift every later read by one slot.
   */
  static void writeToParcel(@NonNull ConferenceRoomVo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBillNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReqState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    Utils.writeNullable(value.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMeetingTheme(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAttendCount(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMeetCount(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBoardroomName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVersionId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndDate(), dest, flags);
  }
}

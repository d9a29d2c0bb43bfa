/*
 * Converts ConferenceSituationVo to and from a Parcel. writeToParcel writes eleven strings
 * followed by the nullable head-picture list. The creator reads the same twelve values in that
 * order into the constructor. The list adapter encodes each UserHeadVo through the shared element
 * adapter. Here the list comes last, unlike in ConferenceRoomVo, so the two layouts are not
 * interchangeable.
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

final class PaperParcelConferenceSituationVo {
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER
      = new ParcelableAdapter<UserHeadVo>(null);

  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER
      = new ListAdapter<UserHeadVo>(USER_HEAD_VO_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<ConferenceSituationVo> CREATOR
      = new Parcelable.Creator<ConferenceSituationVo>() {
    @Override
    public ConferenceSituationVo createFromParcel(Parcel parcel) {
      // Reads are positional: input1 is billNo, input4 is recordConfirmStatusId and input11 is
      // sex, matching the writer's order.
      String input1 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input2 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input3 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input4 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input5 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input6 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input7 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input8 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input9 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input10 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String input11 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Reads the presence marker that writeNullable put before the list, so a null head-picture
      // list is restored as null.
      List<UserHeadVo> input12 = Utils.readNullable(parcel, USER_HEAD_VO_LIST_ADAPTER);
      return new ConferenceSituationVo(input1, input2, input3, input4, input5, input6, input7, input8, input9, input10, input11, input12);
    }

    @Override
    public ConferenceSituationVo[] newArray(int size) {
      // Array of nulls of the given size, used when a Parcel reads arrays of this type.
      return new ConferenceSituationVo[size];
    }
  };

  /**
   * Holds static members only and is never instantiated.
   */
  private PaperParcelConferenceSituationVo() {
  }

  /**
   * Any field added to ConferenceSituationVo has to be written here and read at the same position
   * in createFromParcel. A mismatch silently shifts every later value.
   */
  static void writeToParcel(@NonNull ConferenceSituationVo value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBillNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBoardroomName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReqState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecordConfirmStatusId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEndTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMobile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    Utils.writeNullable(value.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
  }
}

/*
 * Parcels a CultureComment as seven strings followed by one nullable list of UserHeadVo.
 * writeToParcel writes reply user id, reply user name, sex, reply id, the isDelete value, reply
 * content and reply date, then writes the head-picture list through Utils.writeNullable. CREATOR
 * reads p0 to p7 in the same order and passes them positionally to the constructor. The list comes
 * last on both sides, so a field added before it must be inserted at the same position in both
 * methods.
 */
package com.lorsatix.template.data.DO.work;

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

final class PaperParcelCultureComment {
  /**
   * The UserHeadVo element adapter, built with a null argument, is wrapped by the list adapter
   * below. Both are static instances shared by every read and write.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter(USER_HEAD_VO_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<CultureComment> CREATOR = new Parcelable.Creator<CultureComment>() {
    @Override
    public CultureComment createFromParcel(Parcel source) {
      String p0;
      p0 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p1;
      p1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p2;
      p2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p3;
      p3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p4;
      p4 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p5;
      p5 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p6;
      p6 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      List<UserHeadVo> p7;
      // readNullable pairs with the writeNullable of getHeadPic, so a comment whose head-picture
      // list was null comes back with a null list rather than an empty one.
      p7 = Utils.readNullable(source, PaperParcelCultureComment.USER_HEAD_VO_LIST_ADAPTER);

      return new CultureComment(
          p0,
          p1,
          p2,
          p3,
          p4,
          p5,
          p6,
          p7
      );
    }

    @Override
    public CultureComment[] newArray(int size) {
      return new CultureComment[size];
    }
  };

  private PaperParcelCultureComment() {
  }

  static void writeToParcel(@NonNull CultureComment value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReplyUserId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReplyUserName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReplyId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isDelete(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReplyContent(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReplyDate(), dest, flags);
    Utils.writeNullable(value.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
  }
}

/*
 * Flattens a Culture into a Parcel and rebuilds it through twenty-one ordered slots. writeToParcel
 * and CREATOR walk the same sequence: nullable Integer counts at positions 0, 4 and 8, nullable
 * lists at positions 5 to 7, and strings everywhere else. Each list slot uses an adapter declared
 * as a field here, a ListAdapter over an element adapter. The Integer and list slots are wrapped
 * by Utils.writeNullable and readNullable, so a null value survives the round trip. isNew,
 * isPraise and isReply are written with STRING_ADAPTER, so they are carried as strings, not
 * booleans.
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

@SuppressWarnings("unchecked")
final class PaperParcelCulture {
  /**
   * The UserHeadVo and FileInfo element adapters are each built with a null argument and wrapped
   * by their matching list adapter.
   */
  static final TypeAdapter<UserHeadVo> USER_HEAD_VO_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  static final TypeAdapter<List<UserHeadVo>> USER_HEAD_VO_LIST_ADAPTER = new ListAdapter(USER_HEAD_VO_PARCELABLE_ADAPTER);

  /**
   * The image list reuses StaticAdapters.STRING_ADAPTER, the same adapter that writes the single string fields.
   */
  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter(StaticAdapters.STRING_ADAPTER);

  /**
   * This adapter feeds FILE_INFO_LIST_ADAPTER, which carries the attachment list in slot 7.
   */
  static final TypeAdapter<FileInfo> FILE_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  static final TypeAdapter<List<FileInfo>> FILE_INFO_LIST_ADAPTER = new ListAdapter(FILE_INFO_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Culture> CREATOR = new Parcelable.Creator<Culture>() {
    @Override
    public Culture createFromParcel(Parcel source) {
      // The Integer slots praiseCount, readCount and replyCount go through Utils.a with
      // StaticAdapters.INTEGER_ADAPTER, on both the read and write sides.
      Integer p0;
      p0 = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);

      String p1;
      p1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p2;
      p2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p3;
      p3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      Integer p4;
      p4 = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);

      List<UserHeadVo> p5;
      // Slots 5, 6 and 7 are the head pictures, the image list and the attachments. They are read
      // in exactly the order that getHeadPic, getImgList and getAttachmentList are written.
      p5 = Utils.readNullable(source, PaperParcelCulture.USER_HEAD_VO_LIST_ADAPTER);

      List<String> p6;
      p6 = Utils.readNullable(source, PaperParcelCulture.STRING_LIST_ADAPTER);

      List<FileInfo> p7;
      p7 = Utils.readNullable(source, PaperParcelCulture.FILE_INFO_LIST_ADAPTER);

      Integer p8;
      p8 = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);

      String p9;
      // All twelve slots from here to p20 are plain strings using the same adapter. A mismatch
      // among them would not fail; it would only mislabel fields.
      p9 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p10;
      p10 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p11;
      p11 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p12;
      p12 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p13;
      p13 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p14;
      p14 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p15;
      p15 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p16;
      p16 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p17;
      p17 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p18;
      p18 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p19;
      p19 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      String p20;
      p20 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // The arguments are positional, like the writer: p0 is the praise count, p1 the photo, p2
      // the creator name, p3 the isNew value, p4 the read count, through to p20, the action. The
      // constructor's parameter order must follow writeToParcel's getter order.
      return new Culture(
          p0,
          p1,
          p2,
          p3,
          p4,
          p5,
          p6,
          p7,
          p8,
          p9,
          p10,
          p11,
          p12,
          p13,
          p14,
          p15,
          p16,
          p17,
          p18,
          p19,
          p20
      );
    }

    @Override
    public Culture[] newArray(int size) {
      return new Culture[size];
    }
  };

  private PaperParcelCulture() {
  }

  /**
   * Each nullable slot first records whether its value is null. For example, if getPraiseCount
   * returns null, the reader sees the null marker and yields null instead of trying to read an
   * Integer.
   */
  static void writeToParcel(@NonNull Culture value, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(value.getPraiseCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhoto(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateUserName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isNew(), dest, flags);
    Utils.writeNullable(value.getReadCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getHeadPic(), dest, flags, USER_HEAD_VO_LIST_ADAPTER);
    Utils.writeNullable(value.getImgList(), dest, flags, STRING_LIST_ADAPTER);
    Utils.writeNullable(value.getAttachmentList(), dest, flags, FILE_INFO_LIST_ADAPTER);
    Utils.writeNullable(value.getReplyCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isPraise(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateUser(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDetail(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCreateDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYymmdd(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBeginTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFlag(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isReply(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAction(), dest, flags);
  }
}

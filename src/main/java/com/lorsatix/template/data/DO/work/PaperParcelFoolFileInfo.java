/*
 * Converts a FoolFileInfo to and from a Parcel with the same twelve-field order and adapters as
 * the FileInfo parcel code in this package. The two classes are independent copies, so a change to
 * one layout does not carry over to the other. Strings use the string adapter, and the boxed
 * fileId, selected and selectedNum use writeNullable/readNullable so a null round-trips.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelFoolFileInfo {
  @NonNull
  static final Parcelable.Creator<FoolFileInfo> CREATOR =
      new Parcelable.Creator<FoolFileInfo>() {
        @Override
        public FoolFileInfo createFromParcel(Parcel parcel) {
          // The reads follow writeToParcel exactly. Because several adjacent fields are strings,
          // such as filePath and fileDate, a reorder would not throw; it would put values under
          // the wrong fields.
          String id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String iD = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          Integer fileId = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          String filePath = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String fileDate = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          // Boxed Boolean, so a null selection state is kept distinct from false.
          Boolean selected = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
          Integer selectedNum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          String fileSize = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String file = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String fileName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String fileType = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String sourcePath = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          FoolFileInfo instance = new FoolFileInfo(
              id,
              iD,
              fileId,
              filePath,
              fileDate,
              selected,
              selectedNum,
              fileSize,
              file,
              fileName,
              fileType,
              sourcePath
          );
          return instance;
        }

        @Override
        public FoolFileInfo[] newArray(int size) {
          return new FoolFileInfo[size];
        }
      };

  /**
   * Private and empty, so the class serves only as a holder for CREATOR and writeToParcel.
   */
  private PaperParcelFoolFileInfo() {
  }

  /**
   * Mirrors createFromParcel field by field, with flags passed through unchanged.
   */
  static void writeToParcel(@NonNull FoolFileInfo target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getID(), dest, flags);
    Utils.writeNullable(target.getFileId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFilePath(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFileDate(), dest, flags);
    Utils.writeNullable(target.isSelected(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(target.getSelectedNum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFileSize(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFile(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFileName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFileType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getSourcePath(), dest, flags);
  }
}

/*
 * Converts a FileInfo to and from a Parcel by writing twelve fields in a fixed order and reading
 * them back in that order into the twelve-argument constructor. Strings use the shared string
 * adapter. The boxed fileId, selected and selectedNum go through writeNullable/readNullable so
 * that a null survives. The reader and the writer must be edited together whenever a field
 * changes.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelFileInfo {
  @NonNull
  static final Parcelable.Creator<FileInfo> CREATOR =
      new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel parcel) {
          // id and iD are both strings read back to back. Swapping their order on only one side
          // would not fail; it would silently exchange the two values.
          String id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String iD = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          Integer fileId = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          String filePath = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String fileDate = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          // selected is a nullable Boolean rather than a primitive flag, so it goes through the
          // boolean adapter wrapped in readNullable instead of a bare int.
          Boolean selected = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
          Integer selectedNum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          String fileSize = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String file = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String fileName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String fileType = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String sourcePath = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          FileInfo instance = new FileInfo(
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
        public FileInfo[] newArray(int size) {
          return new FileInfo[size];
        }
      };

  /**
   * Private and empty, so no instances exist and only the static members are used.
   */
  private PaperParcelFileInfo() {
  }

  /**
   * Writes the same twelve fields in createFromParcel's order, with the same adapter for each, and
   * passes flags through to every adapter.
   */
  static void writeToParcel(@NonNull FileInfo target, @NonNull Parcel dest, int flags) {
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

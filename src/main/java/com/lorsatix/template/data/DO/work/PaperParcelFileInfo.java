package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel codec for FileInfo. Reads and writes must list the twelve fields in the same order.
 * Swapping two fields of the same type, such as id and iD, would silently exchange their values
 * instead of failing.
 */
final class PaperParcelFileInfo {
  @NonNull
  static final Parcelable.Creator<FileInfo> CREATOR =
      new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel parcel) {
          String id = StaticAdapters.x.a(parcel);
          String iD = StaticAdapters.x.a(parcel);
          Integer fileId = Utils.a(parcel, StaticAdapters.a);
          String filePath = StaticAdapters.x.a(parcel);
          String fileDate = StaticAdapters.x.a(parcel);
          Boolean selected = Utils.a(parcel, StaticAdapters.b);
          Integer selectedNum = Utils.a(parcel, StaticAdapters.a);
          String fileSize = StaticAdapters.x.a(parcel);
          String file = StaticAdapters.x.a(parcel);
          String fileName = StaticAdapters.x.a(parcel);
          String fileType = StaticAdapters.x.a(parcel);
          String sourcePath = StaticAdapters.x.a(parcel);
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
          // Only allocates the array; its elements stay null until the caller fills them.
          return new FileInfo[size];
        }
      };

  private PaperParcelFileInfo() {
  }

  /**
   * This write order is the layout CREATOR reads back. Any added or removed field must go in at
   * the same position in both.
   */
  static void writeToParcel(@NonNull FileInfo target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getId(), dest, flags);
    StaticAdapters.x.a(target.getID(), dest, flags);
    Utils.a(target.getFileId(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(target.getFilePath(), dest, flags);
    StaticAdapters.x.a(target.getFileDate(), dest, flags);
    Utils.a(target.isSelected(), dest, flags, StaticAdapters.b);
    Utils.a(target.getSelectedNum(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(target.getFileSize(), dest, flags);
    StaticAdapters.x.a(target.getFile(), dest, flags);
    StaticAdapters.x.a(target.getFileName(), dest, flags);
    StaticAdapters.x.a(target.getFileType(), dest, flags);
    StaticAdapters.x.a(target.getSourcePath(), dest, flags);
  }
}

package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Same twelve fields, in the same order, as PaperParcelFileInfo. The two codecs are independent,
 * so changing one does not change the other.
 */
final class PaperParcelFoolFileInfo {
  @NonNull
  static final Parcelable.Creator<FoolFileInfo> CREATOR =
      new Parcelable.Creator<FoolFileInfo>() {
        @Override
        public FoolFileInfo createFromParcel(Parcel parcel) {
          // id and iD are both Strings. Keeping them in the same order on both sides is the only
          // thing that stops their values from being exchanged.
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

  private PaperParcelFoolFileInfo() {
  }

  /**
   * Write order defines what createFromParcel reads. Any insert or removal must be mirrored there.
   */
  static void writeToParcel(@NonNull FoolFileInfo target, @NonNull Parcel dest, int flags) {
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

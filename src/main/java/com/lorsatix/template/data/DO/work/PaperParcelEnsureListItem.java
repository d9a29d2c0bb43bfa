/*
 * Converts an EnsureListItem to and from a Parcel. writeToParcel emits thirteen fields in one
 * fixed order, and CREATOR.createFromParcel reads them back in that same order and passes them to
 * the thirteen-argument constructor. A Parcel stores no field names, so the write sequence and the
 * read sequence must always change together when a field is added, removed or moved. Plain ints go
 * straight to the Parcel and strings go through the shared string adapter. The boxed integers and
 * the module list are wrapped by writeNullable/readNullable, so a null value comes back as null.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.work.custom.CustomModuleVO;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelEnsureListItem {
  /**
   * Element adapter for CustomModuleVO. It is declared before the list adapter because static
   * fields initialize in textual order, and the list adapter is given this field while it is being
   * constructed.
   */
  static final TypeAdapter<CustomModuleVO> CUSTOM_MODULE_V_O_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * Handles the whole module list by passing each element to the adapter above, and is itself
   * wrapped by writeNullable/readNullable so a null list survives the round trip.
   */
  static final TypeAdapter<List<CustomModuleVO>> CUSTOM_MODULE_V_O_LIST_ADAPTER =
      new ListAdapter<>(CUSTOM_MODULE_V_O_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<EnsureListItem> CREATOR =
      new Parcelable.Creator<EnsureListItem>() {
        @Override
        public EnsureListItem createFromParcel(Parcel parcel) {
          int ensureType = parcel.readInt();
          Integer resId = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          String moduleName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          // The boolean travels as an int. true is written as 1, and 1 == 1 reads back as true.
          // false is written as 0, and any value other than 1 also reads as false.
          boolean visibility = parcel.readInt() == 1;
          Integer num = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
          String funId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String moduleID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String moduelCode = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String tableName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String canConfirm = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          List moduleNoList = Utils.readNullable(parcel, CUSTOM_MODULE_V_O_LIST_ADAPTER);
          String parentModuleID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String parentTypeID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          EnsureListItem instance = new EnsureListItem(
              ensureType,
              resId,
              moduleName,
              visibility,
              num,
              funId,
              moduleID,
              moduelCode,
              tableName,
              canConfirm,
              moduleNoList,
              parentModuleID,
              parentTypeID
          );
          return instance;
        }

        @Override
        public EnsureListItem[] newArray(int size) {
          return new EnsureListItem[size];
        }
      };

  /**
   * Private and empty, so the class is reached only through its static CREATOR and writeToParcel.
   */
  private PaperParcelEnsureListItem() {
  }

  /**
   * Mirrors createFromParcel field by field, with the same order and the same adapter for each
   * field, and passes flags through unchanged. target and dest are dereferenced without null
   * checks.
   */
  static void writeToParcel(@NonNull EnsureListItem target, @NonNull Parcel dest, int flags) {
    dest.writeInt(target.getEnsureType());
    Utils.writeNullable(target.getResId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getModuleName(), dest, flags);
    dest.writeInt(target.isVisibility() ? 1 : 0);
    Utils.writeNullable(target.getNum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFunId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getModuleID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getModuelCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTableName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.isCanConfirm(), dest, flags);
    Utils.writeNullable(target.getModuleNoList(), dest, flags, CUSTOM_MODULE_V_O_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getParentModuleID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getParentTypeID(), dest, flags);
  }
}

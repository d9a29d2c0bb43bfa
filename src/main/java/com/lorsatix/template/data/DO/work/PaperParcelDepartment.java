/*
 * Parcels a Department, including two nested lists of Department, so a whole tree of departments
 * is written in one pass. writeToParcel writes six strings (part number, part name, code, name,
 * father id, level) followed by the underParts and children lists. CREATOR reads p0 to p7 in the
 * same order. Both lists share DEPARTMENT_LIST_ADAPTER, whose element adapter writes each nested
 * Department through its own Parcelable implementation.
 */
package com.lorsatix.template.data.DO.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

@SuppressWarnings("unchecked")
final class PaperParcelDepartment {
  /**
   * A single element adapter, built with a null argument and wrapped by DEPARTMENT_LIST_ADAPTER,
   * serves both Department lists.
   */
  static final TypeAdapter<Department> DEPARTMENT_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  static final TypeAdapter<List<Department>> DEPARTMENT_LIST_ADAPTER = new ListAdapter(DEPARTMENT_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
    @Override
    public Department createFromParcel(Parcel source) {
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

      List<Department> p6;
      p6 = Utils.readNullable(source, PaperParcelDepartment.DEPARTMENT_LIST_ADAPTER);

      List<Department> p7;
      // Slot 7 uses the same adapter as slot 6, so only position tells underParts from children.
      // The writer puts underParts first.
      p7 = Utils.readNullable(source, PaperParcelDepartment.DEPARTMENT_LIST_ADAPTER);

      return new Department(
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
    public Department[] newArray(int size) {
      return new Department[size];
    }
  };

  private PaperParcelDepartment() {
  }

  static void writeToParcel(@NonNull Department value, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPartNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPartName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFatherID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLv(), dest, flags);
    Utils.writeNullable(value.getUnderParts(), dest, flags, DEPARTMENT_LIST_ADAPTER);
    Utils.writeNullable(value.getChildren(), dest, flags, DEPARTMENT_LIST_ADAPTER);
  }
}

/*
 * Flattens a NotifyRefreshVo into an Android Parcel and rebuilds it. writeToParcel writes four
 * values in a fixed order, and CREATOR reads them back in that same order: the visitor list, the
 * goods list, the add-good flag and the visitor count. Both lists travel by Java serialization, as
 * whole lists.
 */
package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelNotifyRefreshVo {

  /**
   * Shared by writeToParcel and CREATOR. Every VisitorInfoVO in the list must itself be
   * serializable, or writing the list fails.
   */
  static final TypeAdapter<ArrayList<VisitorInfoVO>> VISITOR_INFO_V_O_ARRAY_LIST_SERIALIZABLE_ADAPTER =
      new SerializableAdapter<>();

  static final TypeAdapter<ArrayList<VisitorGoodInfoVO>> VISITOR_GOOD_INFO_V_O_ARRAY_LIST_SERIALIZABLE_ADAPTER =
      new SerializableAdapter<>();

  @NonNull
  static final Parcelable.Creator<NotifyRefreshVo> CREATOR = new Parcelable.Creator<NotifyRefreshVo>() {
    @Override
    public NotifyRefreshVo createFromParcel(Parcel parcel) {
      // The constructor takes its arguments in the order writeToParcel wrote them. The final
      // readInt pairs with the writeInt of getVistorsNum, which has no nullable wrapper, unlike
      // the three values before it.
      NotifyRefreshVo value = new NotifyRefreshVo(
          Utils.readNullable(parcel, VISITOR_INFO_V_O_ARRAY_LIST_SERIALIZABLE_ADAPTER),
          Utils.readNullable(parcel, VISITOR_GOOD_INFO_V_O_ARRAY_LIST_SERIALIZABLE_ADAPTER),
          Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER),
          parcel.readInt()
      );
      return value;
    }

    @Override
    public NotifyRefreshVo[] newArray(int size) {
      return new NotifyRefreshVo[size];
    }
  };

  private PaperParcelNotifyRefreshVo() {
  }

  static void writeToParcel(@NonNull NotifyRefreshVo value, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(value.getResultList(), dest, flags, VISITOR_INFO_V_O_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(value.getGoodList(), dest, flags, VISITOR_GOOD_INFO_V_O_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    // The flag is written through writeNullable with the boolean adapter, so CREATOR must read it
    // with readNullable and the same adapter, not with a bare primitive read.
    Utils.writeNullable(value.isAddGood(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    dest.writeInt(value.getVistorsNum());
  }
}

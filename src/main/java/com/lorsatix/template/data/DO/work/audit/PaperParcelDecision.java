package com.lorsatix.template.data.DO.work.audit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Parcel layout for Decision is ten fields, read in exactly the order writeToParcel writes them.
 * Adding, removing or reordering a field on one side only shifts every later read.
 */
final class PaperParcelDecision {

  private PaperParcelDecision() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<Decision> CREATOR = new Parcelable.Creator<Decision>() {
    @Override
    public Decision createFromParcel(Parcel source) {
      Integer itemKind = Utils.readFromParcel(source, StaticAdapters.a);
      Integer decisionItemKind = Utils.readFromParcel(source, StaticAdapters.a);
      String name = StaticAdapters.x.readFromParcel(source);
      String value = StaticAdapters.x.readFromParcel(source);
      String name2 = StaticAdapters.x.readFromParcel(source);
      String value2 = StaticAdapters.x.readFromParcel(source);
      Boolean showTop = Utils.readFromParcel(source, StaticAdapters.b);
      Integer chartKind = Utils.readFromParcel(source, StaticAdapters.a);
      // Both lists go through Java serialization, not field by field. Every Axis and every nested
      // Decision in them must therefore be Serializable. subList can hold further Decisions, and
      // the whole tree is serialized in one go.
      ArrayList<Axis> axisList = Utils.readFromParcel(source, AXIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<Decision> subList = Utils.readFromParcel(source, DECISION_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      return new Decision(itemKind, decisionItemKind, name, value, name2, value2, showTop, chartKind, axisList, subList);
    }

    @Override
    public Decision[] newArray(int size) {
      return new Decision[size];
    }
  };

  /**
   * The read and the write share these adapters, so both sides use the same encoding.
   */
  static final TypeAdapter<ArrayList<Axis>> AXIS_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<Axis>>();
  static final TypeAdapter<ArrayList<Decision>> DECISION_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<Decision>>();

  static void writeToParcel(@NonNull Decision target, @NonNull Parcel dest, int flags) {
    Utils.writeToParcel(target.getItemKind(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.getDecisionItemKind(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.writeToParcel(target.getName(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getValue(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getName2(), dest, flags);
    StaticAdapters.x.writeToParcel(target.getValue2(), dest, flags);
    Utils.writeToParcel(target.isShowTop(), dest, flags, StaticAdapters.b);
    Utils.writeToParcel(target.getChartKind(), dest, flags, StaticAdapters.a);
    Utils.writeToParcel(target.getAxisList(), dest, flags, AXIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeToParcel(target.getSubList(), dest, flags, DECISION_ARRAY_LIST_SERIALIZABLE_ADAPTER);
  }
}

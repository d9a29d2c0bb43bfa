/*
 * Moves Decision objects through an Android Parcel. writeToParcel writes ten fields in a fixed
 * order, and CREATOR reads them back in that same order before calling the ten-argument Decision
 * constructor. Boxed numbers, the Boolean and both lists go through the nullable helpers so null
 * survives the round trip. The two lists are stored whole through Java serialization rather than
 * element by element.
 */
package com.lorsatix.template.data.DO.work.audit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelDecision {

  private PaperParcelDecision() {
    // no instance
  }

  @NonNull
  static final Parcelable.Creator<Decision> CREATOR = new Parcelable.Creator<Decision>() {
    @Override
    public Decision createFromParcel(Parcel source) {
      Integer itemKind = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer decisionItemKind = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String value = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String name2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String value2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Boolean showTop = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      Integer chartKind = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // Each list comes back as one serialized object, so Axis and Decision must be serializable.
      // subList may nest Decisions to any depth inside that single serialized value.
      ArrayList<Axis> axisList = Utils.readNullable(source, AXIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      ArrayList<Decision> subList = Utils.readNullable(source, DECISION_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      return new Decision(itemKind, decisionItemKind, name, value, name2, value2, showTop, chartKind, axisList, subList);
    }

    @Override
    public Decision[] newArray(int size) {
      return new Decision[size];
    }
  };

  /**
   * CREATOR is declared above these adapters but only touches them when createFromParcel runs,
   * which happens after class initialisation has assigned them.
   */
  static final TypeAdapter<ArrayList<Axis>> AXIS_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<Axis>>();
  static final TypeAdapter<ArrayList<Decision>> DECISION_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<Decision>>();

  static void writeToParcel(@NonNull Decision target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getItemKind(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getDecisionItemKind(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getValue(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getName2(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getValue2(), dest, flags);
    // isShowTop is written as a nullable Boolean, so a null value comes back null rather than
    // false.
    Utils.writeNullable(target.isShowTop(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(target.getChartKind(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getAxisList(), dest, flags, AXIS_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(target.getSubList(), dest, flags, DECISION_ARRAY_LIST_SERIALIZABLE_ADAPTER);
  }
}

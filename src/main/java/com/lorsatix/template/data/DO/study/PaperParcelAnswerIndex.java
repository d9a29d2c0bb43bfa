/*
 * Serializes an AnswerIndex to a Parcel as two strings followed by an optional list of ExamImage,
 * then rebuilds it in that same order. The list codec is a ListAdapter built on a per-element
 * ParcelableAdapter. Wrapping the list in Utils.readNullable/writeNullable lets a missing list
 * come back as null instead of breaking the read.
 */
package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAnswerIndex {
  static final TypeAdapter<ExamImage> EXAM_IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Combines the element adapter into a list adapter, so each ExamImage in imageList is encoded in
   * its own Parcelable form.
   */
  static final TypeAdapter<List<ExamImage>> EXAM_IMAGE_LIST_ADAPTER = new ListAdapter<>(EXAM_IMAGE_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<AnswerIndex> CREATOR = new Parcelable.Creator<AnswerIndex>() {
    @Override
    public AnswerIndex createFromParcel(Parcel source) {
      String number = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The list is read third because it is written third, after number and name.
      List<ExamImage> imageList = Utils.readNullable(source, EXAM_IMAGE_LIST_ADAPTER);
      return new AnswerIndex(number, name, imageList);
    }

    @Override
    public AnswerIndex[] newArray(int size) {
      return new AnswerIndex[size];
    }
  };

  private PaperParcelAnswerIndex() {
  }

  static void writeToParcel(@NonNull AnswerIndex target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getNumber(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getName(), dest, flags);
    Utils.writeNullable(target.getImageList(), dest, flags, EXAM_IMAGE_LIST_ADAPTER);
  }
}

/*
 * Writes a CommitAnswerData to a Parcel as three strings (questionNo, answer and number) and reads
 * them back in that order to call the constructor. All three share one type, so swapping two
 * writes without swapping the matching reads would silently exchange those values rather than
 * fail.
 */
package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCommitAnswerData {
  @NonNull
  static final Parcelable.Creator<CommitAnswerData> CREATOR = new Parcelable.Creator<CommitAnswerData>() {
    @Override
    public CommitAnswerData createFromParcel(Parcel source) {
      String questionNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String answer = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String number = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new CommitAnswerData(questionNo, answer, number);
    }

    // Parcelable.Creator requires this. For example, newArray(2) yields an array with two empty
    // slots.
    @Override
    public CommitAnswerData[] newArray(int size) {
      return new CommitAnswerData[size];
    }
  };

  private PaperParcelCommitAnswerData() {
  }

  static void writeToParcel(@NonNull CommitAnswerData target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQuestionNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAnswer(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getNumber(), dest, flags);
  }
}

/*
 * Parcels a ScoreStatistics made of twenty-six values: twenty-five boxed numbers, each either
 * Double or Integer, followed by one string. Every number is wrapped by
 * Utils.readNullable/writeNullable with the adapter for its boxed type, so absent statistics come
 * back as null instead of zero. CREATOR reads the values in exactly the sequence writeToParcel
 * emits them and passes them to the constructor in that order.
 */
package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelScoreStatistics {
  @NonNull
  static final Parcelable.Creator<ScoreStatistics> CREATOR = new Parcelable.Creator<ScoreStatistics>() {
    @Override
    public ScoreStatistics createFromParcel(Parcel source) {
      // The adapter type must match on both sides. A Double written with DOUBLE_ADAPTER but read
      // with INTEGER_ADAPTER would take the wrong amount of data from the parcel and corrupt every
      // later field.
      Double trueOrFalseSumScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double essayQuestionSumScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Integer multipleChoiceSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer completionCorrectSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Double completionSumScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // accuracyRate is a Double, so a rate such as 0.75 keeps its fraction, and an unset rate
      // stays null.
      Double accuracyRate = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Integer trueOrFalseCorrectSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer multipleChoiceCorrectSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Double multipleChoiceScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double completionScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double trueOrFalseScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double sumScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // Counts such as essayQuestionSum are Integers. For example, 4 comes back as 4 and null as
      // null, never as 0.
      Integer essayQuestionSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer mcqSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer completionSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Double multipleChoiceSumScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double mcqSumScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double essayQuestionScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Double mcqScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Integer trueOrFalseSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer essayQuestionCorrectSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer mcqCorrectSum = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // paperQuestionSize and correctPaperQuestionSize are read back to back here and written back
      // to back below. Because they share a type, swapping them on one side would not fail; it
      // would silently exchange the two counts.
      Integer paperQuestionSize = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer correctPaperQuestionSize = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Double paperSumScores = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      // judgeScore is the only string and the last value. It is written from isJudgeScore(), which
      // must yield a String to match this read.
      String judgeScore = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new ScoreStatistics(trueOrFalseSumScores, essayQuestionSumScores, multipleChoiceSum, completionCorrectSum, completionSumScores, accuracyRate, trueOrFalseCorrectSum, multipleChoiceCorrectSum, multipleChoiceScores, completionScores, trueOrFalseScores, sumScores, essayQuestionSum, mcqSum, completionSum, multipleChoiceSumScores, mcqSumScores, essayQuestionScores, mcqScores, trueOrFalseSum, essayQuestionCorrectSum, mcqCorrectSum, paperQuestionSize, correctPaperQuestionSize, paperSumScores, judgeScore);
    }

    // Parcelable.Creator requires this so a typed ScoreStatistics array can be allocated. For
    // example, newArray(2) gives two null slots.
    @Override
    public ScoreStatistics[] newArray(int size) {
      return new ScoreStatistics[size];
    }
  };

  private PaperParcelScoreStatistics() {
  }

  /**
   * Mirrors createFromParcel line for line. When adding a statistic, append it to both methods and
   * to the constructor's argument list at the same position.
   */
  static void writeToParcel(@NonNull ScoreStatistics target, @NonNull Parcel dest, int flags) {
    Utils.writeNullable(target.getTrueOrFalseSumScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getEssayQuestionSumScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getMultipleChoiceSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getCompletionCorrectSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getCompletionSumScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getAccuracyRate(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getTrueOrFalseCorrectSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getMultipleChoiceCorrectSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getMultipleChoiceScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getCompletionScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getTrueOrFalseScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getSumScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getEssayQuestionSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getMcqSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getCompletionSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getMultipleChoiceSumScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getMcqSumScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getEssayQuestionScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getMcqScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    // trueOrFalseSum comes late, after the score totals, rather than beside the other
    // true-or-false values. The reader relies on position, not on any grouping by topic.
    Utils.writeNullable(target.getTrueOrFalseSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getEssayQuestionCorrectSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getMcqCorrectSum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getPaperQuestionSize(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getCorrectPaperQuestionSize(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(target.getPaperSumScores(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    // Written last, after all the nullable numbers, matching the final read in createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.isJudgeScore(), dest, flags);
  }
}

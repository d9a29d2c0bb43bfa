package com.lorsatix.template.data.DO.study;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Twenty-six fields, all positional. The read order, the write order and the parameter order of
 * the ScoreStatistics constructor must stay identical. None of them is sorted or grouped by
 * question kind, so copy the sequence rather than re-sort it.
 */
final class PaperParcelScoreStatistics {
  @NonNull
  static final Parcelable.Creator<ScoreStatistics> CREATOR = new Parcelable.Creator<ScoreStatistics>() {
    @Override
    public ScoreStatistics createFromParcel(Parcel source) {
      // Adapters c and a alternate below. Using a different one for the same slot on each side
      // breaks the round trip. Swapping two neighbours that use the same adapter also breaks it,
      // and gives no error.
      Double trueOrFalseSumScores = Utils.a(source, StaticAdapters.c);
      Double essayQuestionSumScores = Utils.a(source, StaticAdapters.c);
      Integer multipleChoiceSum = Utils.a(source, StaticAdapters.a);
      Integer completionCorrectSum = Utils.a(source, StaticAdapters.a);
      Double completionSumScores = Utils.a(source, StaticAdapters.c);
      Double accuracyRate = Utils.a(source, StaticAdapters.c);
      Integer trueOrFalseCorrectSum = Utils.a(source, StaticAdapters.a);
      Integer multipleChoiceCorrectSum = Utils.a(source, StaticAdapters.a);
      Double multipleChoiceScores = Utils.a(source, StaticAdapters.c);
      Double completionScores = Utils.a(source, StaticAdapters.c);
      Double trueOrFalseScores = Utils.a(source, StaticAdapters.c);
      Double sumScores = Utils.a(source, StaticAdapters.c);
      Integer essayQuestionSum = Utils.a(source, StaticAdapters.a);
      Integer mcqSum = Utils.a(source, StaticAdapters.a);
      Integer completionSum = Utils.a(source, StaticAdapters.a);
      Double multipleChoiceSumScores = Utils.a(source, StaticAdapters.c);
      Double mcqSumScores = Utils.a(source, StaticAdapters.c);
      Double essayQuestionScores = Utils.a(source, StaticAdapters.c);
      Double mcqScores = Utils.a(source, StaticAdapters.c);
      Integer trueOrFalseSum = Utils.a(source, StaticAdapters.a);
      Integer essayQuestionCorrectSum = Utils.a(source, StaticAdapters.a);
      Integer mcqCorrectSum = Utils.a(source, StaticAdapters.a);
      Integer paperQuestionSize = Utils.a(source, StaticAdapters.a);
      Integer correctPaperQuestionSize = Utils.a(source, StaticAdapters.a);
      Double paperSumScores = Utils.a(source, StaticAdapters.c);
      // judgeScore is the only String here and the last slot. isJudgeScore() fills it in
      // writeToParcel.
      String judgeScore = StaticAdapters.x.a(source);
      // The arguments match the read order above. For example, accuracyRate is both the sixth
      // argument and the sixth slot.
      return new ScoreStatistics(trueOrFalseSumScores, essayQuestionSumScores, multipleChoiceSum, completionCorrectSum, completionSumScores, accuracyRate, trueOrFalseCorrectSum, multipleChoiceCorrectSum, multipleChoiceScores, completionScores, trueOrFalseScores, sumScores, essayQuestionSum, mcqSum, completionSum, multipleChoiceSumScores, mcqSumScores, essayQuestionScores, mcqScores, trueOrFalseSum, essayQuestionCorrectSum, mcqCorrectSum, paperQuestionSize, correctPaperQuestionSize, paperSumScores, judgeScore);
    }

    @Override
    public ScoreStatistics[] newArray(int size) {
      return new ScoreStatistics[size];
    }
  };

  private PaperParcelScoreStatistics() {
  }

  /**
   * A field added to ScoreStatistics must go at the same position here, in createFromParcel and in
   * the constructor call. Examinations and TopicStatistics carry this object inside their own
   * parcels, so a mismatch here can also spoil the fields they read after it.
   */
  static void writeToParcel(@NonNull ScoreStatistics target, @NonNull Parcel dest, int flags) {
    Utils.a(target.getTrueOrFalseSumScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getEssayQuestionSumScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getMultipleChoiceSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getCompletionCorrectSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getCompletionSumScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getAccuracyRate(), dest, flags, StaticAdapters.c);
    Utils.a(target.getTrueOrFalseCorrectSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getMultipleChoiceCorrectSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getMultipleChoiceScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getCompletionScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getTrueOrFalseScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getSumScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getEssayQuestionSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getMcqSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getCompletionSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getMultipleChoiceSumScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getMcqSumScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getEssayQuestionScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getMcqScores(), dest, flags, StaticAdapters.c);
    Utils.a(target.getTrueOrFalseSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getEssayQuestionCorrectSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getMcqCorrectSum(), dest, flags, StaticAdapters.a);
    Utils.a(target.getPaperQuestionSize(), dest, flags, StaticAdapters.a);
    Utils.a(target.getCorrectPaperQuestionSize(), dest, flags, StaticAdapters.a);
    Utils.a(target.getPaperSumScores(), dest, flags, StaticAdapters.c);
    StaticAdapters.x.a(target.isJudgeScore(), dest, flags);
  }
}

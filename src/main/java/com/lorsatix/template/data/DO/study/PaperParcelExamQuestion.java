/*
 * Parcels an ExamQuestion, which mixes plain strings, nullable boxed numbers and flags, and
 * nullable lists of nested objects. Five TypeAdapter constants build the list codecs from element
 * adapters, and both CREATOR and writeToParcel use them in one identical nineteen-step order.
 * Strings go straight through the string adapter. Every Double, Integer, Boolean and List goes
 * through Utils.readNullable/writeNullable, so null survives. Keeping the two sequences aligned is
 * the invariant everything depends on, because the reader trusts position alone.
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

final class PaperParcelExamQuestion {
  static final TypeAdapter<AnswerIndex> ANSWER_INDEX_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * The elements of optionList are AnswerIndex objects, each encoded through the Parcelable
   * adapter declared just above.
   */
  static final TypeAdapter<List<AnswerIndex>> ANSWER_INDEX_LIST_ADAPTER = new ListAdapter<>(ANSWER_INDEX_PARCELABLE_ADAPTER);

  static final TypeAdapter<ExamImage> EXAM_IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * One list adapter serves both answerAnaImgList and descriptionImgList, because they share an
   * element type.
   */
  static final TypeAdapter<List<ExamImage>> EXAM_IMAGE_LIST_ADAPTER = new ListAdapter<>(EXAM_IMAGE_PARCELABLE_ADAPTER);

  /**
   * Reuses the plain string adapter for each element of empAnswerList and answerList.
   */
  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

  @NonNull
  static final Parcelable.Creator<ExamQuestion> CREATOR = new Parcelable.Creator<ExamQuestion>() {
    @Override
    public ExamQuestion createFromParcel(Parcel source) {
      String questionNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String answerAna = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // read is a String. writeToParcel supplies it from isRead(), so that accessor must yield a
      // String for the pair to match.
      String read = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<AnswerIndex> optionList = Utils.readNullable(source, ANSWER_INDEX_LIST_ADAPTER);
      // The two image lists are read back in write order. Swapping these two lines would exchange
      // analysis images and description images without any error.
      List<ExamImage> answerAnaImgList = Utils.readNullable(source, EXAM_IMAGE_LIST_ADAPTER);
      List<ExamImage> descriptionImgList = Utils.readNullable(source, EXAM_IMAGE_LIST_ADAPTER);
      String description = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // A null answerScore is restored as null rather than 0.0, and 2.5 comes back as 2.5, because
      // the nullable wrapper handles absence separately from the value.
      Double answerScore = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      Integer numrow = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String empAnswer = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<String> empAnswerList = Utils.readNullable(source, STRING_LIST_ADAPTER);
      List<String> answerList = Utils.readNullable(source, STRING_LIST_ADAPTER);
      String corrected = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Double score = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      String questionTypeName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String answer = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String questionType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Boolean isDo = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      Boolean isFlag = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      return new ExamQuestion(questionNo, answerAna, read, optionList, answerAnaImgList, descriptionImgList, description, answerScore, numrow, empAnswer, empAnswerList, answerList, corrected, score, questionTypeName, answer, questionType, isDo, isFlag);
    }

    @Override
    public ExamQuestion[] newArray(int size) {
      return new ExamQuestion[size];
    }
  };

  private PaperParcelExamQuestion() {
  }

  /**
   * Each write must keep the position of its matching read in createFromParcel, so new fields go
   * at the same index on both sides.
   */
  static void writeToParcel(@NonNull ExamQuestion target, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQuestionNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAnswerAna(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.isRead(), dest, flags);
    Utils.writeNullable(target.getOptionList(), dest, flags, ANSWER_INDEX_LIST_ADAPTER);
    Utils.writeNullable(target.getAnswerAnaImgList(), dest, flags, EXAM_IMAGE_LIST_ADAPTER);
    Utils.writeNullable(target.getDescriptionImgList(), dest, flags, EXAM_IMAGE_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDescription(), dest, flags);
    Utils.writeNullable(target.getAnswerScore(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    Utils.writeNullable(target.getNumrow(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEmpAnswer(), dest, flags);
    Utils.writeNullable(target.getEmpAnswerList(), dest, flags, STRING_LIST_ADAPTER);
    Utils.writeNullable(target.getAnswerList(), dest, flags, STRING_LIST_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCorrected(), dest, flags);
    Utils.writeNullable(target.getScore(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQuestionTypeName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAnswer(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getQuestionType(), dest, flags);
    // isDo and isFlag are Boolean objects, so they go through the nullable wrapper. isRead() above
    // uses the string adapter instead.
    Utils.writeNullable(target.isDo(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(target.isFlag(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
  }
}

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

/**
 * Nineteen fields in one fixed order. createFromParcel, writeToParcel and the ExamQuestion
 * constructor all share that order, so every change must be made in all three places.
 */
final class PaperParcelExamQuestion {
  static final TypeAdapter<AnswerIndex> ANSWER_INDEX_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Each list adapter is built from the element adapter declared just before it, so it must stay
   * below that adapter.
   */
  static final TypeAdapter<List<AnswerIndex>> ANSWER_INDEX_LIST_ADAPTER = new ListAdapter<>(ANSWER_INDEX_PARCELABLE_ADAPTER);

  static final TypeAdapter<ExamImage> EXAM_IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<ExamImage>> EXAM_IMAGE_LIST_ADAPTER = new ListAdapter<>(EXAM_IMAGE_PARCELABLE_ADAPTER);

  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<>(StaticAdapters.x);

  @NonNull
  static final Parcelable.Creator<ExamQuestion> CREATOR = new Parcelable.Creator<ExamQuestion>() {
    @Override
    public ExamQuestion createFromParcel(Parcel source) {
      String questionNo = StaticAdapters.x.a(source);
      String answerAna = StaticAdapters.x.a(source);
      String read = StaticAdapters.x.a(source);
      List<AnswerIndex> optionList = Utils.a(source, ANSWER_INDEX_LIST_ADAPTER);
      // answerAnaImgList and descriptionImgList share one adapter. Swapping these two lines, here
      // or in writeToParcel, exchanges the two lists with no error.
      List<ExamImage> answerAnaImgList = Utils.a(source, EXAM_IMAGE_LIST_ADAPTER);
      List<ExamImage> descriptionImgList = Utils.a(source, EXAM_IMAGE_LIST_ADAPTER);
      String description = StaticAdapters.x.a(source);
      Double answerScore = Utils.a(source, StaticAdapters.c);
      Integer numrow = Utils.a(source, StaticAdapters.a);
      String empAnswer = StaticAdapters.x.a(source);
      // empAnswerList and answerList likewise share STRING_LIST_ADAPTER, so their relative order
      // must match writeToParcel.
      List<String> empAnswerList = Utils.a(source, STRING_LIST_ADAPTER);
      List<String> answerList = Utils.a(source, STRING_LIST_ADAPTER);
      String corrected = StaticAdapters.x.a(source);
      Double score = Utils.a(source, StaticAdapters.c);
      String questionTypeName = StaticAdapters.x.a(source);
      String answer = StaticAdapters.x.a(source);
      String questionType = StaticAdapters.x.a(source);
      Boolean isDo = Utils.a(source, StaticAdapters.b);
      Boolean isFlag = Utils.a(source, StaticAdapters.b);
      return new ExamQuestion(questionNo, answerAna, read, optionList, answerAnaImgList, descriptionImgList, description, answerScore, numrow, empAnswer, empAnswerList, answerList, corrected, score, questionTypeName, answer, questionType, isDo, isFlag);
    }

    @Override
    public ExamQuestion[] newArray(int size) {
      return new ExamQuestion[size];
    }
  };

  private PaperParcelExamQuestion() {
  }

  static void writeToParcel(@NonNull ExamQuestion target, @NonNull Parcel dest, int flags) {
    StaticAdapters.x.a(target.getQuestionNo(), dest, flags);
    StaticAdapters.x.a(target.getAnswerAna(), dest, flags);
    // isRead() fills the slot that createFromParcel reads back into the String read. It is the
    // third slot, after questionNo and answerAna.
    StaticAdapters.x.a(target.isRead(), dest, flags);
    Utils.a(target.getOptionList(), dest, flags, ANSWER_INDEX_LIST_ADAPTER);
    Utils.a(target.getAnswerAnaImgList(), dest, flags, EXAM_IMAGE_LIST_ADAPTER);
    Utils.a(target.getDescriptionImgList(), dest, flags, EXAM_IMAGE_LIST_ADAPTER);
    StaticAdapters.x.a(target.getDescription(), dest, flags);
    Utils.a(target.getAnswerScore(), dest, flags, StaticAdapters.c);
    Utils.a(target.getNumrow(), dest, flags, StaticAdapters.a);
    StaticAdapters.x.a(target.getEmpAnswer(), dest, flags);
    Utils.a(target.getEmpAnswerList(), dest, flags, STRING_LIST_ADAPTER);
    Utils.a(target.getAnswerList(), dest, flags, STRING_LIST_ADAPTER);
    StaticAdapters.x.a(target.getCorrected(), dest, flags);
    Utils.a(target.getScore(), dest, flags, StaticAdapters.c);
    StaticAdapters.x.a(target.getQuestionTypeName(), dest, flags);
    StaticAdapters.x.a(target.getAnswer(), dest, flags);
    StaticAdapters.x.a(target.getQuestionType(), dest, flags);
    Utils.a(target.isDo(), dest, flags, StaticAdapters.b);
    Utils.a(target.isFlag(), dest, flags, StaticAdapters.b);
  }
}

/*
 * Parcels a VistorResultVo holding five values: a ResultSumMapBean, a list of arbitrary objects,
 * two VisitorGoodInfoVO values and a list of FoolFileInfo. writeToParcel and
 * CREATOR.createFromParcel walk these values in the same order. Nested Parcelable values go
 * through ParcelableAdapter directly, while both lists go through SerializableAdapter wrapped in
 * Utils.writeNullable and Utils.readNullable.
 */
package com.lorsatix.template.data.DO.work.visitor;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.job.ResultSumMapBean;
import com.lorsatix.template.data.DO.work.FoolFileInfo;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelVistorResultVo {

  private PaperParcelVistorResultVo() {}

  static final TypeAdapter<ResultSumMapBean> RESULT_SUM_MAP_BEAN_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Writes the whole list with Java serialization, so every element must be Serializable or the
   * write fails.
   */
  static final TypeAdapter<ArrayList<Object>> OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  static final TypeAdapter<VisitorGoodInfoVO> VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Like the object list, this list of FoolFileInfo uses Java serialization rather than
   * per-element parceling.
   */
  static final TypeAdapter<ArrayList<FoolFileInfo>> FOOL_FILE_INFO_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  @NonNull
  static final Parcelable.Creator<VistorResultVo> CREATOR = new Parcelable.Creator<VistorResultVo>() {
    @Override
    public VistorResultVo createFromParcel(Parcel source) {
      ResultSumMapBean visitorGoodsListNum = RESULT_SUM_MAP_BEAN_PARCELABLE_ADAPTER.readFromParcel(source);
      ArrayList<Object> resultList = Utils.readNullable(source, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      // vistorsMap and goodsMap use one shared adapter, so only their order tells them apart on
      // the parcel.
      VisitorGoodInfoVO vistorsMap = VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER.readFromParcel(source);
      VisitorGoodInfoVO goodsMap = VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER.readFromParcel(source);
      ArrayList<FoolFileInfo> attachmentList = Utils.readNullable(source, FOOL_FILE_INFO_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      // The diamond builds a generic instance, while the Creator and writeToParcel use the raw
      // VistorResultVo type.
      return new VistorResultVo<>(visitorGoodsListNum, resultList, vistorsMap, goodsMap, attachmentList);
    }

    @Override
    public VistorResultVo[] newArray(int size) {
      return new VistorResultVo[size];
    }
  };

  static void writeToParcel(@NonNull VistorResultVo value, @NonNull Parcel dest, int flags) {
    RESULT_SUM_MAP_BEAN_PARCELABLE_ADAPTER.writeToParcel(value.getVisitorGoodsListNum(), dest, flags);
    Utils.writeNullable(value.getResultList(), dest, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER.writeToParcel(value.getVistorsMap(), dest, flags);
    VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER.writeToParcel(value.getGoodsMap(), dest, flags);
    // Written last, so its readNullable call must remain the last read in createFromParcel.
    Utils.writeNullable(value.getAttachmentList(), dest, flags, FOOL_FILE_INFO_ARRAY_LIST_SERIALIZABLE_ADAPTER);
  }
}

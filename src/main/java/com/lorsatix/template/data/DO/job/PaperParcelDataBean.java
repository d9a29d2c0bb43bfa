/*
 * Converts a DataBean to and from a Parcel. The page, the result list and the image service URL
 * are written in that order, read back in the same order, and then passed to the generic
 * constructor.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.Page;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * {@link DataBean} 的 Parcel 读写辅助类
 */
final class PaperParcelDataBean {

  private PaperParcelDataBean() {}

  /**
   * Page and the untyped result list are carried by SerializableAdapter instances, one per field
   * type. Each is created once and shared by both the read and the write direction.
   */
  static final TypeAdapter<Page> PAGE_SERIALIZABLE_ADAPTER = new SerializableAdapter<Page>();
  static final TypeAdapter<ArrayList<Object>> OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER =
      new SerializableAdapter<ArrayList<Object>>();

  @NonNull
  static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
    @Override
    public DataBean createFromParcel(Parcel source) {
      // Both leading fields use readNullable, mirroring writeNullable in writeToParcel, so a
      // missing page or list comes back as null.
      Page page = Utils.readNullable(source, PAGE_SERIALIZABLE_ADAPTER);
      ArrayList<Object> resultList =
          Utils.readNullable(source, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
      String imageServiceUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new DataBean<>(page, resultList, imageServiceUrl);
    }

    @Override
    public DataBean[] newArray(int size) {
      return new DataBean[size];
    }
  };

    static void writeToParcel(@NonNull DataBean bean, @NonNull Parcel dest, int flags) {
        Utils.writeNullable(bean.getPage(), dest, flags, PAGE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(bean.getResultList(), dest, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(bean.getImageServiceUrl(), dest, flags);
    }
}

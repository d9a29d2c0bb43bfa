/*
 * Converts a PositionList to and from a Parcel. It writes the page, the result list, a nested
 * ResultEnterpriseListBean and the image service URL in that order, and CREATOR reads them back
 * the same way. The page and the list use serializable adapters wrapped in nullable markers, while
 * the nested bean uses a Parcelable adapter directly.
 */
package com.lorsatix.template.data.DO.job;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.Page;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * {@link PositionList} 的 Parcel 读写辅助类
 */
final class PaperParcelPositionList {

    /**
     * The adapters are static, so one instance of each serves every PositionList read and write.
     */
    static final TypeAdapter<Page> PAGE_SERIALIZABLE_ADAPTER = new SerializableAdapter<Page>();
    static final TypeAdapter<ArrayList<Object>> OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER = new SerializableAdapter<ArrayList<Object>>();
    static final TypeAdapter<ResultEnterpriseListBean> RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER = new ParcelableAdapter<ResultEnterpriseListBean>(null);

    @NonNull
    static final Parcelable.Creator<PositionList> CREATOR = new Parcelable.Creator<PositionList>() {
        @Override
        public PositionList createFromParcel(Parcel source) {
            Page page = Utils.readNullable(source, PAGE_SERIALIZABLE_ADAPTER);
            ArrayList<Object> resultList = Utils.readNullable(source, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
            // resultVO sits between the list and the URL, matching the third write in
            // writeToParcel. It is read without readNullable because it is written without
            // writeNullable.
            ResultEnterpriseListBean resultVO = RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER.readFromParcel(source);
            String imageServiceUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            return new PositionList<>(page, resultList, resultVO, imageServiceUrl);
        }

        @Override
        public PositionList[] newArray(int size) {
            return new PositionList[size];
        }
    };

    private PaperParcelPositionList() {}

    /**
     * Must stay in step with createFromParcel: the same four fields, in the same order, through
     * the same adapters.
     */
    static void writeToParcel(@NonNull PositionList list, @NonNull Parcel dest, int flags) {
        Utils.writeNullable(list.getPage(), dest, flags, PAGE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(list.getResultList(), dest, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        RESULT_ENTERPRISE_LIST_BEAN_PARCELABLE_ADAPTER.writeToParcel(list.getResultVO(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(list.getImageServiceUrl(), dest, flags);
    }
}

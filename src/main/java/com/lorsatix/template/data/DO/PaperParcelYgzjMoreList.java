package com.lorsatix.template.data.DO;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.Utils;

/**
 * Writes a YgzjMoreList into an Android Parcel and rebuilds it from one. writeToParcel emits the
 * result list, the work type list and the history list, each through one shared Java-serialization
 * adapter wrapped by the library's nullable helpers, and CREATOR.createFromParcel reads them back
 * in that same order for the three-argument constructor.
 */
final class PaperParcelYgzjMoreList {

    static final TypeAdapter<ArrayList<Object>> OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER =
            new SerializableAdapter<>();

    @NonNull static final Parcelable.Creator<YgzjMoreList> CREATOR =
            new Parcelable.Creator<YgzjMoreList>() {

                @Override public YgzjMoreList createFromParcel(Parcel parcel) {
                    // All three lists share one type, so a mismatch between this read order and
                    // the write order raises no error and silently swaps their contents.
                    ArrayList<Object> resultList = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<Object> workTypeList = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<Object> historyList = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    return new YgzjMoreList<>(
                            resultList,
                            workTypeList,
                            historyList
                    );
                }

                @Override public YgzjMoreList[] newArray(int size) {
                    return new YgzjMoreList[size];
                }
            };

    private PaperParcelYgzjMoreList() {
    }

    static void writeToParcel(@NonNull YgzjMoreList value, @NonNull Parcel parcel, int flags) {
        Utils.writeNullable(value.getResultList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getWorkTypeList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getHistoryList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
    }
}

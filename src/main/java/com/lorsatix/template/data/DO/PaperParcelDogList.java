/*
 * Writes a DogList into an Android Parcel and rebuilds it from one, field by field. writeToParcel
 * emits the page, then the result list, then the image service URL, and CREATOR.createFromParcel
 * reads them back in that same order to call the three-argument constructor. The page and the list
 * go through Java-serialization adapters wrapped by the library's nullable helpers; the URL uses
 * the library's string adapter.
 */
package com.lorsatix.template.data.DO;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelDogList {

    static final TypeAdapter<Page> PAGE_SERIALIZABLE_ADAPTER =
            new SerializableAdapter<>();

    static final TypeAdapter<ArrayList<Object>> OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER =
            new SerializableAdapter<>();

    @NonNull static final Parcelable.Creator<DogList> CREATOR =
            new Parcelable.Creator<DogList>() {

                @Override public DogList createFromParcel(Parcel parcel) {
                    // A Parcel holds no field names, so these three reads must mirror the writes
                    // in writeToParcel exactly; reordering either side misreads every later value.
                    Page page = Utils.readNullable(parcel, PAGE_SERIALIZABLE_ADAPTER);
                    ArrayList<Object> resultList = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    String imageServiceUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                    return new DogList<>(
                            page,
                            resultList,
                            imageServiceUrl
                    );
                }

                @Override public DogList[] newArray(int size) {
                    return new DogList[size];
                }
            };

    /**
     * Only static members are used, so no instance is ever needed.
     */
    private PaperParcelDogList() {
    }

    static void writeToParcel(@NonNull DogList value, @NonNull Parcel parcel, int flags) {
        Utils.writeNullable(value.getPage(), parcel, flags, PAGE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getResultList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImageServiceUrl(), parcel, flags);
    }
}

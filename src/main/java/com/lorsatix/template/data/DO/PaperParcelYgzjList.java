/*
 * Writes a YgzjList into an Android Parcel and rebuilds it, covering fourteen values.
 * writeToParcel emits them in a fixed order and CREATOR.createFromParcel reads them back in that
 * same order before passing them positionally to the fourteen-argument constructor. Lists and the
 * single ElectronicContractVO go through Java-serialization adapters wrapped by the library's
 * nullable helpers, while the four strings use the library's string adapter directly. The adapters
 * are static and shared, so one instance serves every read and write.
 */
package com.lorsatix.template.data.DO;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorsatix.template.data.DO.work.FileInfo;
import com.lorsatix.template.data.DO.work.custom.ElectronicContractVO;

import java.util.ArrayList;
import java.util.Map;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelYgzjList {

    /**
     * One adapter serves six fields: result, goods type, units, status, month and year lists.
     * Because Java serialization is used, every element placed in these lists must itself be
     * serializable or the write fails.
     */
    static final TypeAdapter<ArrayList<Object>> OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER =
            new SerializableAdapter<>();

    static final TypeAdapter<ArrayList<Map<String,Object>>> STRING_OBJECT_MAP_ARRAY_LIST_SERIALIZABLE_ADAPTER =
            new SerializableAdapter<>();

    static final TypeAdapter<ElectronicContractVO> ELECTRONIC_CONTRACT_V_O_SERIALIZABLE_ADAPTER =
            new SerializableAdapter<>();

    static final TypeAdapter<ArrayList<String>> STRING_ARRAY_LIST_SERIALIZABLE_ADAPTER =
            new SerializableAdapter<>();

    static final TypeAdapter<ArrayList<FileInfo>> FILE_INFO_ARRAY_LIST_SERIALIZABLE_ADAPTER =
            new SerializableAdapter<>();

    @NonNull static final Parcelable.Creator<YgzjList> CREATOR =
            new Parcelable.Creator<YgzjList>() {

                // Read order: result, data, goods type, units, status, month, year lists, contract
                // data, code, message, field order, attachments, interval, fail. Six reads share
                // one list type, so swapping two of them in either method raises no error and
                // silently puts lists into the wrong fields.
                @Override public YgzjList createFromParcel(Parcel parcel) {
                    ArrayList<Object> resultList = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<Map<String,Object>> data_list = Utils.readNullable(parcel, STRING_OBJECT_MAP_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<Object> goodsType_list = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<Object> units_list = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<Object> status_list = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<Object> month_list = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<Object> year_list = Utils.readNullable(parcel, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ElectronicContractVO data = Utils.readNullable(parcel, ELECTRONIC_CONTRACT_V_O_SERIALIZABLE_ADAPTER);
                    // Strings skip the nullable wrapper and go straight through the string
                    // adapter, matching how writeToParcel emits them.
                    String code = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                    String message = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                    ArrayList<String> fieldOrder_list = Utils.readNullable(parcel, STRING_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    ArrayList<FileInfo> resultAttachment_List = Utils.readNullable(parcel, FILE_INFO_ARRAY_LIST_SERIALIZABLE_ADAPTER);
                    String intervalDuaByMin = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                    String fail = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
                    // Arguments are positional and follow the read order above, so a change to the
                    // constructor's parameter order must be copied here.
                    return new YgzjList<>(
                            resultList,
                            data_list,
                            goodsType_list,
                            units_list,
                            status_list,
                            month_list,
                            year_list,
                            data,
                            code,
                            message,
                            fieldOrder_list,
                            resultAttachment_List,
                            intervalDuaByMin,
                            fail
                    );
                }

                // Parcel uses this to allocate arrays when reading several YgzjList values; the
                // slots start out null.
                @Override public YgzjList[] newArray(int size) {
                    return new YgzjList[size];
                }
            };

    private PaperParcelYgzjList() {
    }

    /**
     * The fourteen writes here define the stream layout that createFromParcel depends on; adding a
     * field means adding it at the same position in both methods.
     */
    static void writeToParcel(@NonNull YgzjList value, @NonNull Parcel parcel, int flags) {
        Utils.writeNullable(value.getResultList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getDataList(), parcel, flags, STRING_OBJECT_MAP_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getGoodsTypeList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getUnitsList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getStatusList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getMonthList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getYearList(), parcel, flags, OBJECT_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        // This is a single contract object rather than a list, hence its own adapter.
        Utils.writeNullable(value.getData(), parcel, flags, ELECTRONIC_CONTRACT_V_O_SERIALIZABLE_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCode(), parcel, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), parcel, flags);
        Utils.writeNullable(value.getFieldOrderList(), parcel, flags, STRING_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getResultAttachmentList(), parcel, flags, FILE_INFO_ARRAY_LIST_SERIALIZABLE_ADAPTER);
        // The interval is stored as a String, so no numeric conversion happens during parceling.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIntervalDuaByMin(), parcel, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFail(), parcel, flags);
    }
}

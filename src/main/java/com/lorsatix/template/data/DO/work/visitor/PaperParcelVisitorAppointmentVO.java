package com.lorsatix.template.data.DO.work.visitor;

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
 * Layout: 31 single values through StaticAdapters.x, then the people list, then the goods list.
 * The constructor takes them by position, so reads must follow the same sequence.
 */
final class PaperParcelVisitorAppointmentVO {

    /**
     * Each list adapter wraps the parcelable adapter for its element type. NotifyRefreshVo carries
     * the same element types through SerializableAdapter, and the two formats are independent of
     * each other.
     */
    static final TypeAdapter<VisitorInfoVO> VISITOR_INFO_V_O_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);

    static final TypeAdapter<List<VisitorInfoVO>> VISITOR_INFO_V_O_LIST_ADAPTER =
            new ListAdapter<>(VISITOR_INFO_V_O_PARCELABLE_ADAPTER);

    static final TypeAdapter<VisitorGoodInfoVO> VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);

    static final TypeAdapter<List<VisitorGoodInfoVO>> VISITOR_GOOD_INFO_V_O_LIST_ADAPTER =
            new ListAdapter<>(VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER);

    @NonNull
    static final Parcelable.Creator<VisitorAppointmentVO> CREATOR = new Parcelable.Creator<VisitorAppointmentVO>() {
        @Override
        public VisitorAppointmentVO createFromParcel(Parcel parcel) {
            // There are 33 arguments. The first 31 pair with the writes from getComeType through
            // getGoodsNum, and the last two pair with the two list writes.
            VisitorAppointmentVO value = new VisitorAppointmentVO(
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    StaticAdapters.x.a(parcel),
                    Utils.a(parcel, VISITOR_INFO_V_O_LIST_ADAPTER),
                    Utils.a(parcel, VISITOR_GOOD_INFO_V_O_LIST_ADAPTER)
            );
            return value;
        }

        @Override
        public VisitorAppointmentVO[] newArray(int size) {
            return new VisitorAppointmentVO[size];
        }
    };

    private PaperParcelVisitorAppointmentVO() {
    }

    /**
     * To add a field, insert the write here and the read in createFromParcel at the same index.
     * Inserting anywhere before the lists shifts every value after it, the lists included.
     */
    static void writeToParcel(@NonNull VisitorAppointmentVO value, @NonNull Parcel dest, int flags) {
        StaticAdapters.x.a(value.getComeType(), dest, flags);
        StaticAdapters.x.a(value.getComeTypeName(), dest, flags);
        StaticAdapters.x.a(value.getIDCode(), dest, flags);
        StaticAdapters.x.a(value.getIDType(), dest, flags);
        StaticAdapters.x.a(value.getIDTypeName(), dest, flags);
        StaticAdapters.x.a(value.getVisitingRemind(), dest, flags);
        StaticAdapters.x.a(value.getLinkman(), dest, flags);
        StaticAdapters.x.a(value.getPeopleNumber(), dest, flags);
        StaticAdapters.x.a(value.getPhone(), dest, flags);
        StaticAdapters.x.a(value.getComeEnterprise(), dest, flags);
        StaticAdapters.x.a(value.getComeDate(), dest, flags);
        StaticAdapters.x.a(value.getComeTime(), dest, flags);
        StaticAdapters.x.a(value.getComeDateTime(), dest, flags);
        StaticAdapters.x.a(value.getLeaveDate(), dest, flags);
        StaticAdapters.x.a(value.getLeaveTime(), dest, flags);
        StaticAdapters.x.a(value.getAffair(), dest, flags);
        StaticAdapters.x.a(value.getState(), dest, flags);
        StaticAdapters.x.a(value.getCode(), dest, flags);
        StaticAdapters.x.a(value.getId(), dest, flags);
        StaticAdapters.x.a(value.getDtName(), dest, flags);
        StaticAdapters.x.a(value.getReservationDate(), dest, flags);
        StaticAdapters.x.a(value.getEmpName(), dest, flags);
        StaticAdapters.x.a(value.getPartName(), dest, flags);
        StaticAdapters.x.a(value.getOverdue(), dest, flags);
        StaticAdapters.x.a(value.getPartNo(), dest, flags);
        StaticAdapters.x.a(value.getQtName(), dest, flags);
        StaticAdapters.x.a(value.getRownum(), dest, flags);
        StaticAdapters.x.a(value.getVersionId(), dest, flags);
        StaticAdapters.x.a(value.getEmpNo(), dest, flags);
        StaticAdapters.x.a(value.getRecordConfirmStatusId(), dest, flags);
        StaticAdapters.x.a(value.getGoodsNum(), dest, flags);
        // The lists go last and in this order: people first, then goods.
        Utils.a(value.getPeopleList(), dest, flags, VISITOR_INFO_V_O_LIST_ADAPTER);
        Utils.a(value.getGoodList(), dest, flags, VISITOR_GOOD_INFO_V_O_LIST_ADAPTER);
    }
}

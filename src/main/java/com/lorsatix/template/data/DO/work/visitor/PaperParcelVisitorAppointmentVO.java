/*
 * Serializes a VisitorAppointmentVO to an Android Parcel and rebuilds it. writeToParcel writes the
 * 31 text fields and then the people and goods lists, and CREATOR reads them back in exactly that
 * order into the constructor. Each list element is handed to its own Parcelable logic through a
 * ParcelableAdapter wrapped in a ListAdapter, so the element layouts are nested inside this
 * parcel. The adapter fields are static, and every write and read shares them.
 */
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
 * Layout: 31 single values through StaticAdapters.STRING_ADAPTER, then the people list, then the goods list.
 * The constructor takes them by position, so reads must follow the same sequence.
 */
final class PaperParcelVisitorAppointmentVO {

    /**
     * Element adapter for the people list. It must be declared above
     * VISITOR_INFO_V_O_LIST_ADAPTER: static fields initialize in textual order, and otherwise the
     * list adapter would be built around a null element adapter.
     */
    static final TypeAdapter<VisitorInfoVO> VISITOR_INFO_V_O_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);

    /**
     * Applies the element adapter to each entry of a List of VisitorInfoVO. The same element type
     * goes through a SerializableAdapter in the NotifyRefreshVo parcel, so the two byte layouts
     * cannot be swapped for each other.
     */
    static final TypeAdapter<List<VisitorInfoVO>> VISITOR_INFO_V_O_LIST_ADAPTER =
            new ListAdapter<>(VISITOR_INFO_V_O_PARCELABLE_ADAPTER);

    /**
     * Element adapter for the goods list, declared ahead of its list adapter for the same
     * initialization-order reason as the people adapter.
     */
    static final TypeAdapter<VisitorGoodInfoVO> VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER =
            new ParcelableAdapter<>(null);

    static final TypeAdapter<List<VisitorGoodInfoVO>> VISITOR_GOOD_INFO_V_O_LIST_ADAPTER =
            new ListAdapter<>(VISITOR_GOOD_INFO_V_O_PARCELABLE_ADAPTER);

    @NonNull
    static final Parcelable.Creator<VisitorAppointmentVO> CREATOR = new Parcelable.Creator<VisitorAppointmentVO>() {
        @Override
        public VisitorAppointmentVO createFromParcel(Parcel parcel) {
            // Each read position maps to a write position. For example, the 8th read must match
            // getPeopleNumber and the 19th must match getId. All 31 reads use the same adapter, so
            // an off-by-one here moves every later string into the wrong field without a type
            // error, and the two lists are then read from the wrong place in the parcel.
            VisitorAppointmentVO value = new VisitorAppointmentVO(
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    Utils.readNullable(parcel, VISITOR_INFO_V_O_LIST_ADAPTER),
                    Utils.readNullable(parcel, VISITOR_GOOD_INFO_V_O_LIST_ADAPTER)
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

    static void writeToParcel(@NonNull VisitorAppointmentVO value, @NonNull Parcel dest, int flags) {
        // The write order here defines the layout. A new field needs its write and its read at the
        // same index, counting getComeType as the first.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeType(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeTypeName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIDCode(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIDType(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIDTypeName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVisitingRemind(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLinkman(), dest, flags);
        // getPeopleNumber is written as a separate string. Nothing in this code checks it against
        // the length of the people list.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPeopleNumber(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhone(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeEnterprise(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeTime(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComeDateTime(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLeaveTime(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAffair(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getState(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCode(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDtName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getReservationDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPartName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOverdue(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPartNo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQtName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRownum(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVersionId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmpNo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRecordConfirmStatusId(), dest, flags);
        // goodsNum, like peopleNumber, is a standalone string that is not compared with the goods
        // list written two lines below.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGoodsNum(), dest, flags);
        // The two lists are the only values in this layout wrapped with writeNullable; the strings
        // go through STRING_ADAPTER alone.
        Utils.writeNullable(value.getPeopleList(), dest, flags, VISITOR_INFO_V_O_LIST_ADAPTER);
        Utils.writeNullable(value.getGoodList(), dest, flags, VISITOR_GOOD_INFO_V_O_LIST_ADAPTER);
    }
}

/*
 * Wraps android.os.Parcel reads and writes so that boxed numbers and dates can be written when
 * null, and converts Parcelable objects and lists to and from raw byte arrays. Each read must be
 * called in the same order as the matching writes, since a Parcel is read sequentially; marshall
 * pairs with unmarshallParcelable and marshallList with unmarshallList.
 */
package com.lorsatix.template.data.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParcelUtils {

    public static final int ONE = 1;
    public static final int ZERO = 0;

    public static void writeString(Parcel dest, String str) {
        dest.writeString(str);
    }

    /**
     * Null is written as 0 and readLong returns that 0, so null does not survive a round trip; the
     * Integer, Float and Double writers behave the same way.
     */
    public static void writeLong(Parcel dest, Long value) {
        dest.writeLong(value != null ? value : ZERO);
    }

    public static void writeInteger(Parcel dest, Integer value) {
        dest.writeInt(value != null ? value : ZERO);
    }

    public static void writeFloat(Parcel dest, Float value) {
        dest.writeFloat(value != null ? value : ZERO);
    }

    public static void writeDouble(Parcel dest, Double value) {
        dest.writeDouble(value != null ? value : ZERO);
    }

    public static void writeMap(Parcel dest, Map map) {
        dest.writeMap(map);
    }

    /**
     * Null is stored as 0, which readDate turns back into null; a date at exactly epoch 0 also
     * reads back as null.
     */
    public static void writeDate(Parcel dest, Date date) {
        dest.writeLong(date != null ? date.getTime() : ZERO);
    }

    public static Float readFloat(Parcel in) {
        return (in.readFloat());
    }

    public static Double readDouble(Parcel in) {
        return in.readDouble();
    }

    public static Date readDate(Parcel in) {
        long dateLong = in.readLong();
        return dateLong != 0 ? new Date(dateLong) : null;
    }

    public static Integer readInteger(Parcel in) {
        return in.readInt();
    }

    public static Long readLong(Parcel in) {
        return in.readLong();
    }

    public static String readString(Parcel in) {
        return (in.readString());
    }

    public static Map readMap(Parcel in) {
        return in.readHashMap(HashMap.class.getClassLoader());
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Class<T> clazz) {
        // clazz only supplies the class loader used to find the Parcelable's creator.
        return in.readParcelable(clazz.getClassLoader());
    }

    public static <T extends Parcelable> void writeParcelable(Parcel dest, T object) {
        dest.writeParcelable(object, 0);
    }

    public static <T extends List<?>> void writeList(Parcel dest, T object) {
        dest.writeList(object);
    }

    public static <T> ArrayList<T> readArrayList(Parcel in, Class<T> clazz) {
        return in.readArrayList(clazz.getClassLoader());
    }

    public static void writeUntypedList(Parcel dest, List<?> object) {
        dest.writeList(object);
    }

    public static <T extends Parcelable> T unmarshallParcelable(byte[] bytes, Class<T> clazz) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the data position after the copied bytes, so reading must restart at
        // 0.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0); // This is extremely important!
        T result = readParcelable(parcel,clazz);
        parcel.recycle();

        return result;
    }

    public static byte[] marshall(Parcelable parceable) {
        if (parceable == null) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the class name before the object's fields, which is what
        // readParcelable needs to rebuild it.
        writeParcelable(parcel,parceable);
        return parcel.marshall();
    }

    public static <T extends Parcelable> List<T> unmarshallList(byte[] bytes, Class<T> clazz) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0); // This is extremely important!
        List<T> result = readArrayList(parcel,clazz);
        parcel.recycle();

        return result;
    }

    public static byte[] marshallList(List<? extends Parcelable> list) {
        if (list == null) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        // writeList tags each element with its type, so unmarshallList can read it back with
        // readArrayList.
        writeUntypedList(parcel,list);
        return parcel.marshall();
    }
}

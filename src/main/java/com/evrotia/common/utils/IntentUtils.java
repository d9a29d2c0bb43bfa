/*
 * Reads Intent extras without failing on a null intent or an absent key. Each getter checks
 * isIntentNotNull, then hasExtra, and only then calls the matching Intent getter. Otherwise it
 * returns the caller's default for primitives, or null for strings, objects and arrays.
 * getLongExtraSafe, getParcelableArrayListExtraSafe and getStringArrayListExtraSafe are instance
 * methods, so calling them needs an IntentUtils instance; the rest are static.
 */
package com.evrotia.common.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentUtils {

    /**
     * 检查Intent中是否有制定的key
     */
    public static boolean hasExtra(Intent intent, String key){
        // Dereferences the intent, so a null intent throws here; the getters call it only after
        // isIntentNotNull.
        return intent.hasExtra(key);
    }

    /**
     * 获取intent中的bool值，如果没有则返回默认
     */
    public static boolean getBooleanExtraSafe(Intent intent, String key, boolean defaultValue){
        // If the key holds a non-boolean value, Intent.getBooleanExtra also falls back to the
        // default, so a wrong type and a missing key look the same.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getBooleanExtra(key,defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     * 获取intent中的Byte值，如果没有则返回默认
     */
    public static byte getByteExtraSafe(Intent intent, String key, byte defaultValue){
        // A present key of another type also yields the default.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getByteExtra(key,defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     * 获取intent中的Short值，如果没有则返回默认
     */
    public static short getShortExtraSafe(Intent intent, String key, short defaultValue){
        // Same guard order: null intent, then key presence, then the typed read.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getShortExtra(key,defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     * 获取intent中的Char值，如果没有则返回默认
     */
    public static char getCharExtraSafe(Intent intent, String key, char defaultValue){
        // Returns the default for a missing key or a null intent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getCharExtra(key,defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     * 获取intent中的int值，如果没有则返回默认
     */
    public static int getIntExtraSafe(Intent intent, String key, int defaultValue){
        // A key holding a long rather than an int returns defaultValue, not a narrowed number.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getIntExtra(key,defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     * 获取intent中的long值，如果没有则返回默认
     */
    public long getLongExtraSafe(Intent intent, String key, long defaultValue){
        // An instance method, unlike its neighbours, but the logic is identical.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getLongExtra(key,defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     *
     获取intent中的Float值，如果没有则返回默认
     */
    public static float getFloatExtraSafe(Intent intent, String key, float defaultValue){
        // The default applies for a null intent, a missing key or a wrong type.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getFloatExtra(key,defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     *
     获取intent中的Double值，如果没有则返回默认
     */
    public static double getDoubleExtraSafe(Intent intent, String key, double defaultValue){
        // A key holding a float is not widened; the default comes back.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getDoubleExtra(key,defaultValue);
        }else{
            return defaultValue;
        }
    }

    /**
     * 获取intent中的String值，如果没有则返回null
     */
    public static String getStringExtraSafe(Intent intent, String key){
        // A key stored with a null value also gives null, so null cannot tell an absent key from a
        // present one.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getStringExtra(key);
        }else{
            return null;
        }
    }


    /**
     * 根据key值获取值
     */
    public static String getBundleString(Bundle bundle, String key){
        // No null check on bundle; a missing key gives null.
        return bundle.getString(key);
    }

    /**
     * 获取intent中的CharSequence值，如果没有则返回null
     */
    public static CharSequence getCharSequenceExtraSafe(Intent intent, String key){
        // A key holding a plain String still returns it, because String is a CharSequence.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getCharSequenceExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的Parcelable值，如果没有则返回null
     */
    public static <T extends Parcelable> T getParcelableExtraSafe(Intent intent,String key){
        // T is inferred at the call site and the cast is unchecked, so a stored object of another
        // class fails with ClassCastException where the result is assigned.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getParcelableExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的ParcelableArray值，如果没有则返回null
     */
    public static Parcelable[] getParcelableArrayExtraSafe(Intent intent,String key){
        // Null for a null intent, a missing key or a wrong type.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getParcelableArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的ParcelableArrayList值，如果没有则返回null
     */
    public <T extends Parcelable> ArrayList<T> getParcelableArrayListExtraSafe(Intent intent, String key){
        // An instance method; the same unchecked element type applies as for
        // getParcelableExtraSafe.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getParcelableArrayListExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的Serializable值，如果没有则返回null
     */
    public static Serializable getSerializableExtraSafe(Intent intent, String key){
        // Returns the Serializable as is; the caller must cast it.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getSerializableExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的IntegerArrayList值，如果没有则返回null
     */
    public static ArrayList<Integer> getIntegerArrayListExtraSafe(Intent intent,String key){
        // Null for a null intent or a missing key.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getIntegerArrayListExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的StringArrayList值，如果没有则返回null
     */
    public ArrayList<String> getStringArrayListExtraSafe(Intent intent,String key){
        // An instance method, so calling it needs an object.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getStringArrayListExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的CharSequenceArrayList值，如果没有则返回null
     */
    public static ArrayList<CharSequence> getCharSequenceArrayListExtraSafe(Intent intent, String key){
        // A wrong type gives null from the Intent getter.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getCharSequenceArrayListExtra(key);
        }else{
            return null;
        }
    }

    /**
     * Same guard order as the other array getters.
     */
    public static String[] getStringArrayExtraSafe(Intent intent, String key){
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getStringArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的BooleanArray值，如果没有则返回null
     */
    public static boolean[] getBooleanArrayExtraSafe(Intent intent, String key){
        // Null when absent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getBooleanArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的ByteArray值，如果没有则返回null
     */
    public static byte[] getByteArrayExtraSafe(Intent intent, String key){
        // Null when absent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getByteArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的ShortArray值，如果没有则返回null
     */
    public static short[] getShortArrayExtraSafe(Intent intent, String key){
        // Null when absent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getShortArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的CharArray值，如果没有则返回null
     */
    public static char[] getCharArrayExtraSafe(Intent intent, String key){
        // Null when absent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getCharArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的IntArray值，如果没有则返回null
     */
    public static int[] getIntArrayExtraSafe(Intent intent, String key){
        // A key holding a long array does not convert; the result is null.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getIntArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的LongArray值，如果没有则返回null
     */
    public static long[] getLongArrayExtraSafe(Intent intent, String key){
        // Null when absent or of another type.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getLongArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的FloatArray值，如果没有则返回null
     */
    public static float[] getFloatArrayExtraSafe(Intent intent, String key){
        // Null when absent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getFloatArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的DoubleArray值，如果没有则返回null
     */
    public static double[] getDoubleArrayExtraSafe(Intent intent, String key){
        // Null when absent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getDoubleArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的CharSequenceArray值，如果没有则返回null
     */
    public static CharSequence[] getCharSequenceArrayExtraSafe(Intent intent, String key){
        // Null when absent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getCharSequenceArrayExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 获取intent中的Bundle值，如果没有则返回null
     */
    public static Bundle getBundleExtraSafe(Intent intent, String key){
        // Null when absent.
        if(isIntentNotNull(intent) && hasExtra(intent,key)){
            return intent.getBundleExtra(key);
        }else{
            return null;
        }
    }

    /**
     * 检查intent是不是为空
     */
    public static boolean isIntentNotNull(Intent intent){
        // The first guard in every getter, so it must run before hasExtra.
        return intent != null;
    }

}

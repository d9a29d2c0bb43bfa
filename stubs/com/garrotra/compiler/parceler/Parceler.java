// Stand-in for Parceler (not served here; the real one uses generated injectors). a/toEntity(target,
// intent or bundle) fill the target's @Arg fields, its superclasses' included, from the extras by
// reflection; a String extra is converted for a numeric or boolean field. Keys absent from the
// extras leave the field as it is.
package com.garrotra.compiler.parceler;

import android.content.Intent;
import android.os.Bundle;

import com.garrotra.compiler.parceler.annotation.Arg;

import java.lang.reflect.Field;

public final class Parceler {
    private Parceler() {
    }

    public static <T> T a(T target, Intent intent) {
        return a(target, intent == null ? null : intent.getExtras());
    }

    public static <T> T a(T target, Bundle bundle) {
        if (target == null || bundle == null) {
            return target;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Arg arg = field.getAnnotation(Arg.class);
                String key = arg == null ? null : arg.value().isEmpty() ? field.getName() : arg.value();
                if (key == null || !bundle.containsKey(key)) {
                    continue;
                }
                try {
                    Object value = convert(bundle.get(key), field.getType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(target, value);
                    }
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    // a value of another type (or a number that does not parse) leaves the field as it is
                }
            }
        }
        return target;
    }

    public static <T> T toEntity(T target, Intent intent) {
        return a(target, intent);
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof String) || type == String.class || type == Object.class) {
            return value;
        }
        String s = ((String) value).trim();
        if (type == Long.class || type == long.class) return Long.valueOf(s);
        if (type == Integer.class || type == int.class) return Integer.valueOf(s);
        if (type == Double.class || type == double.class) return Double.valueOf(s);
        if (type == Float.class || type == float.class) return Float.valueOf(s);
        if (type == Boolean.class || type == boolean.class) return Boolean.valueOf(s);
        return value;
    }
}

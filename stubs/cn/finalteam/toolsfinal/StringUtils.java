// Stand-in for toolsfinal's StringUtils (cn.finalteam.toolsfinal, not served here). The callers use
// the members under single letters (no real library can be had to rename them from), kept here with
// the behaviour the callers show:
//   a(Object): null or blank text;  a(String field, Object bean): the named field's value, or null;
//   b(String): null or empty;  b(Integer): null -> 0;  c(String, String): the first unless empty;
//   c(Double): rounded to 2 places;  d(Number): plain text, at most 2 decimals;  e(...): a double
//   (null or unparsable -> 0);  O(String): not blank;  P/getDefaultStr: null -> "";  Q: empty -> "0";
//   R/S: parse an int/long (else 0);  T(String): a double rounded to 2 places;  U: no trailing
//   zeros after the point ("87.50" -> "87.5", "100.0" -> "100");  getDefaultNum: null -> 0 ("0").
package cn.finalteam.toolsfinal;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean a(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static Object a(String fieldName, Object bean) {
        if (bean == null || fieldName == null) {
            return null;
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(bean);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean b(String value) {
        return value == null || value.length() == 0;
    }

    public static int b(Integer value) {
        return value == null ? 0 : value;
    }

    public static String c(String value, String defaultValue) {
        return b(value) ? defaultValue : value;
    }

    public static double c(Double value) {
        return round(value == null ? 0 : value);
    }

    public static String d(Number value) {
        if (value == null) {
            return "0";
        }
        try {
            return new BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value.toString();
        }
    }

    public static double e(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double e(Double value) {
        return value == null ? 0 : value;
    }

    public static boolean O(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static String P(String value) {
        return value == null ? "" : value;
    }

    public static String getDefaultStr(String value) {
        return P(value);
    }

    public static String Q(String value) {
        return b(value) ? "0" : value;
    }

    public static int R(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long S(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double T(String value) {
        return round(e(value));
    }

    public static String U(String value) {
        if (value == null) {
            return "";
        }
        String s = value.trim();
        if (s.indexOf('.') < 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
            return value;
        }
        try {
            Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return value;
        }
        s = s.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    public static String getDefaultNum(String value) {
        return Q(value);
    }

    public static int getDefaultNum(Integer value) {
        return value == null ? 0 : value;
    }

    public static long getDefaultNum(Long value) {
        return value == null ? 0 : value;
    }

    public static double getDefaultNum(Double value) {
        return value == null ? 0 : value;
    }

    private static double round(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}

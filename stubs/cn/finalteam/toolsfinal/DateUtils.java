// Stand-in for toolsfinal's DateUtils (cn.finalteam.toolsfinal, not served here). The callers use the
// members under single letters, kept here with the behaviour the callers show. Date strings are read
// as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd", whichever fits.
//   a(String): epoch ms (0 if unreadable);  a(Date): "yyyy-MM-dd HH:mm" (PlanEditView cuts its time at 11);  a(Date, days): days added;
//   a(english, "yyyyMMdd"): week-day name;  b(Date) and l(Date): "yyyy-MM-dd HH:mm";  c(): now;
//   c(Date): the year;  c(Date, pattern): formatted;  c(String, pattern): re-formatted (as given if
//   unreadable);  f(s1, s2): 1, 0 or -1 as the day of s1 is after, the same as or before that of s2;
//   e(s1, s2): the same to the minute. An unreadable side compares as equal (0).
package cn.finalteam.toolsfinal;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEK_ZH = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private DateUtils() {
    }

    public static long a(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }

    public static String a(Date date) {
        return c(date, "yyyy-MM-dd HH:mm");
    }

    public static Date a(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String a(boolean english, String yyyyMMdd) {
        Date d = yyyyMMdd == null ? null : new SimpleDateFormat("yyyyMMdd", Locale.US).parse(yyyyMMdd, new ParsePosition(0));
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return english ? WEEK_EN[day] : WEEK_ZH[day];
    }

    public static String b(Date date) {
        return c(date, "yyyy-MM-dd HH:mm");
    }

    public static Date c() {
        return new Date();
    }

    public static int c(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static String c(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String c(String date, String pattern) {
        Date d = parse(date);
        return d == null ? date : c(d, pattern);
    }

    public static Integer e(String first, String second) {
        return compare(first, second, "yyyy-MM-dd HH:mm");
    }

    public static Integer f(String first, String second) {
        return compare(first, second, "yyyy-MM-dd");
    }

    public static String l(Date date) {
        return b(date);
    }

    private static Integer compare(String first, String second, String precision) {
        Date d1 = parse(first);
        Date d2 = parse(second);
        if (d1 == null || d2 == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(precision, Locale.US);
        int c = format.format(d1).compareTo(format.format(d2));
        return c > 0 ? 1 : c < 0 ? -1 : 0;
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String s = date.trim();
        for (String pattern : PATTERNS) {
            ParsePosition position = new ParsePosition(0);
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            Date d = format.parse(s, position);
            if (d != null && position.getIndex() == s.length()) {
                return d;
            }
        }
        return null;
    }
}

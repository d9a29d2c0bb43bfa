// Stand-in for paperparcel-kotlin's paperparcel.PaperParcelable (not served here): a Parcelable whose
// writeToParcel hands the work to the class's generated PaperParcelXxx.writeToParcel, found by name.
package paperparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public interface PaperParcelable extends Parcelable {

  @Override
  default int describeContents() {
    return 0;
  }

  @Override
  default void writeToParcel(Parcel dest, int flags) {
    try {
      Writers.of(getClass()).invoke(null, this, dest, flags);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot parcel " + getClass().getName(), e);
    }
  }

  /** Finds and caches each class's generated PaperParcel writer. */
  final class Writers {
    private static final ConcurrentHashMap<Class<?>, Method> CACHE = new ConcurrentHashMap<>();

    private Writers() {
    }

    static Method of(Class<?> type) throws ReflectiveOperationException {
      Method m = CACHE.get(type);
      if (m == null) {
        // The generated class sits in the same package; nested classes are joined with '_'.
        String name = type.getName();
        int dot = name.lastIndexOf('.');
        String pkg = dot < 0 ? "" : name.substring(0, dot + 1);
        Class<?> generated = Class.forName(pkg + "PaperParcel" + name.substring(dot + 1).replace('$', '_'),
            true, type.getClassLoader());
        m = generated.getDeclaredMethod("writeToParcel", type, Parcel.class, int.class);
        m.setAccessible(true);
        CACHE.put(type, m);
      }
      return m;
    }
  }
}

/*
 * Serialises the ten boolean flags of an IndexPermisson to an Android Parcel and back.
 * writeToParcel writes each flag as one int, and createFromParcel reads ten ints in the same order
 * and rebuilds the object. The order of the flags is the only thing linking the two methods.
 */
package com.lorsatix.template.data.DO.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class PaperParcelIndexPermisson {
  @NonNull
  static final Parcelable.Creator<IndexPermisson> CREATOR = new Parcelable.Creator<IndexPermisson>() {
    @Override
    public IndexPermisson createFromParcel(Parcel in) {
      boolean HasAudit;
      // Only an exact 1 decodes as true; 0 or any other int gives false, matching the 1-or-0
      // encoding in writeToParcel.
      HasAudit = in.readInt() == 1;

      boolean HasEnsure;
      HasEnsure = in.readInt() == 1;

      boolean HasMon;
      HasMon = in.readInt() == 1;

      boolean HasCulture;
      HasCulture = in.readInt() == 1;

      boolean HasTask;
      HasTask = in.readInt() == 1;

      boolean HasReport;
      HasReport = in.readInt() == 1;

      boolean HasNotice;
      HasNotice = in.readInt() == 1;

      boolean HasCourse;
      HasCourse = in.readInt() == 1;

      boolean HasQuestion;
      HasQuestion = in.readInt() == 1;

      boolean HasTrail;
      HasTrail = in.readInt() == 1;

      return new IndexPermisson(HasAudit, HasEnsure, HasMon, HasCulture, HasTask, HasReport, HasNotice, HasCourse, HasQuestion, HasTrail);
    }

    @Override
    public IndexPermisson[] newArray(int size) {
      return new IndexPermisson[size];
    }
  };

  private PaperParcelIndexPermisson() {
  }

  static void writeToParcel(@NonNull IndexPermisson value, @NonNull Parcel dest, int flags) {

    // Primitive booleans cannot be null, so no presence marker is written; each flag costs exactly
    // one int, ten ints in all.
    dest.writeInt(value.getHasAudit() ? 1 : 0);
    dest.writeInt(value.getHasEnsure() ? 1 : 0);
    dest.writeInt(value.getHasMon() ? 1 : 0);
    dest.writeInt(value.getHasCulture() ? 1 : 0);
    dest.writeInt(value.getHasTask() ? 1 : 0);
    dest.writeInt(value.getHasReport() ? 1 : 0);
    dest.writeInt(value.getHasNotice() ? 1 : 0);
    dest.writeInt(value.getHasCourse() ? 1 : 0);
    dest.writeInt(value.getHasQuestion() ? 1 : 0);
    dest.writeInt(value.getHasTrail() ? 1 : 0);

  }
}

/*
 * Parcels a RemindMessage as five strings. writeToParcel emits id, empId, templateName,
 * messageContent and sendDate in that order. CREATOR.createFromParcel reads them in the same order
 * and passes them by position to the RemindMessage constructor.
 */
package com.lorsatix.template.data.DO.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;

final class PaperParcelRemindMessage {
  @NonNull
  static final Parcelable.Creator<RemindMessage> CREATOR = new Parcelable.Creator<RemindMessage>() {
    @Override
    public RemindMessage createFromParcel(Parcel source) {
      // Order must match writeToParcel exactly. All five values are strings, so swapping two reads
      // fails silently and just exchanges their values.
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String empId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String templateName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String messageContent = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new RemindMessage(id, empId, templateName, messageContent, sendDate);
    }
    @Override
    public RemindMessage[] newArray(int size) {
      return new RemindMessage[size];
    }};
  /**
   * Not instantiable; every member is static.
   */
  private PaperParcelRemindMessage() {
  }
  /**
   * flags is forwarded unchanged to each adapter.
   */
  static void writeToParcel(@NonNull RemindMessage remindMessage, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(remindMessage.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(remindMessage.getEmpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(remindMessage.getTemplateName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(remindMessage.getMessageContent(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(remindMessage.getSendDate(), dest, flags);
  }
}

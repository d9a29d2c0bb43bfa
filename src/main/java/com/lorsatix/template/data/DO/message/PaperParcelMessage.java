/*
 * Writes a Message into an Android Parcel and rebuilds it from one, using PaperParcel adapters for
 * each of its 22 values. writeToParcel and CREATOR.createFromParcel form a pair. The reader
 * consumes values in exactly the order the writer emitted them, then passes them by position to
 * the 22-argument Message constructor. Any field that is added, removed or moved must therefore
 * change in all three places together. Strings go through STRING_ADAPTER directly, the two Integer
 * fields go through the Utils nullable wrappers, and the boolean is stored as a plain int.
 */
package com.lorsatix.template.data.DO.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMessage {
  @NonNull
  static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
    @Override
    public Message createFromParcel(Parcel source) {
      // Reads are positional: this sequence mirrors writeToParcel line for line.
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // yunId and num are boxed Integers, read through readNullable to pair with writeNullable, so
      // a null can round-trip as null.
      Integer yunId = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String messageType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String moduleType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Integer num = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String sender = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String enterpriseNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String receiver = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String quartersNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String funId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String status = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String createDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String publishDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String salary = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String quartersName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String logo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String companyFName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String address = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String distance = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String tel = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Written as 1 or 0; any int other than 1 read here becomes false.
      boolean fromPush = source.readInt() == 1;
      // The 21 read values go in read order, with fromPush last, matching the Message
      // constructor's parameters.
      return new Message(id, yunId, messageType, moduleType, num, sender, enterpriseNo, receiver, quartersNo, message, funId, status, createDate, publishDate, salary, quartersName, logo, companyFName, address, distance, tel, fromPush);
    }
    @Override
    public Message[] newArray(int size) {
      // Returns an array of nulls for the framework to fill.
      return new Message[size];
    }};
  /**
   * Private constructor; only the static CREATOR and writeToParcel are used.
   */
  private PaperParcelMessage() {
  }
  /**
   * Writes the wire order that CREATOR reads back, passing flags unchanged to every adapter.
   */
  static void writeToParcel(@NonNull Message message, @NonNull Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getId(), dest, flags);
    Utils.writeNullable(message.getYunId(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getMessageType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getModuleType(), dest, flags);
    Utils.writeNullable(message.getNum(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getSender(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getEnterpriseNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getReceiver(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getQuartersNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getMessage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getFunId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getCreateDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getPublishDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getSalary(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getQuartersName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getLogo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getCompanyFName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getDistance(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(message.getTel(), dest, flags);
    // The boolean is stored as an int: true becomes 1 and false becomes 0.
    dest.writeInt((message.isFromPush() ? 1 : 0));
  }
}

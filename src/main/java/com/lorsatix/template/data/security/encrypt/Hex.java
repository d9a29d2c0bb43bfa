/*
 * Converts between bytes and hexadecimal text: each byte becomes two digit characters, high nibble
 * first, and decoding reverses this one pair at a time. The static encodeHex and decodeHex do the
 * work; the String, instance and Object overloads only adapt types around them, using UTF-8
 * whenever bytes and text are converted.
 */
package com.lorsatix.template.data.security.encrypt;

import com.lorsatix.template.data.security.codec.BinaryDecoder;
import com.lorsatix.template.data.security.codec.BinaryEncoder;
import com.lorsatix.template.data.security.codec.DecoderException;
import com.lorsatix.template.data.security.codec.EncoderException;

import java.io.UnsupportedEncodingException;

public class Hex
  implements BinaryDecoder, BinaryEncoder
{
  private static final String CHARSET_NAME = "UTF-8";
  /**
   * Each digit table is indexed by nibble value 0 to 15; the toLowerCase flag picks between the
   * two.
   */
  private static final char[] DIGITS_UPPER = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };

  private static final char[] DIGITS_LOWER = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };

  /**
   * Character.digit in base 16 accepts either letter case; index only feeds the error message.
   */
  protected static int toDigit(char ch, int index)
    throws DecoderException
  {
    int digit = Character.digit(ch, 16);
    if (digit == -1) {
      throw new DecoderException("Illegal hexadecimal character " + ch + " at index" + index);
    }
    return digit;
  }

  public static char[] encodeHex(byte[] data)
  {
    return encodeHex(data, true);
  }

  public static char[] encodeHex(byte[] data, boolean toLowerCase)
  {
    return encodeHex(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
  }

  public static char[] encodeHex(byte[] data, char[] toDigits) {
    int l = data.length;
    char[] out = new char[l << 1];

    int i = 0; for (int j = 0; i < l; i++) {
      // The 0xF0 mask keeps sign extension out of the index: byte -1 gives 0xF0 & -1 = 0xF0,
      // shifted to 15, and 0xF & -1 = 15, so both characters come from entry 15.
      out[(j++)] = toDigits[((0xF0 & data[i]) >>> 4)];
      out[(j++)] = toDigits[(0xF & data[i])];
    }
    return out;
  }

  public static String encodeHexString(byte[] data, boolean toLowerCase) {
    return new String(encodeHex(data, toLowerCase));
  }

  public static String encodeHexString(byte[] data) {
    return new String(encodeHex(data));
  }

  public static byte[] decodeHex(char[] data)
    throws DecoderException
  {
    int len = data.length;

    // Each byte needs a pair of characters, so an odd count is rejected before any output is
    // allocated.
    if ((len & 0x1) != 0) {
      throw new DecoderException("Odd number of characters.");
    }

    byte[] out = new byte[len >> 1];

    // j advances twice per pass; a pair such as '3','c' gives (3 << 4) | 12 = 60.
    int i = 0; for (int j = 0; j < len; j++) {
      int f = toDigit(data[j], j) << 4;
      j++;
      f |= toDigit(data[j], j);
      out[i] = (byte)(f & 0xFF);
      i++;
    }

    return out;
  }

  @Override
  public byte[] decode(byte[] array)
    throws DecoderException
  {
    try
    {
      return decodeHex(new String(array, CHARSET_NAME).toCharArray());
    }
    catch (UnsupportedEncodingException e) {
      throw new DecoderException(e.getMessage()); }
  }

  @Override
  public Object decode(Object object) throws DecoderException {
    try {
      // Only a String or char[] is accepted; any other type fails the cast and is rethrown as
      // DecoderException.
      char[] charArray = object instanceof String ? ((String)object).toCharArray() : (char[])(char[])object;

      return decodeHex(charArray);
    } catch (ClassCastException e) {
      throw new DecoderException(e.getMessage());
    }
  }

  @Override
  public byte[] encode(byte[] array) throws EncoderException
  {
    try
    {
      return encodeHexString(array).getBytes(CHARSET_NAME);
    } catch (UnsupportedEncodingException e) {
      throw new EncoderException(e.getMessage()); }
  }

  @Override
  public Object encode(Object object) throws EncoderException {
    try {
      // A String is taken as its UTF-8 bytes, and the result is a char[] rather than a String.
      byte[] byteArray = object instanceof String ? ((String)object).getBytes(CHARSET_NAME) : (byte[])(byte[])object;

      return encodeHex(byteArray);
    } catch (ClassCastException e) {
      throw new EncoderException(e.getMessage());
    } catch (UnsupportedEncodingException e) {
      throw new EncoderException(e.getMessage());
    }
  }
}

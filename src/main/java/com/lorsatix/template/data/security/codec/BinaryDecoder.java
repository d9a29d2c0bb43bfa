package com.lorsatix.template.data.security.codec;

/**
 * Defines common decoding methods for byte array decoders.
 *
 */
public interface BinaryDecoder extends Decoder {

    /**
     * Decodes a byte array and returns the results as a byte array.
     *
     * @param array
     *            A byte array which has been encoded.
     * @return A byte array containing the decoded data.
     * @throws DecoderException
     *             A decoder exception can be thrown for any number of reasons. Some good candidates are that the array
     *             has been truncated, that the array isn't in the charset specified or that the encoding specified was
     *             incorrect.
     */
    public byte[] decode(byte[] array) throws DecoderException;
}

package com.lorsatix.template.data.security.codec;

/**
 * Defines common encoding methods for byte array encoders.
 *
 */
public interface BinaryEncoder extends Encoder {

    /**
     * Encodes a byte array and return the encoded data as a byte array.
     *
     * @param array
     *            Data to be encoded
     * @return A byte array containing the encoded data
     * @throws EncoderException
     *             thrown if the encoder encounters a failure condition during the encoding process.
     */
    public byte[] encode(byte[] array) throws EncoderException;

}

package com.lorsatix.template.data.security.codec;

/**
 * Provides the highest level of abstraction for Encoders.
 * <p/>
 * This is the sister interface of {@link Decoder}. Every implementation of Encoder provides this
 * generic interface, which can be used to provide generic encoding services e.g. for applications which to provide
 * plug-able encoder modules.
 */
public interface Encoder {

    /**
     * Encodes an "Object" and returns the encoded content as an Object. The Objects here may just be
     * <code>byte[]</code> or <code>String</code>s depending on the implementation used.
     *
     * @param source
     *            An object to encode
     * @return The "encoded" Object.
     * @throws EncoderException
     *             An encoder exception is thrown if the encoder experiences a failure condition during the encoding
     *             process.
     */
    public Object encode(Object source) throws EncoderException;

}

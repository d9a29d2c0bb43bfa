package com.lorsatix.template.data.security.codec;

/**
 * Thrown when there is a failure condition during the decoding process. This exception is thrown when a {@link Decoder}
 * encounters a decoding specific exception such as invalid data, or characters outside of the expected range.
 *
 */
public class DecoderException extends Exception {

    /**
     * Declares the Serial Version Uid.
     */
    private static final long serialVersionUID = -8524444543640582985L;

    /**
     * Constructs a DecoderException
     *
     * @param message
     *            The error message.
     */
    public DecoderException(String message) {
        super(message);
    }
}

package com.lorsatix.template.data.security.encrypt;

/**
 * Base64 编解码
 *
 */
public final class Base64 {
    /**
     * Base64 码表长度
     **/
    private static final int BASE64_ALPHABET_SIZE = 64;
    /**
     * ASCII 码表长度
     **/
    private static final int ASCII_TABLE_SIZE = 128;
    /**
     * 每组24位
     **/
    private static final int BITS_PER_GROUP = 24;
    /**
     * 每字节8位
     **/
    private static final int BITS_PER_BYTE = 8;
    /**
     * 余下两个字节的位数
     **/
    private static final int HALF_BYTE_SHIFT = 16;
    /**
     * 每组编码为4个字符
     **/
    private static final int BYTES_PER_GROUP = 4;
    private static final int SIGN_BIT_MASK = 0xffffff80;
    /** 'A'-'Z': 0 - 25 */
    /** 'a'-'z': 26 - 51 */
    /** '0'-'9': 52 - 61 */
    /** '+': 62 */
    /** '/': 63 */
    private static char[] ENCODE_TABLE;
    /**
     * 解码表
     */
    private static byte[] DECODE_TABLE;
    /**
     * =
     **/
    private static char PAD_CHAR = '=';

    static {
        DECODE_TABLE = new byte[ASCII_TABLE_SIZE];
        ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];
        for (int i = 0; i < ASCII_TABLE_SIZE; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';

    }

    private static boolean isPad(char octect) {
        return octect == PAD_CHAR;
    }

    /**
     * Tests a given character to see if it is one of the valid Base64 alphabet characters.
     *
     * @return <code>true</code> if the character is in the Base64 alphabet.
     */
    private static boolean isValidBase64Char(char key) {
        return key < 0x80 && DECODE_TABLE[key] != -1;
    }

    /**
     * Encode a byte array and return the encoded data as a String.
     *
     * @param binaryData
     *            byte array containing binary data to be encoded.
     * @return String containing Base64 characters.
     */
    public static String encode(byte[] binaryData) {
        /** javaNULL判断 */
        if (binaryData == null) {
            return null;
        }

        /** 1个字节占8位 也就是splitLen=n*8 */
        int splitLen = binaryData.length * BITS_PER_BYTE;
        /** 空数组返回空串 */
        if (splitLen == 0) {
            return "";
        }

        /** 对现位余下位判断是否为0（可除尽） */
        int mod = splitLen % BITS_PER_GROUP;
        /** 判断需要分成几组 */
        int basePart = splitLen / BITS_PER_GROUP;
        /** 算上可能会有余下8位或16位的 */
        int rem = mod != 0 ? (basePart + 1) * BYTES_PER_GROUP : basePart * BYTES_PER_GROUP;
        char encodedData[] = new char[rem];

        int encodedIndex = 0;
        int dataIndex = 0;
        for (int i = 0; i < basePart; i++) {
            /** 每组一次取3个字节 */
            byte byte0 = binaryData[dataIndex++];
            byte byte1 = binaryData[dataIndex++];
            byte byte2 = binaryData[dataIndex++];

            /** byte0 的低2位 */
            byte l = (byte) (byte0 & 0x03);
            /** byte1 的低4位 */
            byte k = (byte) (byte1 & 0x0f);

            /** byte0 的高6位（按无符号右移） */
            byte lByte0 = (byte) ((byte0 & SIGN_BIT_MASK) == 0 ? byte0 >> 2 : (byte0) >> 2 ^ 0xc0);

            /** byte1 的高4位（按无符号右移） */
            byte hByte1 = (byte) ((byte1 & SIGN_BIT_MASK) == 0 ? byte1 >> 4 : (byte1) >> 4 ^ 0xf0);

            /** byte1 的低4位，下面左移2位与 byte2 的高2位组成 */
            byte lowNibble1 = (byte) k;

            /** byte0 的低2位，下面左移4位与 byte1 的高4位组成 */
            byte lowBits0 = (byte) l;

            /** byte2 的高2位（按无符号右移） */
            byte lByte2 = (byte) ((byte2 & SIGN_BIT_MASK) == 0 ? byte2 >> 6 : (byte2) >> 6 ^ 0xfc);

            /** byte2 的低6位 */
            byte lowSixByte2 = (byte) (byte2 & 0x3f);

            encodedData[encodedIndex++] = ENCODE_TABLE[lByte0];
            /** ENCODE_TABLE取到的是BASE64_ALPHABET的内容 */
            encodedData[encodedIndex++] = ENCODE_TABLE[hByte1 | (lowBits0 << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(lowNibble1 << 2) | lByte2];
            encodedData[encodedIndex++] = ENCODE_TABLE[lowSixByte2];
        }
        if (mod == BITS_PER_BYTE) {
            byte byte1 = binaryData[dataIndex];
            /** 低2位，下面左移4位 */
            byte lowBits = (byte) (byte1 & 0x03);

            byte highSix = (byte) ((byte1 & SIGN_BIT_MASK) == 0 ? byte1 >> 2 : (byte1) >> 2 ^ 0xc0);

            encodedData[encodedIndex++] = ENCODE_TABLE[highSix];
            encodedData[encodedIndex++] = ENCODE_TABLE[lowBits << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex++] = PAD_CHAR;

        } else if (mod == HALF_BYTE_SHIFT) {
            byte byte1 = binaryData[dataIndex++];
            byte byte2 = binaryData[dataIndex];

            byte lowNibble = (byte) (byte2 & 0x0f);
            byte k = (byte) (byte1 & 0x03);

            byte highSix = (byte) ((byte1 & SIGN_BIT_MASK) == 0 ? byte1 >> 2 : (byte1) >> 2 ^ 0xc0);

            byte highNibble = (byte) ((byte2 & SIGN_BIT_MASK) == 0 ? byte2 >> 4 : (byte2) >> 4 ^ 0xf0);
            encodedData[encodedIndex++] = ENCODE_TABLE[highSix];
            encodedData[encodedIndex++] = ENCODE_TABLE[highNibble | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[lowNibble << 2];

            /** 补一个= */
            encodedData[encodedIndex++] = PAD_CHAR;

        }

        return new String(encodedData);
    }

    /**
     * Decode Base64 data into a byte array.
     *
     * @param encoded
     *            String containing Base64 data
     * @return Array containing decoded data.
     */
    public static byte[] decode(String encoded) {

        /** 判断是否 null */
        if (encoded == null) {
            return null;
        }
        /** 字符串转换成char数组 */
        char[] base64Data = encoded.toCharArray();

        /** 移除空白字符 */
        int len = removeWhitespace(base64Data);


        if (len % BYTES_PER_GROUP != 0) {
            return null;
        }

        /** 每4个字符为一组 */
        int numberQuadruple = len / BYTES_PER_GROUP;
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte decodedData[] = new byte[numberQuadruple * 3];

        char b1 = 0;
        char b2 = 0;
        char b3 = 0;
        char b4 = 0;

        byte d1 = 0;
        byte d2 = 0;
        byte d3 = 0;
        byte d4 = 0;
        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;

        for (i = 0; i < numberQuadruple - 1; i++) {

            /** 逐个校验本组4个字符 */
            b1 = base64Data[dataIndex++];
            if (!isValidBase64Char(b1)) {
                return null;
            }

            b2 = base64Data[dataIndex++];
            if (!isValidBase64Char(b2)) {
                return null;
            }

            b3 = base64Data[dataIndex++];
            if (!isValidBase64Char(b3)) {
                return null;
            }

            b4 = base64Data[dataIndex++];
            if (!isValidBase64Char(b4)) {
                return null;
            }

            d1 = DECODE_TABLE[b1];
            d2 = DECODE_TABLE[b2];
            d3 = DECODE_TABLE[b3];
            d4 = DECODE_TABLE[b4];

            decodedData[encodedIndex++] = (byte) (d1 << 2 | d2 >> 4);        // d1 的6位 + d2 的高2位
            decodedData[encodedIndex++] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf); // d2 的低4位 + d3 的高4位
            decodedData[encodedIndex++] = (byte) (d3 << 6 | d4);         // d3 的低2位 + d4 的6位
        }

        b1 = base64Data[dataIndex++];
        if (!isValidBase64Char(b1)) {
            return null;
        }

        b2 = base64Data[dataIndex++];
        if (!isValidBase64Char(b2)) {
            return null;
        }

        d1 = DECODE_TABLE[b1];
        d2 = DECODE_TABLE[b2];

        b3 = base64Data[dataIndex++];
        b4 = base64Data[dataIndex++];
        if (!isValidBase64Char(b3) || !isValidBase64Char(b4)) {

            if (isPad(b3) && isPad(b4)) {       // Two PAD eg 3c[Pad][Pad]
                if ((d2 & 0xf) != 0) { // last 4 bits should be zero eg 3c[Pad][Pad] but not 3d[Pad][Pad]
                    return null;
                }
                /** 按实际长度截取 */
                byte[] tmp = new byte[i * 3 + 1];
                /**数组间的拷贝*/
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                /** (6+2)/(4+4)  (d1 << 2 | d2 >> 4) */
                tmp[tmp.length - 1] = (byte) (d1 << 2 | d2 >> 4);
                return tmp;
            } else if (!isPad(b3) && isPad(b4)) {       // One PAD e.g (Char[PAD] eg. 3cE[PAD]
                /** 最后一个有效字符的低2位须为0 */
                d3 = DECODE_TABLE[b3];
                if ((d3 & 3) != 0) {
                    return null;
                }
                /** 按实际长度截取 */
                byte[] tmp = new byte[i * 3 + 2];
                /**数组间的拷贝*/
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                /** 两个数合并（6+2）/（4+4）  (d1 << 2 | d2 >> 4) */
                tmp[tmp.length - 2] = (byte) (d1 << 2 | d2 >> 4);
                /** 两个数合并（6+2）/（4+4）  (d2 & 0xf) << 4 | d3 >> 2 & 0xf) */
                tmp[tmp.length - 1] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf);
                return tmp;
            } else {
                return null;
            }
        } else { // No PAD e.g 3cQl
            d3 = DECODE_TABLE[b3];
            d4 = DECODE_TABLE[b4];
            decodedData[encodedIndex++] = (byte) (d1 << 2 | d2 >> 4);        // d1 的6位 + d2 的高2位
            decodedData[encodedIndex++] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf); // d2 的低4位 + d3 的高4位
            decodedData[encodedIndex++] = (byte) (d3 << 6 | d4);         // d3 的低2位 + d4 的6位
        }

        return decodedData;
    }

    /**
     * Remove WhiteSpace from Base64 data.
     *
     * @param data
     *            the base64字符串 转char数组对象
     * @return the number of non-whitespace characters moved to the front of data
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    /**
     * Checks if a character is whitespace or not. Whitespace is taken to mean: space, tab, CR, LF
     *
     * @param Char
     *            the character to check
     * @return true if the character is whitespace, false otherwise
     */
    private static boolean isWhitespace(char Char) {
        return Char == ' ' || Char == '\r' || Char == '\n' || Char == '\t';
    }

}

/*
 * String constants for the request-security code: JCA algorithm and transformation names, request
 * parameter names, a date pattern, a time zone, charsets and payload formats. They are plain
 * literals, so any code that compares against them must match them exactly, including case.
 */
package com.lorsatix.template.data.security;

public class ApiConstants {

    /** AES */
    public static final String AES = "AES";
    /**
     * This is a standard JCA transformation: AES in CBC mode with PKCS#5 padding, which needs an
     * IV as well as the key.
     */
    public static final String AES_CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    public static final String MD5 = "MD5";
    public static final String SHA_1 = "SHA-1";
    public static final String RSA = "RSA";
    /**
     * 签名算法
     */
    public static final String SHA1_WITH_RSA = "SHA1WithRSA";
    public static final String SHA256_WITH_RSA = "SHA256WithRSA";
    public static final String PUBLIC_KEY = "PublicKey";
    public static final String PRIVATE_KEY = "PrivateKey";
    public static final String TIMESTAMP = "timestamp";
    /**
     * 版本号
     */
    public static final String VERSION = "version";
    /**
     * ApiSignature.buildQueryString skips keys equal to this string and to validate below, but it
     * uses its own literals rather than these constants.
     */
    public static final String SIGN = "sign";
    public static final String VALIDATE = "validate";
    public static final String BIZ_CONTENT = "biz_content";
    /**
     * 日期格式
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * 依据GMT+8东八区的北京时间
     */
    public static final String TIME_ZONE_GMT8 = "GMT+8";
    /**
     * 字符编码
     */
    public static final String CHARSET = "charset";
    /**
     * 各国编码都兼容的通用编码
     */
    public static final String UTF_8 = "UTF-8";
    /**
     * gbk编码
     */
    public static final String GBK = "GBK";
    /**
     * json格式
     */
    public static final String JSON = "json";
    public static final String XML = "xml";
}

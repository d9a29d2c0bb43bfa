/*
 * A thin static wrapper over AESCrypt. encrypt and decrypt pass the content and key straight
 * through, so a GeneralSecurityException from AESCrypt reaches the caller uncaught. runDemo prints
 * the result of decrypting a fixed input.
 */
package com.lorsatix.template.data.security;

import android.util.Log;

import com.lorsatix.template.data.exception.CloudServiceException;
import com.lorsatix.template.data.security.encrypt.AESCrypt;

import java.security.GeneralSecurityException;

/**
 * 加密,解密
 *
 */
public class ApiEncrypt {


    /**
     * 原文加密.
     *
     * @param content 原文
     * @param key     秘钥
     */
    public static String encrypt(String content, String key, String charset) throws GeneralSecurityException {
        return AESCrypt.encrypt(content, key);
    }

    public static String encrypt(String content, String key) throws GeneralSecurityException {
        return AESCrypt.encrypt(content, key);
    }


    /**
     * The android.util.Log call runs on every decryption before the method delegates, which ties
     * this method to the Android runtime.
     */
    public static String decrypt(String content, String key) throws GeneralSecurityException {
        Log.i("解密===", "decrypt");
        return AESCrypt.decrypt(content, key);
    }


    /**
     * 测试主入口
     *
     * @param args
     * @throws CloudServiceException
     */
    public static void runDemo(String[] args) throws CloudServiceException {
        // Every exception, including a decryption failure, is caught here and its stack trace
        // printed, so this body never throws the declared CloudServiceException.
        try {
            System.out.println(ApiEncrypt.decrypt("1499689825666", "vagpbrUj6gfIpLIn5GxFUkzbFVwAwMIkpqIQ3ayIEp9XJ++mqaK3FVRxIVLeXCIj+X0uMCGpimnnA7JJxnnRBF1uItl7VD6JN5eDBZujimSByEAIhgTJx1zuLlSA2zeZhuRuUdwAAn/vYkx64lF/ndKf5qtaC3j0rCCAU+BBsKfUrDNCWfPD/766GOsURD1GlQMOObwBhHugdtFb4jvyVUCom1mVIbVJ1djwW704tAto1v/o8AqfSffYSqVABLFJ+9+yQy0oxxr/QiHcnN+zK80PrB9dE3y/JReuedydf+qUf9KRvkHXPwX0DljdHg2LVU6fq6oTSwTAg1b8Svqu/IYIdOjHhVS6rRrvpyJYJTyuxfiHX06ubjeNnEfc0XZFEKutGtcRFYXcyvex5QFaBk5ogOWxPvYhpIi6sB5OkbqoCKO5pmPCsFuBmGbHWH/ERucyCuxft/NWo72KQG5N3kvwfw9Zvyx/T5Dm70xWeJ3l8VU+2KmLkJD5MutROObp79xQDLz3iAg6p3HroTR/cfuk3OHg3NJTI1tiQGY05HhitcjDrBZGZOkwec26bkr9+rkIQ9CHJUTP2on8SWF440PBaGgkTrX6PTzeaOF0wHjAFg4fJWXg4g8CdvFSzx9scHROwZ3nTAlIbTTfiIlyj7gH97oTJmhD6ExkGvqtVIDjXFGDI5HapGll4p/EpiuhsE6/K/SRKD98uWDiTHc8rAKDvuAom3jQj1gMtEmWoW0fNiWctGpwL9hP1Kh4vT1y74c36gGwKNaKgij9Mj8Q5i01s1w0AZT8PvrKPzRni4OMG0xL/oWjM2IMlRv+lycPjjNkIQ7rOUDHNykZA9E0VJIWVa6yTAdQM37+B5F0f891uJzYyWLDRPCRp3+Z8Ws8RQyTgk9F/tYSwrHbH0hwuXxrQPqmfM/dTM0y9dXg+S751N99vER+iak1In7cTC3SXQqdpx+AoDdeKyl6W/J6yWx4Juo7Ogtrg646YHscHaMNjjSGJnHsmtJQklRp78vD"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding and carries the ciphertext
 * as Base64 text. Keys and IVs are the UTF-8 bytes of 16-character strings. randomKey and randomIv
 * each build such a string from digits and letters, and encryptWithRandomKey chains them with
 * encrypt, putting both strings in front of the result.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES CBC加密与解密
 * 字符串向量随机生成。
 */
public class CipherUtil {

    //  密钥长度
    public static final Integer keyLength = 128;

    static {

        randomKey();
        randomIv();

    }

    /**
     * 解密
     *
     * @param content 加密后的字符串
     * @param key             加密key
     * @param iv              向量
     * @throws Exception
     */
    public static String decrypt(String content, String key, String iv) throws Exception {
        // AES needs the key's UTF-8 bytes to be 16, 24 or 32 long and CBC needs a 16-byte IV, or
        // init throws; strings from randomKey and randomIv are 16 ASCII characters and meet this.
        byte[] keySpecRaw = key.getBytes("UTF-8");
        SecretKeySpec secretKeySpec = new SecretKeySpec(keySpecRaw, "AES");
//        算法/模式/填充
        String ALGORITHM_MODE_PADDING = "AES/CBC/PKCS5Padding";
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        byte[] readBytes = Base64.decode(content, Base64.DEFAULT);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes("UTF-8")));
        byte[] result = cipher.doFinal(readBytes);
        // new String decodes the plaintext bytes with the platform default charset.
        return new String(result);

    }

    /**
     * 加密方法
     *
     * @param content 需要加密的字符串
     * @param key             加密key
     * @param iv              向量
     * @throws Exception
     */
    public static String encrypt(String content, String key, String iv) throws Exception {
        byte[] keySpecRaw = key.getBytes("UTF-8");
        SecretKeySpec secretKeySpec = new SecretKeySpec(keySpecRaw, "AES");
//        算法/模式/填充
        String ALGORITHM_MODE_PADDING = "AES/CBC/PKCS5Padding";
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING); //算法/模式/填充

        //加密方式
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes("UTF-8")));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT wraps lines and ends the text with a newline; the DEFAULT decoding in
        // decrypt accepts it.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String encryptWithRandomKey(String content) {
        String iv = randomIv();
        String key = randomKey();
        // If encrypt throws, the stack trace is printed and res stays empty, so only the 32
        // characters of key and IV come back.
        String res = "";
        try {
            res = encrypt(content, key, iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //key 16 位 iv 16位，前32位为key和iv
        return key + iv + res;
    }

    /**
     *
     * @return 随机向量 16位
     */
    public static String randomIv(){
        StringBuilder builder = new StringBuilder();
        Random random = new SecureRandom();
        // keyLength / 8 = 16 characters, each one byte in UTF-8, which gives the 16-byte IV.
        for (int i = 0; i < keyLength / 8; i++) {
            // A category is picked with equal odds and then a value within it: digits 0-9, A to Y
            // or a to y, so Z and z never appear.
            int rand = random.nextInt(3);
            switch (rand) {
                case 0:
                    //生成0-9的数字直接拼接起来
                    int r = random.nextInt(10);
                    builder.append(r);
                    break;
                case 1:
                    //生成A-Y的字符，先生成0-24然后加上对应A的ASCII码65
                    builder.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    //生成a-y的字符,先生成0-24然后加上对应a的ASCII码97
                    builder.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * 生成大小写字母和数字随机密钥
     * 16位
     */
    public static String randomKey() {

        //用来存放随机出来的字符
        StringBuilder builder = new StringBuilder();
        Random random = new SecureRandom();
        // Same alphabet and length as randomIv, with a fresh SecureRandom on each call.
        for (int i = 0; i < keyLength  / 8; i++) {
            int rand = random.nextInt(3);
            switch (rand) {
                case 0:
                    //生成0-9的数字直接拼接起来
                    int r = random.nextInt(10);
                    builder.append(r);
                    break;
                case 1:
                    //生成A-Y的字符，先生成0-24然后加上对应A的ASCII码65
                    builder.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    //生成a-y的字符,先生成0-24然后加上对应a的ASCII码97
                    builder.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        return builder.toString();
    }

}

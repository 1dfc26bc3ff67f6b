// Stand-in for the app's backend server: the body and "sc" encryption the app's CipherUtil reads and writes.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wire format, both ways: 16 ASCII key chars, 16 ASCII IV chars, then Base64 of AES/CBC/PKCS5Padding
 * over the UTF-8 text, the key and IV being the UTF-8 bytes of those chars.
 */
final class StubCrypto {
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYabcdefghijklmnopqrstuvwxy";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StubCrypto() {
    }

    static String randomChars(int n) {
        StringBuilder b = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            b.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return b.toString();
    }

    static String randomDigits(int n) {
        StringBuilder b = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    static String encrypt(String text) {
        String key = randomChars(16);
        String iv = randomChars(16);
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv, text.getBytes(StandardCharsets.UTF_8));
        return key + iv + Base64.getEncoder().encodeToString(out);
    }

    /** Reads what encrypt (or the app's encryptWithRandomKey, with its 76-char lines) wrote. */
    static String decrypt(String packed) {
        if (packed == null || packed.length() <= 32) {
            throw new IllegalArgumentException("too short");
        }
        byte[] in = Base64.getMimeDecoder().decode(packed.substring(32));
        return new String(cipher(Cipher.DECRYPT_MODE, packed.substring(0, 16), packed.substring(16, 32), in), StandardCharsets.UTF_8);
    }

    private static byte[] cipher(int mode, String key, String iv, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(in);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}

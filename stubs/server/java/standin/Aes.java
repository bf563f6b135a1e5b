// Part of the stand-in for the app's own server: the two AES forms the app speaks.
// data of the public API: Base64(AES/ECB/PKCS5Padding), key "Mu9Yu3Shou7Chuan" (PublicAESEncrypUtil decrypts);
// APIDATA of the sleep call: Base64(AES/CBC/PKCS5Padding), key = iv = "YOUR_CIPHER_KEY_" (FH_CipherUtilWithPHP encrypts).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Aes {
    public static final String DATA_KEY = "Mu9Yu3Shou7Chuan";
    public static final String API_DATA_KEY = "YOUR_CIPHER_KEY_";

    private Aes() {
    }

    public static String encryptData(String text) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, false, DATA_KEY,
                text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decryptData(String base64) {
        return new String(run(Cipher.DECRYPT_MODE, false, DATA_KEY, Base64.getMimeDecoder().decode(base64)),
                StandardCharsets.UTF_8);
    }

    public static String encryptApiData(String text) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, true, API_DATA_KEY,
                text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Throws IllegalArgumentException when the text is not Base64 or does not decrypt with the key. */
    public static String decryptApiData(String base64) {
        return new String(run(Cipher.DECRYPT_MODE, true, API_DATA_KEY, Base64.getMimeDecoder().decode(base64)),
                StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, boolean cbc, String key, byte[] input) {
        try {
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance(cbc ? "AES/CBC/PKCS5Padding" : "AES/ECB/PKCS5Padding");
            if (cbc) {
                cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            } else {
                cipher.init(mode, new SecretKeySpec(k, "AES"));
            }
            return cipher.doFinal(input);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalArgumentException("AES: " + e.getMessage(), e);
        }
    }
}

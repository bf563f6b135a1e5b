/*
 * Reverses the Base64 text, decrypts it with a key built from the key string's UTF-8 bytes and
 * returns the plaintext as UTF-8.
 */
package cn.torretia.newmymvpkotlin.api.publicapi.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 公共接口响应 data 字段的解密：AES/ECB/PKCS5Padding，密文为 Base64
 */
public class PublicAESEncrypUtil {

    public static String Decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 form must be 16, 24 or 32 bytes, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // A wrong key or damaged text makes doFinal throw to the caller.
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}

/*
 * Encrypts with a fixed key whose bytes also form the IV; CBC needs a 16-byte IV, so CIPHER_KEY
 * must encode to exactly 16 UTF-8 bytes.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.torretia.newmymvpkotlin.config.MyConstant;

/**
 * 与 PHP openssl_encrypt(AES-128-CBC) 一致的加密：密钥和向量都是 MyConstant.CIPHER_KEY，结果为 Base64
 */
public class FH_CipherUtilWithPHP {

    public String encrypt(byte[] data) {
        try {
            byte[] key = MyConstant.CIPHER_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            // NO_WRAP keeps the output on one line.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

package app.ui;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for requests sent encrypted. The 128-bit key is PBKDF2WithHmacSHA1 of the key text with the
 * salt (1000 rounds); the IV is the IV text's UTF-8 bytes, cut or zero-padded to 16. encrypt gives
 * AES/CBC/PKCS5Padding as Base64 (no line breaks); sign gives the lower-case hex
 * HmacSHA256, under the derived key, of the time stamp followed by the cipher text.
 */
public class CipherHelper {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public CipherHelper(String aesKey, String aesIv, String aesSalt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(aesKey.toCharArray(),
                    aesSalt.getBytes(StandardCharsets.UTF_8), 1000, 128);
            byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(spec).getEncoded();
            key = new SecretKeySpec(keyBytes, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        iv = new IvParameterSpec(Arrays.copyOf(aesIv.getBytes(StandardCharsets.UTF_8), 16));
    }

    public String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String sign(String timeStamp, String cipherText) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
            byte[] out = mac.doFinal((timeStamp + cipherText).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : out) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Encrypts and decrypts UTF-8 text with DES in ECB mode with PKCS5 padding and carries the cipher
 * text as unwrapped Base64; both directions build their Cipher through the same helper.
 */
package libs.crypto.text;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES with an eight-byte key; the cipher text is Base64. */
public class TextCipher {

    public static String encrypt(String key, String text) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Padding always adds 1 to 8 bytes: 5 bytes of text become 8 bytes, or 12 Base64
        // characters, and 8 bytes of text become 16 bytes, or 24 characters.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec takes the first eight bytes of the key's UTF-8 form and throws if there are
        // fewer.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }
}

/*
 * Wraps a JCA RSA cipher with PKCS#1 v1.5 padding, so data encrypted with a private key here can
 * be decrypted with the matching public key.
 */
package app.crypto;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class RsaCipher {
    public static byte[] decrypt(byte[] data, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // doFinal processes one RSA block, so the input must fit within the key's modulus size.
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(byte[] data, PrivateKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}

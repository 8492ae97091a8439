/*
 * Reads assets into memory and turns the bundled key file into plain bytes. It does this by
 * RSA-decrypting the file with the public key of the app's own signing certificate, via
 * CertificateUtils and RsaCipher.
 */
package app.crypto;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;

import app.storage.StorageConfig;

public class AssetReader {
    private static byte[] readAll(InputStream in) throws IOException  {
        byte[] buffer = new byte[1024];
        int length = 0;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // read returns -1 only at end of stream, so every chunk is copied until then. length
        // bounds each write to the bytes actually filled.
        while ((length = in.read(buffer)) != -1) {
            outStream.write(buffer, 0, length);
        }
        return outStream.toByteArray();
    }

    private static byte[] decryptAsset(Context context) throws Exception {
        byte[] sigBytes = CertificateUtils.getSignature(context);
        // A failure in either step yields null here, which reaches RsaCipher as the key.
        PublicKey key = CertificateUtils.parsePublicKey(sigBytes);

        AssetManager am = context.getAssets();
        InputStream in = am.open(StorageConfig.PRIVATE_KEY_FILE);
        byte[] encrypted = readAll(in);
        return RsaCipher.decrypt(encrypted, key);
    }

    public static InputStream openAsset(Context context, String name) {
        InputStream is = null;
        try {
            AssetManager am = context.getAssets();
            is = am.open(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failures are printed and swallowed, so callers get null instead of an exception.
        return is;
    }
}

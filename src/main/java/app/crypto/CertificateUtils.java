/*
 * Reads the app's own signing certificate from the package manager and converts its bytes into a
 * public key. Both methods print the stack trace and return null on failure instead of throwing a
 * checked exception. This lets AssetReader chain getSignature into parsePublicKey without
 * handlers.
 */
package app.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateUtils {
    public static PublicKey parsePublicKey(byte[] signatureBytes) {
        PublicKey publicKey = null;
        try {
            // The bytes are parsed as an X.509 certificate. A CertificateException leaves
            // publicKey null.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream certStream = new ByteArrayInputStream(signatureBytes);
            X509Certificate cert = (X509Certificate) cf.generateCertificate(certStream);
            publicKey = cert.getPublicKey();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return publicKey;
    }

    public static byte[] getSignature(Context context) {
        byte[] sigBytes = null;
        PackageManager pm = context.getPackageManager();
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] sigantures = pInfo.signatures;
            // Only the first signature is used, so any further signers are ignored. A null array
            // leaves sigBytes null.
            if (sigantures != null) {
                Signature signature = sigantures[0];
                sigBytes = signature.toByteArray();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unresolved package name is logged and yields null.
            e.printStackTrace();
        }
        return sigBytes;
    }
}

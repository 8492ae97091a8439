package com.ai.photoart.fx.billing;

import android.text.TextUtils;
import android.util.Base64;

import com.ai.photoart.fx.StringDecoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {
    private static final String logTag = StringDecoder.decode("", "");
    private static final String keyFactoryAlgorithm = StringDecoder.decode("", "");
    private static final String signatureAlgorithm = StringDecoder.decode("", "");

    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);

            KeyFactory keyFactory = KeyFactory.getInstance(keyFactoryAlgorithm);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = StringDecoder.decode("", "") + e;
            throw new IOException(msg);
        }
    }

    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            String msg = StringDecoder.decode("", "");
            return false;
        }

        try {
            Signature signatureAlgorithm = Signature.getInstance(SignatureVerifier.signatureAlgorithm);
            signatureAlgorithm.initVerify(publicKey);
            signatureAlgorithm.update(signedData.getBytes());
            if (!signatureAlgorithm.verify(signatureBytes)) {
                String msg = StringDecoder.decode("", "");
                return false;
            } else {
                return true;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            String msg = StringDecoder.decode("", "");
        } catch (SignatureException e) {
            String msg = StringDecoder.decode("", "");
        }
        return false;
    }

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
            PublicKey key = generatePublicKey(base64PublicKey);
            return verify(key, signedData, signature);
        } else {
            String msg = StringDecoder.decode("", "");
            return false;
        }
    }
}

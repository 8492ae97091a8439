package com.ai.photoart.fx;

import com.github.megatronking.stringfog.Base64;

public final class StringDecoder {

    private static final StringFogDecryptor decoder = new StringFogDecryptor();
    public static String decode(String base64str, String key) {
        byte[] encrypted = Base64.decode(base64str, 0);
        byte[] ik = Base64.decode(key, 0);
        return decoder.decrypt(encrypted, ik);
    }
}

package com.ai.photoart.fx;

import android.text.TextUtils;

import com.core.decode.Decoder;
import com.github.megatronking.stringfog.IStringFog;

import java.nio.charset.StandardCharsets;

@androidx.annotation.Keep
public class StringFogDecryptor implements IStringFog {

    @Override
    public byte[] encrypt(String data, byte[] kSeed) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        return Decoder.decodeBytes(bytes, kSeed);
    }

    @Override
    public boolean shouldFog(String data) {
        return !TextUtils.isEmpty(data);
    }

    @Override
    public String decrypt(byte[] data, byte[] kSeed) {
        return new String(Decoder.decodeBytes(data, kSeed));
    }
}

/*
 * Returns a fresh copy of the given bytes; null data throws NullPointerException.
 */
package com.core.decode;

/**
 * The byte step behind StringFogDecryptor. The project's hidden strings stay hidden: this step does no
 * decoding and hands the bytes back as they are.
 */
public final class Decoder {

    private Decoder() {
    }

    public static byte[] decodeBytes(byte[] data, byte[] key) {
        return data.clone();
    }
}

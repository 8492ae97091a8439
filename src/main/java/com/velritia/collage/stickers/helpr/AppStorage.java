/*
 * Lazily created singleton that hands out the sticker resource folder.
 */
package com.velritia.collage.stickers.helpr;

import java.io.File;

/**
 * Where downloaded sticker resources are kept: the folder of StickerInfoManager's disk cache, with one
 * sticker_res_&lt;id&gt; folder per sticker, so the manager finds, repairs and deletes them there.
 */
public class AppStorage {
    private static AppStorage instance;

    public static AppStorage getInstance() {
        if (instance == null) {
            synchronized (AppStorage.class) {
                if (instance == null) {
                    instance = new AppStorage();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the path from StickerInfoManager's cache on every call instead of storing it. When the
     * folder is absent, it is created along with any missing parents.
     */
    public File getResourceDir() {
        File dir = new File(StickerInfoManager.getInstance().getCache().getCachePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

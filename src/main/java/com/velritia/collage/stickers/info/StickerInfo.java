/*
 * Plain data holder for a sticker. On top of BaseResInfo it adds the image path, download address,
 * version, download and expiry times, a margin and another store id.
 */
package com.velritia.collage.stickers.info;

import com.velritia.collage.model.BaseResInfo;

/**
 * One sticker: its icon and image (src), where they are kept (see BaseResInfo.resType and folderName), and the
 * catalogue facts of a downloadable one.
 */
public class StickerInfo extends BaseResInfo {
    /** Type ids of the built-in sticker categories (not ids of the catalogue's types). */
    public static final int kTZRecommendTypeID = -1;
    public static final int kTZDecorationTypeID = -2;
    public static final int kTZLocalTypeID = -3;

    public String src;
    public String dlUrl;
    public String version;
    public long downloadTime;
    public int expiredTime;
    public float margin;
    public String otherAppStoreId;
}

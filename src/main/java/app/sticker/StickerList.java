/*
 * Plain data holder with public mutable fields and no logic; a StickerListGroup keeps several of
 * these in its lists.
 */
package app.sticker;

import com.velritia.collage.stickers.info.StickerInfo;

import java.util.List;

/**
 * One list (pack) of stickers of the sticker library: its id, the type it belongs to, its names
 * per language, its icon and cover, and its stickers.
 */
public class StickerList {
    public int id;
    public int typeId;
    public String name;
    public String nameCn;
    public String nameTw;
    public String nameEn;
    public String icon;
    public String coverUrl;
    public String tag;
    public boolean isHot;
    public boolean isVip;
    public boolean needReviewing;
    public List<StickerInfo> stickers;
    /**
     * Ids only; the items they refer to are not held here.
     */
    public List<Integer> recommendIds;
}

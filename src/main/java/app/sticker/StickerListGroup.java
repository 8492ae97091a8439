/*
 * Plain data holder with public mutable fields that gathers the StickerList packs of one type.
 */
package app.sticker;

import java.util.List;

/**
 * One type (group) of sticker lists of the sticker library: its type id, its names per language
 * and its lists.
 */
public class StickerListGroup {
    public int typeId;
    public String nameCn;
    public String nameTw;
    public String nameEn;
    public List<StickerList> lists;
}

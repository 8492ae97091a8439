/*
 * One background choice: a solid color, an image, a gradient, or a marker item (transparent,
 * empty, mosaic). The kind comes from which fields are set rather than from a stored type. An item
 * is a gradient when gradientInfo is set, and a color when it has no image URL, no gradient and is
 * not mosaic. Marker items use negative ids in resId and groupId. Mosaic group ids match
 * PatternGroupInfo's mosaic group resIds. Image and icon paths for NETWORK items resolve against
 * the background cache root plus folderName; ASSET paths go straight to the asset loader.
 */
package com.velritia.collage.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velritia.collage.service.material.BackgroundGridsManager;
import com.velritia.collage.util.BitmapLoader;

public class PatternInfo extends BaseResInfo {

    /**
     * Transparent items use this id for both resId and groupId. isTransparent checks only groupId.
     */
    private static final int TRANS_ID = -103;
    /**
     * Marks the empty item through resId. isEmpty compares against the same value -102.
     */
    private static final int EMPTY_ID = -102;
    /**
     * Color int used by color items. The marker factories set it to zero.
     */
    public int bgColor;
    public String groupName;
    public int groupId;
    public String imageURL;
    public GradientInfo gradientInfo;
    public boolean isTiledImage = false;
    /**
     * Sets only name, icon, source type and color. resId and groupId stay 0, and groupName stays
     * null.
     */
    public static PatternInfo ItemByInfo(String name, String icon, ResType resType, int bgColor) {
        PatternInfo info = new PatternInfo();
        info.setName(name);
        info.setIcon(icon);
        info.setResType(resType);
        info.setBgColor(bgColor);
        return info;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Full color-item form, used by PatternGroupInfo.colorInfo for each palette entry.
     */
    public static PatternInfo ItemByInfo(int resId, String name, String groupName,
                                         int groupId, String icon, ResType resType,
                                         int bgColor) {

        PatternInfo info = new PatternInfo();
        info.setResId(resId);
        info.setGroupName(groupName);
        info.setGroupId(groupId);
        info.setName(name);
        info.setIcon(icon);
        info.setResType(resType);
        info.setBgColor(bgColor);
        return info;
    }

    /**
     * Image form: the URL goes into imageURL and bgColor stays 0, so isColor is false once the URL
     * is non-empty.
     */
    public static PatternInfo ItemByInfo(String name, String icon, ResType resType,
                                         String url) {
        PatternInfo info = new PatternInfo();
        info.setName(name);
        info.setIcon(icon);
        info.setResType(resType);
        info.setImageURL(url);
        return info;
    }

    public static PatternInfo ItemByInfo(String name, String groupName, int groupId,
                                         String icon, ResType resType, String url) {
        PatternInfo info = new PatternInfo();
        info.setGroupName(groupName);
        info.setGroupId(groupId);
        info.setName(name);
        info.setIcon(icon);
        info.setResType(resType);
        info.setImageURL(url);
        return info;
    }

    public boolean isTiledImage() {
        return isTiledImage;
    }

    /**
     * For example, transInfo has a null imageURL, no gradient and groupId -103, so it counts as a
     * color. mosaicInfo has groupId -100, so it does not.
     */
    public boolean isColor() {
        return (imageURL == null
                || TextUtils.isEmpty(imageURL))
                && gradientInfo == null && !isMosaic();
    }

    public static PatternInfo transInfo() {
        PatternInfo info = new PatternInfo();
        info.setResId(TRANS_ID);
        info.setGroupName("Transparent");
        info.setGroupId(TRANS_ID);
        info.setName("Transparent");
        info.setBgColor(0);
        return info;
    }

    public boolean isTransparent() {
        return groupId == TRANS_ID;
    }

    /**
     * Adds an item with resId -102 into the caller's group, so isEmpty is true while the group id
     * stays the caller's.
     */
    public static PatternInfo lastEmptyInfo(int groupId, String groupName) {
        PatternInfo nInfo = new PatternInfo();
        nInfo.setResId(EMPTY_ID);
        nInfo.setGroupName(groupName);
        nInfo.setGroupId(groupId);
        nInfo.setName("Empty");
        nInfo.setBgColor(0);
        return nInfo;
    }

    public static PatternInfo mosaicInfo() {
        PatternInfo info = new PatternInfo();
        info.setResId(-100);
        info.setGroupName("Mosaic");
        info.setGroupId(-100);
        info.setName("Mosaic");
        info.setBgColor(0);
        return info;
    }

    public boolean isEmpty() {
        return resId == -102;
    }

    /**
     * Mosaic checks read groupId, so each item in a mosaic group answers the same as its group.
     */
    public boolean isMosaic() {
        return groupId == -100;
    }

    public boolean isMosaicEmoji() {
        return groupId == -101;
    }

    public boolean isMosaicBrush() {
        return groupId == -102;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public GradientInfo getGradientInfo() {
        return gradientInfo;
    }

    public void setGradientInfo(GradientInfo gradientInfo) {
        this.gradientInfo = gradientInfo;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setTiledImage(boolean tiledImage) {
        isTiledImage = tiledImage;
    }

    /**
     * NETWORK gives root/folderName/imageURL. Any other type returns imageURL unchanged, including
     * null.
     */
    public String getImageFilePath() {
        if (resType == ResType.NETWORK) {
            return BackgroundGridsManager.getInstance().getCache().getRootDir() + "/"
                    + folderName + "/" + imageURL;
        }
        return imageURL;
    }

    @Override
    public Bitmap getIconBitmap() {
        // Falls back to imageURL only when icon is null. An empty icon string returns null without
        // trying the image.
        String icon = getIcon();
        if (this.getIcon() == null) {
            icon = getImageURL();
        }
        if (TextUtils.isEmpty(icon)) {
            return null;
        }
        Bitmap bitmap = null;
        // Only ASSET and NETWORK items load anything. RES and ONLINE items always return null.
        if (resType == ResType.ASSET) {
            bitmap = BitmapLoader.loadAsset(icon);
        } else if (resType == ResType.NETWORK) {
            bitmap = BitmapLoader.loadFile(BackgroundGridsManager.getInstance().getCache().getRootDir()
                    + "/" + folderName + "/"
                    + icon);
        }
        return bitmap;
    }

    /**
     * Uses the same source rules as getIconBitmap, but always reads imageURL and ignores the icon.
     */
    public Bitmap getImageBitmap() {
        if (imageURL == null)
            return null;
        Bitmap bitmap = null;
        if (resType == ResType.ASSET) {
            bitmap = BitmapLoader.loadAsset(imageURL);
        } else if (resType == ResType.NETWORK) {
            bitmap = BitmapLoader.loadFile(BackgroundGridsManager.getInstance().getCache().getRootDir() + "/" + folderName + "/" + imageURL);
        }
        return bitmap;
    }

    public boolean isGradient() {
        return gradientInfo != null;
    }
}

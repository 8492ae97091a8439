/*
 * Describes one group of background items, either loaded from resources or built by a factory for
 * a special group. Special groups are told apart only by negative resId values: -200 color, -300
 * gradient, -100 mosaic, -101 emoji, -102 brush. The color and gradient factories fill the item
 * list from ColorPalette and GradientManager. The mosaic factories leave the list empty.
 * getIconBitmap loads the group icon from bundled assets, or from the group's folder under the
 * background cache root. Equality depends on resId alone.
 */
package com.velritia.collage.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velritia.collage.service.material.BackgroundGridsManager;
import com.velritia.collage.service.material.GradientManager;
import com.velritia.collage.util.BitmapLoader;
import com.velritia.collage.view.compose.color.ColorItem;

import java.util.ArrayList;
import java.util.List;

import color.ColorPalette;

public class PatternGroupInfo extends BaseResInfo {

    /**
     * Starts empty, so groups that never get items still return a non-null list.
     */
    private ArrayList<PatternInfo> bgInfos = new ArrayList<>();

    public String getZipUrl() {
        return zipUrl;
    }

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<PatternInfo> getBgInfos() {
        return bgInfos;
    }

    public boolean isColor() {
        return resId == -200;
    }

    public static PatternGroupInfo colorInfo() {
        PatternGroupInfo info = new PatternGroupInfo();
        info.resId = -200;
        info.name = "Color";
        info.icon = "";
        info.bgInfos = new ArrayList<>();
        // Each palette entry becomes an ASSET item with an empty icon. It keeps the palette resId
        // and name, carries the group's name and id -200, and stores its color in bgColor.
        List<ColorItem> colors = ColorPalette.getInstance().colors;
        for (int i = 0; i < colors.size(); i++) {
            ColorItem item = colors.get(i);
            info.bgInfos.add(PatternInfo.ItemByInfo(item.resId,
                    item.getName(), info.name, info.resId,
                    "", ResType.ASSET, item.getColor()));
        }
        return info;
    }

    public boolean isGradient() {
        return resId == -300;
    }

    public static PatternGroupInfo gradientInfo() {
        PatternGroupInfo info = new PatternGroupInfo();
        info.resId = -300;
        info.name = "Gradient";
        info.icon = "";
        info.bgInfos = new ArrayList<>();
        // Builds exactly 26 items from gradient indices 0 to 25. Each item carries only the group
        // name, group id -300 and its gradient, so isGradient is true for all of them.
        for (int i = 0; i < 26; i++) {
            PatternInfo nInfo = new PatternInfo();
            nInfo.setGroupName(info.name);
            nInfo.setGroupId(info.resId);
            nInfo.setGradientInfo(GradientManager.getInstance().getGradient(i));
            info.bgInfos.add(nInfo);
        }
        return info;
    }

    /**
     * No items are added. bgInfos keeps the empty list from the field initializer.
     */
    public static PatternGroupInfo mosaicInfo() {
        PatternGroupInfo info = new PatternGroupInfo();
        info.resId = -100;
        info.name = "Mosaic";
        info.icon = "";
        return info;
    }

    public static PatternGroupInfo mosaicEmojiInfo() {
        PatternGroupInfo info = new PatternGroupInfo();
        info.resId = -101;
        info.name = "Emoji";
        info.icon = "";
        return info;
    }

    public static PatternGroupInfo mosaicBrushInfo() {
        PatternGroupInfo info = new PatternGroupInfo();
        info.resId = -102;
        info.name = "Brush";
        info.icon = "";
        return info;
    }

    public boolean isMosaic() {
        return resId == -100;
    }

    public boolean isMosaicEmoji() {
        return resId == -101;
    }

    public boolean isMosaicBrush() {
        return resId == -102;
    }

    @Override
    public Bitmap getIconBitmap() {
        // NETWORK groups need a folder name, and every group needs a non-empty icon, or no bitmap
        // is returned.
        if ((resType == ResType.NETWORK && TextUtils.isEmpty(folderName)) || TextUtils.isEmpty(icon))
            return null;
        // ONLINE groups and icons that contain "http" return null, so only local asset paths or
        // cached files are ever read.
        if (resType == ResType.ONLINE || TextUtils.isEmpty(getIcon()) || getIcon().contains("http"))
            return null;
        try {
            // NETWORK icons load from the cache root plus folderName plus icon, for example
            // root/spring/icon.png. RES and ASSET both load the icon as an asset path.
            return resType == ResType.NETWORK
                    ? BitmapLoader.loadFile(BackgroundGridsManager.getInstance().getCache().getRootDir() + "/" + folderName + "/" + icon)
                    : BitmapLoader.loadAsset(icon);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setBgInfos(ArrayList<PatternInfo> bgInfos) {
        this.bgInfos = bgInfos;
    }
    /**
     * Two groups are equal whenever their resIds match, even when names or items differ.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof PatternGroupInfo && ((PatternGroupInfo) obj).resId == resId;
    }
}

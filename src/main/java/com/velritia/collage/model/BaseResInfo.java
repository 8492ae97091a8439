/*
 * The shared base of the editor's material records: identity, file location and access flags, plus
 * getIconBitmap, which picks how to load the icon from resType. It is Serializable, so subclasses
 * and items in GroupBaseInfo lists travel by Java serialization; the transient download flag is
 * left out of that.
 */
package com.velritia.collage.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ai.photoart.fx.App;
import com.velritia.collage.util.BitmapLoader;

import java.io.Serializable;

/**
 * One material resource of the editor (a background pattern or group, a sticker, a filter, a font, a template):
 * its id and names, where its files come from, and whether it is premium. Bundled resources (RES, ASSET) name
 * their files by resource id or asset path; downloaded ones (NETWORK) keep them in folderName under their
 * manager's cache; ONLINE ones are known from a catalogue but not downloaded yet.
 */
public class BaseResInfo implements Serializable {
    public int resId;
    public String name;
    public String icon;
    public String folderName;
    public String zipUrl;
    public String previewUrl;
    /**
     * Starts as ONLINE, so a record built without setting its type has no icon bitmap until a
     * download marks it NETWORK.
     */
    public ResType resType = ResType.ONLINE;
    /** Runtime state of a download in progress; never archived. */
    public transient boolean isDownloading;
    public boolean isVip;
    public boolean needReviewing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public ResType getResType() {
        return resType;
    }

    public void setResType(ResType resType) {
        this.resType = resType;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * The icon as a bitmap: a drawable resource id for RES, an asset path for ASSET, a file path (or asset path)
     * for NETWORK. Null for ONLINE resources and when there is no icon.
     */
    public Bitmap getIconBitmap() {
        // A null type, an empty icon and ONLINE all return null before the switch, so the cases
        // below never see them.
        if (TextUtils.isEmpty(icon) || resType == null || resType == ResType.ONLINE) {
            return null;
        }
        switch (resType) {
            case RES:
                try {
                    // For RES the icon string holds a number, such as "2131230890"; a non-numeric
                    // string or an unknown resource id is caught and gives null.
                    return BitmapFactory.decodeResource(App.context().getResources(), Integer.parseInt(icon));
                } catch (Exception e) {
                    return null;
                }
            case ASSET:
                return BitmapLoader.loadAsset(icon);
            // Every type other than RES and ASSET, NETWORK included, loads the icon through
            // BitmapLoader.loadBitmap.
            default:
                return BitmapLoader.loadBitmap(icon);
        }
    }
}

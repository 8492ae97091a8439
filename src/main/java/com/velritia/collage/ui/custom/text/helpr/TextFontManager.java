/*
 * Keeps one shared font list, seeded with seven system families, and resolves a font to a Typeface
 * according to its resource type. isUnlocked and getTypeface both find downloaded fonts through
 * fontFile. A NETWORK font therefore counts only while folderName and fontName name an existing
 * file.
 */
package com.velritia.collage.ui.custom.text.helpr;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.velritia.collage.model.ResType;
import com.velritia.collage.util.FontUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fonts of the text tool and their typefaces. The list starts with the device's own font families.
 */
public class TextFontManager {
    /**
     * Pairs of display name and Android font family name; the family name is passed to
     * Typeface.create.
     */
    private static final String[][] SYSTEM_FONTS = {
            {"Default", "sans-serif"},
            {"Serif", "serif"},
            {"Mono", "monospace"},
            {"Condensed", "sans-serif-condensed"},
            {"Light", "sans-serif-light"},
            {"Casual", "casual"},
            {"Cursive", "cursive"},
    };

    private static TextFontManager instance;

    /**
     * Returned as is by getFontList, so callers share, and can change, this very list.
     */
    private final List<TextFontInfo> fontList = new ArrayList<>();

    public static TextFontManager getInstance() {
        if (instance == null) {
            synchronized (TextFontManager.class) {
                if (instance == null) {
                    instance = new TextFontManager();
                }
            }
        }
        return instance;
    }

    private TextFontManager() {
        for (int i = 0; i < SYSTEM_FONTS.length; i++) {
            TextFontInfo info = new TextFontInfo();
            // Ids start at 1, so the system fonts get 1 to 7 in table order.
            info.resId = i + 1;
            info.displayName = SYSTEM_FONTS[i][0];
            info.name = SYSTEM_FONTS[i][0];
            info.fontName = SYSTEM_FONTS[i][1];
            info.setResType(ResType.RES);
            fontList.add(info);
        }
    }

    public List<TextFontInfo> getFontList() {
        return fontList;
    }

    /**
     * Whether the font can be used now: it is bundled, or it was downloaded and its file is still there.
     */
    public boolean isUnlocked(TextFontInfo info) {
        // ONLINE fonts and fonts with no type are never usable; RES and ASSET fonts always are.
        if (info == null || info.getResType() == null || info.getResType() == ResType.ONLINE) {
            return false;
        }
        if (info.getResType() == ResType.NETWORK) {
            File file = fontFile(info);
            return file != null && file.isFile();
        }
        return true;
    }

    /**
     * The typeface of the font; the default typeface when the font is not on the device.
     */
    public static Typeface getTypeface(Context context, TextFontInfo info) {
        if (info == null || TextUtils.isEmpty(info.fontName) || info.getResType() == null) {
            return Typeface.DEFAULT;
        }
        switch (info.getResType()) {
            case RES:
                return Typeface.create(info.fontName, Typeface.NORMAL);
            case ASSET:
                // Asset fonts are looked up under the assets' fonts folder, e.g. fontName a.ttf
                // becomes fonts/a.ttf.
                return FontUtils.getTypeface("fonts/" + info.fontName, Typeface.NORMAL);
            case NETWORK:
                File file = fontFile(info);
                if (file != null && file.isFile()) {
                    // A file that exists but cannot be read as a font gives the default typeface
                    // instead of throwing.
                    try {
                        return Typeface.createFromFile(file);
                    } catch (Exception e) {
                        return Typeface.DEFAULT;
                    }
                }
                return Typeface.DEFAULT;
            default:
                return Typeface.DEFAULT;
        }
    }

    /**
     * Returns null when either part is empty; isUnlocked and getTypeface both treat that as not
     * downloaded.
     */
    static File fontFile(TextFontInfo info) {
        if (TextUtils.isEmpty(info.folderName) || TextUtils.isEmpty(info.fontName)) {
            return null;
        }
        return new File(info.folderName, info.fontName);
    }
}

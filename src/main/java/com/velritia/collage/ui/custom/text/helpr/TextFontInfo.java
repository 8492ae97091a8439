/*
 * Data holder adding to BaseResInfo a name for display and a font reference whose meaning depends
 * on the resource type.
 */
package com.velritia.collage.ui.custom.text.helpr;

import com.velritia.collage.model.BaseResInfo;

/**
 * One font of the text tool: the name shown for it and its font file. fontName is a system font family for a RES
 * font, a path under the assets' fonts folder for an ASSET font, and the file name in folderName for a downloaded
 * (NETWORK) one; an ONLINE font is downloaded from zipUrl, a path in the app's storage bucket.
 */
public class TextFontInfo extends BaseResInfo {
    public String displayName;
    public String fontName;
}

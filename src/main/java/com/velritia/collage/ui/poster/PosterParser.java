/*
 * Turns a poster template's JSON config into a TPhotoComposeInfo holding its size, background,
 * photo slots and decorations. parseConfig handles a bundled config whose images sit in an asset
 * folder. parseBytes handles a downloaded one that is either raw JSON or a zip, which it first
 * unpacks into a per-poster cache folder. Both hand the JSON object and a base folder to parse,
 * which fills the model and sends each mask and decoration entry to its own reader. Every image
 * name on the way goes through path, so the model only holds full paths, and any exception makes
 * the public entry points return null rather than a half-filled poster.
 */
package com.velritia.collage.ui.poster;

import android.graphics.RectF;
import android.text.TextUtils;

import com.velritia.collage.model.ResType;
import com.velritia.collage.ui.poster.model.DecorateInfo;
import com.velritia.collage.ui.poster.model.PhotoMaskInfo;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;
import com.velritia.collage.util.io.JsonFieldReader;
import com.velritia.collage.util.io.ZipUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Reads a poster template's config.json:
 * <pre>
 * {"folder", "width", "height", "icon", "isPip", "backgroundColor": "#rrggbb", "backgroundImage", "foregroundImage",
 *  "masks": [{"frame": [l, t, r, b], "frameRect", "maskRect", "photoRect", "foregroundRect",
 *             "backgroundColor": "#rrggbb", "backgroundImage", "foregroundImage", "maskImage"}],
 *  "decorates": [{"type": "text" | "image", "frame", "angle", "image", "text", "textColor", "fontSize", "fontName",
 *                 "alignment", "letterSpacing", "lineSpacing", "maxLength", "strokeColor", "strokeWidth",
 *                 "shadowColor", "shadowRadius", "shadowOffsetX", "shadowOffsetY", "vertical", "showHelp",
 *                 "uppercase"}]}
 * </pre>
 * Rects are in template pixels. Image names are relative to the poster's folder, which is "folder" in the assets
 * for a bundled config and the unpacked folder for a downloaded one; the parser turns them into full paths.
 */
public class PosterParser {
    /**
     * The name findConfig looks for, at the top of the unpacked folder or one directory down.
     */
    private static final String CONFIG_FILE = "config.json";

    /**
     * A bundled poster from its config text; null when the text is empty or not a config.
     */
    public static TPhotoComposeInfo parseConfig(String json, int resId) {
        // Empty or null text gives null before any JSON parsing is attempted.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            String folder = JsonFieldReader.getString(obj, "folder");
            // A null folder becomes the empty string for parse, so image names are kept as given,
            // but folderName below keeps the raw value, which may be null.
            TPhotoComposeInfo info = parse(obj, resId, folder == null ? "" : folder);
            // parse leaves the resource type unset; each entry point stamps its own, ASSET here
            // and NETWORK for downloads.
            info.setResType(ResType.ASSET);
            info.folderName = folder;
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A downloaded poster from its bytes: a zip holding config.json and the images, unpacked into the poster's
     * folder in PosterInfoManager's cache, or the config text alone. Null when it cannot be read.
     */
    public static TPhotoComposeInfo parseBytes(byte[] data, int resId) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            // Locale.US keeps the digits ASCII on every device locale, e.g. resId 12 gives
            // poster_12, so the same id always maps to the same cache folder.
            String folderName = String.format(Locale.US, "poster_%d", resId);
            File folder = new File(PosterInfoManager.getInstance().getCache().getRootDir(), folderName);
            String json;
            // Zip archives start with the bytes 'P' 'K'; the length check keeps data[1] in range.
            // Anything else is taken as UTF-8 JSON text.
            if (data.length > 1 && data[0] == 'P' && data[1] == 'K') {
                ZipUtil.unzip(new ByteArrayInputStream(data), folder.getPath());
                // A zip without config.json at its top or in a direct sub-folder gives null,
                // though its files stay unpacked.
                File config = findConfig(folder);
                if (config == null) {
                    return null;
                }
                // Image names are relative to the config, so the base folder moves to where
                // config.json was found, e.g. poster_12/inner when the zip wrapped everything in
                // one directory; folderName still stays poster_12.
                folder = config.getParentFile();
                json = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
            } else {
                // Raw JSON is not unpacked, so its relative image names resolve against the cache
                // folder computed above.
                json = new String(data, StandardCharsets.UTF_8);
            }
            TPhotoComposeInfo info = parse(new JSONObject(json), resId, folder.getAbsolutePath());
            info.setResType(ResType.NETWORK);
            info.folderName = folderName;
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * config.json in the folder, or in its single sub-folder when the zip packed one.
     */
    private static File findConfig(File folder) {
        File config = new File(folder, CONFIG_FILE);
        if (config.isFile()) {
            return config;
        }
        // listFiles yields null when the folder does not exist or cannot be listed. Only one level
        // down is searched, and with several sub-folders holding a config the first in listing
        // order wins, an order the platform does not fix.
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                File nested = new File(child, CONFIG_FILE);
                if (child.isDirectory() && nested.isFile()) {
                    return nested;
                }
            }
        }
        return null;
    }

    /**
     * Builds the poster from one config object; folder is the base every relative image name is
     * resolved against and may be empty.
     */
    private static TPhotoComposeInfo parse(JSONObject obj, int resId, String folder) {
        TPhotoComposeInfo info = new TPhotoComposeInfo();
        info.resId = resId;
        info.width = JsonFieldReader.getInt(obj, "width");
        info.height = JsonFieldReader.getInt(obj, "height");
        info.icon = path(folder, JsonFieldReader.getString(obj, "icon"));
        info.isPip = JsonFieldReader.getBoolean(obj, "isPip");
        info.backgroundColor = JsonFieldReader.getString(obj, "backgroundColor");
        info.backgroundImagePath = path(folder, JsonFieldReader.getString(obj, "backgroundImage"));
        info.foregroundImagePath = path(folder, JsonFieldReader.getString(obj, "foregroundImage"));

        // Non-object entries in masks are skipped, so photoMaskInfoArray may be shorter than the
        // JSON array but keeps its order.
        JSONArray masks = JsonFieldReader.getJSONArray(obj, "masks");
        if (masks != null) {
            for (int i = 0; i < masks.length(); i++) {
                JSONObject maskObj = masks.optJSONObject(i);
                if (maskObj != null) {
                    info.photoMaskInfoArray.add(parseMask(maskObj, folder));
                }
            }
        }
        // Decorations are added in array order, which is the order the layer view later draws them
        // in; non-object entries are skipped.
        JSONArray decorates = JsonFieldReader.getJSONArray(obj, "decorates");
        if (decorates != null) {
            for (int i = 0; i < decorates.length(); i++) {
                JSONObject decorateObj = decorates.optJSONObject(i);
                if (decorateObj != null) {
                    info.decorateInfoArray.add(parseDecorate(decorateObj, folder));
                }
            }
        }
        return info;
    }

    /**
     * The frame is read first because every other rect falls back to it. Each fallback is a new
     * RectF, so changing one rect of a slot never moves another.
     */
    private static PhotoMaskInfo parseMask(JSONObject obj, String folder) {
        PhotoMaskInfo mask = new PhotoMaskInfo();
        mask.frame = rect(obj, "frame");
        // Without a frame the slot is an empty rect at 0,0, and every fallback below becomes empty
        // too.
        if (mask.frame == null) {
            mask.frame = new RectF();
        }
        mask.frameRect = rect(obj, "frameRect");
        if (mask.frameRect == null) {
            mask.frameRect = new RectF(mask.frame);
        }
        mask.maskRect = rect(obj, "maskRect");
        if (mask.maskRect == null) {
            // The default mask rect is the slot's own area from its origin, e.g. frame [100, 50,
            // 300, 250] gives maskRect [0, 0, 200, 200].
            mask.maskRect = new RectF(0, 0, mask.frame.width(), mask.frame.height());
        }
        mask.photoRect = rect(obj, "photoRect");
        if (mask.photoRect == null) {
            mask.photoRect = new RectF(mask.frame);
        }
        mask.foregroundRect = rect(obj, "foregroundRect");
        if (mask.foregroundRect == null) {
            mask.foregroundRect = new RectF(mask.frame);
        }
        // The slot's colour is stored as an ARGB int; missing or unparsable colours give 0, which
        // is fully transparent, unlike the poster's backgroundColor, which stays a string.
        mask.backgroundColor = color(JsonFieldReader.getString(obj, "backgroundColor"), 0);
        mask.backgroundImage = path(folder, JsonFieldReader.getString(obj, "backgroundImage"));
        mask.foregroundImage = path(folder, JsonFieldReader.getString(obj, "foregroundImage"));
        mask.maskImage = path(folder, JsonFieldReader.getString(obj, "maskImage"));
        return mask;
    }

    /**
     * Reads every key whatever the type, so image decorations also carry text fields and text ones
     * an image path. frame has no fallback here and stays null when absent.
     */
    private static DecorateInfo parseDecorate(JSONObject obj, String folder) {
        DecorateInfo decorate = new DecorateInfo();
        decorate.type = JsonFieldReader.getString(obj, "type");
        decorate.frame = rect(obj, "frame");
        decorate.angle = JsonFieldReader.getFloat(obj, "angle");
        decorate.imagePath = path(folder, JsonFieldReader.getString(obj, "image"));
        decorate.text = JsonFieldReader.getString(obj, "text");
        // textColor stays a string, while stroke and shadow colours are parsed to ints with a
        // transparent default.
        decorate.textColor = JsonFieldReader.getString(obj, "textColor");
        decorate.fontSize = JsonFieldReader.getFloat(obj, "fontSize");
        decorate.fontName = JsonFieldReader.getString(obj, "fontName");
        decorate.alignment = JsonFieldReader.getInt(obj, "alignment");
        decorate.letterSpacing = JsonFieldReader.getFloat(obj, "letterSpacing");
        decorate.lineSpacing = JsonFieldReader.getFloat(obj, "lineSpacing");
        decorate.maxLength = JsonFieldReader.getInt(obj, "maxLength");
        decorate.strokeColor = color(JsonFieldReader.getString(obj, "strokeColor"), 0);
        decorate.strokeWidth = JsonFieldReader.getFloat(obj, "strokeWidth");
        decorate.shadowColor = color(JsonFieldReader.getString(obj, "shadowColor"), 0);
        decorate.shadowRadius = JsonFieldReader.getFloat(obj, "shadowRadius");
        decorate.shadowOffsetX = JsonFieldReader.getFloat(obj, "shadowOffsetX");
        decorate.shadowOffsetY = JsonFieldReader.getFloat(obj, "shadowOffsetY");
        decorate.vertical = JsonFieldReader.getBoolean(obj, "vertical");
        decorate.showHelp = JsonFieldReader.getBoolean(obj, "showHelp");
        decorate.uppercase = JsonFieldReader.getBoolean(obj, "uppercase");
        return decorate;
    }

    /**
     * A rect given as [left, top, right, bottom]; null when absent.
     */
    private static RectF rect(JSONObject obj, String name) {
        // Fewer than four values count as absent and extra ones are ignored; [10, 20, 110, 70]
        // gives a rect 100 wide and 50 high at 10,20.
        JSONArray array = JsonFieldReader.getJSONArray(obj, name);
        if (array == null || array.length() < 4) {
            return null;
        }
        return new RectF((float) array.optDouble(0), (float) array.optDouble(1),
                (float) array.optDouble(2), (float) array.optDouble(3));
    }

    /**
     * Color.parseColor accepts #RRGGBB and #AARRGGBB and throws IllegalArgumentException on
     * anything it does not know, which maps to defaultColor just like an empty value.
     */
    private static int color(String value, int defaultColor) {
        if (TextUtils.isEmpty(value)) {
            return defaultColor;
        }
        try {
            return android.graphics.Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * No name means no image, hence null. A name starting with a slash is already absolute, and an
     * empty folder leaves nothing to prefix; otherwise folder /cache/poster_12 and name bg.png
     * give /cache/poster_12/bg.png.
     */
    private static String path(String folder, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (TextUtils.isEmpty(folder) || name.startsWith("/")) {
            return name;
        }
        return folder + "/" + name;
    }
}

/*
 * Maps sticker descriptions from several sources onto StickerInfo objects. Server catalogs, either
 * Gson-parsed group arrays or JSON list and type objects, become StickerList and StickerListGroup
 * entries of ONLINE stickers whose icon, src and preview paths are all derived from each resource
 * id. Downloaded stickers are NETWORK resources kept in a folder named from folderPrefix and the
 * id under AppStorage's resource directory. unpackStickerData saves and extracts the zip there,
 * then reads conf.json and hands it to parseStickerConfig, while loadStickerInfo repeats only the
 * read-and-parse step for a folder already on disk. Errors are mostly printed and turned into null
 * or false results instead of being thrown.
 */
package com.velritia.collage.stickers.helpr;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellaria.ad.util.AdLog;
import com.velritia.collage.model.GroupBaseInfo;
import com.velritia.collage.model.ResType;
import com.velritia.collage.stickers.info.StickerInfo;
import com.velritia.collage.util.io.FileUtils;
import com.velritia.collage.util.io.JsonFieldReader;
import com.velritia.collage.util.io.ZipUtil;
import app.sticker.StickerList;
import app.sticker.StickerListGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerResHelper {
    /**
     * Folder names for downloaded stickers are this prefix, an underscore and the resource id, so
     * resId 42 gives "sticker_res_42"; every folder name and path in this class is built that way.
     */
    static String folderPrefix = "sticker_res";

    /**
     * Builds a NETWORK StickerInfo from the id alone without touching disk: src and icon are the
     * fixed names "src.png" and "icon.png", and margin is zero.
     */
    public static StickerInfo newStickerInfo(int resId){
        StickerInfo info = new StickerInfo();

        try {
            String folder = String.format(Locale.US, "%s_%d", folderPrefix, resId);
            info.setResType(ResType.NETWORK);
            info.src = "src.png";
            info.icon = "icon.png";
            info.resId = resId;
            info.folderName = folder;
            info.margin = 0;
        }catch (Exception e){
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Resolves <resource dir>/sticker_res_<id>/<fileName>, passes the key bytes and that path to
     * FileUtils.writeFile, and reports whether the returned file exists; any exception, including
     * one from a null return, yields false.
     */
    public static boolean hasStickerFile(byte[] key, int resId, String fileName) {
        try {
            String baseDir = AppStorage.getInstance().getResourceDir().getPath();

            String folder = String.format(Locale.US, "%s_%d", folderPrefix, resId);

            String path = String.format("%s/%s/%s", baseDir, folder, fileName);

            File file = FileUtils.writeFile(key, path);
            if(file.exists()){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Reads line by line and joins the lines with no separator, so line breaks are dropped; for
     * JSON text that is harmless because newlines there are only whitespace between tokens.
     */
    public static String readTextFile(String filePath) throws IOException {
        File file = new File(filePath);
        FileReader reader = new FileReader(file);
        BufferedReader br = new BufferedReader(reader);
        String line = null;
        StringBuffer buf = new StringBuffer();
        while ((line = br.readLine()) != null) {
            buf.append(line);
        }
        br.close();
        reader.close();
        return buf.toString();
    }
    /**
     * Reads <baseDir>/sticker_res_<id>/conf.json for a sticker already on disk and parses it with
     * parseStickerConfig; returns null when the file is missing, empty, unreadable or not a JSON
     * object, or when parseStickerConfig rejects it.
     */
    public static StickerInfo loadStickerInfo(String baseDir, int resId){
        String fileDir = String.format(Locale.US, "%s/%s_%d/conf.json", baseDir, folderPrefix, resId);

        File configFile = new File(fileDir);
        if(!configFile.exists()){
            return  null;
        }

        StickerInfo stickerInfo = null;

        String config = null;

        try {
            config = readTextFile(fileDir);
        }catch (IOException e){
            e.printStackTrace();
        }
        JSONObject data = null;

        if(config != null && config.length()>0) {
            try {
                data = new JSONObject(config);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(data != null){
            stickerInfo = parseStickerConfig(data, resId);
        }
        return stickerInfo;
    }
    /**
     * Like newStickerInfo, but first hands the key and the src.png path to FileUtils.writeFile and
     * returns the NETWORK info only when that call returns a non-null file; a null result or any
     * exception gives null.
     */
    public static StickerInfo findLocalSticker(byte[] key, int resId) {
        try {
            String baseDir = AppStorage.getInstance().getResourceDir().getPath();

            String folder = String.format(Locale.US, "%s_%d", folderPrefix, resId);

            String path = String.format("%s/%s/%s", baseDir, folder, "src.png");

            File file = FileUtils.writeFile(key, path);

            if(file != null) {
                StickerInfo info = new StickerInfo();

                info.setResType(ResType.NETWORK);
                info.src = "src.png";
                info.icon = "icon.png";
                info.resId = resId;
                info.folderName = folder;
                info.margin = 0;
                return info;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Fields whose key is absent keep StickerInfo's defaults, while the last three are read
     * unconditionally and their absence is left to JsonFieldReader. An exception stops parsing at
     * that field, is reported to Crashlytics, and the partly filled info is still returned.
     */
    public static StickerInfo parseStickerInfo(JSONObject obj){
        if(obj == null) return null;

        StickerInfo info = new StickerInfo();

        try {
            if (obj.has("id")) {
                info.resId = JsonFieldReader.getInt(obj, "id");
            }

            if (obj.has("version")) {
                info.version = JsonFieldReader.getString(obj, "version");
            }

            if (obj.has("name")) {
                info.name = JsonFieldReader.getString(obj, "name");
            }

            if (obj.has("iconUrl")) {
                // The server's iconUrl is stored in icon rather than in a separate URL field.
                info.icon = JsonFieldReader.getString(obj, "iconUrl");
            }

            if (obj.has("previewUrl")) {
                info.previewUrl = JsonFieldReader.getString(obj, "previewUrl");
            }

            if (obj.has("dlurl")) {
                info.dlUrl = JsonFieldReader.getString(obj, "dlurl");
            }

            info.zipUrl = JsonFieldReader.getString(obj, "zipUrl");

            info.otherAppStoreId = JsonFieldReader.getString(obj, "otherAppStoreId");

            info.needReviewing = JsonFieldReader.getBoolean(obj, "needReviewing");
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return info;
    }

    /**
     * Converts an array of GroupBaseInfo<StickerInfo> groups into StickerList objects; returns
     * null for null or empty text, and an empty list when Gson yields null, as it does for the
     * JSON literal null.
     */
    public static ArrayList<StickerList> parseStickerGroups(String json){
        if(TextUtils.isEmpty(json)){
            return null;
        }

        ArrayList<StickerList> results = new ArrayList<>();

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds StickerInfo items instead of untyped maps.
        Type ty = new TypeToken<List<GroupBaseInfo<StickerInfo>>>(){}.getType();
        List<GroupBaseInfo<StickerInfo>> tmpList = gson.fromJson(json, ty);

        if(tmpList != null){
            for(GroupBaseInfo<StickerInfo> g : tmpList){
                StickerList stickerList = new StickerList();
                stickerList.id = g.groupId;;
                stickerList.icon = g.groupIcon;
                stickerList.nameEn = g.groupName;
                stickerList.isVip = g.isVip;
                stickerList.isHot = g.isHot;
                stickerList.needReviewing = g.needReviewing;
                stickerList.stickers = g.items;
                // Each item's paths are rebuilt from its resId, replacing whatever Gson read;
                // resId 7 gives icon "stickers/7_icon.png" and src "stickers/7_src.png", and every
                // item is switched to ONLINE.
                for(StickerInfo info : stickerList.stickers){
                    // The doubled percent is a format escape, so the output holds a literal %2F,
                    // matching the preview URL built in parseStickerGroup.
                    info.previewUrl = String.format(Locale.US, "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/stickers%%2F%d_icon.png?alt=media", info.resId);;
                    info.icon = String.format(Locale.US, "stickers/%d_icon.png", info.resId);
                    info.src = String.format(Locale.US, "stickers/%d_src.png", info.resId);
                    info.setResType(ResType.ONLINE);
                    // Once coverUrl is non-empty later items leave it alone, so when it starts
                    // empty the first item's previewUrl becomes the cover.
                    if(TextUtils.isEmpty(stickerList.coverUrl)){
                        stickerList.coverUrl = info.previewUrl;
                    }
                }
                results.add(stickerList);
            }
        }

        return results;
    }

    /**
     * Turns a conf.json object into a NETWORK StickerInfo for folder sticker_res_<resId>; resId 0
     * or a missing iconUrl or src gives null. downloadTime is stamped with the current time at
     * parse, while version, expiredTime and margin come straight from JsonFieldReader.
     */
    public static StickerInfo parseStickerConfig(JSONObject data, int resId){
        if(data == null || resId == 0){
            return null;
        }
        String iconUrl = null;
        String src = null;

        if(data.has("iconUrl"))
            iconUrl = JsonFieldReader.getString(data, "iconUrl");

        if(data.has("src"))
            src = JsonFieldReader.getString(data, "src");

        if(iconUrl == null || src == null){
            return null;
        }
        StickerInfo info = new StickerInfo();
        info.folderName = String.format(Locale.US, "%s_%d", folderPrefix, resId);
        info.resId = resId;
        info.version = JsonFieldReader.getString(data, "version");
        info.setResType(ResType.NETWORK);
        info.icon = iconUrl;
        info.downloadTime = System.currentTimeMillis();
        info.expiredTime = JsonFieldReader.getInt(data, "expiredTime");
        info.src = JsonFieldReader.getString(data, "src");
        info.margin = JsonFieldReader.getFloat(data, "margin");

        return info;
    }
    /**
     * Builds one sticker list from its listId, three localized names and a listArray of resource
     * ids; each id becomes an ONLINE StickerInfo, an entry that throws JSONException is skipped
     * while the rest are kept, and a missing or empty array leaves an empty sticker list.
     */
    public static StickerList parseStickerGroup(JSONObject obj){
        StickerList group = new StickerList();

        group.id = JsonFieldReader.getInt(obj, "listId");
        group.nameCn = JsonFieldReader.getString(obj, "listNameCN");
        group.nameTw = JsonFieldReader.getString(obj, "listNameZH");
        group.nameEn = JsonFieldReader.getString(obj, "listNameEN");

        group.stickers = new ArrayList<>();

        JSONArray array = JsonFieldReader.getJSONArray(obj, "listArray");

        if(array != null && array.length() > 0) {
            for (int i=0;i<array.length();i++){
                try {
                    int resId = array.getInt(i);
                    StickerInfo info = new StickerInfo();
                    info.resId = resId;
                    // Passing "%2F" as an argument keeps it out of the pattern, so resId 7 ends in
                    // "stickers%2F7_icon.png?alt=media", the same tail parseStickerGroups
                    // produces.
                    info.previewUrl = String.format(Locale.US, "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/stickers%s%d_icon.png?alt=media", "%2F", resId);;
                    info.icon = String.format(Locale.US, "stickers/%d_icon.png", resId);
                    info.src = String.format(Locale.US, "stickers/%d_src.png", resId);
                    info.setResType(ResType.ONLINE);
                    group.stickers.add(info);

                    if(i == 0){ // 用第一个效果作为封面
                        group.coverUrl = info.previewUrl;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }


        // recommendIds is optional; if reading it fails partway, the ids added before the failure
        // are kept and the group is still returned.
        try {
            if (obj.has("recommendIds")) {
                array = JsonFieldReader.getJSONArray(obj, "recommendIds");
                group.recommendIds = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    group.recommendIds.add(array.getInt(i));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return group;
    }

    /**
     * Builds a type from typeId, localized names and a typeArray of list objects, parsing each
     * entry with parseStickerGroup and stamping it with this typeId; entries that throw
     * JSONException are skipped.
     */
    public static StickerListGroup parseStickerType(JSONObject obj){
        StickerListGroup listGroup = new StickerListGroup();

        listGroup.typeId = JsonFieldReader.getInt(obj, "typeId");
        listGroup.nameCn = JsonFieldReader.getString(obj, "typeNameCN");
        listGroup.nameTw = JsonFieldReader.getString(obj, "typeNameZH");
        listGroup.nameEn = JsonFieldReader.getString(obj, "typeNameEN");

        listGroup.lists = new ArrayList<>();

        JSONArray array = JsonFieldReader.getJSONArray(obj, "typeArray");

        if(array != null && array.length() > 0) {
            for (int i=0;i<array.length();i++){
                try {
                    StickerList g = parseStickerGroup((JSONObject) array.get(i));
                    if(g != null){
                        g.typeId = listGroup.typeId;
                        listGroup.lists.add(g);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
        return listGroup;
    }

    /**
     * Handles freshly downloaded zip bytes: unzipSticker writes and extracts them into
     * sticker_res_<id>, then conf.json from that folder is read and parsed as in loadStickerInfo.
     * Null data or a non-positive id returns null before touching disk, and so does a failed unzip
     * or a missing config.
     */
    public static StickerInfo unpackStickerData(byte[] data, int resId){
        StickerInfo stickerInfo = null;
        if(data == null || resId <= 0){
            return  null;
        }

        if(!unzipSticker(data, resId))
            return stickerInfo;

        String baseDir = AppStorage.getInstance().getResourceDir().getPath();

        String fileDir = String.format(Locale.US, "%s/%s_%d/conf.json", baseDir, folderPrefix, resId);

        File configFile = new File(fileDir);
        if(!configFile.exists()){
            return  null;
        }

        String config = null;

        try {
            config = readTextFile(fileDir);
        }catch (IOException e){
            e.printStackTrace();
        }
        JSONObject obj = null;

        if(config != null && config.length()>0) {
            try {
                obj = new JSONObject(config);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(obj != null){
            stickerInfo = parseStickerConfig(obj, resId);
        }
        return stickerInfo;
    }


    /**
     * Saves the bytes to <resource dir>/sticker_res_<id>.zip, extracts them into the sibling
     * folder sticker_res_<id>, and returns true only when both steps succeed.
     */
    private static boolean unzipSticker(byte[] data, int resId){
        String baseDir = AppStorage.getInstance().getResourceDir().getPath();

        String fileName = String.format(Locale.US, "%s_%d", folderPrefix, resId);

        String path = String.format("%s/%s.zip", baseDir, fileName);

        String unZipFolder = String.format("%s/%s", baseDir, fileName);

        AdLog.log("folder = " + path);
        File file = new File(path);

        // An empty file is created when absent; if creation fails the method stops with false
        // before any bytes are written.
        if(!file.exists()){
            try {
                file.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
                return false;
            }
        }

        // If saving fails, extraction is skipped and false is returned.
        boolean result = ZipUtil.saveToFile(data, path);
        if(result) {
            boolean ok = true;
            // Any extraction error is turned into a false result rather than thrown, and in that
            // case the zip file stays on disk.
            try {
                ZipUtil.unzip(file, unZipFolder);
            } catch (Exception e) {
                ok = false;
            }
            // the zip archive is only removed once it was extracted
            if (ok && file.exists()) {
                file.delete();
            }
            result = ok;
        }
        return result;

    }

}

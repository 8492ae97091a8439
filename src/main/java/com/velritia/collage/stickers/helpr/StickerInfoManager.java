/*
 * Keeps the app's sticker records: downloaded stickers are archived as JSON in a DiskCache, and a
 * fixed set of bundled asset stickers is held beside them. Recent use is kept as a comma-separated
 * id string in preferences. The constructor loads the archive, registers the bundled stickers,
 * then repairs or drops bad downloaded entries and saves again if anything changed. Lookups search
 * the downloaded list before the bundled list, and the category builders turn the recent-id order
 * into StickerList groups. Writes go either through a background ArchiveTask holding a copied list
 * or through saveArchive, which writes synchronously.
 */
package com.velritia.collage.stickers.helpr;

import android.os.AsyncTask;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velritia.collage.model.BaseResInfo;
import com.velritia.collage.model.ResType;
import com.velritia.collage.stickers.info.StickerInfo;
import com.velritia.collage.util.PrefUtil;
import com.velritia.collage.util.cache.DiskCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import app.sticker.StickerList;
import app.sticker.StickerListGroup;
import storage.StorageOptions;

/**
 * 本地贴纸（云端下载和内置贴纸）信息管理
 */
public class StickerInfoManager {

    /**
     * Also used as the DiskCache name, so renaming it points the manager at a different cache.
     */
    public static String TAG = "StickerInfoManager";
    public static String ARCHIVE_KEY = "sticker_archive";
    /**
     * Preference key of the recent-use string, shaped like ",11,5,9," with the newest id first.
     */
    public static String RECENT_KEY = "KRecentUseStickers";
    /**
     * Caps how many ids getRecentResIds returns; markRecentUsed can store one more, which the next
     * read trims.
     */
    public static int MAX_RECENT_COUNT = 120;

    /**
     * One permit, so only one ArchiveTask writes the archive key at a time.
     */
    private static Semaphore archiveLock = new Semaphore(1);

    private static StickerInfoManager instance;

    /**
     * Reassigned by loadArchive, so blocks that synchronize on it lock whichever list is current.
     */
    List<StickerInfo> stickers = new ArrayList<>(); // 所有下载的贴纸
    List<StickerInfo> builtinStickers = new ArrayList<>();  // 内置的贴纸
    StickerList recentCategory = null; // 缓存最近使用的贴纸
    private DiskCache cache;

    private StickerInfoManager() {
        // Always true here because this runs first in the only constructor; the cache must exist
        // before loadArchive reads from it.
        if (cache == null) {
            cache = new DiskCache(App.getInstance().getApplicationContext(), TAG);
        }
        loadArchive();  // 加载存储的贴纸列表

        // 添加一些内置的不用下载的贴纸，保存在内置列表里
        addBuiltinStickers();

        // Bundled stickers must already be registered, because isDownloadedSticker rejects their
        // ids; a downloaded entry that reuses a bundled id is then repaired and later dropped.
        boolean needSave = repairStickerPaths();    // 修复路径
        // The call is placed before the || so it always runs; writing needSave first would skip
        // removal once a repair had happened.
        needSave = removeInvalidStickers() || needSave;
        if (needSave) {
            // Passes a copy so the background write serializes a fixed list even if stickers
            // changes meanwhile.
            archiveAsync(new ArrayList<>(stickers));    // 路径修复或者移除无效数据之后执行一下保存
        }
    }

    /**
     * Drops every entry that fails isDownloadedSticker, including nulls left by a repair, and
     * reports whether any were removed.
     */
    private boolean removeInvalidStickers() {
        if (stickers != null && stickers.size() > 0) {
            List<StickerInfo> invalidStickers = new ArrayList<>();
            for (int i = 0; i < stickers.size(); i++) {
                StickerInfo sticker = stickers.get(i);
                if (!isDownloadedSticker(sticker)) {
                    invalidStickers.add(sticker);
                }
            }

            // 删除无效的贴纸
            if (invalidStickers.size() > 0) {
                // removeAll matches by equals, so every equal occurrence goes.
                stickers.removeAll(invalidStickers);
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the bundled asset stickers and builds resIds, a comma-wrapped id list such as
     * ",10722,10179,", for seeding the recent list.
     */
    private void addBuiltinStickers() {
        // 添加一些内置的贴纸
        String resIds = ",";
        // The second and third arguments are passed through but createSticker does not read them.
        StickerInfo stickerInfo = createSticker(10722, 4, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10179, 1, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10181, 4, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10529, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11191, 2, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10350, 1, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11011, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10274, 5, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11381, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11032, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10679, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10176, 2, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10522, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10324, 3, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10525, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10171, 2, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10349, 1, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10367, 2, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11247, 1, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11012, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11250, 5, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10217, 1, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10177, 6, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11010, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11230, 0, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10280, 5, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11244, 1, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(10383, 2, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11018, 5, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        stickerInfo = createSticker(11043, 2, 0);
        resIds += stickerInfo.resId + ",";
        builtinStickers.add(stickerInfo);

        // 首次运行时把内置贴纸id写入最近使用列表
        boolean hasConfig = PrefUtil.getBoolean("kHasConfigLocalIds", false);
        // The flag makes this seeding happen once per install; later launches keep whatever order
        // markRecentUsed has built.
        if (!hasConfig) {
            PrefUtil.putBoolean("kHasConfigLocalIds", true);
            String data = PrefUtil.getString(RECENT_KEY, ",");
            // With the default "," this gives ",,10722,...,"; the empty piece between the two
            // commas is skipped by getRecentResIds.
            data += resIds;
            PrefUtil.putString(RECENT_KEY, data);
        }
    }

    /**
     * Builds a sticker whose icon and src are asset paths, e.g. id 10722 gives
     * "stickers/sticker_res_10722/icon.png" and ".../src.png".
     */
    private StickerInfo createSticker(int resId, int faceType, int faceAlign) {
        StickerInfo sticker = new StickerInfo();
        sticker.resId = resId;
        String resPath = "stickers/sticker_res_" + sticker.resId;
        sticker.setResType(ResType.ASSET);

        sticker.icon = resPath + "/icon.png";
        sticker.src = resPath + "/src.png";
        sticker.margin = 0;

        return sticker;
    }

    /**
     * Created lazily on first call; that first call reads the archive and may start a background
     * save.
     */
    public static StickerInfoManager getInstance() {
        if (instance == null) {
            instance = new StickerInfoManager();
        }
        return instance;
    }


    /**
     * Parses the recent string into ids in stored order, newest first, stopping once
     * MAX_RECENT_COUNT ids are collected.
     */
    private List<Integer> getRecentResIds() {
        String data = PrefUtil.getString(RECENT_KEY, ",");
        // A leading comma is added only for consistency; split drops neither a leading empty piece
        // nor interior ones, and those are skipped below.
        if (!data.startsWith(",")) {
            data = "," + data;
        }
        String[] strings = data.split(",");

        List<Integer> resIds = new ArrayList<>();
        for (String itemId : strings) {
            if (itemId.length() > 0) {
                // Ids of zero or below are ignored, e.g. ",0,12," yields only [12].
                if (Integer.parseInt(itemId) > 0) {
                    resIds.add(Integer.valueOf(itemId));
                }
            }

            if (resIds.size() >= MAX_RECENT_COUNT) {
                break;
            }
        }
        return resIds;
    }

    /**
     * Replaces stickers with the archived list; if the archive is missing, the initial empty list
     * stays.
     */
    private void loadArchive() {
        Object serializable = cache.get(ARCHIVE_KEY, new StorageOptions());
        if (serializable != null) {
            try {
                // A stored value that is not a String throws ClassCastException, which the outer
                // catch treats like bad JSON.
                String jsonStr = (String) serializable;
                Gson gson = new Gson();
                try {
                    stickers = gson.fromJson(jsonStr, new TypeToken<List<StickerInfo>>() {
                    }.getType());
                    // Gson returns null for empty input, which is what clearAll stores, so this
                    // keeps the list usable.
                    if (stickers == null) {
                        stickers = new ArrayList<>();
                    }
                    List<StickerInfo> invalidStickers = new ArrayList<>();

                    for (int i = 0; i < stickers.size(); i++) {
                        StickerInfo sticker = stickers.get(i);
                        // Entries without an icon are dropped at load time; src is checked later
                        // by removeInvalidStickers.
                        if ((sticker.icon == null) ||
                                (sticker.icon != null && sticker.icon.length() == 0)) {
                            invalidStickers.add(sticker);
                        }
                    }

                    if (invalidStickers.size() > 0) {
                        for (int i = 0; i < invalidStickers.size(); i++) {
                            stickers.remove(invalidStickers.get(i));
                        }
                    }
                } catch (JsonSyntaxException jsonSyntaxException) {
                    // A corrupt archive is deleted so later launches start from an empty list
                    // instead of failing again.
                    cache.remove(ARCHIVE_KEY);
                }
            } catch (Exception e) {
                cache.remove(ARCHIVE_KEY);
            }
        }
    }

    /**
     * Ignores null and any id already known, downloaded or bundled, then saves a copy of the list
     * in the background.
     */
    public void addSticker(StickerInfo sticker) {
        if (sticker == null) {
            return;
        }

        if (containsResId(sticker.resId)) {
            return;
        }

        synchronized (stickers) {
            stickers.add(sticker);
        }

        archiveAsync(new ArrayList<>(stickers));
    }

    /**
     * Moves itemId to the front of the recent list, e.g. ",5,7,9," marked with 7 becomes
     * ",7,5,9,".
     */
    public void markRecentUsed(int itemId) {
        List<Integer> ids = getRecentResIds();
        if (ids.size() > 0) {
            if (ids.contains(itemId)) {
                // Integer.valueOf makes this remove by value; remove(int) would instead remove by
                // position.
                ids.remove(Integer.valueOf(itemId));
            }
        }

        ids.add(0, itemId);

        StringBuilder data = new StringBuilder(",");
        for (int i = 0; i < ids.size(); i++) {
            data.append(ids.get(i)).append(",");
        }
        PrefUtil.putString(RECENT_KEY, data.toString());
    }


    /**
     * This writes synchronously on the calling thread and uses the live list, not a copy. An empty
     * list is written too, so that a deleted last sticker does not come back.
     */
    public void saveArchive() {
        // getStickers returns the field itself, so later changes to the list are not isolated from
        // this write.
        List<StickerInfo> backupStickers = getStickers();
        if (backupStickers != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(backupStickers);
            cache.put(ARCHIVE_KEY, jsonStr, new StorageOptions());
        }
    }

    /**
     * Each call starts a new task; the AsyncTask runs off the calling thread, and archiveLock
     * orders the actual writes.
     */
    public void archiveAsync(List<StickerInfo> stickers) {
        synchronized (ArchiveTask.class) {
            new ArchiveTask(stickers).execute();
        }
    }

    /**
     * Stores an empty string, which loadArchive later reads as an empty list.
     */
    public void clearAll() {
        stickers.clear();
        getCache().put(ARCHIVE_KEY, "", new StorageOptions());
    }

    /**
     * Removes the NETWORK entry whose resId matches info and deletes its files from the cache,
     * then writes the archive at once.
     */
    public void deleteNetworkSticker(BaseResInfo info) {
        List<StickerInfo> updateStickers = getStickers();
        for (int i = 0; i < updateStickers.size(); i++) {
            BaseResInfo baseResInfo = updateStickers.get(i);

            if (baseResInfo.getResType() == ResType.NETWORK) {
                if (baseResInfo.resId == info.resId) {
                    updateStickers.remove(baseResInfo);

                    // Requires info to be a StickerInfo; the file paths come from info, not from
                    // the removed list entry.
                    StickerInfo sticker = (StickerInfo) info;
                    if (info.folderName != null && info.folderName.length() > 0) {
                        // When a folder name is set, the sticker's files are taken to live in that
                        // subfolder of the cache directory, which is deleted whole.
                        String folder = cache.getCachePath() + "/" + info.folderName;

                        File fileFolder = new File(folder);
                        if (fileFolder.exists()) {
                            FileUtils.deleteFile(fileFolder);
                        }
                    } else {
                        // Otherwise icon and src are cache keys named by the text after the last
                        // "/", e.g. "a/b/icon_7.png" gives "icon_7.png".
                        int index = sticker.icon.lastIndexOf("/");
                        String iconPath = sticker.icon.substring(index + 1);
                        cache.remove(iconPath);

                        index = sticker.src.lastIndexOf("/");
                        String src = sticker.src.substring(index + 1);
                        cache.remove(src);
                    }

                    // Runs synchronously, and writes even when the list is now empty, so the
                    // deleted sticker does not return on the next load.
                    saveArchive();

                }
            }
        }
    }

    public List<StickerInfo> getStickers() {
        return stickers;
    }

    /**
     * Returns three groups in order: recommended and decoration with empty lists, then the local
     * group built from recent use.
     */
    public List<StickerListGroup> getCategories() {
        List<StickerListGroup> result = new ArrayList<>();

        StickerListGroup categoryInfo = new StickerListGroup();
        categoryInfo.typeId = StickerInfo.kTZRecommendTypeID;
        categoryInfo.nameCn = "推荐";
        categoryInfo.nameTw = "推薦";
        categoryInfo.nameEn = "Hot";
        categoryInfo.lists = new ArrayList<>();
        result.add(categoryInfo);


        categoryInfo = new StickerListGroup();
        categoryInfo.typeId = StickerInfo.kTZDecorationTypeID;
        categoryInfo.nameCn = "装饰";
        categoryInfo.nameTw = "裝飾";
        categoryInfo.nameEn = "Decoration";
        categoryInfo.lists = new ArrayList<>();
        result.add(categoryInfo);


        // 添加一个本地分组
        categoryInfo = getLocalCategory();
        result.add(categoryInfo);
        return result;
    }

    /**
     * Returns null instead of an empty category when no recent id resolves to a known sticker.
     */
    public StickerList getDownloadedCategory() {
        List<StickerInfo> downloadedStickers = getDownloadedStickers();
        if (downloadedStickers.size() > 0) {
            StickerList downloadedCategory = new StickerList();
            downloadedCategory.typeId = 0;
            downloadedCategory.stickers = downloadedStickers;
            downloadedCategory.nameCn = "已下载";
            downloadedCategory.nameTw = "已下載";
            downloadedCategory.nameEn = "Downloaded";
            return downloadedCategory;
        }
        return null;
    }

    /**
     * Resolves recent ids in recent-use order; ids with no matching downloaded or bundled sticker
     * are skipped.
     */
    public List<StickerInfo> getDownloadedStickers() {
        List<Integer> ids = getRecentResIds();
        List<StickerInfo> result = new ArrayList<>();
        if (ids != null && ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {
                Integer id = ids.get(i);
                StickerInfo sticker = findStickerById(id.intValue());
                if (sticker != null) {
                    result.add(sticker);
                }
            }
        }
        return result;
    }


    public DiskCache getCache() {
        return cache;
    }

    /**
     * The local group holds at most one list, the downloaded category, and holds none when that is
     * null.
     */
    public StickerListGroup getLocalCategory() {
        StickerListGroup categoryInfo = new StickerListGroup();

        categoryInfo.typeId = StickerInfo.kTZLocalTypeID;
        categoryInfo.nameCn = "本地";
        categoryInfo.nameTw = "本地";
        categoryInfo.nameEn = "Local";
        categoryInfo.lists = new ArrayList<>();

        StickerList category = getDownloadedCategory();
        if (category != null) {
            categoryInfo.lists.add(category);
        }
        return categoryInfo;
    }

    /**
     * Built on the first call and cached; later calls return the same object without rereading the
     * recent ids.
     */
    public StickerList getRecentCategory() {
        if (recentCategory == null) {
            recentCategory = new StickerList();
            recentCategory.typeId = -100;
            recentCategory.nameEn = "Recent";
            recentCategory.nameCn = "最近使用";
            recentCategory.nameTw = "最近使用";
            recentCategory.stickers = new ArrayList<>();

            List<Integer> ids = getRecentResIds();
            for (int i = 0; i < ids.size(); i++) {
                Integer id = ids.get(i);
                StickerInfo sticker = findStickerById(id.intValue());
                if (sticker != null) {
                    recentCategory.stickers.add(sticker);
                }
            }
        }

        return recentCategory;
    }

    /**
     * Downloaded stickers are searched before bundled ones, so a downloaded entry wins when ids
     * match.
     */
    public StickerInfo findStickerById(int rid) {
        synchronized (stickers) {
            for (StickerInfo sticker : stickers) {
                if (sticker.resId == rid) {
                    return sticker;
                }
            }

            for (StickerInfo categoryInfo : builtinStickers) {
                if (categoryInfo.resId == rid) {
                    return categoryInfo;
                }
            }
            return null;
        }
    }

    /**
     * True only for a non-null sticker whose id is not bundled and whose src and icon are both
     * non-empty.
     */
    public boolean isDownloadedSticker(StickerInfo sticker) {
        if (sticker == null) {
            return false;
        }

        for (int i = 0; i < builtinStickers.size(); i++) {
            if (sticker.resId == builtinStickers.get(i).resId) {
                return false;
            }
        }
        if (sticker.src == null || (sticker.src != null && sticker.src.length() == 0)) {
            return false;
        }

        if (sticker.icon == null || (sticker.icon != null && sticker.icon.length() == 0)) {
            return false;
        }
        return true;
    }

    /**
     * Checks the same two lists as findStickerById, so addSticker rejects bundled ids as well as
     * downloaded ones.
     */
    public boolean containsResId(int rid) {
        synchronized (stickers) {
            for (StickerInfo sticker : stickers) {
                if (sticker.resId == rid) {
                    return true;
                }
            }

            for (StickerInfo categoryInfo : builtinStickers) {
                if (categoryInfo.resId == rid) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Returns a new list holding only NETWORK-type stickers, in archive order.
     */
    public List<?> getNetworkStickers() {
        List<StickerInfo> updateStickers = getStickers();
        ArrayList<Object> originStickers = new ArrayList<>();

        for (StickerInfo info : updateStickers) {
            if (info.getResType() == ResType.NETWORK) {
                originStickers.add(info);
            }
        }

        return originStickers;
    }

    /**
     * @return false - 不需要存储, true - 需要存储
     */
    public boolean repairStickerPaths() {
        boolean needSave = false;
        try {
            // Entries are replaced in place with set, so indexes stay aligned and the loop visits
            // each once.
            for (int i = 0; i < stickers.size(); i++) {
                StickerInfo sticker = stickers.get(i);

                try {
                    // 不是有效的下载贴纸时，从缓存目录重新加载贴纸信息
                    boolean isLocalSticker = isDownloadedSticker(sticker);
                    if (!isLocalSticker) {
                        // Whatever this returns is stored, null included; the constructor then
                        // runs removeInvalidStickers, which drops results that still fail the
                        // check.
                        StickerInfo repairedSticker = StickerResHelper.loadStickerInfo(cache.getCachePath(), sticker.resId);
                        stickers.set(i, repairedSticker);
                        needSave = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return needSave;
    }

    /**
     * Writes a given list as JSON under the archive key on a background thread.
     */
    private class ArchiveTask extends AsyncTask<Void, Void, Void> {
        /**
         * Callers pass a copy, so the list written is the one captured at call time.
         */
        private List<StickerInfo> snapshot;

        public ArchiveTask(List<StickerInfo> array) {
            snapshot = array;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Null or empty lists write nothing, unlike saveArchive, so the previous archive
            // stays.
            if (snapshot != null && snapshot.size() > 0) {
                Gson gson = new Gson();
                String jsonStr = gson.toJson(snapshot);

                try {
                    archiveLock.acquire();
                    try {
                        cache.put(ARCHIVE_KEY, jsonStr, new StorageOptions());
                    } catch (Exception e) {
                        // A failed write is reported but not retried; the permit is still released
                        // below.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    archiveLock.release();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


}

/*
 * Keeps a list of pattern groups, stored as JSON in a DiskCache under one key, and an optional
 * list of configured groups read from a bundled asset and from remote config. Construction loads
 * the stored list and, when nothing usable is stored, seeds it with two built-in asset groups and
 * writes them back. Each change to the stored list is written asynchronously by ArchiveTask, which
 * serializes the whole list and holds a shared semaphore around the cache write. The lookup
 * methods scan the live groups list linearly, and getDisplayGroups merges it with the configured
 * groups.
 */
package com.velritia.collage.service.material;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.vellaria.ad.util.AdLog;
import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.model.ResType;
import com.velritia.collage.util.cache.DiskCache;
import com.velritia.collage.util.io.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.Semaphore;

import storage.StorageOptions;

public class BackgroundGridsManager {
    private static final String TAG = "BackgroundGridsManager";

    /**
     * Created lazily by getInstance with double-checked locking on the class; the constructor is
     * also public, so other instances using the same cache name can exist.
     */
    private static BackgroundGridsManager instance;

    private static final String ARCHIVE_FILE_KEY = "background_archive_file";
    /**
     * Static, so every manager instance sends its archive writes through the same single permit.
     */
    private static Semaphore archiveLock = new Semaphore(1);
    private DiskCache cache;

    /**
     * Groups from the asset or remote configuration, always completed with the default groups; it
     * stays null until loadConfig receives a non-empty string.
     */
    private List<PatternGroupInfo> configGroups;
    /**
     * Starts as a Vector, but loadArchive replaces it with whatever list Gson deserializes.
     */
    private List<PatternGroupInfo> groups = new Vector<>();

    public static BackgroundGridsManager getInstance() {
        if (instance == null) {
            synchronized (BackgroundGridsManager.class) {
                if (instance == null) {
                    instance = new BackgroundGridsManager();
                }
            }
        }
        return instance;
    }

    public BackgroundGridsManager() {
        cache = new DiskCache(App.context(), "BackgroundGridsManager");
        // The archive is read first so that the defaults are seeded, and archived, only when it
        // held no groups or could not be read.
        loadArchive();
        if (groups == null || groups.size() == 0) {
            initDefaultGroups();
        }
    }

    /**
     * Builds fresh objects on each call, so callers may change the result. Each pattern id is the
     * group id times 100 plus its 1-based position, e.g. the third Happy Time pattern gets 1001 *
     * 100 + 3 = 100103, and Dot Line patterns run from 100401 to 100406.
     */
    private List<PatternGroupInfo> buildDefaultGroups() {
        List<PatternGroupInfo> groups = new ArrayList<>();

        // create default groups
        PatternGroupInfo normal = new PatternGroupInfo();
        normal.resId = 1001;
        normal.setResType(ResType.ASSET);
        normal.icon = "pattern/1001_icon.png";
        normal.name = "Happy Time";
        normal.setBgInfos(new ArrayList<PatternInfo>());

        for (int count = 0; count < 6; ++count) {
            PatternInfo backgroundInfo = PatternInfo.ItemByInfo(String.format(Locale.US, "happy_time_%d", count + 1),
                    String.format(Locale.US, "pattern/happy_time_%d.jpg", count + 1),
                    ResType.ASSET, String.format(Locale.US, "pattern/happy_time_%d.jpg", count + 1));

            backgroundInfo.groupName = normal.name;
            backgroundInfo.resId = normal.resId * 100 + count + 1;
            backgroundInfo.isTiledImage = true;
            normal.getBgInfos().add(backgroundInfo);
        }
        groups.add(normal);

        normal = new PatternGroupInfo();
        normal.resId = 1004;
        normal.setResType(ResType.ASSET);
        normal.icon = "pattern/1004_icon.png";
        normal.name = "Dot Line";
        normal.setBgInfos(new ArrayList<PatternInfo>());

        for (int count = 0; count < 6; ++count) {
            PatternInfo backgroundInfo = PatternInfo.ItemByInfo(String.format(Locale.US, "dot_line_%d", count + 1),
                    String.format(Locale.US, "pattern/dot_line_%d.jpg", count + 1),
                    ResType.ASSET, String.format(Locale.US, "pattern/dot_line_%d.jpg", count + 1));

            backgroundInfo.groupName = normal.name;
            backgroundInfo.resId = normal.resId * 100 + count + 1;
            backgroundInfo.isTiledImage = true;
            normal.getBgInfos().add(backgroundInfo);
        }
        groups.add(normal);

        return groups;
    }

    private void initDefaultGroups() {
        groups.addAll(buildDefaultGroups());
        archiveAsync(groups);
    }

    /**
     * An empty string returns with nothing changed. A parse failure leaves configGroups as an
     * earlier call left it, or empty; either way, each default group not already contained by
     * PatternGroupInfo's equals is appended at the end.
     */
    private void loadConfig(String config) {
        try {
            if (TextUtils.isEmpty(config)) {
                return;
            }
            // 解析配置数据
            configGroups = PatternGroupParser.parseGroups(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (configGroups == null) {
            configGroups = new ArrayList<>();
        }
        List<PatternGroupInfo> defaultGroups = buildDefaultGroups();
        for (PatternGroupInfo groupInfo : defaultGroups) {
            if (!configGroups.contains(groupInfo)) {
                configGroups.add(groupInfo);
            }
        }
    }

    /**
     * A missing entry leaves groups untouched. Any failure, including content that is not a
     * String, deletes the stored entry so it is not read again at the next start.
     */
    private void loadArchive() {
        Object content = cache.get(ARCHIVE_FILE_KEY, new StorageOptions());

        if (null == content) {
            return;
        }

        try {
            String _content = (String) content;
            Gson gson = new Gson();
            try {
                groups = gson.fromJson(_content, new TypeToken<List<PatternGroupInfo>>() {
                }.getType());
                // An empty Vector keeps the later size() calls working and lets the constructor
                // seed the defaults.
                if (groups == null) {
                    groups = new Vector<>();
                }

                // background entity 加载，移除icon为空的背景
                for (int i = 0; i < groups.size(); ++i) {
                    List<PatternInfo> backgroundInfos = groups.get(i).getBgInfos();
                    // Entries are collected first and removed afterwards, so removing them never
                    // shifts elements under the index loop.
                    List<PatternInfo> exceptionBackgroundInfos = new ArrayList<>();

                    for (int j = 0; j < backgroundInfos.size(); ++j) {
                        PatternInfo backgroundInfo = backgroundInfos.get(j);

                        if (backgroundInfo.icon == null || backgroundInfo.icon.length() == 0) {
                            exceptionBackgroundInfos.add(backgroundInfo);
                        }
                    }
                    if (exceptionBackgroundInfos.size() > 0) {
                        for (int m = 0; m < exceptionBackgroundInfos.size(); ++m) {
                            backgroundInfos.remove(exceptionBackgroundInfos.get(m));
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                cache.remove(ARCHIVE_FILE_KEY);
            }
        } catch (Exception e) {
            cache.remove(ARCHIVE_FILE_KEY);
        }
    }

    /**
     * Ignores null and any group whose resId is already present, which keeps group ids unique;
     * otherwise it appends the group and rewrites the whole archive.
     */
    public void addGroup(PatternGroupInfo groupInfo) {
        if (groupInfo == null || null != findGroupById(groupInfo.resId)) {
            return;
        }
        groups.add(groupInfo);
        archiveAsync(groups);
    }

    /**
     * Passes the list itself, not a copy, so the task serializes whatever the list holds when it
     * runs on the background thread.
     */
    public void archiveAsync(List<PatternGroupInfo> backgroundInfos) {
        synchronized (ArchiveTask.class) {
            new ArchiveTask(backgroundInfos).execute();
        }
    }

    /**
     * An AsyncTask instance can be executed only once, so archiveAsync creates a new task for each
     * write.
     */
    private class ArchiveTask extends AsyncTask<Void, Void, Void> {

        private List<PatternGroupInfo> pendingGroups;

        public ArchiveTask(List<PatternGroupInfo> pendingGroups) {
            this.pendingGroups = pendingGroups;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A null or empty list writes nothing, so clearAll has to clear the stored entry
                // itself.
                if (pendingGroups != null && pendingGroups.size() > 0) {
                    // archive
                    AdLog.debug(TAG, " AsyncArchiveTask archive backgroundInfos begin size:" + pendingGroups.size());

                    AdLog.log("background json = " + pendingGroups.get(0).toString());

                    Gson gson = new Gson();
                    // Serializing before acquiring the semaphore means the permit is held only for
                    // the disk write.
                    String content = gson.toJson(pendingGroups);

                    archiveLock.acquire();

                    try {
                        cache.put(ARCHIVE_FILE_KEY, content, new StorageOptions());
                    } catch (Exception e) {
                        // Write errors are reported and swallowed here so that the release below
                        // is still reached.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    archiveLock.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // archive
            AdLog.debug(TAG, "AsyncArchiveTask  archive end");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Returns the first group's live pattern list, or null when there are no groups; changes made
     * to that list alter the stored group without archiving it.
     */
    public List<PatternInfo> getFirstGroupPatterns() {
        if (groups != null && groups.size() > 0 ) {
            return groups.get(0).getBgInfos();
        }
        return null;
    }

    /**
     * Matches names case-insensitively in group order, so the first group that contains the name
     * wins; any exception during the scan ends it with null.
     */
    public PatternGroupInfo findGroupByPatternName(String name) {
        try {
            for (int i = 0; i < groups.size(); ++i) {
                PatternGroupInfo group = groups.get(i);
                List<PatternInfo> patterns = group.getBgInfos();
                for (PatternInfo pattern : patterns) {
                    if (pattern.name.equalsIgnoreCase(name)) {
                        return group;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike hasGroup, this does not catch exceptions raised during the scan.
     */
    public PatternGroupInfo findGroupById(int id) {
        for (int i = 0; i < groups.size(); ++i) {
            PatternGroupInfo group = (PatternGroupInfo) groups.get(i);
            if (group.resId == id) {
                return group;
            }
        }

        return null;
    }

    /**
     * Same test as findGroupById, but any exception during the scan yields false.
     */
    public boolean hasGroup(int id) {

        try {
            for (int i = 0; i < groups.size(); ++i) {
                PatternGroupInfo group = (PatternGroupInfo) groups.get(i);
                if (group.resId == id) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Compares ids across all groups and returns the first match; with the default scheme, 100401
     * matches only Dot Line's first pattern.
     */
    public PatternInfo findPatternById(int id) {
        try {
            for (int i = 0; i < groups.size(); ++i) {
                PatternGroupInfo group = groups.get(i);
                List<PatternInfo> patterns = group.getBgInfos();
                for (PatternInfo pattern : patterns) {
                    if (pattern.resId == id) {
                        return pattern;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public PatternInfo findPatternByName(String name) {
        try {
            for (int i = 0; i < groups.size(); ++i) {
                PatternGroupInfo group = groups.get(i);
                List<PatternInfo> patterns = group.getBgInfos();
                for (PatternInfo pattern : patterns) {
                    if (pattern.name.equalsIgnoreCase(name)) {
                        return pattern;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The asset is parsed first and the remote value second. Because loadConfig replaces
     * configGroups on success, a non-empty remote config wins, while a remote value that fails to
     * parse leaves the asset result in place.
     */
    public void loadHomeConfig() {
        try {
            String path = "config/json_home_pattern_config.json";
            String configJson = FileUtils.readAssetText(App.context(), path);
            if (!TextUtils.isEmpty(configJson)) {
                loadConfig(configJson);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String _BackgroundConfig = RemoteConfigManager.getInstance().getString2("res_home_pattern_config");
        if (!TextUtils.isEmpty(_BackgroundConfig)) {
            loadConfig(_BackgroundConfig);
        }
    }

    public List<PatternGroupInfo> getGroups() {
        return groups;
    }

    // configured groups use the locally stored group when one exists, otherwise they are marked online
    public List<PatternGroupInfo> getDisplayGroups() {
        // With no configuration, this returns the live stored list rather than a copy.
        if (configGroups == null || configGroups.size() <= 0) {
            return groups;
        }

        List<PatternGroupInfo> displayGroups = new ArrayList<>();
        for (int i = 0; i < configGroups.size(); ++i) {
            PatternGroupInfo configGroup = configGroups.get(i);
            PatternGroupInfo existGroup = findGroupById(configGroup.resId);
            if (existGroup != null) {
                displayGroups.add(existGroup);
            } else {
                // This changes the configured object itself, so it stays ONLINE on later calls
                // too; the result keeps the order of configGroups.
                configGroup.setResType(ResType.ONLINE);
                displayGroups.add(configGroup);
            }
        }
        return displayGroups;
    }

    public DiskCache getCache() {
        return cache;
    }

    /**
     * Built on each call and never added to a group, so the lookups by name or id do not find it.
     */
    public PatternInfo createWhitePattern() {
        return PatternInfo.ItemByInfo("white", "pattern/icon_white.png", ResType.ASSET, -1);
    }

    public void releaseResources() {
    }

    public void resetState() {
    }

    public void clearAll() {
        groups.clear();
        if (configGroups != null) {
            configGroups.clear();
        }
        // Writes an empty string directly and synchronously, because ArchiveTask skips empty
        // lists; the default groups are not seeded again until a new manager is constructed.
        getCache().put(ARCHIVE_FILE_KEY, "", new StorageOptions());
    }
}

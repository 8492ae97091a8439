/*
 * Keeps the list of downloaded filter groups in memory and mirrors it as a Gson JSON string under
 * one key of a DiskCache, whose root also holds each group's unpacked folder. The archive is read
 * once, in the constructor, and rewritten whole on every addGroup. The public methods and addGroup
 * synchronize on the manager, so the list is changed and read under one lock. FilterDownloader
 * unzips into folderOf(groupId) under getCache().getRootDir() before calling addGroup, and loading
 * keeps only groups whose folder still exists.
 */
package com.velritia.collage.filter;

import com.ai.photoart.fx.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velritia.collage.util.cache.DiskCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import storage.StorageOptions;

/**
 * The filter groups downloaded so far, archived in the manager's disk cache; each group's lookup images are in
 * its folder under the same cache.
 */
public class FilterManager {
    private static final String TAG = "FilterManager";
    private static final String ARCHIVE_KEY = "filter_archive";

    private static FilterManager instance;

    private final DiskCache cache;
    /**
     * Holds at most one group per groupId; addGroup removes the old entry before adding.
     */
    private final List<FilterGroupInfo> groups = new ArrayList<>();

    public static FilterManager getInstance() {
        if (instance == null) {
            synchronized (FilterManager.class) {
                if (instance == null) {
                    instance = new FilterManager();
                }
            }
        }
        return instance;
    }

    private FilterManager() {
        // The cache's name is the TAG string, which fixes the cache's location; changing it leaves
        // earlier downloads unfound.
        cache = new DiskCache(App.context(), TAG);
        loadArchive();
    }

    private void loadArchive() {
        Object content = cache.get(ARCHIVE_KEY, new StorageOptions());
        if (content == null) {
            return;
        }
        try {
            // The cached value is cast to String; any other type or malformed JSON throws and is
            // handled below.
            List<FilterGroupInfo> archived = new Gson().fromJson((String) content,
                    new TypeToken<List<FilterGroupInfo>>() {
                    }.getType());
            if (archived != null) {
                for (FilterGroupInfo group : archived) {
                    // a group whose folder was removed has to be downloaded again
                    if (group != null && new File(cache.getRootDir(), folderOf(group.groupId)).isDirectory()) {
                        groups.add(group);
                    }
                }
            }
        } catch (Exception e) {
            // An unreadable archive is dropped, so the next addGroup writes a fresh one holding
            // only what is downloaded after that.
            cache.remove(ARCHIVE_KEY);
        }
    }

    private void saveArchive() {
        cache.put(ARCHIVE_KEY, new Gson().toJson(groups), new StorageOptions());
    }

    public synchronized boolean isDownloaded(int groupId) {
        return getGroupInfo(groupId) != null;
    }

    /**
     * The downloaded group of that id, or null.
     */
    public synchronized FilterGroupInfo getGroupInfo(int groupId) {
        for (FilterGroupInfo group : groups) {
            if (group.groupId == groupId) {
                return group;
            }
        }
        return null;
    }

    /**
     * A copy of the list of downloaded groups.
     */
    public synchronized ArrayList<FilterGroupInfo> getGroupInfos() {
        return new ArrayList<>(groups);
    }

    /**
     * The name of a group's folder in the cache.
     */
    static String folderOf(int groupId) {
        // For example, group 12 uses the folder "filter_12".
        return "filter_" + groupId;
    }

    DiskCache getCache() {
        return cache;
    }

    /**
     * Keeps a freshly downloaded group, replacing an older copy of it, and archives the list.
     */
    synchronized void addGroup(FilterGroupInfo group) {
        FilterGroupInfo old = getGroupInfo(group.groupId);
        if (old != null) {
            // Replacing rather than skipping lets a re-download overwrite an archived group with
            // the newly parsed one.
            groups.remove(old);
        }
        groups.add(group);
        saveArchive();
    }
}

/*
 * Keeps the app's list of poster layouts in memory and stores it as one JSON array in a disk
 * cache. Building the singleton reads the cached array, drops entries with no icon, and adds a
 * default poster from the assets if nothing is left. Add methods skip a poster whose resId is
 * already present, change the shared list, then hand a copy to a background task. That task writes
 * the copy to the cache while holding a one-permit semaphore. Lookup helpers search the same live
 * list by resId or by mask count.
 */
package com.velritia.collage.ui.poster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.ai.photoart.fx.App;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.vellaria.ad.util.AdLog;
import com.velritia.collage.ui.poster.model.PhotoMaskInfo;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;
import com.velritia.collage.util.cache.DiskCache;
import com.velritia.collage.util.io.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import storage.StorageOptions;

/**
 * pos归档管理类
 */
public class PosterInfoManager {
    /**
     * Serves as the log tag and also as the name passed to the DiskCache.
     */
    private final String tag = "PosterInfoManager";
    /**
     * Cache key holding the whole serialized poster array.
     */
    public final static String ARCHIVE_KEY = "poster_archive";
    private static PosterInfoManager instance;

    /**
     * Has one permit, so only one ArchiveTask writes to the cache at a time.
     */
    private static Semaphore archiveLock = new Semaphore(1);

    /**
     * Replaced by whatever Gson returns in restoreArchive, and used as the lock object by the add
     * methods.
     */
    private ArrayList<TPhotoComposeInfo> posters;

    private DiskCache cache;

    /**
     * The first call runs the constructor, which reads the disk cache and may read an asset file
     * on the calling thread.
     */
    public static PosterInfoManager getInstance() {
        if (instance == null) {
            synchronized (PosterInfoManager.class) {
                if (instance == null) {
                    instance = new PosterInfoManager();
                }
            }
        }
        return instance;
    }

    private class ArchiveTask extends AsyncTask<Void, Void, Void> {
        /**
         * Callers pass a copy of the manager's list, so changes made after the task starts do not
         * change what it writes.
         */
        private List<TPhotoComposeInfo> posters;

        public ArchiveTask(List<TPhotoComposeInfo> array) {
            posters = array;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null or empty list writes nothing, so the cache keeps its earlier contents.
            if (posters != null && posters.size() > 0) {
                AdLog.debug(tag, " AsyncArchiveTask archive begin size:" + posters.size());

                Gson gson = new Gson();
                String json = gson.toJson(posters);
                try {
                    // Waits for any other task's write to finish. The permit is released even if
                    // put throws, because that exception is caught inside. If the thread is
                    // interrupted while waiting, nothing is written.
                    archiveLock.acquire();
                    try {
                        cache.put(ARCHIVE_KEY, json, new StorageOptions());
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    archiveLock.release();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            AdLog.debug(tag, "AsyncArchiveTask  archive end");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    public PosterInfoManager() {
        posters = new ArrayList<>();
        loadArchive();
    }

    /**
     * The cache has to exist before restoreArchive reads from it.
     */
    private void loadArchive() {
        cache = new DiskCache(App.getInstance().getApplicationContext(), tag);

        restoreArchive();
        //add default local poster
        if (posters == null || posters.size() == 0) {
            addDefaultPoster();
            saveArchive(new ArrayList<>(posters));
        }
    }

    private void addDefaultPoster() {
        if (posters == null) {
            posters = new ArrayList<>();
        }
        // The bundled config is parsed with 1009 as its second argument.
        String localConfigPath = "posters/1-9/config.json";
        TPhotoComposeInfo composeInfo1009 = PosterParser.parseConfig(FileUtils.readAssetText(App.context(), localConfigPath), 1009);
        posters.add(composeInfo1009);
    }

    private void restoreArchive() {
        Object archived = cache.get(ARCHIVE_KEY, new StorageOptions());
        if (archived != null) {
            try {
                String json = (String) archived;
                Gson gson = new Gson();

                try {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // TPhotoComposeInfo objects instead of maps.
                    Type listType = new TypeToken<List<TPhotoComposeInfo>>() {
                    }.getType();
                    posters = gson.fromJson(json, listType);
                    //filter out posters without an icon
                    List<TPhotoComposeInfo> infos = new ArrayList();
                    for (int i = 0; i < posters.size(); i++) {
                        TPhotoComposeInfo info = posters.get(i);
                        if (info.icon == null || info.icon.length() == 0) infos.add(info);
                    }
                    if (infos.size() > 0) {
                        for (int i = 0; i < infos.size(); i++) {
                            posters.remove(infos.get(i));
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // posters was never reassigned, so it stays the empty list from the
                    // constructor and loadArchive adds the default poster.
                    cache.remove(ARCHIVE_KEY);
                }

            } catch (Exception e) {
                // Any other failure, such as a non-String value in the cache, also deletes the
                // archive.
                cache.remove(ARCHIVE_KEY);
            }
        }
    }

    /**
     * The duplicate check runs outside the lock. The save is asynchronous, so the cache may still
     * hold the old list when this returns.
     */
    public void addPoster(TPhotoComposeInfo info) {
        if (info == null) {
            return;
        }
        if (containsPoster(info.resId)) {
            return;
        }
        synchronized (posters) {
            posters.add(info);
            saveArchive(new ArrayList<>(posters));
        }
    }

    /**
     * Same as addPoster, but inserts at index 0 so the newest poster comes first.
     */
    public void addPosterFirst(TPhotoComposeInfo info) {
        if (info == null) {
            return;
        }
        if (containsPoster(info.resId)) {
            return;
        }
        synchronized (posters) {
            posters.add(0, info);
            saveArchive(new ArrayList<>(posters));
        }
    }

    /**
     * Every call starts its own task. The order in which writes reach the cache is decided by the
     * semaphore, not by the call order.
     */
    public void saveArchive(List<TPhotoComposeInfo> array) {
        synchronized (ArchiveTask.class) {
            new ArchiveTask(array).execute();
        }
    }

    /**
     * Writes the cache directly on the calling thread, without the semaphore that ArchiveTask
     * uses.
     */
    public void clearArchive() {
        if (posters != null) {
            posters.clear();
            cache.put(ARCHIVE_KEY, "", new StorageOptions());
        }
    }

    /**
     * Builds one mask and one photo rect that both cover the whole canvas. For 800×600 both are
     * (0, 0, 800, 600).
     */
    public TPhotoComposeInfo createBlankPoster(int width, int height) {
        TPhotoComposeInfo composeInfo = new TPhotoComposeInfo();
        composeInfo.width = width;
        composeInfo.height = height;
        composeInfo.resId = -1;
        composeInfo.photoMaskInfoArray = new ArrayList<>();

        PhotoMaskInfo photoMaskInfo = new PhotoMaskInfo();
        photoMaskInfo.maskRect = new RectF(0f, 0f, 1f * width, 1f * height);
        photoMaskInfo.backgroundColor = 0xFFFFFF;
        photoMaskInfo.photoRect = new RectF(0f, 0f, 1f * width, 1f * height);

        composeInfo.photoMaskInfoArray.add(photoMaskInfo);

        return composeInfo;
    }

    /**
     * Returns the live list, not a copy. A caller's changes affect every lookup and are only
     * stored when saveArchive runs again.
     */
    public List<TPhotoComposeInfo> getPosters() {
        return posters;
    }

    /**
     * Get a Bitmap from the specified local path
     *
     * @param filePath - Image file absolute path
     * @return Bitmap or null
     */
    public Bitmap decodeBitmap(String filePath) {
        // Stays null if the file is missing, cannot be opened, or BitmapFactory cannot decode it.
        Bitmap bitmap = null;
        File file = new File(filePath);
        if (file != null && file.exists()) {

            BufferedInputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the stream whichever branch ran. An error on close is ignored.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ie) {
                    }
                }
            }
        }
        return bitmap;
    }

    public DiskCache getCache() {
        return cache;
    }

    /**
     * Returns the first entry with a matching resId, or null if none matches.
     */
    public TPhotoComposeInfo findPosterById(int resId) {
        if (posters.size() > 0) {
            for (int i = 0; i < posters.size(); i++) {
                if (posters.get(i).resId == resId) return posters.get(i);
            }
        }
        return null;
    }

    /**
     * Matches the exact number of masks; count 3 returns only posters with three entries in
     * photoMaskInfoArray. Always returns a new list, which may be empty.
     */
    public ArrayList<TPhotoComposeInfo> getPostersWithMaskCount(int count) {
        ArrayList<TPhotoComposeInfo> posters = new ArrayList<>();
        if (this.posters != null) {
            for (int i = 0; i < this.posters.size(); i++) {
                TPhotoComposeInfo info = this.posters.get(i);
                List<PhotoMaskInfo> infoList = info.photoMaskInfoArray;
                if (infoList != null && infoList.size() == count) {
                    posters.add(info);
                }
            }
        }

        return posters;
    }

    public TPhotoComposeInfo getRandomPoster(int count) {
        TPhotoComposeInfo info = null;
        ArrayList<TPhotoComposeInfo> posters = getPostersWithMaskCount(count);
        if (posters.size() > 0) {
            // Math.random() is in [0, 1), so the index stays in range. With 3 matches, 0.7 × 3 =
            // 2.1, which truncates to index 2.
            info = posters.get((int) (Math.random() * posters.size()));
        }
        return info;
    }

    /**
     * Linear scan by resId, and false when the list is null.
     */
    public boolean containsPoster(int posterId) {
        boolean result = false;
        if (posters != null) {
            for (int i = 0; i < posters.size(); i++) {
                if (posters.get(i).resId == posterId) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}

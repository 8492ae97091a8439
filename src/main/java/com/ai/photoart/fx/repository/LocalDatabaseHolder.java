package com.ai.photoart.fx.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.CustomGenerateRecord;
import com.ai.photoart.fx.beans.GenerateHistoryModel;
import com.ai.photoart.fx.beans.GenerateTaskRecord;
import com.ai.photoart.fx.db.GenerateHistoryDb;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.settings.AppPrefs.MigrationPrefs;
import com.ai.photoart.fx.settings.AppPrefs.MigrationPrefs.Migration2;
import com.ai.photoart.fx.task.TaskResultManager;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.common.utils.VideoUtils;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;

import business.BusinessType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Local database holder
 */
public class LocalDatabaseHolder {

    private static LocalDatabaseHolder instance = null;

    private GenerateHistoryDb database;

    public static LocalDatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (LocalDatabaseHolder.class) {
                if (instance == null) {
                    instance = new LocalDatabaseHolder();
                }
            }
        }
        return instance;
    }

    private LocalDatabaseHolder() {
        initDatabase();
    }

    private void initDatabase() {
        RoomDatabase.Builder<GenerateHistoryDb> databaseBuilder = Room
                .databaseBuilder(App.context(), GenerateHistoryDb.class,
                        StringDecoder.decode("", ""))
                .fallbackToDestructiveMigration()
                .addMigrations(GenerateHistoryDb.migration1To2)
                .addMigrations(GenerateHistoryDb.migration2To3)
                .addMigrations(GenerateHistoryDb.migration3To4)
                .addMigrations(GenerateHistoryDb.migration4To5)
                .addMigrations(GenerateHistoryDb.migration5To6);
        database = databaseBuilder.build();

        // Database data migration operations
        Migration2 migration2To3 = new Migration2(2, 3, 1);
        Migration2 migration4To4 = new Migration2(4, 4, 1);
        Migration2 migration4To5 = new Migration2(4, 5, 1);
        boolean need2To3 = MigrationPrefs.isMigrationPending(App.context(), migration2To3);
        boolean need4To4 = MigrationPrefs.isMigrationPending(App.context(), migration4To4);
        boolean need4To5 = MigrationPrefs.isMigrationPending(App.context(), migration4To5);
        if (need2To3 || need4To4 || need4To5) {
            ThreadUtils.runOnIoThread(() -> runMigrations(need2To3, migration2To3, need4To4, migration4To4,
                    need4To5, migration4To5));
        }
    }

    private void runMigrations(boolean need2To3, Migration2 migration2To3,
                               boolean need4To4, Migration2 migration4To4,
                               boolean need4To5, Migration2 migration4To5) {
        if (need2To3) {
            migrateOldHistory(database);
            MigrationPrefs.markMigrationDone(App.context(), migration2To3);
        }
        if (need4To4) {
            markTasksFailed(database);
            MigrationPrefs.markMigrationDone(App.context(), migration4To4);

            TaskResultManager.getInstance().startPolling(null, 3L,
                    10L, TimeUnit.SECONDS);
        }
        if (need4To5) {
            migrateTaskRecords(database);
            MigrationPrefs.markMigrationDone(App.context(), migration4To5);
        }
    }

    @WorkerThread
    private void migrateOldHistory(@NonNull GenerateHistoryDb database) {
        // Converts the old history and custom records into task records
        final ArrayList<GenerateTaskRecord> newTasks = new ArrayList<>();
        List<GenerateHistoryModel> oldHistorySet = database.getGenerateHistoryDao().getAll();
        for (GenerateHistoryModel historyItem : oldHistorySet) {
            String businessType = historyItem.getBusinessType();
            MaterialCategory categoryId;
            if (businessType == null) {
                categoryId = MaterialCategory.PORTRAIT;
            } else if (businessType.equals(BusinessType.ART_STYLE.getValue())) {
                categoryId = MaterialCategory.ART_STYLE;
            } else if (businessType.equals(BusinessType.RESTORE.getValue())) {
                categoryId = MaterialCategory.RESTORE;
            } else if (businessType.equals(BusinessType.EDIT.getValue())
                    || businessType.equals(BusinessType.EDIT_PLUS.getValue())) {
                categoryId = MaterialCategory.EDIT;
            } else if (businessType.startsWith(StringDecoder.decode("", ""))) {
                categoryId = MaterialCategory.AVATAR;
            } else if (businessType.startsWith(StringDecoder.decode("", ""))) {
                categoryId = MaterialCategory.PHOTOSHOOT;
            } else if (businessType.startsWith(StringDecoder.decode("", ""))) {
                categoryId = MaterialCategory.FREEFORM;
            } else if (businessType.startsWith(StringDecoder.decode("", ""))) {
                categoryId = MaterialCategory.CARTOON;
            } else {
                float ratio = VideoUtils.getImageAspectRatio(historyItem.getImagePath());
                if (Math.abs(ratio - 0.8F) < 0.01f) {
                    categoryId = MaterialCategory.PORTRAIT;
                } else {
                    categoryId = MaterialCategory.FREEFORM;
                }
            }
            GenerateTaskRecord newTask = new GenerateTaskRecord(StringDecoder.decode("", "") + historyItem.getTimestamps(), null,
                    null, StringDecoder.decode("", ""), categoryId.getId(),
                    businessType, historyItem.getStyleId(), null);
            newTask.setCreateTime(historyItem.getTimestamps());
            newTask.setResultPath(historyItem.getImagePath());
            newTasks.add(newTask);
        }

        List<CustomGenerateRecord> oldCustomSet = database.getCustomGenerateDao().getAll();
        for (CustomGenerateRecord customItem : oldCustomSet) {
            GenerateTaskRecord newTask;
            if (customItem.getFaceSwapTaskId() == null) {
                newTask = new GenerateTaskRecord(StringDecoder.decode("", "") + customItem.getTimestamps(),
                        StringDecoder.decode("", ""),
                        null, StringDecoder.decode("", ""),
                        BusinessType.FACE_SWAP.getCategory().getId(), BusinessType.FACE_SWAP.getValue(),
                        null, customItem.getTemplateFilePath());
            } else {
                newTask = new GenerateTaskRecord(customItem.getFaceSwapTaskId(),
                        StringDecoder.decode("", ""),
                        null, customItem.getFaceSwapTaskStatus(),
                        BusinessType.FACE_SWAP.getCategory().getId(), BusinessType.FACE_SWAP.getValue(),
                        null, customItem.getTemplateFilePath());
            }

            newTask.setCreateTime(customItem.getTimestamps());
            newTask.setResultPath(customItem.getResultFilePath());
            newTasks.add(newTask);
        }
        database.runInTransaction(() -> replaceHistory(database, newTasks));
    }

    private static void replaceHistory(@NonNull GenerateHistoryDb database,
                                       ArrayList<GenerateTaskRecord> newTasks) {
        database.getGenerateTaskDao().insertList(newTasks);

        database.getGenerateHistoryDao().deleteAll();

        database.getCustomGenerateDao().clearAll();
    }

    @WorkerThread
    private void markTasksFailed(@NonNull GenerateHistoryDb database) {
        List<GenerateTaskRecord> vipList = database.getGenerateTaskDao().getProcessingTasks();
        if (!vipList.isEmpty()) {
            for (GenerateTaskRecord item : vipList) {
                item.setTaskStatus(StringDecoder.decode("", ""));
                item.setResultError(StringDecoder.decode("", ""));
            }
            database.runInTransaction(() -> updateTaskRecords(database, vipList));
        }
    }

    private static void updateTaskRecords(@NonNull GenerateHistoryDb database, List<GenerateTaskRecord> list) {
        database.getGenerateTaskDao().updateList(list);
    }

    @WorkerThread
    private void migrateTaskRecords(@NonNull GenerateHistoryDb database) {
        List<AiPhotoTask> newTasks = new ArrayList<>();
        for (GenerateTaskRecord oldItem : database.getGenerateTaskDao().getAllByCreateTime()) {
            AiPhotoTask newItem = new AiPhotoTask(oldItem.getTaskId(), oldItem.getTaskType(),
                    oldItem.getTaskUrl(), 0, StyleTitles.resolveCategory(oldItem.getCategoryId(), oldItem.getBusinessType()).getId(),
                    oldItem.getBusinessType(), oldItem.getStyleId(), 0.0f, 0L,
                    0L, null,
                    oldItem.getTaskStatus(), oldItem.getResultError(), null,
                    oldItem.getPreviewPath(), null,
                    TimeUnit.MILLISECONDS.toSeconds(oldItem.getCreateTime()),
                    TimeUnit.MILLISECONDS.toSeconds(oldItem.getUpdateTime()),
                    oldItem.getResultPath(), !TextUtils.isEmpty(oldItem.getResultPath())
                    ? TimeUnit.MILLISECONDS.toSeconds(oldItem.getUpdateTime())
                    : 0L, 0L, 0);
            newTasks.add(newItem);
        }

        database.runInTransaction(() -> importTasks(database, newTasks));
    }

    private static void importTasks(@NonNull GenerateHistoryDb database, List<AiPhotoTask> newTasks) {
        database.getAiPhotoTaskDao().insertTaskList(newTasks);
        database.getGenerateTaskDao().deleteList(database.getGenerateTaskDao().getAllByCreateTime());
    }

    public GenerateHistoryDb getDatabase() {
        if (database == null) {
            initDatabase();
        }

        return database;
    }
}

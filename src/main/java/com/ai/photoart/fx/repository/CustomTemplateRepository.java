package com.ai.photoart.fx.repository;

import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.db.CustomTemplateDao;

import io.reactivex.Observable;

import java.util.List;

/**
 * 用户自定义模板持久化
 */
public class CustomTemplateRepository {
    private static CustomTemplateRepository instance;
    private CustomTemplateDao dao;

    private CustomTemplateRepository() {
    }

    private CustomTemplateDao getDao() {
        if (dao == null) {
            dao = LocalDatabaseHolder.getInstance().getDatabase().getCustomTemplateDao();
        }
        return dao;
    }

    public static CustomTemplateRepository getInstance() {
        if (instance == null) {
            synchronized (CustomTemplateRepository.class) {
                if (instance == null) {
                    instance = new CustomTemplateRepository();
                }
            }
        }
        return instance;
    }

    public void saveAll(List<CustomTemplateRecord> items) {
        getDao().insertList(items);
    }

    public void insert(CustomTemplateRecord... items) {
        getDao().insertArray(items);
    }

    public Observable<List<CustomTemplateRecord>> observeAll() {
        return getDao().observeAll().toObservable();
    }

    public Observable<CustomTemplateRecord> observeById(String primaryKey) {
        return getDao().observeByPrimaryKey(primaryKey).toObservable();
    }

    public List<CustomTemplateRecord> getAll() {
        return getDao().getUnfinishedTasks();
    }

    public List<CustomTemplateRecord> getByDetectTaskId(String detectTaskId) {
        return getDao().getByDetectTaskId(detectTaskId);
    }

    public CustomTemplateRecord getById(String primaryKey) {
        return getDao().getByPrimaryKey(primaryKey);
    }

    public void update(CustomTemplateRecord... items) {
        getDao().insertArray(items);
    }

    public void updateAll(List<CustomTemplateRecord> items) {
        getDao().updateList(items);
    }

    public void delete(CustomTemplateRecord... items) {
        getDao().updateArray(items);
    }
}

package com.ai.photoart.fx.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ai.photoart.fx.beans.CustomTemplateRecord;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class CustomTemplateDao {
    
    @Query("SELECT * FROM Tb_Custom_Template ORDER BY `timestamps` DESC")
    public abstract Flowable<List<CustomTemplateRecord>> observeAll();
    
    @Query("SELECT * FROM Tb_Custom_Template WHERE `detectTaskId` = (:detectTaskId)")
    public abstract List<CustomTemplateRecord> getByDetectTaskId(String detectTaskId);
    
    @Query("SELECT * FROM Tb_Custom_Template WHERE `primaryKey` = (:primaryKey)")
    public abstract CustomTemplateRecord getByPrimaryKey(String primaryKey);
    
    @Query("SELECT * FROM Tb_Custom_Template WHERE `primaryKey` = (:primaryKey)")
    public abstract Flowable<CustomTemplateRecord> observeByPrimaryKey(String primaryKey);
    
    @Query("SELECT * FROM Tb_Custom_Template WHERE `detectTaskStatus` IS NULL OR `detectTaskStatus` = 'processing' ORDER BY `timestamps` DESC")
    public abstract List<CustomTemplateRecord> getUnfinishedTasks();
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(List<CustomTemplateRecord> records);
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertArray(CustomTemplateRecord... records);
    
    @Delete
    public abstract void deleteList(List<CustomTemplateRecord> records);
    
    @Delete
    public abstract void deleteArray(CustomTemplateRecord... records);
    
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateList(List<CustomTemplateRecord> records);
    
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateArray(CustomTemplateRecord... records);
}

package com.ai.photoart.fx.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ai.photoart.fx.beans.CustomGenerateRecord;

import io.reactivex.Flowable;

import java.util.List;

@Deprecated
@Dao
public abstract class CustomGenerateDao {
    
    @Query("SELECT * FROM Tb_Custom_Generate ORDER BY `timestamps` DESC")
    public abstract List<CustomGenerateRecord> getAll();
    
    @Query("SELECT * FROM Tb_Custom_Generate ORDER BY `timestamps` DESC")
    public abstract Flowable<List<CustomGenerateRecord>> observeAll();
    
    @Query("SELECT * FROM Tb_Custom_Generate WHERE `faceSwapTaskId` = (:faceSwapTaskId)")
    public abstract List<CustomGenerateRecord> getByFaceSwapTaskId(String faceSwapTaskId);
    
    @Query("SELECT * FROM Tb_Custom_Generate WHERE `primaryKey` = (:primaryKey)")
    public abstract CustomGenerateRecord getByPrimaryKey(String primaryKey);
    
    @Query("SELECT * FROM Tb_Custom_Generate WHERE `primaryKey` = (:primaryKey)")
    public abstract Flowable<CustomGenerateRecord> observeByPrimaryKey(String primaryKey);
    
    @Query("SELECT * FROM Tb_Custom_Generate WHERE `faceSwapTaskStatus` IS NULL OR (`faceSwapTaskStatus` != 'success' AND `faceSwapTaskStatus` != 'failed') ORDER BY `timestamps` DESC")
    public abstract List<CustomGenerateRecord> getUnfinishedTasks();
    
    /**
     * Failed records whose consumed credit is greater than zero
     */
    @Query("SELECT * FROM Tb_Custom_Generate WHERE `faceSwapTaskStatus` == 'failed' AND `consumedCredit` > 0 ORDER BY `timestamps` DESC")
    public abstract List<CustomGenerateRecord> getFailedWithCredit();
    
    @Query("SELECT COUNT(*) FROM Tb_Custom_Generate")
    public abstract Flowable<Integer> observeCount();
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(List<CustomGenerateRecord> records);
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertArray(CustomGenerateRecord... records);
    
    @Delete
    public abstract void deleteList(List<CustomGenerateRecord> records);
    
    @Delete
    public abstract void deleteArray(CustomGenerateRecord... records);
    
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateList(List<CustomGenerateRecord> records);
    
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateArray(CustomGenerateRecord... records);
    
    @Query("DELETE FROM Tb_Custom_Generate")
    public abstract void clearAll();
}

package com.ai.photoart.fx.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ai.photoart.fx.beans.GenerateTaskRecord;

import io.reactivex.Flowable;

import java.util.List;

@Deprecated
@Dao
public abstract class GenerateTaskDao {

    @Query("SELECT * FROM Tb_Generate_Task ORDER BY createTime DESC")
    public abstract List<GenerateTaskRecord> getAllByCreateTime();

    @Query("SELECT * FROM Tb_Generate_Task ORDER BY createTime DESC")
    public abstract Flowable<List<GenerateTaskRecord>> getAllFlow();

    @Query("SELECT * FROM Tb_Generate_Task WHERE `taskId` = (:taskId)")
    public abstract Flowable<GenerateTaskRecord> getByTaskIdFlow(String taskId);

    @Query("SELECT * FROM Tb_Generate_Task WHERE `resultPath` = (:resultPath)")
    public abstract GenerateTaskRecord getByResultPath(String resultPath);

    @Query("SELECT * FROM Tb_Generate_Task WHERE `taskStatus` == 'processing' ORDER BY updateTime")
    public abstract List<GenerateTaskRecord> getProcessingTasks();

    @Query("SELECT * FROM Tb_Generate_Task WHERE `taskId` == (:taskId) AND `taskStatus` == 'processing' ORDER BY updateTime ASC")
    public abstract List<GenerateTaskRecord> getProcessingByTaskId(String taskId);

    @Query("DELETE FROM Tb_Custom_Generate")
    public abstract void deleteAllCustom();

    @Query("SELECT * FROM Tb_Generate_Task WHERE `resultError` == 'local_timeout' ORDER BY updateTime")
    public abstract List<GenerateTaskRecord> getLocalTimeoutTasks();

    @Query("SELECT COUNT(*) FROM Tb_Generate_Task")
    public abstract Flowable<Integer> countFlow();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(List<GenerateTaskRecord> list);

    @Delete
    public abstract void deleteList(List<GenerateTaskRecord> list);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateList(List<GenerateTaskRecord> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertArray(GenerateTaskRecord... array);

    @Delete
    public abstract void deleteArray(GenerateTaskRecord... array);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateArray(GenerateTaskRecord... array);

}

package com.ai.photoart.fx.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ai.photoart.fx.beans.GenerateHistoryModel;

import io.reactivex.Flowable;

import java.util.List;

@Deprecated
@Dao
public abstract class GenerateHistoryDao {

    // 添加查询所有的数据并按 timestamps 降序排列
    @Query("SELECT * FROM Tb_Generate_History ORDER BY timestamps DESC")
    public abstract List<GenerateHistoryModel> getAll();

    // 添加一个可观察的数据流来观察数据库的变化并发出数据
    @Query("SELECT * FROM Tb_Generate_History ORDER BY timestamps DESC")
    public abstract Flowable<List<GenerateHistoryModel>> observeAll();

    // 在 GenerateHistoryDao 中添加根据时间戳删除数据的方法
    @Query("DELETE FROM Tb_Generate_History WHERE timestamps = (:primaryKey)")
    public abstract void deleteByTimestamp(long primaryKey);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertHistories(List<GenerateHistoryModel> generateHistoryModelList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertHistory(GenerateHistoryModel... generateHistoryModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateHistories(List<GenerateHistoryModel> generateHistoryModelList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateHistory(GenerateHistoryModel... generateHistoryModels);

    @Delete
    public abstract void deleteHistories(List<GenerateHistoryModel> generateHistoryModelList);

    @Delete
    public abstract void deleteHistory(GenerateHistoryModel... generateHistoryModels);

    @Query("DELETE FROM Tb_Generate_History")
    public abstract void deleteAll();
}

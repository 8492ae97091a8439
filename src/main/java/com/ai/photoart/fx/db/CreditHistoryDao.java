package com.ai.photoart.fx.db;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ai.photoart.fx.db.entity.CreditHistory;

import java.util.List;

@Dao
public interface CreditHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<CreditHistory> list);

    @Delete
    void deleteList(List<CreditHistory> list);

    @Update
    void updateList(List<CreditHistory> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArray(CreditHistory... array);

    @Delete
    void deleteArray(CreditHistory... array);

    @Update
    void updateArray(CreditHistory... array);

    @Query("DELETE FROM CreditHistory")
    void deleteAll();

    @Query("SELECT * FROM CreditHistory ORDER BY created_at DESC")
    PagingSource<Integer, CreditHistory> getAll();
}

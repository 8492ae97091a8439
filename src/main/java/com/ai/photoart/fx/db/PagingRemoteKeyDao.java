package com.ai.photoart.fx.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import api.entity.PagingRemoteKey;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface PagingRemoteKeyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertKeys(List<PagingRemoteKey> keys);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertKey(PagingRemoteKey... keys);

    @Update
    void updateKeys(List<PagingRemoteKey> keys);

    @Update
    void updateKey(PagingRemoteKey... keys);

    @Delete
    void deleteKeys(List<PagingRemoteKey> keys);

    @Delete
    void deleteKey(PagingRemoteKey... keys);

    @Query("DELETE FROM PagingRemoteKey")
    void deleteAllKeys();

    @Query("SELECT * FROM PagingRemoteKey WHERE table_name = :tableName AND item_id = :itemId")
    Single<PagingRemoteKey> getKey(String tableName, String itemId);
}

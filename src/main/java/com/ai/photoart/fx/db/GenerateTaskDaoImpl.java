package com.ai.photoart.fx.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.GenerateTaskRecord;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
public final class GenerateTaskDaoImpl extends GenerateTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<GenerateTaskRecord> __insertAdapterOfGenerateTaskRecord;

  private final EntityDeleteOrUpdateAdapter<GenerateTaskRecord> __deleteAdapterOfGenerateTaskRecord;

  private final EntityDeleteOrUpdateAdapter<GenerateTaskRecord> __updateAdapterOfGenerateTaskRecord;

  public GenerateTaskDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfGenerateTaskRecord = new EntityInsertAdapter<GenerateTaskRecord>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final GenerateTaskRecord entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskUrl());
        }
        if (entity.getTaskType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTaskType());
        }
        if (entity.getTaskStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTaskStatus());
        }
        statement.bindLong(5, entity.getCategoryId());
        if (entity.getBusinessType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBusinessType());
        }
        if (entity.getStyleId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStyleId());
        }
        if (entity.getPreviewPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPreviewPath());
        }
        if (entity.getResultPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getResultPath());
        }
        if (entity.getResultError() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getResultError());
        }
        if (entity.getRequestBodyJson() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRequestBodyJson());
        }
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getUpdateTime());
        statement.bindLong(14, entity.getEstimatedTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    this.__deleteAdapterOfGenerateTaskRecord = new EntityDeleteOrUpdateAdapter<GenerateTaskRecord>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final GenerateTaskRecord entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    this.__updateAdapterOfGenerateTaskRecord = new EntityDeleteOrUpdateAdapter<GenerateTaskRecord>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final GenerateTaskRecord entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskUrl());
        }
        if (entity.getTaskType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTaskType());
        }
        if (entity.getTaskStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTaskStatus());
        }
        statement.bindLong(5, entity.getCategoryId());
        if (entity.getBusinessType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBusinessType());
        }
        if (entity.getStyleId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStyleId());
        }
        if (entity.getPreviewPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPreviewPath());
        }
        if (entity.getResultPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getResultPath());
        }
        if (entity.getResultError() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getResultError());
        }
        if (entity.getRequestBodyJson() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRequestBodyJson());
        }
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getUpdateTime());
        statement.bindLong(14, entity.getEstimatedTime());
        if (entity.getTaskId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
  }

  @NonNull
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  private Object insertRecordArray(final GenerateTaskRecord[] array,
      SQLiteConnection _connection) {
    __insertAdapterOfGenerateTaskRecord.insert(_connection, array);
    return null;
  }

  private Object insertRecordList(final List<GenerateTaskRecord> list,
      SQLiteConnection _connection) {
    __insertAdapterOfGenerateTaskRecord.insert(_connection, list);
    return null;
  }

  private Object deleteRecordArray(final GenerateTaskRecord[] array,
      SQLiteConnection _connection) {
    __deleteAdapterOfGenerateTaskRecord.handleMultiple(_connection, array);
    return null;
  }

  private Object deleteRecordList(final List<GenerateTaskRecord> list,
      SQLiteConnection _connection) {
    __deleteAdapterOfGenerateTaskRecord.handleMultiple(_connection, list);
    return null;
  }

  private Object updateRecordArray(final GenerateTaskRecord[] array,
      SQLiteConnection _connection) {
    __updateAdapterOfGenerateTaskRecord.handleMultiple(_connection, array);
    return null;
  }

  private Object updateRecordList(final List<GenerateTaskRecord> list,
      SQLiteConnection _connection) {
    __updateAdapterOfGenerateTaskRecord.handleMultiple(_connection, list);
    return null;
  }

  private static Object clearTable(SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static List<GenerateTaskRecord> queryAllTaskRecords(SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfRequestBodyJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final List<GenerateTaskRecord> _result = new ArrayList<GenerateTaskRecord>();
      while (_stmt.step()) {
        final GenerateTaskRecord _item;
        final String _tmpTaskId;
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
        }
        final String _tmpTaskUrl;
        if (_stmt.isNull(_columnIndexOfTaskUrl)) {
          _tmpTaskUrl = null;
        } else {
          _tmpTaskUrl = _stmt.getText(_columnIndexOfTaskUrl);
        }
        final String _tmpTaskType;
        if (_stmt.isNull(_columnIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _stmt.getText(_columnIndexOfTaskType);
        }
        final String _tmpTaskStatus;
        if (_stmt.isNull(_columnIndexOfTaskStatus)) {
          _tmpTaskStatus = null;
        } else {
          _tmpTaskStatus = _stmt.getText(_columnIndexOfTaskStatus);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        final String _tmpBusinessType;
        if (_stmt.isNull(_columnIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
        }
        final String _tmpStyleId;
        if (_stmt.isNull(_columnIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId);
        }
        final String _tmpPreviewPath;
        if (_stmt.isNull(_columnIndexOfPreviewPath)) {
          _tmpPreviewPath = null;
        } else {
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
        }
        _item = new GenerateTaskRecord(_tmpTaskId,_tmpTaskUrl,_tmpTaskType,_tmpTaskStatus,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpPreviewPath);
        final String _tmpResultPath;
        if (_stmt.isNull(_columnIndexOfResultPath)) {
          _tmpResultPath = null;
        } else {
          _tmpResultPath = _stmt.getText(_columnIndexOfResultPath);
        }
        _item.setResultPath(_tmpResultPath);
        final String _tmpResultError;
        if (_stmt.isNull(_columnIndexOfResultError)) {
          _tmpResultError = null;
        } else {
          _tmpResultError = _stmt.getText(_columnIndexOfResultError);
        }
        _item.setResultError(_tmpResultError);
        final String _tmpRequestBodyJson;
        if (_stmt.isNull(_columnIndexOfRequestBodyJson)) {
          _tmpRequestBodyJson = null;
        } else {
          _tmpRequestBodyJson = _stmt.getText(_columnIndexOfRequestBodyJson);
        }
        _item.setRequestBodyJson(_tmpRequestBodyJson);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpEstimatedTime;
        _tmpEstimatedTime = _stmt.getLong(_columnIndexOfEstimatedTime);
        _item.setEstimatedTime(_tmpEstimatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<GenerateTaskRecord> queryRecentTaskRecords(SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfRequestBodyJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final List<GenerateTaskRecord> _result = new ArrayList<GenerateTaskRecord>();
      while (_stmt.step()) {
        final GenerateTaskRecord _item;
        final String _tmpTaskId;
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
        }
        final String _tmpTaskUrl;
        if (_stmt.isNull(_columnIndexOfTaskUrl)) {
          _tmpTaskUrl = null;
        } else {
          _tmpTaskUrl = _stmt.getText(_columnIndexOfTaskUrl);
        }
        final String _tmpTaskType;
        if (_stmt.isNull(_columnIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _stmt.getText(_columnIndexOfTaskType);
        }
        final String _tmpTaskStatus;
        if (_stmt.isNull(_columnIndexOfTaskStatus)) {
          _tmpTaskStatus = null;
        } else {
          _tmpTaskStatus = _stmt.getText(_columnIndexOfTaskStatus);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        final String _tmpBusinessType;
        if (_stmt.isNull(_columnIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
        }
        final String _tmpStyleId;
        if (_stmt.isNull(_columnIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId);
        }
        final String _tmpPreviewPath;
        if (_stmt.isNull(_columnIndexOfPreviewPath)) {
          _tmpPreviewPath = null;
        } else {
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
        }
        _item = new GenerateTaskRecord(_tmpTaskId,_tmpTaskUrl,_tmpTaskType,_tmpTaskStatus,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpPreviewPath);
        final String _tmpResultPath;
        if (_stmt.isNull(_columnIndexOfResultPath)) {
          _tmpResultPath = null;
        } else {
          _tmpResultPath = _stmt.getText(_columnIndexOfResultPath);
        }
        _item.setResultPath(_tmpResultPath);
        final String _tmpResultError;
        if (_stmt.isNull(_columnIndexOfResultError)) {
          _tmpResultError = null;
        } else {
          _tmpResultError = _stmt.getText(_columnIndexOfResultError);
        }
        _item.setResultError(_tmpResultError);
        final String _tmpRequestBodyJson;
        if (_stmt.isNull(_columnIndexOfRequestBodyJson)) {
          _tmpRequestBodyJson = null;
        } else {
          _tmpRequestBodyJson = _stmt.getText(_columnIndexOfRequestBodyJson);
        }
        _item.setRequestBodyJson(_tmpRequestBodyJson);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpEstimatedTime;
        _tmpEstimatedTime = _stmt.getLong(_columnIndexOfEstimatedTime);
        _item.setEstimatedTime(_tmpEstimatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<GenerateTaskRecord> queryTaskSnapshot(SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfRequestBodyJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final List<GenerateTaskRecord> _result = new ArrayList<GenerateTaskRecord>();
      while (_stmt.step()) {
        final GenerateTaskRecord _item;
        final String _tmpTaskId;
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
        }
        final String _tmpTaskUrl;
        if (_stmt.isNull(_columnIndexOfTaskUrl)) {
          _tmpTaskUrl = null;
        } else {
          _tmpTaskUrl = _stmt.getText(_columnIndexOfTaskUrl);
        }
        final String _tmpTaskType;
        if (_stmt.isNull(_columnIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _stmt.getText(_columnIndexOfTaskType);
        }
        final String _tmpTaskStatus;
        if (_stmt.isNull(_columnIndexOfTaskStatus)) {
          _tmpTaskStatus = null;
        } else {
          _tmpTaskStatus = _stmt.getText(_columnIndexOfTaskStatus);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        final String _tmpBusinessType;
        if (_stmt.isNull(_columnIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
        }
        final String _tmpStyleId;
        if (_stmt.isNull(_columnIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId);
        }
        final String _tmpPreviewPath;
        if (_stmt.isNull(_columnIndexOfPreviewPath)) {
          _tmpPreviewPath = null;
        } else {
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
        }
        _item = new GenerateTaskRecord(_tmpTaskId,_tmpTaskUrl,_tmpTaskType,_tmpTaskStatus,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpPreviewPath);
        final String _tmpResultPath;
        if (_stmt.isNull(_columnIndexOfResultPath)) {
          _tmpResultPath = null;
        } else {
          _tmpResultPath = _stmt.getText(_columnIndexOfResultPath);
        }
        _item.setResultPath(_tmpResultPath);
        final String _tmpResultError;
        if (_stmt.isNull(_columnIndexOfResultError)) {
          _tmpResultError = null;
        } else {
          _tmpResultError = _stmt.getText(_columnIndexOfResultError);
        }
        _item.setResultError(_tmpResultError);
        final String _tmpRequestBodyJson;
        if (_stmt.isNull(_columnIndexOfRequestBodyJson)) {
          _tmpRequestBodyJson = null;
        } else {
          _tmpRequestBodyJson = _stmt.getText(_columnIndexOfRequestBodyJson);
        }
        _item.setRequestBodyJson(_tmpRequestBodyJson);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpEstimatedTime;
        _tmpEstimatedTime = _stmt.getLong(_columnIndexOfEstimatedTime);
        _item.setEstimatedTime(_tmpEstimatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static GenerateTaskRecord queryTaskById(final String taskId,
      SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (taskId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, taskId);
      }
      final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfRequestBodyJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final GenerateTaskRecord _result;
      if (_stmt.step()) {
        final String _tmpTaskId;
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
        }
        final String _tmpTaskUrl;
        if (_stmt.isNull(_columnIndexOfTaskUrl)) {
          _tmpTaskUrl = null;
        } else {
          _tmpTaskUrl = _stmt.getText(_columnIndexOfTaskUrl);
        }
        final String _tmpTaskType;
        if (_stmt.isNull(_columnIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _stmt.getText(_columnIndexOfTaskType);
        }
        final String _tmpTaskStatus;
        if (_stmt.isNull(_columnIndexOfTaskStatus)) {
          _tmpTaskStatus = null;
        } else {
          _tmpTaskStatus = _stmt.getText(_columnIndexOfTaskStatus);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        final String _tmpBusinessType;
        if (_stmt.isNull(_columnIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
        }
        final String _tmpStyleId;
        if (_stmt.isNull(_columnIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId);
        }
        final String _tmpPreviewPath;
        if (_stmt.isNull(_columnIndexOfPreviewPath)) {
          _tmpPreviewPath = null;
        } else {
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
        }
        _result = new GenerateTaskRecord(_tmpTaskId,_tmpTaskUrl,_tmpTaskType,_tmpTaskStatus,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpPreviewPath);
        final String _tmpResultPath;
        if (_stmt.isNull(_columnIndexOfResultPath)) {
          _tmpResultPath = null;
        } else {
          _tmpResultPath = _stmt.getText(_columnIndexOfResultPath);
        }
        _result.setResultPath(_tmpResultPath);
        final String _tmpResultError;
        if (_stmt.isNull(_columnIndexOfResultError)) {
          _tmpResultError = null;
        } else {
          _tmpResultError = _stmt.getText(_columnIndexOfResultError);
        }
        _result.setResultError(_tmpResultError);
        final String _tmpRequestBodyJson;
        if (_stmt.isNull(_columnIndexOfRequestBodyJson)) {
          _tmpRequestBodyJson = null;
        } else {
          _tmpRequestBodyJson = _stmt.getText(_columnIndexOfRequestBodyJson);
        }
        _result.setRequestBodyJson(_tmpRequestBodyJson);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpEstimatedTime;
        _tmpEstimatedTime = _stmt.getLong(_columnIndexOfEstimatedTime);
        _result.setEstimatedTime(_tmpEstimatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static GenerateTaskRecord queryTaskByResultPath(final String resultPath,
      SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (resultPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, resultPath);
      }
      final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfRequestBodyJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final GenerateTaskRecord _result;
      if (_stmt.step()) {
        final String _tmpTaskId;
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
        }
        final String _tmpTaskUrl;
        if (_stmt.isNull(_columnIndexOfTaskUrl)) {
          _tmpTaskUrl = null;
        } else {
          _tmpTaskUrl = _stmt.getText(_columnIndexOfTaskUrl);
        }
        final String _tmpTaskType;
        if (_stmt.isNull(_columnIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _stmt.getText(_columnIndexOfTaskType);
        }
        final String _tmpTaskStatus;
        if (_stmt.isNull(_columnIndexOfTaskStatus)) {
          _tmpTaskStatus = null;
        } else {
          _tmpTaskStatus = _stmt.getText(_columnIndexOfTaskStatus);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        final String _tmpBusinessType;
        if (_stmt.isNull(_columnIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
        }
        final String _tmpStyleId;
        if (_stmt.isNull(_columnIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId);
        }
        final String _tmpPreviewPath;
        if (_stmt.isNull(_columnIndexOfPreviewPath)) {
          _tmpPreviewPath = null;
        } else {
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
        }
        _result = new GenerateTaskRecord(_tmpTaskId,_tmpTaskUrl,_tmpTaskType,_tmpTaskStatus,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpPreviewPath);
        final String _tmpResultPath;
        if (_stmt.isNull(_columnIndexOfResultPath)) {
          _tmpResultPath = null;
        } else {
          _tmpResultPath = _stmt.getText(_columnIndexOfResultPath);
        }
        _result.setResultPath(_tmpResultPath);
        final String _tmpResultError;
        if (_stmt.isNull(_columnIndexOfResultError)) {
          _tmpResultError = null;
        } else {
          _tmpResultError = _stmt.getText(_columnIndexOfResultError);
        }
        _result.setResultError(_tmpResultError);
        final String _tmpRequestBodyJson;
        if (_stmt.isNull(_columnIndexOfRequestBodyJson)) {
          _tmpRequestBodyJson = null;
        } else {
          _tmpRequestBodyJson = _stmt.getText(_columnIndexOfRequestBodyJson);
        }
        _result.setRequestBodyJson(_tmpRequestBodyJson);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpEstimatedTime;
        _tmpEstimatedTime = _stmt.getLong(_columnIndexOfEstimatedTime);
        _result.setEstimatedTime(_tmpEstimatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<GenerateTaskRecord> queryTasksByTaskId(final String taskId,
      SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (taskId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, taskId);
      }
      final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfRequestBodyJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final List<GenerateTaskRecord> _result = new ArrayList<GenerateTaskRecord>();
      while (_stmt.step()) {
        final GenerateTaskRecord _item;
        final String _tmpTaskId;
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
        }
        final String _tmpTaskUrl;
        if (_stmt.isNull(_columnIndexOfTaskUrl)) {
          _tmpTaskUrl = null;
        } else {
          _tmpTaskUrl = _stmt.getText(_columnIndexOfTaskUrl);
        }
        final String _tmpTaskType;
        if (_stmt.isNull(_columnIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _stmt.getText(_columnIndexOfTaskType);
        }
        final String _tmpTaskStatus;
        if (_stmt.isNull(_columnIndexOfTaskStatus)) {
          _tmpTaskStatus = null;
        } else {
          _tmpTaskStatus = _stmt.getText(_columnIndexOfTaskStatus);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        final String _tmpBusinessType;
        if (_stmt.isNull(_columnIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
        }
        final String _tmpStyleId;
        if (_stmt.isNull(_columnIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId);
        }
        final String _tmpPreviewPath;
        if (_stmt.isNull(_columnIndexOfPreviewPath)) {
          _tmpPreviewPath = null;
        } else {
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
        }
        _item = new GenerateTaskRecord(_tmpTaskId,_tmpTaskUrl,_tmpTaskType,_tmpTaskStatus,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpPreviewPath);
        final String _tmpResultPath;
        if (_stmt.isNull(_columnIndexOfResultPath)) {
          _tmpResultPath = null;
        } else {
          _tmpResultPath = _stmt.getText(_columnIndexOfResultPath);
        }
        _item.setResultPath(_tmpResultPath);
        final String _tmpResultError;
        if (_stmt.isNull(_columnIndexOfResultError)) {
          _tmpResultError = null;
        } else {
          _tmpResultError = _stmt.getText(_columnIndexOfResultError);
        }
        _item.setResultError(_tmpResultError);
        final String _tmpRequestBodyJson;
        if (_stmt.isNull(_columnIndexOfRequestBodyJson)) {
          _tmpRequestBodyJson = null;
        } else {
          _tmpRequestBodyJson = _stmt.getText(_columnIndexOfRequestBodyJson);
        }
        _item.setRequestBodyJson(_tmpRequestBodyJson);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpEstimatedTime;
        _tmpEstimatedTime = _stmt.getLong(_columnIndexOfEstimatedTime);
        _item.setEstimatedTime(_tmpEstimatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<GenerateTaskRecord> queryAllTasks(SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfPreviewPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfResultError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfRequestBodyJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final List<GenerateTaskRecord> _result = new ArrayList<GenerateTaskRecord>();
      while (_stmt.step()) {
        final GenerateTaskRecord _item;
        final String _tmpTaskId;
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
        }
        final String _tmpTaskUrl;
        if (_stmt.isNull(_columnIndexOfTaskUrl)) {
          _tmpTaskUrl = null;
        } else {
          _tmpTaskUrl = _stmt.getText(_columnIndexOfTaskUrl);
        }
        final String _tmpTaskType;
        if (_stmt.isNull(_columnIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _stmt.getText(_columnIndexOfTaskType);
        }
        final String _tmpTaskStatus;
        if (_stmt.isNull(_columnIndexOfTaskStatus)) {
          _tmpTaskStatus = null;
        } else {
          _tmpTaskStatus = _stmt.getText(_columnIndexOfTaskStatus);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
        final String _tmpBusinessType;
        if (_stmt.isNull(_columnIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _stmt.getText(_columnIndexOfBusinessType);
        }
        final String _tmpStyleId;
        if (_stmt.isNull(_columnIndexOfStyleId)) {
          _tmpStyleId = null;
        } else {
          _tmpStyleId = _stmt.getText(_columnIndexOfStyleId);
        }
        final String _tmpPreviewPath;
        if (_stmt.isNull(_columnIndexOfPreviewPath)) {
          _tmpPreviewPath = null;
        } else {
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath);
        }
        _item = new GenerateTaskRecord(_tmpTaskId,_tmpTaskUrl,_tmpTaskType,_tmpTaskStatus,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpPreviewPath);
        final String _tmpResultPath;
        if (_stmt.isNull(_columnIndexOfResultPath)) {
          _tmpResultPath = null;
        } else {
          _tmpResultPath = _stmt.getText(_columnIndexOfResultPath);
        }
        _item.setResultPath(_tmpResultPath);
        final String _tmpResultError;
        if (_stmt.isNull(_columnIndexOfResultError)) {
          _tmpResultError = null;
        } else {
          _tmpResultError = _stmt.getText(_columnIndexOfResultError);
        }
        _item.setResultError(_tmpResultError);
        final String _tmpRequestBodyJson;
        if (_stmt.isNull(_columnIndexOfRequestBodyJson)) {
          _tmpRequestBodyJson = null;
        } else {
          _tmpRequestBodyJson = _stmt.getText(_columnIndexOfRequestBodyJson);
        }
        _item.setRequestBodyJson(_tmpRequestBodyJson);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpEstimatedTime;
        _tmpEstimatedTime = _stmt.getLong(_columnIndexOfEstimatedTime);
        _item.setEstimatedTime(_tmpEstimatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Integer queryCount(SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final Integer _result;
      if (_stmt.step() && !_stmt.isNull(0)) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public void insertArray(final GenerateTaskRecord... list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertRecordArray(list, _connection);
    });
  }

  @Override
  public void insertList(final List<GenerateTaskRecord> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertRecordList(list, _connection);
    });
  }

  @Override
  public void deleteArray(final GenerateTaskRecord... list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return deleteRecordArray(list, _connection);
    });
  }

  @Override
  public void deleteList(final List<GenerateTaskRecord> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return deleteRecordList(list, _connection);
    });
  }

  @Override
  public void updateArray(final GenerateTaskRecord... list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateRecordArray(list, _connection);
    });
  }

  @Override
  public void updateList(final List<GenerateTaskRecord> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateRecordList(list, _connection);
    });
  }

  @Override
  public void deleteAllCustom() {
    StringDecoder.decode("", "");
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return clearTable(_connection);
    });
  }

  @Override
  public Flowable<List<GenerateTaskRecord>> getAllFlow() {
    StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {StringDecoder.decode("", "")}, (_connection) -> {
      return queryTaskSnapshot(_connection);
    });
  }

  @Override
  public Flowable<GenerateTaskRecord> getByTaskIdFlow(final String taskId) {
    StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {StringDecoder.decode("", "")}, (_connection) -> {
      return queryTaskById(taskId, _connection);
    });
  }

  @Override
  public Flowable<Integer> countFlow() {
    StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {StringDecoder.decode("", "")}, (_connection) -> {
      return queryCount(_connection);
    });
  }

  @Override
  public List<GenerateTaskRecord> getAllByCreateTime() {
    StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return queryAllTasks(_connection);
    });
  }

  @Override
  public GenerateTaskRecord getByResultPath(final String resultPath) {
    StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return queryTaskByResultPath(resultPath, _connection);
    });
  }

  @Override
  public List<GenerateTaskRecord> getProcessingByTaskId(final String taskId) {
    StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return queryTasksByTaskId(taskId, _connection);
    });
  }

  @Override
  public List<GenerateTaskRecord> getProcessingTasks() {
    StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return queryRecentTaskRecords(_connection);
    });
  }

  @Override
  public List<GenerateTaskRecord> getLocalTimeoutTasks() {
    StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return queryAllTaskRecords(_connection);
    });
  }
}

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
import com.ai.photoart.fx.beans.CustomTemplateRecord;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomTemplateDao2 extends CustomTemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CustomTemplateRecord> __insertAdapter;

  private final EntityDeleteOrUpdateAdapter<CustomTemplateRecord> __deleteAdapter;

  private final EntityDeleteOrUpdateAdapter<CustomTemplateRecord> __updateAdapter;

  public CustomTemplateDao2(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<CustomTemplateRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CustomTemplateRecord entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPrimaryKey());
        }
        statement.bindLong(2, entity.getTimestamps());
        if (entity.getFormat() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFormat());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFilePath());
        }
        statement.bindLong(5, entity.getDuration());
        if (entity.getBodyTemplateId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBodyTemplateId());
        }
        if (entity.getDetectTaskId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDetectTaskId());
        }
        if (entity.getDetectTaskUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDetectTaskUrl());
        }
        if (entity.getDetectTaskType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDetectTaskType());
        }
        if (entity.getDetectTaskStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDetectTaskStatus());
        }
        if (entity.getDetectTaskError() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDetectTaskError());
        }
        statement.bindLong(12, entity.getDetectEstimatedTime());
        statement.bindLong(13, entity.getUsedCount());
      }
    };
    this.__deleteAdapter = new EntityDeleteOrUpdateAdapter<CustomTemplateRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CustomTemplateRecord entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPrimaryKey());
        }
      }
    };
    this.__updateAdapter = new EntityDeleteOrUpdateAdapter<CustomTemplateRecord>() {
      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CustomTemplateRecord entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPrimaryKey());
        }
        statement.bindLong(2, entity.getTimestamps());
        if (entity.getFormat() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFormat());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFilePath());
        }
        statement.bindLong(5, entity.getDuration());
        if (entity.getBodyTemplateId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBodyTemplateId());
        }
        if (entity.getDetectTaskId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDetectTaskId());
        }
        if (entity.getDetectTaskUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDetectTaskUrl());
        }
        if (entity.getDetectTaskType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDetectTaskType());
        }
        if (entity.getDetectTaskStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDetectTaskStatus());
        }
        if (entity.getDetectTaskError() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDetectTaskError());
        }
        statement.bindLong(12, entity.getDetectEstimatedTime());
        statement.bindLong(13, entity.getUsedCount());
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPrimaryKey());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void deleteList(final List<CustomTemplateRecord> historyModels) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CustomTemplateDao2.this.__deleteAdapter.handleMultiple(_connection, historyModels);
      return null;
    });
  }

  @Override
  public void deleteArray(final CustomTemplateRecord... historyModels) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CustomTemplateDao2.this.__deleteAdapter.handleMultiple(_connection, historyModels);
      return null;
    });
  }

  @Override
  public List<CustomTemplateRecord> getUnfinishedTasks() {
    // the decoded value here is discarded
    StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("", ""));
      try {
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfBodyTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfUsedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final List<CustomTemplateRecord> _result = new ArrayList<CustomTemplateRecord>();
        while (_stmt.step()) {
          final CustomTemplateRecord _item;
          _item = new CustomTemplateRecord();
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          _item.setPrimaryKey(_tmpPrimaryKey);
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          _item.setTimestamps(_tmpTimestamps);
          final String _tmpFormat;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_columnIndexOfFormat);
          }
          _item.setFormat(_tmpFormat);
          final String _tmpFilePath;
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          _item.setFilePath(_tmpFilePath);
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          _item.setDuration(_tmpDuration);
          final String _tmpBodyTemplateId;
          if (_stmt.isNull(_columnIndexOfBodyTemplateId)) {
            _tmpBodyTemplateId = null;
          } else {
            _tmpBodyTemplateId = _stmt.getText(_columnIndexOfBodyTemplateId);
          }
          _item.setBodyTemplateId(_tmpBodyTemplateId);
          final String _tmpDetectTaskId;
          if (_stmt.isNull(_columnIndexOfDetectTaskId)) {
            _tmpDetectTaskId = null;
          } else {
            _tmpDetectTaskId = _stmt.getText(_columnIndexOfDetectTaskId);
          }
          _item.setDetectTaskId(_tmpDetectTaskId);
          final String _tmpDetectTaskUrl;
          if (_stmt.isNull(_columnIndexOfDetectTaskUrl)) {
            _tmpDetectTaskUrl = null;
          } else {
            _tmpDetectTaskUrl = _stmt.getText(_columnIndexOfDetectTaskUrl);
          }
          _item.setDetectTaskUrl(_tmpDetectTaskUrl);
          final String _tmpDetectTaskType;
          if (_stmt.isNull(_columnIndexOfDetectTaskType)) {
            _tmpDetectTaskType = null;
          } else {
            _tmpDetectTaskType = _stmt.getText(_columnIndexOfDetectTaskType);
          }
          _item.setDetectTaskType(_tmpDetectTaskType);
          final String _tmpDetectTaskStatus;
          if (_stmt.isNull(_columnIndexOfDetectTaskStatus)) {
            _tmpDetectTaskStatus = null;
          } else {
            _tmpDetectTaskStatus = _stmt.getText(_columnIndexOfDetectTaskStatus);
          }
          _item.setDetectTaskStatus(_tmpDetectTaskStatus);
          final String _tmpDetectTaskError;
          if (_stmt.isNull(_columnIndexOfDetectTaskError)) {
            _tmpDetectTaskError = null;
          } else {
            _tmpDetectTaskError = _stmt.getText(_columnIndexOfDetectTaskError);
          }
          _item.setDetectTaskError(_tmpDetectTaskError);
          final long _tmpDetectEstimatedTime;
          _tmpDetectEstimatedTime = _stmt.getLong(_columnIndexOfDetectEstimatedTime);
          _item.setDetectEstimatedTime(_tmpDetectEstimatedTime);
          final int _tmpUsedCount;
          _tmpUsedCount = (int) (_stmt.getLong(_columnIndexOfUsedCount));
          _item.setUsedCount(_tmpUsedCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CustomTemplateRecord> getByDetectTaskId(final String detectTaskId) {
    // the decoded value here is discarded
    StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("", ""));
      try {
        if (detectTaskId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, detectTaskId);
        }
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfBodyTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfUsedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final List<CustomTemplateRecord> _result = new ArrayList<CustomTemplateRecord>();
        while (_stmt.step()) {
          final CustomTemplateRecord _item;
          _item = new CustomTemplateRecord();
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          _item.setPrimaryKey(_tmpPrimaryKey);
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          _item.setTimestamps(_tmpTimestamps);
          final String _tmpFormat;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_columnIndexOfFormat);
          }
          _item.setFormat(_tmpFormat);
          final String _tmpFilePath;
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          _item.setFilePath(_tmpFilePath);
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          _item.setDuration(_tmpDuration);
          final String _tmpBodyTemplateId;
          if (_stmt.isNull(_columnIndexOfBodyTemplateId)) {
            _tmpBodyTemplateId = null;
          } else {
            _tmpBodyTemplateId = _stmt.getText(_columnIndexOfBodyTemplateId);
          }
          _item.setBodyTemplateId(_tmpBodyTemplateId);
          final String _tmpDetectTaskId;
          if (_stmt.isNull(_columnIndexOfDetectTaskId)) {
            _tmpDetectTaskId = null;
          } else {
            _tmpDetectTaskId = _stmt.getText(_columnIndexOfDetectTaskId);
          }
          _item.setDetectTaskId(_tmpDetectTaskId);
          final String _tmpDetectTaskUrl;
          if (_stmt.isNull(_columnIndexOfDetectTaskUrl)) {
            _tmpDetectTaskUrl = null;
          } else {
            _tmpDetectTaskUrl = _stmt.getText(_columnIndexOfDetectTaskUrl);
          }
          _item.setDetectTaskUrl(_tmpDetectTaskUrl);
          final String _tmpDetectTaskType;
          if (_stmt.isNull(_columnIndexOfDetectTaskType)) {
            _tmpDetectTaskType = null;
          } else {
            _tmpDetectTaskType = _stmt.getText(_columnIndexOfDetectTaskType);
          }
          _item.setDetectTaskType(_tmpDetectTaskType);
          final String _tmpDetectTaskStatus;
          if (_stmt.isNull(_columnIndexOfDetectTaskStatus)) {
            _tmpDetectTaskStatus = null;
          } else {
            _tmpDetectTaskStatus = _stmt.getText(_columnIndexOfDetectTaskStatus);
          }
          _item.setDetectTaskStatus(_tmpDetectTaskStatus);
          final String _tmpDetectTaskError;
          if (_stmt.isNull(_columnIndexOfDetectTaskError)) {
            _tmpDetectTaskError = null;
          } else {
            _tmpDetectTaskError = _stmt.getText(_columnIndexOfDetectTaskError);
          }
          _item.setDetectTaskError(_tmpDetectTaskError);
          final long _tmpDetectEstimatedTime;
          _tmpDetectEstimatedTime = _stmt.getLong(_columnIndexOfDetectEstimatedTime);
          _item.setDetectEstimatedTime(_tmpDetectEstimatedTime);
          final int _tmpUsedCount;
          _tmpUsedCount = (int) (_stmt.getLong(_columnIndexOfUsedCount));
          _item.setUsedCount(_tmpUsedCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public CustomTemplateRecord getByPrimaryKey(final String primaryKey) {
    // the decoded value here is discarded
    StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("", ""));
      try {
        if (primaryKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, primaryKey);
        }
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfBodyTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfUsedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final CustomTemplateRecord _result;
        if (_stmt.step()) {
          _result = new CustomTemplateRecord();
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          _result.setPrimaryKey(_tmpPrimaryKey);
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          _result.setTimestamps(_tmpTimestamps);
          final String _tmpFormat;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_columnIndexOfFormat);
          }
          _result.setFormat(_tmpFormat);
          final String _tmpFilePath;
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          _result.setFilePath(_tmpFilePath);
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          _result.setDuration(_tmpDuration);
          final String _tmpBodyTemplateId;
          if (_stmt.isNull(_columnIndexOfBodyTemplateId)) {
            _tmpBodyTemplateId = null;
          } else {
            _tmpBodyTemplateId = _stmt.getText(_columnIndexOfBodyTemplateId);
          }
          _result.setBodyTemplateId(_tmpBodyTemplateId);
          final String _tmpDetectTaskId;
          if (_stmt.isNull(_columnIndexOfDetectTaskId)) {
            _tmpDetectTaskId = null;
          } else {
            _tmpDetectTaskId = _stmt.getText(_columnIndexOfDetectTaskId);
          }
          _result.setDetectTaskId(_tmpDetectTaskId);
          final String _tmpDetectTaskUrl;
          if (_stmt.isNull(_columnIndexOfDetectTaskUrl)) {
            _tmpDetectTaskUrl = null;
          } else {
            _tmpDetectTaskUrl = _stmt.getText(_columnIndexOfDetectTaskUrl);
          }
          _result.setDetectTaskUrl(_tmpDetectTaskUrl);
          final String _tmpDetectTaskType;
          if (_stmt.isNull(_columnIndexOfDetectTaskType)) {
            _tmpDetectTaskType = null;
          } else {
            _tmpDetectTaskType = _stmt.getText(_columnIndexOfDetectTaskType);
          }
          _result.setDetectTaskType(_tmpDetectTaskType);
          final String _tmpDetectTaskStatus;
          if (_stmt.isNull(_columnIndexOfDetectTaskStatus)) {
            _tmpDetectTaskStatus = null;
          } else {
            _tmpDetectTaskStatus = _stmt.getText(_columnIndexOfDetectTaskStatus);
          }
          _result.setDetectTaskStatus(_tmpDetectTaskStatus);
          final String _tmpDetectTaskError;
          if (_stmt.isNull(_columnIndexOfDetectTaskError)) {
            _tmpDetectTaskError = null;
          } else {
            _tmpDetectTaskError = _stmt.getText(_columnIndexOfDetectTaskError);
          }
          _result.setDetectTaskError(_tmpDetectTaskError);
          final long _tmpDetectEstimatedTime;
          _tmpDetectEstimatedTime = _stmt.getLong(_columnIndexOfDetectEstimatedTime);
          _result.setDetectEstimatedTime(_tmpDetectEstimatedTime);
          final int _tmpUsedCount;
          _tmpUsedCount = (int) (_stmt.getLong(_columnIndexOfUsedCount));
          _result.setUsedCount(_tmpUsedCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertList(final List<CustomTemplateRecord> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CustomTemplateDao2.this.__insertAdapter.insert(_connection, items);
      return null;
    });
  }

  @Override
  public void insertArray(final CustomTemplateRecord... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CustomTemplateDao2.this.__insertAdapter.insert(_connection, items);
      return null;
    });
  }

  @Override
  public Flowable<List<CustomTemplateRecord>> observeAll() {
    // the decoded value here is discarded
    StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {StringDecoder.decode("", "")}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("", ""));
      try {
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfBodyTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfUsedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final List<CustomTemplateRecord> _result = new ArrayList<CustomTemplateRecord>();
        while (_stmt.step()) {
          final CustomTemplateRecord _item;
          _item = new CustomTemplateRecord();
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          _item.setPrimaryKey(_tmpPrimaryKey);
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          _item.setTimestamps(_tmpTimestamps);
          final String _tmpFormat;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_columnIndexOfFormat);
          }
          _item.setFormat(_tmpFormat);
          final String _tmpFilePath;
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          _item.setFilePath(_tmpFilePath);
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          _item.setDuration(_tmpDuration);
          final String _tmpBodyTemplateId;
          if (_stmt.isNull(_columnIndexOfBodyTemplateId)) {
            _tmpBodyTemplateId = null;
          } else {
            _tmpBodyTemplateId = _stmt.getText(_columnIndexOfBodyTemplateId);
          }
          _item.setBodyTemplateId(_tmpBodyTemplateId);
          final String _tmpDetectTaskId;
          if (_stmt.isNull(_columnIndexOfDetectTaskId)) {
            _tmpDetectTaskId = null;
          } else {
            _tmpDetectTaskId = _stmt.getText(_columnIndexOfDetectTaskId);
          }
          _item.setDetectTaskId(_tmpDetectTaskId);
          final String _tmpDetectTaskUrl;
          if (_stmt.isNull(_columnIndexOfDetectTaskUrl)) {
            _tmpDetectTaskUrl = null;
          } else {
            _tmpDetectTaskUrl = _stmt.getText(_columnIndexOfDetectTaskUrl);
          }
          _item.setDetectTaskUrl(_tmpDetectTaskUrl);
          final String _tmpDetectTaskType;
          if (_stmt.isNull(_columnIndexOfDetectTaskType)) {
            _tmpDetectTaskType = null;
          } else {
            _tmpDetectTaskType = _stmt.getText(_columnIndexOfDetectTaskType);
          }
          _item.setDetectTaskType(_tmpDetectTaskType);
          final String _tmpDetectTaskStatus;
          if (_stmt.isNull(_columnIndexOfDetectTaskStatus)) {
            _tmpDetectTaskStatus = null;
          } else {
            _tmpDetectTaskStatus = _stmt.getText(_columnIndexOfDetectTaskStatus);
          }
          _item.setDetectTaskStatus(_tmpDetectTaskStatus);
          final String _tmpDetectTaskError;
          if (_stmt.isNull(_columnIndexOfDetectTaskError)) {
            _tmpDetectTaskError = null;
          } else {
            _tmpDetectTaskError = _stmt.getText(_columnIndexOfDetectTaskError);
          }
          _item.setDetectTaskError(_tmpDetectTaskError);
          final long _tmpDetectEstimatedTime;
          _tmpDetectEstimatedTime = _stmt.getLong(_columnIndexOfDetectEstimatedTime);
          _item.setDetectEstimatedTime(_tmpDetectEstimatedTime);
          final int _tmpUsedCount;
          _tmpUsedCount = (int) (_stmt.getLong(_columnIndexOfUsedCount));
          _item.setUsedCount(_tmpUsedCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<CustomTemplateRecord> observeByPrimaryKey(final String primaryKey) {
    // the decoded value here is discarded
    StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {StringDecoder.decode("", "")}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("", ""));
      try {
        if (primaryKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, primaryKey);
        }
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfBodyTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfDetectEstimatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfUsedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final CustomTemplateRecord _result;
        if (_stmt.step()) {
          _result = new CustomTemplateRecord();
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          _result.setPrimaryKey(_tmpPrimaryKey);
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          _result.setTimestamps(_tmpTimestamps);
          final String _tmpFormat;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_columnIndexOfFormat);
          }
          _result.setFormat(_tmpFormat);
          final String _tmpFilePath;
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          _result.setFilePath(_tmpFilePath);
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          _result.setDuration(_tmpDuration);
          final String _tmpBodyTemplateId;
          if (_stmt.isNull(_columnIndexOfBodyTemplateId)) {
            _tmpBodyTemplateId = null;
          } else {
            _tmpBodyTemplateId = _stmt.getText(_columnIndexOfBodyTemplateId);
          }
          _result.setBodyTemplateId(_tmpBodyTemplateId);
          final String _tmpDetectTaskId;
          if (_stmt.isNull(_columnIndexOfDetectTaskId)) {
            _tmpDetectTaskId = null;
          } else {
            _tmpDetectTaskId = _stmt.getText(_columnIndexOfDetectTaskId);
          }
          _result.setDetectTaskId(_tmpDetectTaskId);
          final String _tmpDetectTaskUrl;
          if (_stmt.isNull(_columnIndexOfDetectTaskUrl)) {
            _tmpDetectTaskUrl = null;
          } else {
            _tmpDetectTaskUrl = _stmt.getText(_columnIndexOfDetectTaskUrl);
          }
          _result.setDetectTaskUrl(_tmpDetectTaskUrl);
          final String _tmpDetectTaskType;
          if (_stmt.isNull(_columnIndexOfDetectTaskType)) {
            _tmpDetectTaskType = null;
          } else {
            _tmpDetectTaskType = _stmt.getText(_columnIndexOfDetectTaskType);
          }
          _result.setDetectTaskType(_tmpDetectTaskType);
          final String _tmpDetectTaskStatus;
          if (_stmt.isNull(_columnIndexOfDetectTaskStatus)) {
            _tmpDetectTaskStatus = null;
          } else {
            _tmpDetectTaskStatus = _stmt.getText(_columnIndexOfDetectTaskStatus);
          }
          _result.setDetectTaskStatus(_tmpDetectTaskStatus);
          final String _tmpDetectTaskError;
          if (_stmt.isNull(_columnIndexOfDetectTaskError)) {
            _tmpDetectTaskError = null;
          } else {
            _tmpDetectTaskError = _stmt.getText(_columnIndexOfDetectTaskError);
          }
          _result.setDetectTaskError(_tmpDetectTaskError);
          final long _tmpDetectEstimatedTime;
          _tmpDetectEstimatedTime = _stmt.getLong(_columnIndexOfDetectEstimatedTime);
          _result.setDetectEstimatedTime(_tmpDetectEstimatedTime);
          final int _tmpUsedCount;
          _tmpUsedCount = (int) (_stmt.getLong(_columnIndexOfUsedCount));
          _result.setUsedCount(_tmpUsedCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateList(final List<CustomTemplateRecord> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CustomTemplateDao2.this.__updateAdapter.handleMultiple(_connection, items);
      return null;
    });
  }

  @Override
  public void updateArray(final CustomTemplateRecord... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CustomTemplateDao2.this.__updateAdapter.handleMultiple(_connection, items);
      return null;
    });
  }
}

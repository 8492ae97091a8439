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

import com.ai.photoart.fx.beans.CustomGenerateRecord;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomGenerateRecordDao_Impl extends CustomGenerateDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CustomGenerateRecord> __insertAdapterOfCustomGenerateRecord;

  private final EntityDeleteOrUpdateAdapter<CustomGenerateRecord> __deleteAdapterOfCustomGenerateRecord;

  private final EntityDeleteOrUpdateAdapter<CustomGenerateRecord> __updateAdapterOfCustomGenerateRecord;

  public CustomGenerateRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCustomGenerateRecord = new EntityInsertAdapter<CustomGenerateRecord>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CustomGenerateRecord entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPrimaryKey());
        }
        statement.bindLong(2, entity.getTimestamps());
        if (entity.getTemplateFormat() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTemplateFormat());
        }
        if (entity.getTemplateFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTemplateFilePath());
        }
        statement.bindLong(5, entity.getTemplateDuration());
        if (entity.getTemplateDetectTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTemplateDetectTaskId());
        }
        if (entity.getFaceImagePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFaceImagePath());
        }
        if (entity.getFaceSwapTaskId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getFaceSwapTaskId());
        }
        if (entity.getFaceSwapTaskStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFaceSwapTaskStatus());
        }
        if (entity.getFaceSwapTaskError() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFaceSwapTaskError());
        }
        statement.bindLong(11, entity.getResultTimestamps());
        if (entity.getResultFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getResultFilePath());
        }
        statement.bindLong(13, entity.getResultDuration());
        statement.bindLong(14, entity.getConsumedCredit());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return com.ai.photoart.fx.StringDecoder.decode("", "");
      }
    };
    this.__deleteAdapterOfCustomGenerateRecord = new EntityDeleteOrUpdateAdapter<CustomGenerateRecord>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CustomGenerateRecord entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPrimaryKey());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return com.ai.photoart.fx.StringDecoder.decode("", "");
      }
    };
    this.__updateAdapterOfCustomGenerateRecord = new EntityDeleteOrUpdateAdapter<CustomGenerateRecord>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final CustomGenerateRecord entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPrimaryKey());
        }
        statement.bindLong(2, entity.getTimestamps());
        if (entity.getTemplateFormat() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTemplateFormat());
        }
        if (entity.getTemplateFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTemplateFilePath());
        }
        statement.bindLong(5, entity.getTemplateDuration());
        if (entity.getTemplateDetectTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTemplateDetectTaskId());
        }
        if (entity.getFaceImagePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFaceImagePath());
        }
        if (entity.getFaceSwapTaskId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getFaceSwapTaskId());
        }
        if (entity.getFaceSwapTaskStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFaceSwapTaskStatus());
        }
        if (entity.getFaceSwapTaskError() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getFaceSwapTaskError());
        }
        statement.bindLong(11, entity.getResultTimestamps());
        if (entity.getResultFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getResultFilePath());
        }
        statement.bindLong(13, entity.getResultDuration());
        statement.bindLong(14, entity.getConsumedCredit());
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPrimaryKey());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return com.ai.photoart.fx.StringDecoder.decode("", "");
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertArray(final CustomGenerateRecord... records) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomGenerateRecord.insert(_connection, records);
      return null;
    });
  }

  @Override
  public void insertList(final List<CustomGenerateRecord> records) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCustomGenerateRecord.insert(_connection, records);
      return null;
    });
  }

  @Override
  public void deleteArray(final CustomGenerateRecord... records) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCustomGenerateRecord.handleMultiple(_connection, records);
      return null;
    });
  }

  @Override
  public void deleteList(final List<CustomGenerateRecord> records) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCustomGenerateRecord.handleMultiple(_connection, records);
      return null;
    });
  }

  @Override
  public void updateArray(final CustomGenerateRecord... records) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCustomGenerateRecord.handleMultiple(_connection, records);
      return null;
    });
  }

  @Override
  public void updateList(final List<CustomGenerateRecord> records) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCustomGenerateRecord.handleMultiple(_connection, records);
      return null;
    });
  }

  @Override
  public void clearAll() {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<CustomGenerateRecord>> observeAll() {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {com.ai.photoart.fx.StringDecoder.decode("", "")}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfConsumedCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final List<CustomGenerateRecord> _result = new ArrayList<CustomGenerateRecord>();
        while (_stmt.step()) {
          final CustomGenerateRecord _item;
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          final String _tmpTemplateFormat;
          if (_stmt.isNull(_columnIndexOfTemplateFormat)) {
            _tmpTemplateFormat = null;
          } else {
            _tmpTemplateFormat = _stmt.getText(_columnIndexOfTemplateFormat);
          }
          final String _tmpTemplateFilePath;
          if (_stmt.isNull(_columnIndexOfTemplateFilePath)) {
            _tmpTemplateFilePath = null;
          } else {
            _tmpTemplateFilePath = _stmt.getText(_columnIndexOfTemplateFilePath);
          }
          final int _tmpTemplateDuration;
          _tmpTemplateDuration = (int) (_stmt.getLong(_columnIndexOfTemplateDuration));
          final String _tmpTemplateDetectTaskId;
          if (_stmt.isNull(_columnIndexOfTemplateDetectTaskId)) {
            _tmpTemplateDetectTaskId = null;
          } else {
            _tmpTemplateDetectTaskId = _stmt.getText(_columnIndexOfTemplateDetectTaskId);
          }
          final String _tmpFaceImagePath;
          if (_stmt.isNull(_columnIndexOfFaceImagePath)) {
            _tmpFaceImagePath = null;
          } else {
            _tmpFaceImagePath = _stmt.getText(_columnIndexOfFaceImagePath);
          }
          final String _tmpFaceSwapTaskId;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskId)) {
            _tmpFaceSwapTaskId = null;
          } else {
            _tmpFaceSwapTaskId = _stmt.getText(_columnIndexOfFaceSwapTaskId);
          }
          final String _tmpFaceSwapTaskStatus;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskStatus)) {
            _tmpFaceSwapTaskStatus = null;
          } else {
            _tmpFaceSwapTaskStatus = _stmt.getText(_columnIndexOfFaceSwapTaskStatus);
          }
          final String _tmpFaceSwapTaskError;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskError)) {
            _tmpFaceSwapTaskError = null;
          } else {
            _tmpFaceSwapTaskError = _stmt.getText(_columnIndexOfFaceSwapTaskError);
          }
          final long _tmpResultTimestamps;
          _tmpResultTimestamps = _stmt.getLong(_columnIndexOfResultTimestamps);
          final String _tmpResultFilePath;
          if (_stmt.isNull(_columnIndexOfResultFilePath)) {
            _tmpResultFilePath = null;
          } else {
            _tmpResultFilePath = _stmt.getText(_columnIndexOfResultFilePath);
          }
          final int _tmpResultDuration;
          _tmpResultDuration = (int) (_stmt.getLong(_columnIndexOfResultDuration));
          final int _tmpConsumedCredit;
          _tmpConsumedCredit = (int) (_stmt.getLong(_columnIndexOfConsumedCredit));
          _item = new CustomGenerateRecord(_tmpPrimaryKey,_tmpTimestamps,_tmpTemplateFormat,_tmpTemplateFilePath,_tmpTemplateDuration,_tmpTemplateDetectTaskId,_tmpFaceImagePath,_tmpFaceSwapTaskId,_tmpFaceSwapTaskStatus,_tmpFaceSwapTaskError,_tmpResultTimestamps,_tmpResultFilePath,_tmpResultDuration,_tmpConsumedCredit);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CustomGenerateRecord> getAll() {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfConsumedCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final List<CustomGenerateRecord> _result = new ArrayList<CustomGenerateRecord>();
        while (_stmt.step()) {
          final CustomGenerateRecord _item;
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          final String _tmpTemplateFormat;
          if (_stmt.isNull(_columnIndexOfTemplateFormat)) {
            _tmpTemplateFormat = null;
          } else {
            _tmpTemplateFormat = _stmt.getText(_columnIndexOfTemplateFormat);
          }
          final String _tmpTemplateFilePath;
          if (_stmt.isNull(_columnIndexOfTemplateFilePath)) {
            _tmpTemplateFilePath = null;
          } else {
            _tmpTemplateFilePath = _stmt.getText(_columnIndexOfTemplateFilePath);
          }
          final int _tmpTemplateDuration;
          _tmpTemplateDuration = (int) (_stmt.getLong(_columnIndexOfTemplateDuration));
          final String _tmpTemplateDetectTaskId;
          if (_stmt.isNull(_columnIndexOfTemplateDetectTaskId)) {
            _tmpTemplateDetectTaskId = null;
          } else {
            _tmpTemplateDetectTaskId = _stmt.getText(_columnIndexOfTemplateDetectTaskId);
          }
          final String _tmpFaceImagePath;
          if (_stmt.isNull(_columnIndexOfFaceImagePath)) {
            _tmpFaceImagePath = null;
          } else {
            _tmpFaceImagePath = _stmt.getText(_columnIndexOfFaceImagePath);
          }
          final String _tmpFaceSwapTaskId;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskId)) {
            _tmpFaceSwapTaskId = null;
          } else {
            _tmpFaceSwapTaskId = _stmt.getText(_columnIndexOfFaceSwapTaskId);
          }
          final String _tmpFaceSwapTaskStatus;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskStatus)) {
            _tmpFaceSwapTaskStatus = null;
          } else {
            _tmpFaceSwapTaskStatus = _stmt.getText(_columnIndexOfFaceSwapTaskStatus);
          }
          final String _tmpFaceSwapTaskError;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskError)) {
            _tmpFaceSwapTaskError = null;
          } else {
            _tmpFaceSwapTaskError = _stmt.getText(_columnIndexOfFaceSwapTaskError);
          }
          final long _tmpResultTimestamps;
          _tmpResultTimestamps = _stmt.getLong(_columnIndexOfResultTimestamps);
          final String _tmpResultFilePath;
          if (_stmt.isNull(_columnIndexOfResultFilePath)) {
            _tmpResultFilePath = null;
          } else {
            _tmpResultFilePath = _stmt.getText(_columnIndexOfResultFilePath);
          }
          final int _tmpResultDuration;
          _tmpResultDuration = (int) (_stmt.getLong(_columnIndexOfResultDuration));
          final int _tmpConsumedCredit;
          _tmpConsumedCredit = (int) (_stmt.getLong(_columnIndexOfConsumedCredit));
          _item = new CustomGenerateRecord(_tmpPrimaryKey,_tmpTimestamps,_tmpTemplateFormat,_tmpTemplateFilePath,_tmpTemplateDuration,_tmpTemplateDetectTaskId,_tmpFaceImagePath,_tmpFaceSwapTaskId,_tmpFaceSwapTaskStatus,_tmpFaceSwapTaskError,_tmpResultTimestamps,_tmpResultFilePath,_tmpResultDuration,_tmpConsumedCredit);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<CustomGenerateRecord> observeByPrimaryKey(final String primaryKey) {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {com.ai.photoart.fx.StringDecoder.decode("", "")}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        int _argIndex = 1;
        if (primaryKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, primaryKey);
        }
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfConsumedCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final CustomGenerateRecord _result;
        if (_stmt.step()) {
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          final String _tmpTemplateFormat;
          if (_stmt.isNull(_columnIndexOfTemplateFormat)) {
            _tmpTemplateFormat = null;
          } else {
            _tmpTemplateFormat = _stmt.getText(_columnIndexOfTemplateFormat);
          }
          final String _tmpTemplateFilePath;
          if (_stmt.isNull(_columnIndexOfTemplateFilePath)) {
            _tmpTemplateFilePath = null;
          } else {
            _tmpTemplateFilePath = _stmt.getText(_columnIndexOfTemplateFilePath);
          }
          final int _tmpTemplateDuration;
          _tmpTemplateDuration = (int) (_stmt.getLong(_columnIndexOfTemplateDuration));
          final String _tmpTemplateDetectTaskId;
          if (_stmt.isNull(_columnIndexOfTemplateDetectTaskId)) {
            _tmpTemplateDetectTaskId = null;
          } else {
            _tmpTemplateDetectTaskId = _stmt.getText(_columnIndexOfTemplateDetectTaskId);
          }
          final String _tmpFaceImagePath;
          if (_stmt.isNull(_columnIndexOfFaceImagePath)) {
            _tmpFaceImagePath = null;
          } else {
            _tmpFaceImagePath = _stmt.getText(_columnIndexOfFaceImagePath);
          }
          final String _tmpFaceSwapTaskId;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskId)) {
            _tmpFaceSwapTaskId = null;
          } else {
            _tmpFaceSwapTaskId = _stmt.getText(_columnIndexOfFaceSwapTaskId);
          }
          final String _tmpFaceSwapTaskStatus;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskStatus)) {
            _tmpFaceSwapTaskStatus = null;
          } else {
            _tmpFaceSwapTaskStatus = _stmt.getText(_columnIndexOfFaceSwapTaskStatus);
          }
          final String _tmpFaceSwapTaskError;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskError)) {
            _tmpFaceSwapTaskError = null;
          } else {
            _tmpFaceSwapTaskError = _stmt.getText(_columnIndexOfFaceSwapTaskError);
          }
          final long _tmpResultTimestamps;
          _tmpResultTimestamps = _stmt.getLong(_columnIndexOfResultTimestamps);
          final String _tmpResultFilePath;
          if (_stmt.isNull(_columnIndexOfResultFilePath)) {
            _tmpResultFilePath = null;
          } else {
            _tmpResultFilePath = _stmt.getText(_columnIndexOfResultFilePath);
          }
          final int _tmpResultDuration;
          _tmpResultDuration = (int) (_stmt.getLong(_columnIndexOfResultDuration));
          final int _tmpConsumedCredit;
          _tmpConsumedCredit = (int) (_stmt.getLong(_columnIndexOfConsumedCredit));
          _result = new CustomGenerateRecord(_tmpPrimaryKey,_tmpTimestamps,_tmpTemplateFormat,_tmpTemplateFilePath,_tmpTemplateDuration,_tmpTemplateDetectTaskId,_tmpFaceImagePath,_tmpFaceSwapTaskId,_tmpFaceSwapTaskStatus,_tmpFaceSwapTaskError,_tmpResultTimestamps,_tmpResultFilePath,_tmpResultDuration,_tmpConsumedCredit);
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
  public CustomGenerateRecord getByPrimaryKey(final String primaryKey) {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        int _argIndex = 1;
        if (primaryKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, primaryKey);
        }
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfConsumedCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final CustomGenerateRecord _result;
        if (_stmt.step()) {
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          final String _tmpTemplateFormat;
          if (_stmt.isNull(_columnIndexOfTemplateFormat)) {
            _tmpTemplateFormat = null;
          } else {
            _tmpTemplateFormat = _stmt.getText(_columnIndexOfTemplateFormat);
          }
          final String _tmpTemplateFilePath;
          if (_stmt.isNull(_columnIndexOfTemplateFilePath)) {
            _tmpTemplateFilePath = null;
          } else {
            _tmpTemplateFilePath = _stmt.getText(_columnIndexOfTemplateFilePath);
          }
          final int _tmpTemplateDuration;
          _tmpTemplateDuration = (int) (_stmt.getLong(_columnIndexOfTemplateDuration));
          final String _tmpTemplateDetectTaskId;
          if (_stmt.isNull(_columnIndexOfTemplateDetectTaskId)) {
            _tmpTemplateDetectTaskId = null;
          } else {
            _tmpTemplateDetectTaskId = _stmt.getText(_columnIndexOfTemplateDetectTaskId);
          }
          final String _tmpFaceImagePath;
          if (_stmt.isNull(_columnIndexOfFaceImagePath)) {
            _tmpFaceImagePath = null;
          } else {
            _tmpFaceImagePath = _stmt.getText(_columnIndexOfFaceImagePath);
          }
          final String _tmpFaceSwapTaskId;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskId)) {
            _tmpFaceSwapTaskId = null;
          } else {
            _tmpFaceSwapTaskId = _stmt.getText(_columnIndexOfFaceSwapTaskId);
          }
          final String _tmpFaceSwapTaskStatus;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskStatus)) {
            _tmpFaceSwapTaskStatus = null;
          } else {
            _tmpFaceSwapTaskStatus = _stmt.getText(_columnIndexOfFaceSwapTaskStatus);
          }
          final String _tmpFaceSwapTaskError;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskError)) {
            _tmpFaceSwapTaskError = null;
          } else {
            _tmpFaceSwapTaskError = _stmt.getText(_columnIndexOfFaceSwapTaskError);
          }
          final long _tmpResultTimestamps;
          _tmpResultTimestamps = _stmt.getLong(_columnIndexOfResultTimestamps);
          final String _tmpResultFilePath;
          if (_stmt.isNull(_columnIndexOfResultFilePath)) {
            _tmpResultFilePath = null;
          } else {
            _tmpResultFilePath = _stmt.getText(_columnIndexOfResultFilePath);
          }
          final int _tmpResultDuration;
          _tmpResultDuration = (int) (_stmt.getLong(_columnIndexOfResultDuration));
          final int _tmpConsumedCredit;
          _tmpConsumedCredit = (int) (_stmt.getLong(_columnIndexOfConsumedCredit));
          _result = new CustomGenerateRecord(_tmpPrimaryKey,_tmpTimestamps,_tmpTemplateFormat,_tmpTemplateFilePath,_tmpTemplateDuration,_tmpTemplateDetectTaskId,_tmpFaceImagePath,_tmpFaceSwapTaskId,_tmpFaceSwapTaskStatus,_tmpFaceSwapTaskError,_tmpResultTimestamps,_tmpResultFilePath,_tmpResultDuration,_tmpConsumedCredit);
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
  public List<CustomGenerateRecord> getFailedWithCredit() {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfConsumedCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final List<CustomGenerateRecord> _result = new ArrayList<CustomGenerateRecord>();
        while (_stmt.step()) {
          final CustomGenerateRecord _item;
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          final String _tmpTemplateFormat;
          if (_stmt.isNull(_columnIndexOfTemplateFormat)) {
            _tmpTemplateFormat = null;
          } else {
            _tmpTemplateFormat = _stmt.getText(_columnIndexOfTemplateFormat);
          }
          final String _tmpTemplateFilePath;
          if (_stmt.isNull(_columnIndexOfTemplateFilePath)) {
            _tmpTemplateFilePath = null;
          } else {
            _tmpTemplateFilePath = _stmt.getText(_columnIndexOfTemplateFilePath);
          }
          final int _tmpTemplateDuration;
          _tmpTemplateDuration = (int) (_stmt.getLong(_columnIndexOfTemplateDuration));
          final String _tmpTemplateDetectTaskId;
          if (_stmt.isNull(_columnIndexOfTemplateDetectTaskId)) {
            _tmpTemplateDetectTaskId = null;
          } else {
            _tmpTemplateDetectTaskId = _stmt.getText(_columnIndexOfTemplateDetectTaskId);
          }
          final String _tmpFaceImagePath;
          if (_stmt.isNull(_columnIndexOfFaceImagePath)) {
            _tmpFaceImagePath = null;
          } else {
            _tmpFaceImagePath = _stmt.getText(_columnIndexOfFaceImagePath);
          }
          final String _tmpFaceSwapTaskId;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskId)) {
            _tmpFaceSwapTaskId = null;
          } else {
            _tmpFaceSwapTaskId = _stmt.getText(_columnIndexOfFaceSwapTaskId);
          }
          final String _tmpFaceSwapTaskStatus;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskStatus)) {
            _tmpFaceSwapTaskStatus = null;
          } else {
            _tmpFaceSwapTaskStatus = _stmt.getText(_columnIndexOfFaceSwapTaskStatus);
          }
          final String _tmpFaceSwapTaskError;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskError)) {
            _tmpFaceSwapTaskError = null;
          } else {
            _tmpFaceSwapTaskError = _stmt.getText(_columnIndexOfFaceSwapTaskError);
          }
          final long _tmpResultTimestamps;
          _tmpResultTimestamps = _stmt.getLong(_columnIndexOfResultTimestamps);
          final String _tmpResultFilePath;
          if (_stmt.isNull(_columnIndexOfResultFilePath)) {
            _tmpResultFilePath = null;
          } else {
            _tmpResultFilePath = _stmt.getText(_columnIndexOfResultFilePath);
          }
          final int _tmpResultDuration;
          _tmpResultDuration = (int) (_stmt.getLong(_columnIndexOfResultDuration));
          final int _tmpConsumedCredit;
          _tmpConsumedCredit = (int) (_stmt.getLong(_columnIndexOfConsumedCredit));
          _item = new CustomGenerateRecord(_tmpPrimaryKey,_tmpTimestamps,_tmpTemplateFormat,_tmpTemplateFilePath,_tmpTemplateDuration,_tmpTemplateDetectTaskId,_tmpFaceImagePath,_tmpFaceSwapTaskId,_tmpFaceSwapTaskStatus,_tmpFaceSwapTaskError,_tmpResultTimestamps,_tmpResultFilePath,_tmpResultDuration,_tmpConsumedCredit);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CustomGenerateRecord> getByFaceSwapTaskId(final String taskId) {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taskId);
        }
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfConsumedCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final List<CustomGenerateRecord> _result = new ArrayList<CustomGenerateRecord>();
        while (_stmt.step()) {
          final CustomGenerateRecord _item;
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          final String _tmpTemplateFormat;
          if (_stmt.isNull(_columnIndexOfTemplateFormat)) {
            _tmpTemplateFormat = null;
          } else {
            _tmpTemplateFormat = _stmt.getText(_columnIndexOfTemplateFormat);
          }
          final String _tmpTemplateFilePath;
          if (_stmt.isNull(_columnIndexOfTemplateFilePath)) {
            _tmpTemplateFilePath = null;
          } else {
            _tmpTemplateFilePath = _stmt.getText(_columnIndexOfTemplateFilePath);
          }
          final int _tmpTemplateDuration;
          _tmpTemplateDuration = (int) (_stmt.getLong(_columnIndexOfTemplateDuration));
          final String _tmpTemplateDetectTaskId;
          if (_stmt.isNull(_columnIndexOfTemplateDetectTaskId)) {
            _tmpTemplateDetectTaskId = null;
          } else {
            _tmpTemplateDetectTaskId = _stmt.getText(_columnIndexOfTemplateDetectTaskId);
          }
          final String _tmpFaceImagePath;
          if (_stmt.isNull(_columnIndexOfFaceImagePath)) {
            _tmpFaceImagePath = null;
          } else {
            _tmpFaceImagePath = _stmt.getText(_columnIndexOfFaceImagePath);
          }
          final String _tmpFaceSwapTaskId;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskId)) {
            _tmpFaceSwapTaskId = null;
          } else {
            _tmpFaceSwapTaskId = _stmt.getText(_columnIndexOfFaceSwapTaskId);
          }
          final String _tmpFaceSwapTaskStatus;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskStatus)) {
            _tmpFaceSwapTaskStatus = null;
          } else {
            _tmpFaceSwapTaskStatus = _stmt.getText(_columnIndexOfFaceSwapTaskStatus);
          }
          final String _tmpFaceSwapTaskError;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskError)) {
            _tmpFaceSwapTaskError = null;
          } else {
            _tmpFaceSwapTaskError = _stmt.getText(_columnIndexOfFaceSwapTaskError);
          }
          final long _tmpResultTimestamps;
          _tmpResultTimestamps = _stmt.getLong(_columnIndexOfResultTimestamps);
          final String _tmpResultFilePath;
          if (_stmt.isNull(_columnIndexOfResultFilePath)) {
            _tmpResultFilePath = null;
          } else {
            _tmpResultFilePath = _stmt.getText(_columnIndexOfResultFilePath);
          }
          final int _tmpResultDuration;
          _tmpResultDuration = (int) (_stmt.getLong(_columnIndexOfResultDuration));
          final int _tmpConsumedCredit;
          _tmpConsumedCredit = (int) (_stmt.getLong(_columnIndexOfConsumedCredit));
          _item = new CustomGenerateRecord(_tmpPrimaryKey,_tmpTimestamps,_tmpTemplateFormat,_tmpTemplateFilePath,_tmpTemplateDuration,_tmpTemplateDetectTaskId,_tmpFaceImagePath,_tmpFaceSwapTaskId,_tmpFaceSwapTaskStatus,_tmpFaceSwapTaskError,_tmpResultTimestamps,_tmpResultFilePath,_tmpResultDuration,_tmpConsumedCredit);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CustomGenerateRecord> getUnfinishedTasks() {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfTemplateDetectTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfFaceSwapTaskError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfResultDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final int _columnIndexOfConsumedCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, com.ai.photoart.fx.StringDecoder.decode("", ""));
        final List<CustomGenerateRecord> _result = new ArrayList<CustomGenerateRecord>();
        while (_stmt.step()) {
          final CustomGenerateRecord _item;
          final String _tmpPrimaryKey;
          if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _stmt.getText(_columnIndexOfPrimaryKey);
          }
          final long _tmpTimestamps;
          _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
          final String _tmpTemplateFormat;
          if (_stmt.isNull(_columnIndexOfTemplateFormat)) {
            _tmpTemplateFormat = null;
          } else {
            _tmpTemplateFormat = _stmt.getText(_columnIndexOfTemplateFormat);
          }
          final String _tmpTemplateFilePath;
          if (_stmt.isNull(_columnIndexOfTemplateFilePath)) {
            _tmpTemplateFilePath = null;
          } else {
            _tmpTemplateFilePath = _stmt.getText(_columnIndexOfTemplateFilePath);
          }
          final int _tmpTemplateDuration;
          _tmpTemplateDuration = (int) (_stmt.getLong(_columnIndexOfTemplateDuration));
          final String _tmpTemplateDetectTaskId;
          if (_stmt.isNull(_columnIndexOfTemplateDetectTaskId)) {
            _tmpTemplateDetectTaskId = null;
          } else {
            _tmpTemplateDetectTaskId = _stmt.getText(_columnIndexOfTemplateDetectTaskId);
          }
          final String _tmpFaceImagePath;
          if (_stmt.isNull(_columnIndexOfFaceImagePath)) {
            _tmpFaceImagePath = null;
          } else {
            _tmpFaceImagePath = _stmt.getText(_columnIndexOfFaceImagePath);
          }
          final String _tmpFaceSwapTaskId;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskId)) {
            _tmpFaceSwapTaskId = null;
          } else {
            _tmpFaceSwapTaskId = _stmt.getText(_columnIndexOfFaceSwapTaskId);
          }
          final String _tmpFaceSwapTaskStatus;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskStatus)) {
            _tmpFaceSwapTaskStatus = null;
          } else {
            _tmpFaceSwapTaskStatus = _stmt.getText(_columnIndexOfFaceSwapTaskStatus);
          }
          final String _tmpFaceSwapTaskError;
          if (_stmt.isNull(_columnIndexOfFaceSwapTaskError)) {
            _tmpFaceSwapTaskError = null;
          } else {
            _tmpFaceSwapTaskError = _stmt.getText(_columnIndexOfFaceSwapTaskError);
          }
          final long _tmpResultTimestamps;
          _tmpResultTimestamps = _stmt.getLong(_columnIndexOfResultTimestamps);
          final String _tmpResultFilePath;
          if (_stmt.isNull(_columnIndexOfResultFilePath)) {
            _tmpResultFilePath = null;
          } else {
            _tmpResultFilePath = _stmt.getText(_columnIndexOfResultFilePath);
          }
          final int _tmpResultDuration;
          _tmpResultDuration = (int) (_stmt.getLong(_columnIndexOfResultDuration));
          final int _tmpConsumedCredit;
          _tmpConsumedCredit = (int) (_stmt.getLong(_columnIndexOfConsumedCredit));
          _item = new CustomGenerateRecord(_tmpPrimaryKey,_tmpTimestamps,_tmpTemplateFormat,_tmpTemplateFilePath,_tmpTemplateDuration,_tmpTemplateDetectTaskId,_tmpFaceImagePath,_tmpFaceSwapTaskId,_tmpFaceSwapTaskStatus,_tmpFaceSwapTaskError,_tmpResultTimestamps,_tmpResultFilePath,_tmpResultDuration,_tmpConsumedCredit);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<Integer> observeCount() {
    com.ai.photoart.fx.StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {com.ai.photoart.fx.StringDecoder.decode("", "")}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(com.ai.photoart.fx.StringDecoder.decode("", ""));
      try {
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}

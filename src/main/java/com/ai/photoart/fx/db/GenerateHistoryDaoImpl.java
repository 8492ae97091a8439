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
import com.ai.photoart.fx.beans.GenerateHistoryModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GenerateHistoryDaoImpl extends GenerateHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<GenerateHistoryModel> __insertAdapterOfGenerateHistoryModel;

  private final EntityDeleteOrUpdateAdapter<GenerateHistoryModel> __deleteAdapterOfGenerateHistoryModel;

  private final EntityDeleteOrUpdateAdapter<GenerateHistoryModel> __updateAdapterOfGenerateHistoryModel;

  public GenerateHistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfGenerateHistoryModel = new EntityInsertAdapter<GenerateHistoryModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final GenerateHistoryModel entity) {
        statement.bindLong(1, entity.getTimestamps());
        if (entity.getImagePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getImagePath());
        }
        if (entity.getBusinessType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBusinessType());
        }
        if (entity.getStyleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStyleId());
        }
        if (entity.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getGender());
        }
        if (entity.getSkinTone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSkinTone());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    this.__deleteAdapterOfGenerateHistoryModel = new EntityDeleteOrUpdateAdapter<GenerateHistoryModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final GenerateHistoryModel entity) {
        statement.bindLong(1, entity.getTimestamps());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    this.__updateAdapterOfGenerateHistoryModel = new EntityDeleteOrUpdateAdapter<GenerateHistoryModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final GenerateHistoryModel entity) {
        statement.bindLong(1, entity.getTimestamps());
        if (entity.getImagePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getImagePath());
        }
        if (entity.getBusinessType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBusinessType());
        }
        if (entity.getStyleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStyleId());
        }
        if (entity.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getGender());
        }
        if (entity.getSkinTone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSkinTone());
        }
        statement.bindLong(7, entity.getTimestamps());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
  }

  private Object insertArrayInTx(final GenerateHistoryModel[] item,
      final SQLiteConnection __connection) {
    __insertAdapterOfGenerateHistoryModel.insert(__connection, item);
    return null;
  }

  private Object insertListInTx(final List<GenerateHistoryModel> item,
      final SQLiteConnection __connection) {
    __insertAdapterOfGenerateHistoryModel.insert(__connection, item);
    return null;
  }

  private static List<GenerateHistoryModel> selectAllForFlow(final SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfSkinTone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final List<GenerateHistoryModel> _result = new ArrayList<GenerateHistoryModel>();
      while (_stmt.step()) {
        final GenerateHistoryModel _item;
        final long _tmpTimestamps;
        _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
        final String _tmpImagePath;
        if (_stmt.isNull(_columnIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _stmt.getText(_columnIndexOfImagePath);
        }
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
        final String _tmpGender;
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _stmt.getText(_columnIndexOfGender);
        }
        final String _tmpSkinTone;
        if (_stmt.isNull(_columnIndexOfSkinTone)) {
          _tmpSkinTone = null;
        } else {
          _tmpSkinTone = _stmt.getText(_columnIndexOfSkinTone);
        }
        _item = new GenerateHistoryModel(_tmpTimestamps,_tmpImagePath,_tmpBusinessType,_tmpStyleId,_tmpGender,_tmpSkinTone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private Object updateArrayInTx(final GenerateHistoryModel[] item,
      final SQLiteConnection __connection) {
    __updateAdapterOfGenerateHistoryModel.handleMultiple(__connection, item);
    return null;
  }

  private Object updateListInTx(final List<GenerateHistoryModel> item,
      final SQLiteConnection __connection) {
    __updateAdapterOfGenerateHistoryModel.handleMultiple(__connection, item);
    return null;
  }

  @NonNull
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static Object executeDeleteAll(final SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  private static Object executeDeleteById(final long timestamp,
      final SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timestamp);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  private Object deleteArrayInTx(final GenerateHistoryModel[] item,
      final SQLiteConnection __connection) {
    __deleteAdapterOfGenerateHistoryModel.handleMultiple(__connection, item);
    return null;
  }

  private Object deleteListInTx(final List<GenerateHistoryModel> item,
      final SQLiteConnection __connection) {
    __deleteAdapterOfGenerateHistoryModel.handleMultiple(__connection, item);
    return null;
  }

  private static List<GenerateHistoryModel> selectAll(final SQLiteConnection _connection) {
    final String _sql = StringDecoder.decode("", "");
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfTimestamps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final int _columnIndexOfSkinTone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
      final List<GenerateHistoryModel> _result = new ArrayList<GenerateHistoryModel>();
      while (_stmt.step()) {
        final GenerateHistoryModel _item;
        final long _tmpTimestamps;
        _tmpTimestamps = _stmt.getLong(_columnIndexOfTimestamps);
        final String _tmpImagePath;
        if (_stmt.isNull(_columnIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _stmt.getText(_columnIndexOfImagePath);
        }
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
        final String _tmpGender;
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _stmt.getText(_columnIndexOfGender);
        }
        final String _tmpSkinTone;
        if (_stmt.isNull(_columnIndexOfSkinTone)) {
          _tmpSkinTone = null;
        } else {
          _tmpSkinTone = _stmt.getText(_columnIndexOfSkinTone);
        }
        _item = new GenerateHistoryModel(_tmpTimestamps,_tmpImagePath,_tmpBusinessType,_tmpStyleId,_tmpGender,_tmpSkinTone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public void deleteAll() {
    final String _sql = StringDecoder.decode("", "");
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return executeDeleteAll(_connection);
    });
  }

  @Override
  public void deleteByTimestamp(final long timestamp) {
    final String _sql = StringDecoder.decode("", "");
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return executeDeleteById(timestamp,_connection);
    });
  }

  @Override
  public void deleteHistories(final List<GenerateHistoryModel> item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return deleteListInTx(item,_connection);
    });
  }

  @Override
  public void deleteHistory(final GenerateHistoryModel... item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return deleteArrayInTx(item,_connection);
    });
  }

  @Override
  public List<GenerateHistoryModel> getAll() {
    final String _sql = StringDecoder.decode("", "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return selectAll(_connection);
    });
  }

  @Override
  public void insertHistories(final List<GenerateHistoryModel> item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertListInTx(item,_connection);
    });
  }

  @Override
  public void insertHistory(final GenerateHistoryModel... item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return insertArrayInTx(item,_connection);
    });
  }

  @Override
  public Flowable<List<GenerateHistoryModel>> observeAll() {
    final String _sql = StringDecoder.decode("", "");
    return RxRoom.createFlowable(__db, false, new String[] {StringDecoder.decode("", "")}, (_connection) -> {
      return selectAllForFlow(_connection);
    });
  }

  @Override
  public void updateHistories(final List<GenerateHistoryModel> item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateListInTx(item,_connection);
    });
  }

  @Override
  public void updateHistory(final GenerateHistoryModel... item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return updateArrayInTx(item,_connection);
    });
  }
}

package com.ai.photoart.fx.db;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.db.entity.CreditHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class CreditHistoryDaoImpl implements CreditHistoryDao {
  private final RoomDatabase database;

  private final EntityInsertAdapter<CreditHistory> insertAdapter;

  private final EntityDeleteOrUpdateAdapter<CreditHistory> deleteAdapter;

  private final EntityDeleteOrUpdateAdapter<CreditHistory> updateAdapter;

  public CreditHistoryDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter<CreditHistory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CreditHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getCredit());
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getPaymentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPaymentId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTaskId());
        }
        statement.bindLong(6, entity.getCreatedAt());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<CreditHistory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CreditHistory entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<CreditHistory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CreditHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getCredit());
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getPaymentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPaymentId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTaskId());
        }
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
  }

  @Override
  public void insertList(final List<CreditHistory> list) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, list);
      return null;
    });
  }

  @Override
  public void deleteList(final List<CreditHistory> list) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      deleteAdapter.handleMultiple(_connection, list);
      return null;
    });
  }

  @Override
  public void updateList(final List<CreditHistory> list) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateAdapter.handleMultiple(_connection, list);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = StringDecoder.decode("", "");
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("", ""));
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public PagingSource<Integer, CreditHistory> getAll() {
    final String _sql = StringDecoder.decode("", "");
    final RoomRawQuery _rawQuery = new RoomRawQuery(StringDecoder.decode("", ""));
    return new LimitOffsetPagingSource<CreditHistory>(_rawQuery, database, StringDecoder.decode("", "")) {
      @Override
      protected Object convertRows(final RoomRawQuery _limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends CreditHistory>> completion) {
        return DBUtil.performSuspending(CreditHistoryDaoImpl.this.database, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _columnIndexOfCredit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _columnIndexOfPaymentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final List<CreditHistory> _result = new ArrayList<CreditHistory>();
            while (_stmt.step()) {
              final CreditHistory _item;
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
              final float _tmpCredit;
              _tmpCredit = (float) (_stmt.getDouble(_columnIndexOfCredit));
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final String _tmpPaymentId;
              if (_stmt.isNull(_columnIndexOfPaymentId)) {
                _tmpPaymentId = null;
              } else {
                _tmpPaymentId = _stmt.getText(_columnIndexOfPaymentId);
              }
              final String _tmpTaskId;
              if (_stmt.isNull(_columnIndexOfTaskId)) {
                _tmpTaskId = null;
              } else {
                _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
              }
              final long _tmpCreatedAt;
              _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
              _item = new CreditHistory(_tmpId,_tmpCredit,_tmpType,_tmpPaymentId,_tmpTaskId,_tmpCreatedAt);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, completion);
      }
    };
  }

  @Override
  public void updateArray(final CreditHistory... records) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateAdapter.handleMultiple(_connection, records);
      return null;
    });
  }

  @Override
  public void insertArray(final CreditHistory... records) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, records);
      return null;
    });
  }

  @Override
  public void deleteArray(final CreditHistory... records) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      deleteAdapter.handleMultiple(_connection, records);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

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

import api.entity.PagingRemoteKey;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public final class RecordDaoImpl implements PagingRemoteKeyDao {
  private final RoomDatabase database;

  private final EntityInsertAdapter<PagingRemoteKey> insertAdapter;

  private final EntityDeleteOrUpdateAdapter<PagingRemoteKey> deleteAdapter;

  private final EntityDeleteOrUpdateAdapter<PagingRemoteKey> updateAdapter;

  public RecordDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter<PagingRemoteKey>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PagingRemoteKey entity) {
        if (entity.getTableName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTableName());
        }
        if (entity.getTableId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTableId());
        }
        if (entity.getNextCursor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getNextCursor());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<PagingRemoteKey>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PagingRemoteKey entity) {
        if (entity.getTableName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTableName());
        }
        if (entity.getTableId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTableId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<PagingRemoteKey>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PagingRemoteKey entity) {
        if (entity.getTableName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTableName());
        }
        if (entity.getTableId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTableId());
        }
        if (entity.getNextCursor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getNextCursor());
        }
        if (entity.getTableName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTableName());
        }
        if (entity.getTableId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTableId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
  }

  @Override
  public void insertKeys(final List<PagingRemoteKey> remoteKeys) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, remoteKeys);
      return null;
    });
  }

  @Override
  public void deleteKeys(final List<PagingRemoteKey> remoteKeys) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      deleteAdapter.handleMultiple(_connection, remoteKeys);
      return null;
    });
  }

  @Override
  public void updateKeys(final List<PagingRemoteKey> remoteKeys) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateAdapter.handleMultiple(_connection, remoteKeys);
      return null;
    });
  }

  @Override
  public void deleteAllKeys() {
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
  public Single<PagingRemoteKey> getKey(final String tableName, final String itemId) {
    final String _sql = StringDecoder.decode("", "");
    return RxRoom.createSingle(database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("", ""));
      try {
        int _argIndex = 1;
        if (tableName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tableName);
        }
        _argIndex = 2;
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemId);
        }
        final int _columnIndexOfTableName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _columnIndexOfNextCursorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final PagingRemoteKey _result;
        if (_stmt.step()) {
          final String _tmpTableName;
          if (_stmt.isNull(_columnIndexOfTableName)) {
            _tmpTableName = null;
          } else {
            _tmpTableName = _stmt.getText(_columnIndexOfTableName);
          }
          final String _tmpItemId;
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId);
          }
          final String _tmpNextCursorId;
          if (_stmt.isNull(_columnIndexOfNextCursorId)) {
            _tmpNextCursorId = null;
          } else {
            _tmpNextCursorId = _stmt.getText(_columnIndexOfNextCursorId);
          }
          _result = new PagingRemoteKey(_tmpTableName,_tmpItemId,_tmpNextCursorId);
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
  public void deleteKey(final PagingRemoteKey... remoteKeys) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      deleteAdapter.handleMultiple(_connection, remoteKeys);
      return null;
    });
  }

  @Override
  public void insertKey(final PagingRemoteKey... remoteKeys) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, remoteKeys);
      return null;
    });
  }

  @Override
  public void updateKey(final PagingRemoteKey... remoteKeys) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      updateAdapter.handleMultiple(_connection, remoteKeys);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package com.ai.photoart.fx.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.ai.photoart.fx.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GenerateHistoryDb_Impl extends GenerateHistoryDb {
    private volatile GenerateHistoryDao historyDao;

    private volatile CustomTemplateDao historyCacheDao;

    private volatile CustomGenerateDao promptDao;

    private volatile CreditHistoryDao styleDao;

    private volatile GenerateTaskDao favoriteDao;

    private volatile AiPhotoTaskDao settingsDao;

    private volatile PagingRemoteKeyDao taskDao;

    @Override
    @NonNull
    protected RoomOpenDelegate createOpenDelegate() {
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(6, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")) {
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("",
                        ""));
            }

            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                SQLite.execSQL(connection,
                        StringDecoder.decode("", ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("", ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("", ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("", ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("", ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("", ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("", ""));
                SQLite.execSQL(connection,
                        StringDecoder.decode("", ""));
            }

            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            @NonNull
            public ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
                final Map<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(6);
                _columnsTable1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTable1 = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTable1 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTable1 = new TableInfo(StringDecoder.decode("", ""), _columnsTable1, _foreignKeysTable1, _indicesTable1);
                final TableInfo _existingTable1 = TableInfo.read(connection, StringDecoder.decode("", ""));
                if (!_infoTable1.equals(_existingTable1)) {
                    return new ValidationResult(false, StringDecoder.decode("", "")
                            + _infoTable1 + StringDecoder.decode("", "") + _existingTable1);
                }
                final Map<String, TableInfo.Column> _columnsTable2 = new HashMap<String, TableInfo.Column>(13);
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTable2 = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTable2 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTable2 = new TableInfo(StringDecoder.decode("", ""), _columnsTable2, _foreignKeysTable2, _indicesTable2);
                final TableInfo _existingTable2 = TableInfo.read(connection, StringDecoder.decode("", ""));
                if (!_infoTable2.equals(_existingTable2)) {
                    return new ValidationResult(false, StringDecoder.decode("", "")
                            + _infoTable2 + StringDecoder.decode("", "") + _existingTable2);
                }
                final Map<String, TableInfo.Column> _columnsTable3 = new HashMap<String, TableInfo.Column>(14);
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTable3 = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTable3 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTable3 = new TableInfo(StringDecoder.decode("", ""), _columnsTable3, _foreignKeysTable3, _indicesTable3);
                final TableInfo _existingTable3 = TableInfo.read(connection, StringDecoder.decode("", ""));
                if (!_infoTable3.equals(_existingTable3)) {
                    return new ValidationResult(false, StringDecoder.decode("", "")
                            + _infoTable3 + StringDecoder.decode("", "") + _existingTable3);
                }
                final Map<String, TableInfo.Column> _columnsTable4 = new HashMap<String, TableInfo.Column>(5);
                _columnsTable4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTable4 = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTable4 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTable4 = new TableInfo(StringDecoder.decode("", ""), _columnsTable4, _foreignKeysTable4, _indicesTable4);
                final TableInfo _existingTable4 = TableInfo.read(connection, StringDecoder.decode("", ""));
                if (!_infoTable4.equals(_existingTable4)) {
                    return new ValidationResult(false, StringDecoder.decode("", "")
                            + _infoTable4 + StringDecoder.decode("", "") + _existingTable4);
                }
                final Map<String, TableInfo.Column> _columnsTable5 = new HashMap<String, TableInfo.Column>(6);
                _columnsTable5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTable5 = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTable5 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTable5 = new TableInfo(StringDecoder.decode("", ""), _columnsTable5, _foreignKeysTable5, _indicesTable5);
                final TableInfo _existingTable5 = TableInfo.read(connection, StringDecoder.decode("", ""));
                if (!_infoTable5.equals(_existingTable5)) {
                    return new ValidationResult(false, StringDecoder.decode("", "")
                            + _infoTable5 + StringDecoder.decode("", "") + _existingTable5);
                }
                final Map<String, TableInfo.Column> _columnsTable6 = new HashMap<String, TableInfo.Column>(14);
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTable6 = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTable6 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTable6 = new TableInfo(StringDecoder.decode("", ""), _columnsTable6, _foreignKeysTable6, _indicesTable6);
                final TableInfo _existingTable6 = TableInfo.read(connection, StringDecoder.decode("", ""));
                if (!_infoTable6.equals(_existingTable6)) {
                    return new ValidationResult(false, StringDecoder.decode("", "")
                            + _infoTable6 + StringDecoder.decode("", "") + _existingTable6);
                }
                final Map<String, TableInfo.Column> _columnsTable7 = new HashMap<String, TableInfo.Column>(22);
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTable7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, StringDecoder.decode("", ""), TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTable7 = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTable7 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTable7 = new TableInfo(StringDecoder.decode("", ""), _columnsTable7, _foreignKeysTable7, _indicesTable7);
                final TableInfo _existingTable7 = TableInfo.read(connection, StringDecoder.decode("", ""));
                if (!_infoTable7.equals(_existingTable7)) {
                    return new ValidationResult(false, StringDecoder.decode("", "")
                            + _infoTable7 + StringDecoder.decode("", "") + _existingTable7);
                }
                final Map<String, TableInfo.Column> _columnsTable8 = new HashMap<String, TableInfo.Column>(3);
                _columnsTable8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTable8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysTable8 = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesTable8 = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTable8 = new TableInfo(StringDecoder.decode("", ""), _columnsTable8, _foreignKeysTable8, _indicesTable8);
                final TableInfo _existingTable8 = TableInfo.read(connection, StringDecoder.decode("", ""));
                if (!_infoTable8.equals(_existingTable8)) {
                    return new ValidationResult(false, StringDecoder.decode("", "")
                            + _infoTable8 + StringDecoder.decode("", "") + _existingTable8);
                }
                return new ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(GenerateHistoryDao.class, GenerateHistoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CustomTemplateDao.class, CustomTemplateDao2.getDependencies());
        _typeConvertersMap.put(CustomGenerateDao.class, CustomGenerateRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CreditHistoryDao.class, CreditHistoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(GenerateTaskDao.class, GenerateTaskDaoImpl.emptyClassList());
        _typeConvertersMap.put(AiPhotoTaskDao.class, PhotoTaskDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PagingRemoteKeyDao.class, RecordDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public GenerateHistoryDao getGenerateHistoryDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    historyDao = new GenerateHistoryDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    @Override
    public CustomTemplateDao getCustomGenerateDao() {
        if (historyCacheDao != null) {
            return historyCacheDao;
        } else {
            synchronized(this) {
                if(historyCacheDao == null) {
                    historyCacheDao = new CustomTemplateDao2(this);
                }
                return historyCacheDao;
            }
        }
    }

    @Override
    public CustomGenerateDao getCustomTemplateDao() {
        if (promptDao != null) {
            return promptDao;
        } else {
            synchronized(this) {
                if(promptDao == null) {
                    promptDao = new CustomGenerateRecordDao_Impl(this);
                }
                return promptDao;
            }
        }
    }

    @Override
    public CreditHistoryDao getCreditHistoryDao() {
        if (styleDao != null) {
            return styleDao;
        } else {
            synchronized(this) {
                if(styleDao == null) {
                    styleDao = new CreditHistoryDaoImpl(this);
                }
                return styleDao;
            }
        }
    }

    @Override
    public GenerateTaskDao getGenerateTaskDao() {
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
            synchronized(this) {
                if(favoriteDao == null) {
                    favoriteDao = new GenerateTaskDaoImpl(this);
                }
                return favoriteDao;
            }
        }
    }

    @Override
    public AiPhotoTaskDao getAiPhotoTaskDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new PhotoTaskDaoImpl(this);
                }
                return settingsDao;
            }
        }
    }

    @Override
    public PagingRemoteKeyDao getCreditHistoryModelDao() {
        if (taskDao != null) {
            return taskDao;
        } else {
            synchronized(this) {
                if(taskDao == null) {
                    taskDao = new RecordDaoImpl(this);
                }
                return taskDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        super.performClear(false, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }
}

package com.ai.photoart.fx.db;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RxRoom;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.db.entity.AiPhotoTask;

import api.entity.AiTaskResult;
import api.entity.TaskEntity2;
import api.entity.TaskDownloadEntity;
import api.entity.TaskEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PhotoTaskDaoImpl implements AiPhotoTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AiPhotoTask> __insertAdapterOfAiPhotoTask;

  private final EntityDeleteOrUpdateAdapter<AiPhotoTask> __deleteAdapterOfAiPhotoTask;

  private final EntityDeleteOrUpdateAdapter<AiPhotoTask> __updateAdapterOfAiPhotoTask;

  private final EntityUpsertAdapter<TaskEntity> __upsertAdapterOfTaskEntity;

  private final EntityUpsertAdapter<AiTaskResult> __upsertAdapterOfAiTaskResult;

  private final EntityUpsertAdapter<TaskEntity2> __upsertAdapterOfTaskDetailEntity;

  private final EntityUpsertAdapter<TaskDownloadEntity> __upsertAdapterOfTaskDownloadEntity;

  public PhotoTaskDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAiPhotoTask = new EntityInsertAdapter<AiPhotoTask>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AiPhotoTask entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskType());
        }
        if (entity.getTaskUrlPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTaskUrlPath());
        }
        statement.bindLong(4, entity.getTaskWaitInterval());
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
        statement.bindDouble(8, entity.getTotalCredits());
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getFinishedAt());
        if (entity.getRequestParams() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRequestParams());
        }
        if (entity.getTaskStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTaskStatus());
        }
        if (entity.getTaskErrorMsg() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTaskErrorMsg());
        }
        if (entity.getResultUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getResultUrl());
        }
        if (entity.getPreviewUri() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPreviewUri());
        }
        final String _tmp = StringMapConverter.mapToJson(entity.getParamsImagePathMap());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp);
        }
        statement.bindLong(17, entity.getLocalCreatedAt());
        statement.bindLong(18, entity.getLocalAskedAt());
        if (entity.getResultPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getResultPath());
        }
        statement.bindLong(20, entity.getLocalDownloadedAt());
        statement.bindLong(21, entity.getUnreadFlag());
        statement.bindLong(22, entity.getPagingFlag());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    };
    this.__deleteAdapterOfAiPhotoTask = new EntityDeleteOrUpdateAdapter<AiPhotoTask>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AiPhotoTask entity) {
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
    this.__updateAdapterOfAiPhotoTask = new EntityDeleteOrUpdateAdapter<AiPhotoTask>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AiPhotoTask entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskType());
        }
        if (entity.getTaskUrlPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTaskUrlPath());
        }
        statement.bindLong(4, entity.getTaskWaitInterval());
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
        statement.bindDouble(8, entity.getTotalCredits());
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getFinishedAt());
        if (entity.getRequestParams() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRequestParams());
        }
        if (entity.getTaskStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTaskStatus());
        }
        if (entity.getTaskErrorMsg() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTaskErrorMsg());
        }
        if (entity.getResultUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getResultUrl());
        }
        if (entity.getPreviewUri() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPreviewUri());
        }
        final String _tmp = StringMapConverter.mapToJson(entity.getParamsImagePathMap());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp);
        }
        statement.bindLong(17, entity.getLocalCreatedAt());
        statement.bindLong(18, entity.getLocalAskedAt());
        if (entity.getResultPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getResultPath());
        }
        statement.bindLong(20, entity.getLocalDownloadedAt());
        statement.bindLong(21, entity.getUnreadFlag());
        statement.bindLong(22, entity.getPagingFlag());
        if (entity.getTaskId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    };
    this.__upsertAdapterOfTaskEntity = new EntityUpsertAdapter<TaskEntity>(new EntityInsertAdapter<TaskEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TaskEntity entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskType());
        }
        if (entity.getUrlPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrlPath());
        }
        statement.bindLong(4, entity.getWaitInterval());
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
        if (entity.getTaskStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTaskStatus());
        }
        if (entity.getPreviewUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPreviewUri());
        }
        final String _tmp = StringMapConverter.mapToJson(entity.getParamsImagePathMap());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        statement.bindLong(11, entity.getLocalCreatedAt());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    }, new EntityDeleteOrUpdateAdapter<TaskEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TaskEntity entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskType());
        }
        if (entity.getUrlPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrlPath());
        }
        statement.bindLong(4, entity.getWaitInterval());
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
        if (entity.getTaskStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTaskStatus());
        }
        if (entity.getPreviewUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPreviewUri());
        }
        final String _tmp = StringMapConverter.mapToJson(entity.getParamsImagePathMap());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        statement.bindLong(11, entity.getLocalCreatedAt());
        if (entity.getTaskId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    });
    this.__upsertAdapterOfAiTaskResult = new EntityUpsertAdapter<AiTaskResult>(new EntityInsertAdapter<AiTaskResult>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final AiTaskResult entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskStatus());
        }
        if (entity.getErrorMsg() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getErrorMsg());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUrl());
        }
        statement.bindLong(5, entity.getLocalAskedAt());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    }, new EntityDeleteOrUpdateAdapter<AiTaskResult>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AiTaskResult entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskStatus());
        }
        if (entity.getErrorMsg() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getErrorMsg());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUrl());
        }
        statement.bindLong(5, entity.getLocalAskedAt());
        if (entity.getTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    });
    this.__upsertAdapterOfTaskDetailEntity = new EntityUpsertAdapter<TaskEntity2>(new EntityInsertAdapter<TaskEntity2>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TaskEntity2 entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskType());
        }
        if (entity.getTaskUrlPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTaskUrlPath());
        }
        statement.bindLong(4, entity.getTaskWaitInterval());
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
        statement.bindDouble(8, entity.getTotalCredits());
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getFinishedAt());
        if (entity.getRequestParams() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRequestParams());
        }
        if (entity.getTaskStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTaskStatus());
        }
        if (entity.getTaskErrorMsg() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTaskErrorMsg());
        }
        if (entity.getResultUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getResultUrl());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    }, new EntityDeleteOrUpdateAdapter<TaskEntity2>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TaskEntity2 entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getTaskType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskType());
        }
        if (entity.getTaskUrlPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTaskUrlPath());
        }
        statement.bindLong(4, entity.getTaskWaitInterval());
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
        statement.bindDouble(8, entity.getTotalCredits());
        statement.bindLong(9, entity.getCreatedAt());
        statement.bindLong(10, entity.getFinishedAt());
        if (entity.getRequestParams() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRequestParams());
        }
        if (entity.getTaskStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTaskStatus());
        }
        if (entity.getTaskErrorMsg() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTaskErrorMsg());
        }
        if (entity.getResultUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getResultUrl());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    });
    this.__upsertAdapterOfTaskDownloadEntity = new EntityUpsertAdapter<TaskDownloadEntity>(new EntityInsertAdapter<TaskDownloadEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TaskDownloadEntity entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getResultPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getResultPath());
        }
        statement.bindLong(3, entity.getLocalDownloadedAt());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    }, new EntityDeleteOrUpdateAdapter<TaskDownloadEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TaskDownloadEntity entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        if (entity.getResultPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getResultPath());
        }
        statement.bindLong(3, entity.getLocalDownloadedAt());
        if (entity.getTaskId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTaskId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return StringDecoder.decode("",
            "");
      }
    });
  }

  @Override
  public Flowable<Optional<AiPhotoTask>> observeTaskById(final String taskId) {
    // the decoded text is not used here
    StringDecoder.decode("",
        "");
    return RxRoom.createFlowable(__db, false, new String[] {StringDecoder.decode("", "")}, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(StringDecoder.decode("",
          ""));
      try {
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taskId);
        }
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final AiPhotoTask _result;
        if (_stmt.step()) {
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          final String _tmpTaskType;
          if (_stmt.isNull(_cursorIndexOfTaskType)) {
            _tmpTaskType = null;
          } else {
            _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
          }
          final String _tmpTaskUrlPath;
          if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
            _tmpTaskUrlPath = null;
          } else {
            _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
          }
          final int _tmpTaskWaitInterval;
          _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpBusinessType;
          if (_stmt.isNull(_cursorIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
          }
          final String _tmpStyleId;
          if (_stmt.isNull(_cursorIndexOfStyleId)) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
          }
          final float _tmpTotalCredits;
          _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          final long _tmpFinishedAt;
          _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
          final String _tmpRequestParams;
          if (_stmt.isNull(_cursorIndexOfRequestParams)) {
            _tmpRequestParams = null;
          } else {
            _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
          }
          final String _tmpTaskStatus;
          if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
            _tmpTaskStatus = null;
          } else {
            _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
          }
          final String _tmpTaskErrorMsg;
          if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
            _tmpTaskErrorMsg = null;
          } else {
            _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
          }
          final String _tmpResultUrl;
          if (_stmt.isNull(_cursorIndexOfResultUrl)) {
            _tmpResultUrl = null;
          } else {
            _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
          }
          final String _tmpPreviewUri;
          if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
            _tmpPreviewUri = null;
          } else {
            _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
          }
          final LinkedHashMap<String, String> _tmpParamsImagePathMap;
          _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
          final long _tmpLocalCreatedAt;
          _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
          final long _tmpLocalAskedAt;
          _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
          final String _tmpResultPath;
          if (_stmt.isNull(_cursorIndexOfResultPath)) {
            _tmpResultPath = null;
          } else {
            _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
          }
          final long _tmpLocalDownloadedAt;
          _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
          final long _tmpUnreadFlag;
          _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
          final int _tmpPagingFlag;
          _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
          _result = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
        } else {
          _result = null;
        }
        return Optional.ofNullable(_result);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertTaskList(final List<AiPhotoTask> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAiPhotoTask.insert(_connection, items);
      return null;
    });
  }

  @Override
  public void deleteTaskList(final List<AiPhotoTask> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAiPhotoTask.handleMultiple(_connection, items);
      return null;
    });
  }

  @Override
  public void updateTaskList(final List<AiPhotoTask> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAiPhotoTask.handleMultiple(_connection, items);
      return null;
    });
  }

  @Override
  public Optional<AiPhotoTask> findLatestUnpagedByCategories(final List<Integer> categoryIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final int _inputSize = categoryIds == null ? 1 : categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final AiPhotoTask _result;
        if (_stmt.step()) {
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          final String _tmpTaskType;
          if (_stmt.isNull(_cursorIndexOfTaskType)) {
            _tmpTaskType = null;
          } else {
            _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
          }
          final String _tmpTaskUrlPath;
          if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
            _tmpTaskUrlPath = null;
          } else {
            _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
          }
          final int _tmpTaskWaitInterval;
          _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpBusinessType;
          if (_stmt.isNull(_cursorIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
          }
          final String _tmpStyleId;
          if (_stmt.isNull(_cursorIndexOfStyleId)) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
          }
          final float _tmpTotalCredits;
          _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          final long _tmpFinishedAt;
          _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
          final String _tmpRequestParams;
          if (_stmt.isNull(_cursorIndexOfRequestParams)) {
            _tmpRequestParams = null;
          } else {
            _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
          }
          final String _tmpTaskStatus;
          if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
            _tmpTaskStatus = null;
          } else {
            _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
          }
          final String _tmpTaskErrorMsg;
          if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
            _tmpTaskErrorMsg = null;
          } else {
            _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
          }
          final String _tmpResultUrl;
          if (_stmt.isNull(_cursorIndexOfResultUrl)) {
            _tmpResultUrl = null;
          } else {
            _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
          }
          final String _tmpPreviewUri;
          if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
            _tmpPreviewUri = null;
          } else {
            _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
          }
          final LinkedHashMap<String, String> _tmpParamsImagePathMap;
          _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
          final long _tmpLocalCreatedAt;
          _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
          final long _tmpLocalAskedAt;
          _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
          final String _tmpResultPath;
          if (_stmt.isNull(_cursorIndexOfResultPath)) {
            _tmpResultPath = null;
          } else {
            _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
          }
          final long _tmpLocalDownloadedAt;
          _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
          final long _tmpUnreadFlag;
          _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
          final int _tmpPagingFlag;
          _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
          _result = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
        } else {
          _result = null;
        }
        return Optional.ofNullable(_result);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void upsertTaskResults(final AiTaskResult... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfAiTaskResult.upsert(_connection, items);
      return null;
    });
  }

  @Override
  public Optional<AiPhotoTask> findLatestPagedByCategories(final List<Integer> categoryIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final int _inputSize = categoryIds == null ? 1 : categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final AiPhotoTask _result;
        if (_stmt.step()) {
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          final String _tmpTaskType;
          if (_stmt.isNull(_cursorIndexOfTaskType)) {
            _tmpTaskType = null;
          } else {
            _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
          }
          final String _tmpTaskUrlPath;
          if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
            _tmpTaskUrlPath = null;
          } else {
            _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
          }
          final int _tmpTaskWaitInterval;
          _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpBusinessType;
          if (_stmt.isNull(_cursorIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
          }
          final String _tmpStyleId;
          if (_stmt.isNull(_cursorIndexOfStyleId)) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
          }
          final float _tmpTotalCredits;
          _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          final long _tmpFinishedAt;
          _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
          final String _tmpRequestParams;
          if (_stmt.isNull(_cursorIndexOfRequestParams)) {
            _tmpRequestParams = null;
          } else {
            _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
          }
          final String _tmpTaskStatus;
          if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
            _tmpTaskStatus = null;
          } else {
            _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
          }
          final String _tmpTaskErrorMsg;
          if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
            _tmpTaskErrorMsg = null;
          } else {
            _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
          }
          final String _tmpResultUrl;
          if (_stmt.isNull(_cursorIndexOfResultUrl)) {
            _tmpResultUrl = null;
          } else {
            _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
          }
          final String _tmpPreviewUri;
          if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
            _tmpPreviewUri = null;
          } else {
            _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
          }
          final LinkedHashMap<String, String> _tmpParamsImagePathMap;
          _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
          final long _tmpLocalCreatedAt;
          _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
          final long _tmpLocalAskedAt;
          _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
          final String _tmpResultPath;
          if (_stmt.isNull(_cursorIndexOfResultPath)) {
            _tmpResultPath = null;
          } else {
            _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
          }
          final long _tmpLocalDownloadedAt;
          _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
          final long _tmpUnreadFlag;
          _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
          final int _tmpPagingFlag;
          _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
          _result = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
        } else {
          _result = null;
        }
        return Optional.ofNullable(_result);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void upsertTaskInfos(final TaskEntity2... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfTaskDetailEntity.upsert(_connection, items);
      return null;
    });
  }

  @Override
  public List<AiPhotoTask> findProcessingTasks() {
    // the decoded text is not used here
    StringDecoder.decode("",
        "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("",
          ""));
      try {
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final List<AiPhotoTask> _result = new ArrayList<AiPhotoTask>();
        while (_stmt.step()) {
          final AiPhotoTask _item;
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          final String _tmpTaskType;
          if (_stmt.isNull(_cursorIndexOfTaskType)) {
            _tmpTaskType = null;
          } else {
            _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
          }
          final String _tmpTaskUrlPath;
          if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
            _tmpTaskUrlPath = null;
          } else {
            _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
          }
          final int _tmpTaskWaitInterval;
          _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpBusinessType;
          if (_stmt.isNull(_cursorIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
          }
          final String _tmpStyleId;
          if (_stmt.isNull(_cursorIndexOfStyleId)) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
          }
          final float _tmpTotalCredits;
          _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          final long _tmpFinishedAt;
          _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
          final String _tmpRequestParams;
          if (_stmt.isNull(_cursorIndexOfRequestParams)) {
            _tmpRequestParams = null;
          } else {
            _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
          }
          final String _tmpTaskStatus;
          if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
            _tmpTaskStatus = null;
          } else {
            _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
          }
          final String _tmpTaskErrorMsg;
          if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
            _tmpTaskErrorMsg = null;
          } else {
            _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
          }
          final String _tmpResultUrl;
          if (_stmt.isNull(_cursorIndexOfResultUrl)) {
            _tmpResultUrl = null;
          } else {
            _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
          }
          final String _tmpPreviewUri;
          if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
            _tmpPreviewUri = null;
          } else {
            _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
          }
          final LinkedHashMap<String, String> _tmpParamsImagePathMap;
          _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
          final long _tmpLocalCreatedAt;
          _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
          final long _tmpLocalAskedAt;
          _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
          final String _tmpResultPath;
          if (_stmt.isNull(_cursorIndexOfResultPath)) {
            _tmpResultPath = null;
          } else {
            _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
          }
          final long _tmpLocalDownloadedAt;
          _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
          final long _tmpUnreadFlag;
          _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
          final int _tmpPagingFlag;
          _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
          _item = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<AiPhotoTask> findDownloadableTasks() {
    // the decoded text is not used here
    StringDecoder.decode("",
        "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("",
          ""));
      try {
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final List<AiPhotoTask> _result = new ArrayList<AiPhotoTask>();
        while (_stmt.step()) {
          final AiPhotoTask _item;
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          final String _tmpTaskType;
          if (_stmt.isNull(_cursorIndexOfTaskType)) {
            _tmpTaskType = null;
          } else {
            _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
          }
          final String _tmpTaskUrlPath;
          if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
            _tmpTaskUrlPath = null;
          } else {
            _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
          }
          final int _tmpTaskWaitInterval;
          _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpBusinessType;
          if (_stmt.isNull(_cursorIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
          }
          final String _tmpStyleId;
          if (_stmt.isNull(_cursorIndexOfStyleId)) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
          }
          final float _tmpTotalCredits;
          _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          final long _tmpFinishedAt;
          _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
          final String _tmpRequestParams;
          if (_stmt.isNull(_cursorIndexOfRequestParams)) {
            _tmpRequestParams = null;
          } else {
            _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
          }
          final String _tmpTaskStatus;
          if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
            _tmpTaskStatus = null;
          } else {
            _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
          }
          final String _tmpTaskErrorMsg;
          if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
            _tmpTaskErrorMsg = null;
          } else {
            _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
          }
          final String _tmpResultUrl;
          if (_stmt.isNull(_cursorIndexOfResultUrl)) {
            _tmpResultUrl = null;
          } else {
            _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
          }
          final String _tmpPreviewUri;
          if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
            _tmpPreviewUri = null;
          } else {
            _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
          }
          final LinkedHashMap<String, String> _tmpParamsImagePathMap;
          _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
          final long _tmpLocalCreatedAt;
          _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
          final long _tmpLocalAskedAt;
          _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
          final String _tmpResultPath;
          if (_stmt.isNull(_cursorIndexOfResultPath)) {
            _tmpResultPath = null;
          } else {
            _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
          }
          final long _tmpLocalDownloadedAt;
          _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
          final long _tmpUnreadFlag;
          _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
          final int _tmpPagingFlag;
          _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
          _item = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void upsertTaskDownloads(final TaskDownloadEntity... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfTaskDownloadEntity.upsert(_connection, items);
      return null;
    });
  }

  @Override
  public void upsertTasks(final TaskEntity... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfTaskEntity.upsert(_connection, items);
      return null;
    });
  }

  @Override
  public void updatePagingFlagByTaskIds(final int pagingFlag, final List<Integer> categoryIds,
      final List<String> taskIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    final int _inputSize = categoryIds == null ? 1 : categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("", ""));
    final int _inputSize_1 = taskIds == null ? 1 : taskIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(StringDecoder.decode("", ""));
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pagingFlag);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pagingFlag);
        _argIndex = 3;
        if (categoryIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _argIndex = 3 + _inputSize;
        if (taskIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item_1 : taskIds) {
            if (_item_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item_1);
            }
            _argIndex++;
          }
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateTasks(final AiPhotoTask... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAiPhotoTask.handleMultiple(_connection, items);
      return null;
    });
  }

  @Override
  public void upsertTaskResultList(final List<AiTaskResult> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfAiTaskResult.upsert(_connection, items);
      return null;
    });
  }

  @Override
  public void upsertTaskInfoList(final List<TaskEntity2> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfTaskDetailEntity.upsert(_connection, items);
      return null;
    });
  }

  @Override
  public void updateUnreadFlag(final List<String> taskIds, final int unreadFlag) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    final int _inputSize = taskIds == null ? 1 : taskIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("", ""));
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, unreadFlag);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, unreadFlag);
        _argIndex = 3;
        if (taskIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : taskIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void upsertTaskDownloadList(final List<TaskDownloadEntity> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfTaskDownloadEntity.upsert(_connection, items);
      return null;
    });
  }

  @Override
  public Optional<AiPhotoTask> findTaskById(final String taskId) {
    // the decoded text is not used here
    StringDecoder.decode("",
        "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("",
          ""));
      try {
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taskId);
        }
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final AiPhotoTask _result;
        if (_stmt.step()) {
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          final String _tmpTaskType;
          if (_stmt.isNull(_cursorIndexOfTaskType)) {
            _tmpTaskType = null;
          } else {
            _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
          }
          final String _tmpTaskUrlPath;
          if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
            _tmpTaskUrlPath = null;
          } else {
            _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
          }
          final int _tmpTaskWaitInterval;
          _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpBusinessType;
          if (_stmt.isNull(_cursorIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
          }
          final String _tmpStyleId;
          if (_stmt.isNull(_cursorIndexOfStyleId)) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
          }
          final float _tmpTotalCredits;
          _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          final long _tmpFinishedAt;
          _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
          final String _tmpRequestParams;
          if (_stmt.isNull(_cursorIndexOfRequestParams)) {
            _tmpRequestParams = null;
          } else {
            _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
          }
          final String _tmpTaskStatus;
          if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
            _tmpTaskStatus = null;
          } else {
            _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
          }
          final String _tmpTaskErrorMsg;
          if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
            _tmpTaskErrorMsg = null;
          } else {
            _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
          }
          final String _tmpResultUrl;
          if (_stmt.isNull(_cursorIndexOfResultUrl)) {
            _tmpResultUrl = null;
          } else {
            _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
          }
          final String _tmpPreviewUri;
          if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
            _tmpPreviewUri = null;
          } else {
            _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
          }
          final LinkedHashMap<String, String> _tmpParamsImagePathMap;
          _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
          final long _tmpLocalCreatedAt;
          _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
          final long _tmpLocalAskedAt;
          _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
          final String _tmpResultPath;
          if (_stmt.isNull(_cursorIndexOfResultPath)) {
            _tmpResultPath = null;
          } else {
            _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
          }
          final long _tmpLocalDownloadedAt;
          _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
          final long _tmpUnreadFlag;
          _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
          final int _tmpPagingFlag;
          _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
          _result = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
        } else {
          _result = null;
        }
        return Optional.ofNullable(_result);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<AiPhotoTask>> observeTasksByUnreadFlag(final int unreadFlag) {
    // the decoded text is not used here
    StringDecoder.decode("",
        "");
    return RxRoom.createFlowable(__db, false, new String[] {StringDecoder.decode("", "")}, (connection) -> {
      final SQLiteStatement _stmt = connection.prepare(StringDecoder.decode("",
          ""));
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, unreadFlag);
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final List<AiPhotoTask> _result = new ArrayList<AiPhotoTask>();
        while (_stmt.step()) {
          final AiPhotoTask _item;
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          final String _tmpTaskType;
          if (_stmt.isNull(_cursorIndexOfTaskType)) {
            _tmpTaskType = null;
          } else {
            _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
          }
          final String _tmpTaskUrlPath;
          if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
            _tmpTaskUrlPath = null;
          } else {
            _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
          }
          final int _tmpTaskWaitInterval;
          _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpBusinessType;
          if (_stmt.isNull(_cursorIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
          }
          final String _tmpStyleId;
          if (_stmt.isNull(_cursorIndexOfStyleId)) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
          }
          final float _tmpTotalCredits;
          _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          final long _tmpFinishedAt;
          _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
          final String _tmpRequestParams;
          if (_stmt.isNull(_cursorIndexOfRequestParams)) {
            _tmpRequestParams = null;
          } else {
            _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
          }
          final String _tmpTaskStatus;
          if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
            _tmpTaskStatus = null;
          } else {
            _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
          }
          final String _tmpTaskErrorMsg;
          if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
            _tmpTaskErrorMsg = null;
          } else {
            _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
          }
          final String _tmpResultUrl;
          if (_stmt.isNull(_cursorIndexOfResultUrl)) {
            _tmpResultUrl = null;
          } else {
            _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
          }
          final String _tmpPreviewUri;
          if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
            _tmpPreviewUri = null;
          } else {
            _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
          }
          final LinkedHashMap<String, String> _tmpParamsImagePathMap;
          _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
          final long _tmpLocalCreatedAt;
          _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
          final long _tmpLocalAskedAt;
          _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
          final String _tmpResultPath;
          if (_stmt.isNull(_cursorIndexOfResultPath)) {
            _tmpResultPath = null;
          } else {
            _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
          }
          final long _tmpLocalDownloadedAt;
          _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
          final long _tmpUnreadFlag;
          _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
          final int _tmpPagingFlag;
          _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
          _item = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public PagingSource<Integer, AiPhotoTask> pagingTasksByCategories(final List<Integer> categoryIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final int _inputSize = categoryIds == null ? 1 : categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("",
        ""));
    final String _sql = _stringBuilder.toString();
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (categoryIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<AiPhotoTask>(_rawQuery, __db, StringDecoder.decode("", "")) {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends AiPhotoTask>> completion) {
        return DBUtil.performSuspending(__db, true, false, (connection) -> {
          final SQLiteStatement _stmt = connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
            final List<AiPhotoTask> _result = new ArrayList<AiPhotoTask>();
            while (_stmt.step()) {
              final AiPhotoTask _item_1;
              final String _tmpTaskId;
              if (_stmt.isNull(_cursorIndexOfTaskId)) {
                _tmpTaskId = null;
              } else {
                _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
              }
              final String _tmpTaskType;
              if (_stmt.isNull(_cursorIndexOfTaskType)) {
                _tmpTaskType = null;
              } else {
                _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
              }
              final String _tmpTaskUrlPath;
              if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
                _tmpTaskUrlPath = null;
              } else {
                _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
              }
              final int _tmpTaskWaitInterval;
              _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
              final int _tmpCategoryId;
              _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
              final String _tmpBusinessType;
              if (_stmt.isNull(_cursorIndexOfBusinessType)) {
                _tmpBusinessType = null;
              } else {
                _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
              }
              final String _tmpStyleId;
              if (_stmt.isNull(_cursorIndexOfStyleId)) {
                _tmpStyleId = null;
              } else {
                _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
              }
              final float _tmpTotalCredits;
              _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
              final long _tmpCreatedAt;
              _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
              final long _tmpFinishedAt;
              _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
              final String _tmpRequestParams;
              if (_stmt.isNull(_cursorIndexOfRequestParams)) {
                _tmpRequestParams = null;
              } else {
                _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
              }
              final String _tmpTaskStatus;
              if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
                _tmpTaskStatus = null;
              } else {
                _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
              }
              final String _tmpTaskErrorMsg;
              if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
                _tmpTaskErrorMsg = null;
              } else {
                _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
              }
              final String _tmpResultUrl;
              if (_stmt.isNull(_cursorIndexOfResultUrl)) {
                _tmpResultUrl = null;
              } else {
                _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
              }
              final String _tmpPreviewUri;
              if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
                _tmpPreviewUri = null;
              } else {
                _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
              }
              final String _tmp;
              if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
              }
              final LinkedHashMap<String, String> _tmpParamsImagePathMap;
              _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
              final long _tmpLocalCreatedAt;
              _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
              final long _tmpLocalAskedAt;
              _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
              final String _tmpResultPath;
              if (_stmt.isNull(_cursorIndexOfResultPath)) {
                _tmpResultPath = null;
              } else {
                _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
              }
              final long _tmpLocalDownloadedAt;
              _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
              final long _tmpUnreadFlag;
              _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
              final int _tmpPagingFlag;
              _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
              _item_1 = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
              _result.add(_item_1);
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
  public void updatePagingFlagByCategories(final int pagingFlag, final List<Integer> categoryIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    final int _inputSize = categoryIds == null ? 1 : categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("", ""));
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pagingFlag);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pagingFlag);
        _argIndex = 3;
        if (categoryIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void upsertTaskList(final List<TaskEntity> items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfTaskEntity.upsert(_connection, items);
      return null;
    });
  }

  @Override
  public Optional<AiPhotoTask> findTaskByResultPath(final String resultPath) {
    // the decoded text is not used here
    StringDecoder.decode("",
        "");
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(StringDecoder.decode("",
          ""));
      try {
        int _argIndex = 1;
        if (resultPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, resultPath);
        }
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskUrlPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskWaitInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfBusinessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfStyleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTotalCredits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfFinishedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfRequestParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfTaskErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPreviewUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfParamsImagePathMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalAskedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfResultPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfLocalDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfUnreadFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final int _cursorIndexOfPagingFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.decode("", ""));
        final AiPhotoTask _result;
        if (_stmt.step()) {
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          final String _tmpTaskType;
          if (_stmt.isNull(_cursorIndexOfTaskType)) {
            _tmpTaskType = null;
          } else {
            _tmpTaskType = _stmt.getText(_cursorIndexOfTaskType);
          }
          final String _tmpTaskUrlPath;
          if (_stmt.isNull(_cursorIndexOfTaskUrlPath)) {
            _tmpTaskUrlPath = null;
          } else {
            _tmpTaskUrlPath = _stmt.getText(_cursorIndexOfTaskUrlPath);
          }
          final int _tmpTaskWaitInterval;
          _tmpTaskWaitInterval = (int) (_stmt.getLong(_cursorIndexOfTaskWaitInterval));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpBusinessType;
          if (_stmt.isNull(_cursorIndexOfBusinessType)) {
            _tmpBusinessType = null;
          } else {
            _tmpBusinessType = _stmt.getText(_cursorIndexOfBusinessType);
          }
          final String _tmpStyleId;
          if (_stmt.isNull(_cursorIndexOfStyleId)) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _stmt.getText(_cursorIndexOfStyleId);
          }
          final float _tmpTotalCredits;
          _tmpTotalCredits = (float) (_stmt.getDouble(_cursorIndexOfTotalCredits));
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
          final long _tmpFinishedAt;
          _tmpFinishedAt = _stmt.getLong(_cursorIndexOfFinishedAt);
          final String _tmpRequestParams;
          if (_stmt.isNull(_cursorIndexOfRequestParams)) {
            _tmpRequestParams = null;
          } else {
            _tmpRequestParams = _stmt.getText(_cursorIndexOfRequestParams);
          }
          final String _tmpTaskStatus;
          if (_stmt.isNull(_cursorIndexOfTaskStatus)) {
            _tmpTaskStatus = null;
          } else {
            _tmpTaskStatus = _stmt.getText(_cursorIndexOfTaskStatus);
          }
          final String _tmpTaskErrorMsg;
          if (_stmt.isNull(_cursorIndexOfTaskErrorMsg)) {
            _tmpTaskErrorMsg = null;
          } else {
            _tmpTaskErrorMsg = _stmt.getText(_cursorIndexOfTaskErrorMsg);
          }
          final String _tmpResultUrl;
          if (_stmt.isNull(_cursorIndexOfResultUrl)) {
            _tmpResultUrl = null;
          } else {
            _tmpResultUrl = _stmt.getText(_cursorIndexOfResultUrl);
          }
          final String _tmpPreviewUri;
          if (_stmt.isNull(_cursorIndexOfPreviewUri)) {
            _tmpPreviewUri = null;
          } else {
            _tmpPreviewUri = _stmt.getText(_cursorIndexOfPreviewUri);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfParamsImagePathMap)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfParamsImagePathMap);
          }
          final LinkedHashMap<String, String> _tmpParamsImagePathMap;
          _tmpParamsImagePathMap = StringMapConverter.jsonToMap(_tmp);
          final long _tmpLocalCreatedAt;
          _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt);
          final long _tmpLocalAskedAt;
          _tmpLocalAskedAt = _stmt.getLong(_cursorIndexOfLocalAskedAt);
          final String _tmpResultPath;
          if (_stmt.isNull(_cursorIndexOfResultPath)) {
            _tmpResultPath = null;
          } else {
            _tmpResultPath = _stmt.getText(_cursorIndexOfResultPath);
          }
          final long _tmpLocalDownloadedAt;
          _tmpLocalDownloadedAt = _stmt.getLong(_cursorIndexOfLocalDownloadedAt);
          final long _tmpUnreadFlag;
          _tmpUnreadFlag = _stmt.getLong(_cursorIndexOfUnreadFlag);
          final int _tmpPagingFlag;
          _tmpPagingFlag = (int) (_stmt.getLong(_cursorIndexOfPagingFlag));
          _result = new AiPhotoTask(_tmpTaskId,_tmpTaskType,_tmpTaskUrlPath,_tmpTaskWaitInterval,_tmpCategoryId,_tmpBusinessType,_tmpStyleId,_tmpTotalCredits,_tmpCreatedAt,_tmpFinishedAt,_tmpRequestParams,_tmpTaskStatus,_tmpTaskErrorMsg,_tmpResultUrl,_tmpPreviewUri,_tmpParamsImagePathMap,_tmpLocalCreatedAt,_tmpLocalAskedAt,_tmpResultPath,_tmpLocalDownloadedAt,_tmpUnreadFlag,_tmpPagingFlag);
        } else {
          _result = null;
        }
        return Optional.ofNullable(_result);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void overwritePagingFlagByCategories(final int pagingFlag,
      final List<Integer> categoryIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    _stringBuilder.append(StringDecoder.decode("", ""));
    final int _inputSize = categoryIds == null ? 1 : categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode("", ""));
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pagingFlag);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pagingFlag);
        _argIndex = 3;
        if (categoryIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertTasks(final AiPhotoTask... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAiPhotoTask.insert(_connection, items);
      return null;
    });
  }

  @Override
  public void deleteTasks(final AiPhotoTask... items) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAiPhotoTask.handleMultiple(_connection, items);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

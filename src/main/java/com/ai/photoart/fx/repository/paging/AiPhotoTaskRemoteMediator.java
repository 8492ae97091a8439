/*
 * Connects a Paging RemoteMediator to the task-list API for a single CategoryType. loadSingle
 * picks a path for each LoadType, and loadNextCursor reads the stored cursor. loadPage fetches a
 * page with login retry, then savePage writes the rows, their paging flags and the next cursor in
 * one Room transaction. The remote key is keyed by the task table name plus the category's enum
 * name, so each tab keeps its own cursor while all tabs share the table. All work runs on the io
 * scheduler, and failures are returned as MediatorResult.Error instead of failing the Single.
 */
package com.ai.photoart.fx.repository.paging;

import androidx.annotation.NonNull;
import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;
import androidx.paging.rxjava2.RxRemoteMediator;

import com.ai.photoart.fx.db.AiPhotoTaskDao;
import com.ai.photoart.fx.db.GenerateHistoryDb;
import com.ai.photoart.fx.db.PagingRemoteKeyDao;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.model.CategoryType;
import com.ai.photoart.fx.network.LoginRetryTransformers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import api.TaskApi;
import api.entity.PagingRemoteKey;
import api.entity.TaskEntity2;
import api.model.CategoryRequest;
import api.model.ListPage;
import api.model.TaskDetail;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages the server's task history of one category tab into AiPhotoTask rows.
 * <p>
 * A refresh takes the tab's rows out of the paged list (paging_flag 0) and marks the first page 2; each
 * appended page marks its rows 1. The cursor of the next page is kept as the tab's PagingRemoteKey.
 */
public class AiPhotoTaskRemoteMediator extends RxRemoteMediator<Integer, AiPhotoTask> {

    private static final int PAGING_FLAG_NONE = 0;
    private static final int PAGING_FLAG_APPENDED = 1;
    private static final int PAGING_FLAG_FIRST_PAGE = 2;

    @NonNull
    private final GenerateHistoryDb database;
    @NonNull
    private final TaskApi api;
    @NonNull
    private final AiPhotoTaskDao taskDao;
    @NonNull
    private final PagingRemoteKeyDao remoteKeyDao;
    @NonNull
    private final CategoryType categoryType;
    /**
     * Sent in every CategoryRequest. The PagingState is never read, so this value alone decides
     * how many tasks a request asks for.
     */
    private final int remotePageSize;

    public AiPhotoTaskRemoteMediator(@NonNull GenerateHistoryDb database, @NonNull TaskApi api,
                                     @NonNull AiPhotoTaskDao taskDao, @NonNull PagingRemoteKeyDao remoteKeyDao,
                                     @NonNull CategoryType categoryType, int remotePageSize) {
        this.database = database;
        this.api = api;
        this.taskDao = taskDao;
        this.remoteKeyDao = remoteKeyDao;
        this.categoryType = categoryType;
        this.remotePageSize = remotePageSize;
    }

    @NonNull
    @Override
    public Single<RemoteMediator.MediatorResult> loadSingle(@NonNull LoadType loadType,
                                                          @NonNull PagingState<Integer, AiPhotoTask> state) {
        switch (loadType) {
            // Refresh always starts from a null cursor, so nothing ever needs prepending and the
            // end is reported at once.
            case PREPEND:
                return Single.just(new RemoteMediator.MediatorResult.Success(true));
            // If no cursor is stored, because none was saved or the last save reached the end and
            // stored null, APPEND ends paging without any request.
            case APPEND:
                return loadNextCursor()
                        .flatMap(cursor -> cursor.isPresent()
                                ? loadPage(loadType, cursor.get())
                                : Single.<RemoteMediator.MediatorResult>just(new RemoteMediator.MediatorResult.Success(true)));
            case REFRESH:
            // REFRESH, and any other load type, restart from the first page with a null cursor.
            default:
                return loadPage(loadType, null);
        }
    }

    /**
     * The enum name is the key, so renaming a CategoryType constant leaves its stored cursor
     * unused.
     */
    private String remoteKeyItemId() {
        return categoryType.name();
    }

    /**
     * The cursor of the page after the last one loaded; empty when there is none.
     */
    private Single<Optional<String>> loadNextCursor() {
        // Any read error, including a missing key row, becomes empty, and APPEND treats empty as
        // the end of paging.
        return remoteKeyDao.getKey(AiPhotoTask.TABLE_NAME, remoteKeyItemId())
                .map(key -> Optional.ofNullable(key.getNextCursor()))
                .onErrorReturnItem(Optional.empty())
                .subscribeOn(Schedulers.io());
    }

    private Single<RemoteMediator.MediatorResult> loadPage(@NonNull LoadType loadType, String cursor) {
        // The same id list is sent in the request and also limits the flag updates in savePage to
        // this tab's rows.
        final List<Integer> categoryIds = categoryType.getCategoryIds();
        // firstOrError keeps only the first emission after the login-retry transformer. Any
        // remaining error becomes MediatorResult.Error, so Paging reports a load failure.
        return api.getTaskList(new CategoryRequest(categoryIds, remotePageSize, cursor))
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .firstOrError()
                .map(page -> savePage(loadType, categoryIds, page))
                .onErrorReturn(RemoteMediator.MediatorResult.Error::new)
                .subscribeOn(Schedulers.io());
    }

    private RemoteMediator.MediatorResult savePage(@NonNull LoadType loadType, @NonNull List<Integer> categoryIds,
                                                   @NonNull ListPage page) {
        final List<TaskEntity2> entities = new ArrayList<>();
        final List<String> taskIds = new ArrayList<>();
        if (page.getList() != null) {
            for (TaskDetail detail : page.getList()) {
                entities.add(detail.toDetailModel());
                taskIds.add(detail.getTaskId());
            }
        }
        // Paging ends when the server says there is no more, or when a page comes back empty even
        // though isMore is true, which stops endless appends. Example: isMore true with 0 items
        // gives true, and isMore true with 20 items gives false.
        final boolean endOfPaginationReached = !page.isMore() || entities.isEmpty();
        final int pagingFlag = loadType == LoadType.REFRESH ? PAGING_FLAG_FIRST_PAGE : PAGING_FLAG_APPENDED;
        database.runInTransaction(() -> {
            // Every row of these categories is reset to 0 first, so rows missing from the new
            // first page leave the paged list but stay in the table.
            if (loadType == LoadType.REFRESH) {
                taskDao.overwritePagingFlagByCategories(PAGING_FLAG_NONE, categoryIds);
            }
            taskDao.upsertTaskInfoList(entities);
            // Flags are set by task id after the upsert, so rows that existed before this page
            // also get the new flag.
            taskDao.updatePagingFlagByTaskIds(pagingFlag, categoryIds, taskIds);
            // At the end a null cursor is stored, which makes the next APPEND stop without calling
            // the server.
            remoteKeyDao.insertKey(new PagingRemoteKey(AiPhotoTask.TABLE_NAME, remoteKeyItemId(),
                    endOfPaginationReached ? null : page.getCursor()));
        });
        return new RemoteMediator.MediatorResult.Success(endOfPaginationReached);
    }
}

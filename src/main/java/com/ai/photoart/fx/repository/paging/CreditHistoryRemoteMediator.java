/*
 * Pages the credit records from the server into their table. loadSingle chooses the path, and
 * loadNextCursor reads the single stored cursor. loadPage calls the credit API with login retry on
 * the io scheduler. savePage writes the page and the next cursor in one Room transaction. The
 * table holds only this one list, so a refresh clears it rather than flagging rows.
 */
package com.ai.photoart.fx.repository.paging;

import androidx.annotation.NonNull;
import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;
import androidx.paging.rxjava2.RxRemoteMediator;

import com.ai.photoart.fx.db.CreditHistoryDao;
import com.ai.photoart.fx.db.GenerateHistoryDb;
import com.ai.photoart.fx.db.PagingRemoteKeyDao;
import com.ai.photoart.fx.db.entity.CreditHistory;
import com.ai.photoart.fx.network.LoginRetryTransformers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import api.entity.PagingRemoteKey;
import api.model.CreditRecord;
import api.model.CursorPage;
import api.model.CursorPageRequest;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import service.CreditApi;

/**
 * Pages the user's credit records from the server into the CreditHistory table; a refresh replaces the
 * table. The cursor of the next page is kept as a PagingRemoteKey.
 */
public class CreditHistoryRemoteMediator extends RxRemoteMediator<Integer, CreditHistory> {

    @NonNull
    private final GenerateHistoryDb database;
    @NonNull
    private final PagingRemoteKeyDao remoteKeyDao;
    @NonNull
    private final CreditHistoryDao historyDao;
    @NonNull
    private final CreditApi api;
    /**
     * Sent in every CursorPageRequest; the PagingState is never consulted.
     */
    private final int remotePageSize;

    public CreditHistoryRemoteMediator(@NonNull GenerateHistoryDb database, @NonNull PagingRemoteKeyDao remoteKeyDao,
                                       @NonNull CreditHistoryDao historyDao, @NonNull CreditApi api,
                                       int remotePageSize) {
        this.database = database;
        this.remoteKeyDao = remoteKeyDao;
        this.historyDao = historyDao;
        this.api = api;
        this.remotePageSize = remotePageSize;
    }

    @NonNull
    @Override
    public Single<RemoteMediator.MediatorResult> loadSingle(@NonNull LoadType loadType,
                                                          @NonNull PagingState<Integer, CreditHistory> state) {
        switch (loadType) {
            // Refresh always starts at the first page, so nothing is ever prepended.
            case PREPEND:
                return Single.just(new RemoteMediator.MediatorResult.Success(true));
            // An empty cursor ends paging without a request, whether it was never stored, stored
            // as null at the end, or could not be read.
            case APPEND:
                return loadNextCursor()
                        .flatMap(cursor -> cursor.isPresent()
                                ? loadPage(loadType, cursor.get())
                                : Single.<RemoteMediator.MediatorResult>just(new RemoteMediator.MediatorResult.Success(true)));
            case REFRESH:
            default:
                return loadPage(loadType, null);
        }
    }

    /**
     * The cursor of the page after the last one loaded; empty when there is none.
     */
    private Single<Optional<String>> loadNextCursor() {
        // There is only one fixed key for this table, since it holds a single list.
        return remoteKeyDao.getKey(CreditHistory.TABLE_NAME, PagingRemoteKey.NAME)
                .map(key -> Optional.ofNullable(key.getNextCursor()))
                .onErrorReturnItem(Optional.empty())
                .subscribeOn(Schedulers.io());
    }

    private Single<RemoteMediator.MediatorResult> loadPage(@NonNull LoadType loadType, String cursor) {
        // A null cursor asks for the first page. Errors that remain after the login retry become
        // MediatorResult.Error.
        return api.getCreditRecords(new CursorPageRequest(remotePageSize, cursor))
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .firstOrError()
                .map(page -> savePage(loadType, page))
                .onErrorReturn(RemoteMediator.MediatorResult.Error::new)
                .subscribeOn(Schedulers.io());
    }

    private RemoteMediator.MediatorResult savePage(@NonNull LoadType loadType, @NonNull CursorPage page) {
        final List<CreditHistory> histories = new ArrayList<>();
        if (page.getItems() != null) {
            for (CreditRecord record : page.getItems()) {
                histories.add(record.toCreditHistory());
            }
        }
        // An empty page also ends paging even if getHasMore is true, so appends cannot loop on
        // empty answers.
        final boolean endOfPaginationReached = !page.getHasMore() || histories.isEmpty();
        database.runInTransaction(() -> {
            // Deleting in the same transaction as the insert means observers never see the table
            // empty between the two steps.
            if (loadType == LoadType.REFRESH) {
                historyDao.deleteAll();
            }
            historyDao.insertList(histories);
            // Storing null at the end makes the next APPEND succeed without calling the server.
            remoteKeyDao.insertKey(new PagingRemoteKey(CreditHistory.TABLE_NAME, PagingRemoteKey.NAME,
                    endOfPaginationReached ? null : page.getCursor()));
        });
        return new RemoteMediator.MediatorResult.Success(endOfPaginationReached);
    }
}

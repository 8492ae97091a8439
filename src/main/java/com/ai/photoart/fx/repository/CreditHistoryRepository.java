package com.ai.photoart.fx.repository;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava2.PagingRx;

import com.ai.photoart.fx.db.CreditHistoryDao;
import com.ai.photoart.fx.db.GenerateHistoryDb;
import com.ai.photoart.fx.db.PagingRemoteKeyDao;
import com.ai.photoart.fx.db.entity.CreditHistory;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.repository.paging.CreditHistoryRemoteMediator;

import io.reactivex.Observable;

import service.CreditApi;

public class CreditHistoryRepository {

    private final @NonNull
    GenerateHistoryDb database;
    private final @NonNull
    PagingRemoteKeyDao creditHistoryDao;
    private final @NonNull
    CreditHistoryDao historyPagingDao;
    private final @NonNull CreditApi api;

    private static class InstanceHolder {
        private static final CreditHistoryRepository instance = new CreditHistoryRepository(LocalDatabaseHolder.getInstance().getDatabase(),
                RetrofitClient.getInstance().getRetrofit().create(CreditApi.class));
    }

    public static CreditHistoryRepository getInstance() {
        return CreditHistoryRepository.InstanceHolder.instance;
    }

    public Observable<PagingData<CreditHistory>> getCreditHistoryPager(int pageSize, @IntRange(from = 1, to = 50) int remotePageSize) {
        return PagingRx.getObservable(new Pager<>(new PagingConfig(pageSize), null,
                new CreditHistoryRemoteMediator(database, creditHistoryDao, historyPagingDao, api, remotePageSize), historyPagingDao::getAll));
    }

    private CreditHistoryRepository(@NonNull GenerateHistoryDb database, @NonNull CreditApi api) {
        this.database = database;
        this.creditHistoryDao = database.getPagingRemoteKeyDao();
        this.historyPagingDao = database.getCreditHistoryDao();
        this.api = api;
    }
}

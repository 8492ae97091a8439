/*
 * Lists the user's credit records page by page from the repository's pager, with pull-to-refresh,
 * a retry footer and an empty view. onCreate subscribes to the PagingData stream on the main
 * thread and hands each emission to the adapter, and the subscription is disposed in onDestroy.
 * The adapter's load states drive the refresh spinner and the empty view, and a scroll listener
 * shows a go-to-top button once the list is scrolled far enough.
 */
package com.ai.photoart.fx.ui.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ActivityCreditHistoryBinding;
import com.ai.photoart.fx.db.entity.CreditHistory;
import com.ai.photoart.fx.repository.CreditHistoryRepository;
import com.ai.photoart.fx.ui.billing.adapter.CreditHistoryLoadStateAdapter;
import com.ai.photoart.fx.ui.billing.adapter.CreditHistoryPagingAdapter;
import com.ai.photoart.fx.ui.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * The user's credit records, paged from the server through the local CreditHistory table; pull to refresh, a
 * retry footer when a page fails, and an empty view when there is none.
 */
public class CreditHistoryActivity extends BaseActivity {

    /**
     * Both sizes go to getCreditHistoryPager unchanged.
     */
    private static final int PAGE_SIZE = 20;
    private static final int REMOTE_PAGE_SIZE = 20;

    private ActivityCreditHistoryBinding binding;

    private CreditHistoryPagingAdapter adapter;

    @Nullable
    private Disposable pagingDisposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, CreditHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        // Observed on the main thread because submitData and the views must be used there. An
        // error is only printed, so the list keeps what it has.
        pagingDisposable = CreditHistoryRepository.getInstance()
                .getCreditHistoryPager(PAGE_SIZE, REMOTE_PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::submitPagingData, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate did not reach the subscription.
        if (pagingDisposable != null) {
            pagingDisposable.dispose();
        }
        super.onDestroy();
    }

    private void setupViews() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.gotoTopButton.setOnClickListener(this::onGotoTopClick);
        binding.gotoTopButton.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);

        adapter = new CreditHistoryPagingAdapter();
        // The listener is registered before the adapter is attached, so the first load states are
        // seen.
        adapter.addLoadStateListener(this::onLoadStateChanged);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The footer's retry button calls adapter.retry to reload the failed page.
        binding.recyclerView.setAdapter(adapter.withLoadStateFooter(new CreditHistoryLoadStateAdapter(adapter::retry)));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑动超过半屏时，显示置顶按钮
                int offset = recyclerView.computeVerticalScrollOffset();
                int screenHeight = AppUtils.getScreenHeight(CreditHistoryActivity.this);
                binding.gotoTopButton.setVisibility(offset > screenHeight / 2 ? View.VISIBLE : View.GONE);
            }
        });
        // A pull reloads the list from the first page.
        binding.refreshLayout.setOnRefreshListener(adapter::refresh);
    }

    private void submitPagingData(PagingData<CreditHistory> data) {
        // Tied to the lifecycle, so collection of the data stops when the activity is destroyed.
        adapter.submitData(getLifecycle(), data);
    }

    private Unit onLoadStateChanged(CombinedLoadStates loadStates) {
        binding.refreshLayout.setRefreshing(loadStates.getRefresh() instanceof LoadState.Loading);
        // Checked only after the source refresh has finished, so the empty view is not shown while
        // the first page is still loading.
        if (loadStates.getSource().getRefresh() instanceof LoadState.NotLoading) {
            binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        // Unit.INSTANCE is returned because the listener is a Kotlin function type.
        return Unit.INSTANCE;
    }

    private void onGotoTopClick(View view) {
        binding.recyclerView.scrollToPosition(0);
        // Hidden at once rather than waiting for the scroll listener.
        binding.gotoTopButton.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        finish();
    }
}

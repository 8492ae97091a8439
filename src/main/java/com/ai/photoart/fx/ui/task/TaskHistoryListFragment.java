package com.ai.photoart.fx.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.FragmentTaskHistoryListBinding;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.model.CategoryType;
import com.ai.photoart.fx.task.AiPhotoTaskUtils;
import com.ai.photoart.fx.ui.common.BaseFragment;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.task.adapter.TaskHistoryLoadStateAdapter;
import com.ai.photoart.fx.ui.task.adapter.TaskHistoryPagingAdapter;
import com.ai.photoart.fx.ui.task.viewmodel.TaskHistoryViewModel;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.util.AdLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

/**
 * 单个分类的任务历史列表页
 */
public class TaskHistoryListFragment extends BaseFragment {

    private static final String logTag = StringDecoder.decode("", "");

    public static final String categoryKey = StringDecoder.decode("", "");
    private FragmentTaskHistoryListBinding binding;
    private TaskHistoryViewModel viewModel;
    private CategoryType categoryType;
    private TaskHistoryPagingAdapter adapter;

    /**
     * 用于记录当前Fragment中上报过已读的结果
     */
    private final Set<String> reportedTaskIds = new HashSet<>();

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(categoryKey, categoryType);
    }

    private void initViews() {
        binding.btnGotoTop.setOnClickListener(this::onScrollToTopClicked);

        int screenWidth = AppUtils.getScreenWidth(requireContext());
        int paddingHorizontal = AppUtils.dpToPx(requireContext(), 10.0f);
        int itemSpacing = AppUtils.dpToPx(requireContext(), 8.0f);
        int itemWidth = (int) ((screenWidth - paddingHorizontal - itemSpacing - itemSpacing * 2 * 2) / 2.0f);
        int itemHeight = (int) (itemWidth / 0.8f);

        adapter = new TaskHistoryPagingAdapter(itemWidth, itemHeight, itemSpacing);
        adapter.setOnItemClickListener(new TaskHistoryPagingAdapter.ItemClickListener() {
            @Override
            public void onItemDelete(@NonNull AiPhotoTask item) {
                showLoading();
                viewModel.deleteTask(item);
            }

            @Override
            public void onItemClick(@NonNull AiPhotoTask item) {
                switch (AiPhotoTaskUtils.getTaskState(item)) {
                    case 102:
                    case 103:
                        TaskResultActivity.start(requireContext(), item.getTaskId());
                        break;
                    case 100:
                    case 101:
                        TaskProcessActivity.start(requireContext(), item.getTaskId(), true);
                        break;
                    case 200:
                        showTaskErrorDialog(item);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.addOnPagesUpdatedListener(this::onPagesUpdated);
        adapter.addLoadStateListener(this::onLoadStateChanged);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollDistance;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollSettled();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 滑动超过半屏时，显示置顶按钮
                int offset = recyclerView.computeVerticalScrollOffset();
                int screenHeight = AppUtils.getScreenWidth(getContext());
                binding.btnGotoTop.setVisibility(offset > screenHeight / 2
                        ? View.VISIBLE
                        : View.GONE);

                // 上报已读
                scrollDistance += dy;
                if (Math.abs(scrollDistance) > (itemHeight * 0.9f)) {
                    scrollDistance = 0;
                    onScrollSettled();
                }
            }
        });
        //设置网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //尾部的LoadState占满一行，否则只占一份
                return position == adapter.getItemCount() ? layoutManager.getSpanCount() : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        //列表为空时不恢复滚动状态
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        //添加尾部的LoadState
        binding.recyclerView.setAdapter(adapter.withLoadStateFooter(new TaskHistoryLoadStateAdapter(this::retryLoad)));

        binding.refreshLayout.setOnRefreshListener(this::refreshList);
    }

    private void submitPagingData(PagingData<AiPhotoTask> data) {
        adapter.submitData(getLifecycle(), data);
    }

    private void onRefreshRequested(Boolean refreshRequested) {
        if (refreshRequested) {
            adapter.refresh();
            viewModel.finishLoading(categoryType);
        }
    }

    private void onActionFailed(Boolean failed) {
        dismissLoading();
        if (!failed) {
            Toast.makeText(getContext(), R.string.failed_, Toast.LENGTH_SHORT).show();
        }
    }

    private void onDeleteResult(Boolean isSuccess) {
        dismissLoading();
        Toast.makeText(getContext(), isSuccess ? R.string.successful_deleted_ : R.string.failed_, Toast.LENGTH_SHORT).show();
    }

    private void onScrollToTopClicked(View view) {
        //滚动到顶部，并且隐藏自己
        binding.recyclerView.scrollToPosition(0);
        binding.btnGotoTop.setVisibility(View.GONE);
    }

    private void onScrollSettled() {
        reportVisibleUnreadTasks(false);
    }

    private Unit onPagesUpdated() {
        AdLog.log(logTag, StringDecoder.decode("", ""));
        if (binding.recyclerView.getChildCount() > 0) {
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int firstCompletelyVisibleItemPos = llm.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPos <= 0) {
                    binding.recyclerView.scrollToPosition(0);
                    binding.btnGotoTop.setVisibility(View.GONE);
                }
            }
        }
        binding.recyclerView.post(this::onScrollSettled);
        return null;
    }

    private Unit onLoadStateChanged(CombinedLoadStates combinedLoadStates) {
        AdLog.log(logTag, StringDecoder.decode("", "") + combinedLoadStates);
        binding.refreshLayout.setRefreshing(combinedLoadStates.getRefresh() instanceof LoadState.Loading);
        //刷新完成后，列表为空时显示空视图
        if (combinedLoadStates.getSource().getRefresh() instanceof LoadState.NotLoading) {
            if (adapter.getItemCount() == 0) {
                binding.recyclerView.setAlpha(0);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setAlpha(1);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        }
        return null;
    }

    private void retryLoad() {
        adapter.retry();
    }

    private void refreshList() {
        adapter.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTaskHistoryListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public static TaskHistoryListFragment newInstance(@NonNull CategoryType categoryType) {
        TaskHistoryListFragment rst = new TaskHistoryListFragment();
        rst.categoryType = categoryType;
        return rst;
    }

    private void restoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            categoryType = (CategoryType) savedState.getSerializable(categoryKey);
        }
    }

    /**
     * 展示失败原因弹窗
     *
     * @param task 当前任务
     */
    private void showTaskErrorDialog(@NonNull AiPhotoTask task) {
        String errorMsg = task.getTaskErrorMsg();
        int titleResId, contentResId;
        if (StringDecoder.decode("", "").equals(errorMsg)) {
            //敏感词
            titleResId = R.string.result_prohibited_content_title;
            contentResId = R.string.result_prohibited_content_desc;
        } else if (StringDecoder.decode("", "").equals(errorMsg)) {
            //没有检测出人脸
            titleResId = R.string.result_no_face_detected_title;
            contentResId = R.string.result_no_face_detected_desc;
        } else {
            titleResId = R.string.upload_failed_title;
            contentResId = R.string.upload_failed_desc;
        }
        int totalCredits = AiPhotoTaskUtils.getTotalCreditsInt(task);
        String title = getString(titleResId);
        String desc = getString(contentResId)
                + (totalCredits == 0 ? "" : " " + getResources().getQuantityString(R.plurals.sth_credit_have_been_refunded, totalCredits, String.valueOf(totalCredits)));
        CommonDialogFragment.showTopImageTextDialog(getChildFragmentManager(), R.drawable.image_component_error,
                title,
                desc,
                new CommonDialogFragment.CommonDialogCallback() {
                    @Override
                    public void onOk() {
                        showLoading();
                        viewModel.confirmFailedTask(task);
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreState(savedInstanceState);
        initViews();
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(TaskHistoryViewModel.class);
        viewModel.observePagingData(categoryType).observe(getViewLifecycleOwner(), this::submitPagingData);
        viewModel.getLoading(categoryType).observe(getViewLifecycleOwner(), this::onRefreshRequested);
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), this::onActionFailed);
        viewModel.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        reportVisibleUnreadTasks(true);
        if (!viewModel.isPagingActive(categoryType)) {
            viewModel.loadPagingData(categoryType);
        } else {
            viewModel.checkNewTasks(categoryType);
        }
    }

    /**
     * 上报已读状态，前提是列表中有未读状态Item项
     *
     * @param onResume 是否由onResume调用，此时Lifecycle的状态还非{@link Lifecycle.State#RESUMED}，跳过生命周期检测
     */
    private void reportVisibleUnreadTasks(boolean onResume) {
        if (binding == null || adapter == null) {
            return;
        }

        if (!onResume && !getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int firstVisible = llm.findFirstVisibleItemPosition();
            int lastVisible = llm.findLastVisibleItemPosition();
            if (firstVisible >= 0 && lastVisible >= 0) {
                ArrayList<String> taskIds = new ArrayList<>();
                for (int i = firstVisible; i <= lastVisible; i++) {
                    if (adapter.getItemCount() <= i) {
                        continue;
                    }
                    AiPhotoTask task = adapter.peek(i);
                    if (task != null && task.getUnreadFlag() == 1) {
                        String taskId = task.getTaskId();
                        //列表中的多个未读任务依次上报，本地按taskId记录，防止重复上报
                        if (!reportedTaskIds.contains(taskId)) {
                            reportedTaskIds.add(taskId);
                            taskIds.add(taskId);
                        }
                    }
                }

                if (!taskIds.isEmpty()) {
                    viewModel.markTasksRead(taskIds);
                }

            }
        }
    }
}

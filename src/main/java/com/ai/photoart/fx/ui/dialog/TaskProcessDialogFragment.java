package com.ai.photoart.fx.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogTaskProcessBinding;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.task.AiPhotoTaskUtils;
import com.ai.photoart.fx.task.TaskResultManager;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.ai.photoart.fx.ui.task.TaskResultActivity;
import com.ai.photoart.fx.ui.task.viewmodel.AiPhotoTaskViewModel;
import com.ai.photoeditor.fx.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TaskProcessDialogFragment extends BaseDialogFragment {
    private DialogTaskProcessBinding binding;

    private String taskId;

    AiPhotoTaskViewModel viewModel;

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(AiPhotoTaskViewModel.class);
        viewModel.getTask().observe(this, this::onTaskChanged);
        viewModel.getSaveResult().observe(this, this::onSaveResult);
        viewModel.getDeleteResult().observe(this, this::onDeleteResult);
        viewModel.observeTask(taskId);
        TaskResultManager.getInstance().startPolling(taskId, 5L, 5L, TimeUnit.SECONDS);
    }

    private void setupViews() {
        binding.tvTips.setText(Html.fromHtml(String.format(StringDecoder.decode("", ""), getString(R.string.your_creation_will_be_ready_15_seconds),
                getString(R.string.find_your_creations_in_sth_later, String.format(Locale.getDefault(),
                        StringDecoder.decode("", ""),
                        getResources().getColor(R.color.color_dark_yellow) & 0x00FFFFFF,
                        getString(R.string.art_gallery))))));
        binding.btnGotIt.setOnClickListener(this::onCloseClick);
    }

    private void onTaskChanged(AiPhotoTask task) {
        if (task == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.tvTips.setText(Html.fromHtml(
                String.format(StringDecoder.decode("", ""),
                        AiPhotoTaskUtils.isCategoryAvailable(task) ? getString(R.string.your_creation_will_be_ready_1_2_minutes) : getString(R.string.your_creation_will_be_ready_15_seconds),
                        getString(R.string.find_your_creations_in_sth_later, String.format(Locale.getDefault(),
                                StringDecoder.decode("", ""),
                                getResources().getColor(R.color.color_dark_yellow) & 0x00FFFFFF,
                                getString(R.string.art_gallery))))
        ));
        int state = AiPhotoTaskUtils.getTaskState(task);
        switch (state) {
            case 100:
                binding.tvLoading.setText(R.string.ai_creating_);
                break;
            case 101:
                binding.tvLoading.setText(R.string.downloading_);
                break;
            case 102:
            case 103:
                TaskResultActivity.start(getContext(), task.getTaskId());
                dismissAllowingStateLoss();
                break;
            case 200:
                String msg = task.getTaskErrorMsg();
                int stringId = R.string.result_failed_title;
                int descId = R.string.result_failed_desc;
                if (StringDecoder.decode("", "").equals(msg)) {
                    stringId = R.string.result_prohibited_content_title;
                    descId = R.string.result_prohibited_content_desc;
                } else if (StringDecoder.decode("", "").equals(msg)) {
                    stringId = R.string.result_no_face_detected_title;
                    descId = R.string.result_no_face_detected_desc;
                }
                CommonDialogFragment.showCustomButtonsDialog(
                        getChildFragmentManager(),
                        stringId,
                        descId,
                        R.string.ok,
                        0,
                        new RetryCallback(this, task)
                );
                break;
        }
    }

    private void onSaveResult(Boolean result) {
        if (!result) {
            Toast.makeText(getContext(), R.string.failed_, Toast.LENGTH_SHORT).show();
        }
    }

    private void onDeleteResult(Boolean result) {
        Toast.makeText(getContext(),
                result ? R.string.successful_deleted_ : R.string.failed_,
                Toast.LENGTH_SHORT).show();
    }

    private void onCloseClick(final View view) {
        dismissAllowingStateLoss();
    }

    private boolean hasTaskId(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        return this.taskId != null;
    }

    public static void showDialog(FragmentManager fragmentManager, @NonNull String taskId) {
        try {
            TaskProcessDialogFragment dialogFragment = new TaskProcessDialogFragment();
            dialogFragment.taskId = taskId;
            dialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        if (!hasTaskId(getArguments(), savedInstanceState)) {
            dismissAllowingStateLoss();
            return null;
        }
        binding = DialogTaskProcessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        TaskResultManager.getInstance().startPolling(null, 1L, 10L, TimeUnit.SECONDS);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        observeViewModel();
    }
}

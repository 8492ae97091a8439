/*
 * Report form that gathers an issue type, a required description, an optional email and up to
 * three picture attachments, then uploads the attachments and submits the report. The task id and
 * a result file come in as intent extras, and a valid result file becomes the first attachment.
 * Each picked picture is copied into the cache on an IO thread and appended to attachments on the
 * main thread. updateAttachments re-renders the list and shows or hides the add tile, which a
 * ConcatAdapter places after the attachments. Report uploads a copy of the list, then sends the
 * returned URLs with the form fields, and on success swaps the form for the submitted panel.
 */
package com.ai.photoart.fx.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.databinding.ActivityFeedbackBinding;
import com.ai.photoart.fx.databinding.ItemAttachmentMediaBinding;
import com.ai.photoart.fx.databinding.ItemAttachmentPickerBinding;
import com.ai.photoart.fx.databinding.ItemIssueTypeBinding;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.model.IssueType;
import com.ai.photoart.fx.repository.BillingRepository;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.BaseSelectionAdapter;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.ui.common.DataBoundViewHolder;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The report form: what the issue is about, a description (required), an optional email and attachments (the
 * result the report is about, plus pictures the user adds); sent to the server with the task it concerns.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Intent extra keys; SettingActivity and FiveRateTipDialogFragment pass null for both, so
     * neither value can be relied on.
     */
    private static final String EXTRA_TASK_ID = "feedback_task_id";
    private static final String EXTRA_RESULT_PATH = "feedback_result_path";

    /**
     * Applied as an input length filter on the description and shown in the counter as
     * "length/500".
     */
    private static final int MAX_ISSUE_LENGTH = 500;
    /**
     * Limit on attachments, the result file included. The add tile hides once the count reaches
     * it, and a finished copy checks it again before appending.
     */
    private static final int MAX_ATTACHMENTS = 3;

    private ActivityFeedbackBinding binding;

    /**
     * Passed unchanged to submitFeedback; it is null when the form was opened from settings or the
     * rating prompt.
     */
    @Nullable
    private String taskId;

    private IssueTypeAdapter issueAdapter;
    private AttachmentAdapter attachmentAdapter;
    private AttachmentPickerAdapter pickerAdapter;

    /**
     * Absolute file paths in display order, shared by the attachment adapter, the picker limit and
     * the upload; it is changed only on the main thread.
     */
    private final ArrayList<String> attachments = new ArrayList<>();

    /**
     * At most one submission is live: it is disposed before a new one starts and when the activity
     * is destroyed.
     */
    @Nullable
    private Disposable submitDisposable;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private final ActivityResultLauncher<String> attachmentPicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onAttachmentPicked);

    public static void start(Activity activity, String taskId, String resultPath) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_RESULT_PATH, resultPath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        String resultPath = getIntent().getStringExtra(EXTRA_RESULT_PATH);
        // A result path that FileUtils.isValidFile rejects, including a missing extra, gives no
        // preset attachment.
        if (FileUtils.isValidFile(resultPath)) {
            attachments.add(resultPath);
        }
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Cancels an upload still in flight, so its callbacks never touch a destroyed activity.
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        super.onDestroy();
    }

    private void setupViews() {
        binding.btnBack.setOnClickListener(this::onCloseClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnReport.setOnClickListener(this::onReportClick);

        issueAdapter = new IssueTypeAdapter();
        // A tap on a row makes that type the selected one.
        issueAdapter.setOnItemClickListener(issueAdapter::setSelectedItem);
        binding.issueRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.issueRecyclerView.setAdapter(issueAdapter);
        List<IssueType> issueTypes = Arrays.asList(IssueType.values());
        issueAdapter.submitList(issueTypes);
        // Preselects the first type; onReportClick still falls back to OTHERS if nothing is
        // selected.
        issueAdapter.setSelectedItem(issueTypes.get(0));

        // The length filter also cuts pasted text, so the counter never goes above 500.
        binding.etIssue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_ISSUE_LENGTH)});
        binding.etIssue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIssueLimit();
            }
        });
        // Sets the counter once before any typing, showing "0/500" for an empty field.
        updateIssueLimit();

        attachmentAdapter = new AttachmentAdapter(this::removeAttachment);
        pickerAdapter = new AttachmentPickerAdapter(this::onPickAttachmentClick);
        binding.attachmentRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Attachments first and the add tile last, so the tile always trails the pictures.
        binding.attachmentRecyclerView.setAdapter(new ConcatAdapter(attachmentAdapter, pickerAdapter));
        updateAttachments();

        // The form starts visible and the submitted panel hidden; only onSubmitted swaps them.
        binding.lyReport.setVisibility(View.VISIBLE);
        binding.lyBottom.setVisibility(View.VISIBLE);
        binding.lySubmitted.setVisibility(View.GONE);
    }

    private void updateIssueLimit() {
        Editable text = binding.etIssue.getText();
        int length = text == null ? 0 : text.length();
        binding.tvIssueLimit.setText(String.format(Locale.getDefault(), "%d/%d", length, MAX_ISSUE_LENGTH));
    }

    private void updateAttachments() {
        attachmentAdapter.submitList(attachments);
        // For example, two attachments give 2 < 3, so the tile shows; a third one hides it.
        pickerAdapter.setShown(attachments.size() < MAX_ATTACHMENTS);
    }

    private void removeAttachment(@NonNull String path) {
        // Removes the first matching path; the tile reappears once the count falls below the
        // limit.
        attachments.remove(path);
        updateAttachments();
    }

    private void onPickAttachmentClick(View view) {
        attachmentPicker.launch("image/*");
    }

    private void onAttachmentPicked(@Nullable Uri uri) {
        if (uri == null) {
            return;
        }
        // The file copy runs off the main thread, and only the append comes back to it, so the
        // list is never touched from two threads.
        ThreadUtils.runOnIoThread(() -> {
            String path = copyToCache(uri);
            runOnUiThread(() -> {
                // A failed copy gives null, a destroyed activity has no views to update, and the
                // list may have reached the limit while the copy ran; any of these drops the pick.
                if (path != null && !isDestroyed() && attachments.size() < MAX_ATTACHMENTS) {
                    attachments.add(path);
                    updateAttachments();
                }
            });
        });
    }

    /**
     * Copies a picked picture into the app's cache, so it can be uploaded as a file.
     */
    @Nullable
    private String copyToCache(@NonNull Uri uri) {
        // If the feedback cache folder cannot be made, the pick is dropped without a message.
        File dir = new File(getCacheDir(), "feedback");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Named by the current time in milliseconds with a .jpg suffix whatever the picked content
        // is.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams on every path out of the block.
        try (InputStream input = getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(file)) {
            if (input == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void onReportClick(View view) {
        Editable text = binding.etIssue.getText();
        // Trimmed first, so a description of only spaces counts as empty and stops the submit with
        // a hint.
        String content = text == null ? "" : text.toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.feedback_describe_issue, Toast.LENGTH_SHORT).show();
            return;
        }
        IssueType issueType = issueAdapter.getSelectedItem();
        // Locale.ROOT keeps the lower-casing independent of the device language; for example
        // GENERATION_FAILED becomes "generation_failed".
        String type = (issueType != null ? issueType : IssueType.OTHERS).name().toLowerCase(Locale.ROOT);
        Editable emailText = binding.etEmail.getText();
        // A blank email is sent as an empty string; the address is not checked here.
        String email = emailText == null ? "" : emailText.toString().trim();
        AppUtils.hideKeyboard(this, binding.etIssue);

        // The loading indicator is dismissed by both onSubmitted and onSubmitFailed.
        showLoading();
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        // Uploads a copy of the list, so later removals don't change the batch. The URLs it yields
        // feed submitFeedback, and the result is observed on the main thread for the UI updates.
        submitDisposable = FileUploadRepository.getInstance()
                .uploadBatch(new ArrayList<>(attachments), GenerateMode.FEEDBACK)
                .flatMap(urls -> BillingRepository.getInstance().submitFeedback(type, content, email, taskId, urls))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSubmitted(), this::onSubmitFailed);
    }

    private void onSubmitted() {
        dismissLoading();
        // The form is hidden for good; the page stays open on the submitted panel until closed.
        binding.lyReport.setVisibility(View.GONE);
        binding.lyBottom.setVisibility(View.GONE);
        binding.lySubmitted.setVisibility(View.VISIBLE);
    }

    /**
     * The form stays filled in, so the user can tap Report again to retry.
     */
    private void onSubmitFailed(Throwable throwable) {
        throwable.printStackTrace();
        dismissLoading();
        Toast.makeText(this, R.string.feedback_submit_failed, Toast.LENGTH_SHORT).show();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Maps each type to its label text; any type not listed falls back to the "others" label.
     */
    private static int getIssueLabel(@NonNull IssueType issueType) {
        switch (issueType) {
            case UNEXPECTED_RESULT:
                return R.string.feedback_issue_unexpected_result;
            case GENERATION_FAILED:
                return R.string.feedback_issue_generation_failed;
            case PAYMENT:
                return R.string.feedback_issue_payment;
            default:
                return R.string.feedback_issue_others;
        }
    }

    /**
     * The issue types, one chosen.
     */
    private static class IssueTypeAdapter extends BaseSelectionAdapter<IssueType, ItemIssueTypeBinding> {

        @NonNull
        @Override
        protected ItemIssueTypeBinding createBinding(ViewGroup parent) {
            ItemIssueTypeBinding binding = ItemIssueTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Reads the item from the binding at click time, so a recycled row reports the type it
            // currently shows.
            binding.getRoot().setOnClickListener(v -> {
                IssueType item = binding.getIssue();
                if (item != null && onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            });
            return binding;
        }

        @Override
        protected void bind(ItemIssueTypeBinding binding, IssueType item) {
            binding.setIssue(item);
            binding.issueText.setText(getIssueLabel(item));
            // Enum constants are compared by identity, so exactly one row shows as selected.
            binding.radioImage.setSelected(item == selectedItem);
        }

        @Override
        protected boolean areItemsTheSame(IssueType oldItem, IssueType newItem) {
            return oldItem == newItem;
        }

        @Override
        protected boolean areContentsTheSame(IssueType oldItem, IssueType newItem) {
            return oldItem == newItem;
        }
    }

    private interface AttachmentRemoveListener {
        void onRemove(@NonNull String path);
    }

    /**
     * The attached files, each with its remove button.
     */
    private static class AttachmentAdapter extends DataBoundListAdapter<String, ItemAttachmentMediaBinding> {

        @NonNull
        private final AttachmentRemoveListener removeListener;

        AttachmentAdapter(@NonNull AttachmentRemoveListener removeListener) {
            this.removeListener = removeListener;
        }

        @NonNull
        @Override
        protected ItemAttachmentMediaBinding createBinding(ViewGroup parent) {
            ItemAttachmentMediaBinding binding = ItemAttachmentMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Like the issue rows, the path is read at click time so recycling can't remove the
            // wrong file.
            binding.btnRemove.setOnClickListener(v -> {
                String path = binding.getPath();
                if (path != null) {
                    removeListener.onRemove(path);
                }
            });
            return binding;
        }

        @Override
        protected void bind(ItemAttachmentMediaBinding binding, String item) {
            binding.setPath(item);
            Glide.with(binding.ivCover).load(item).into(binding.ivCover);
        }

        @Override
        protected boolean areItemsTheSame(String oldItem, String newItem) {
            // A path serves as both identity and content, so a changed path counts as a new item.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        protected boolean areContentsTheSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    /**
     * The tile that adds an attachment, shown while more may be added.
     */
    private static class AttachmentPickerAdapter extends RecyclerView.Adapter<DataBoundViewHolder<ItemAttachmentPickerBinding>> {

        @NonNull
        private final View.OnClickListener clickListener;

        /**
         * Starts false, matching an item count of 0, until updateAttachments sets it.
         */
        private boolean shown;

        AttachmentPickerAdapter(@NonNull View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        void setShown(boolean shown) {
            // Notifies only on a real change, so repeated calls with the same value leave the list
            // alone. Position 0 is local to this adapter; the ConcatAdapter maps it to the slot
            // after the attachments.
            if (this.shown != shown) {
                this.shown = shown;
                if (shown) {
                    notifyItemInserted(0);
                } else {
                    notifyItemRemoved(0);
                }
            }
        }

        @NonNull
        @Override
        public DataBoundViewHolder<ItemAttachmentPickerBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAttachmentPickerBinding binding = ItemAttachmentPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The click listener is set once here, which is why onBindViewHolder has nothing to
            // do.
            binding.getRoot().setOnClickListener(clickListener);
            return new DataBoundViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBoundViewHolder<ItemAttachmentPickerBinding> holder, int position) {
        }

        @Override
        public int getItemCount() {
            // One tile while shown, none otherwise.
            return shown ? 1 : 0;
        }
    }
}

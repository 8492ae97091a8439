/*
 * Shows the user's saved custom templates in a two-column grid, under an intro video and a credit
 * count, with buttons that start a new upload. observeTemplates subscribes the grid to the
 * repository's stream of records and switches between the list and the empty layout on each
 * emission. The activity keeps the returned Disposable and disposes it in onDestroy. Both upload
 * buttons lead to showUploadChoice, and tapping a record opens the swap page with that template.
 */
package com.ai.photoart.fx.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.databinding.ActivityCustomSwapHomeBinding;
import com.ai.photoart.fx.databinding.ItemTemplateRecordBinding;
import com.ai.photoart.fx.repository.CustomTemplateRepository;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.CustomUploadDialogFragment;
import com.ai.photoart.fx.users.UserManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.rx.SchedulerTransformers;
import business.BusinessType;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Custom face swap home: the templates the user saved, and the buttons to upload a new one.
 */
public class CustomSwapHomeActivity extends BaseActivity {

    private ActivityCustomSwapHomeBinding binding;
    /**
     * Created together with the activity, so it already exists when the grid is set up and the
     * subscription delivers to it.
     */
    private final TemplateRecordAdapter adapter = new TemplateRecordAdapter();
    @Nullable
    private Disposable recordsDisposable;

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, CustomSwapHomeActivity.class));
    }

    /**
     * Asks for a photo (swapped with a face at once) or a video template (uploaded and saved first).
     */
    public static void showUploadChoice(@NonNull Context context, @NonNull FragmentManager fm) {
        CustomUploadDialogFragment.showCustomUpload(fm, new CustomUploadDialogFragment.CustomUploadCallback() {
            @Override
            public void onPrimaryAction() {
                // No template is passed, so the swap page asks for a scene photo first.
                CustomSwapUploadActivity.start(context, null);
            }

            @Override
            public void onSecondaryAction() {
                UploadTemplateActivity.start(context);
            }
        });
    }

    /**
     * The saved templates, as the database holds them; none when it cannot be read.
     */
    @NonNull
    public static Disposable observeTemplates(@NonNull TemplateRecordAdapter adapter,
                                              @NonNull View listLayout, @Nullable View emptyLayout) {
        // defer postpones the repository call until subscription, so nothing is read when the
        // chain is built.
        return Observable.defer(() -> CustomTemplateRepository.getInstance().observeAll())
                .compose(SchedulerTransformers.ioToMain())
                .onErrorReturn(throwable -> {
                    // onErrorReturn comes after the scheduler step, so a read error ends the
                    // stream with one empty list. The grid then empties, the empty layout shows,
                    // and no further updates arrive.
                    throwable.printStackTrace();
                    return new ArrayList<>();
                })
                .subscribe(records -> {
                    adapter.setRecords(records);
                    // Each emission replaces the whole list. When both layouts are given, exactly
                    // one of them is visible.
                    listLayout.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomSwapHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.billingButton.setOnClickListener(v -> BillingManager.openBillingPage(this,
                BillingUtm.obtain(this, "custom_swap_home", BusinessType.CUSTOM_SWAP)));
        binding.uploadButton.setOnClickListener(v -> showUploadChoice(this, getSupportFragmentManager()));
        binding.emptyUploadButton.setOnClickListener(v -> showUploadChoice(this, getSupportFragmentManager()));
        binding.videoView.setVideoUri(IntroContentProvider.getCustomSwapIntro(this).getVideoUrl());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        // The credit view shows 0 when there is no user info.
        UserManager.getInstance().getUserInfoLiveData().observe(this, userInfo ->
                binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0));
        // The subscription lives until onDestroy disposes it.
        recordsDisposable = observeTemplates(adapter, binding.listLayout, binding.emptyLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordsDisposable != null) {
            recordsDisposable.dispose();
        }
        // Releases the intro video along with the page.
        binding.videoView.release();
    }

    /**
     * Saved templates; one opens the swap with it.
     */
    public static class TemplateRecordAdapter extends RecyclerView.Adapter<TemplateRecordAdapter.Holder> {

        private final List<CustomTemplateRecord> records = new ArrayList<>();

        /**
         * Copies the records into the adapter's own list and rebinds every row, since no per-item
         * diff is computed.
         */
        void setRecords(@NonNull List<CustomTemplateRecord> list) {
            records.clear();
            records.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTemplateRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CustomTemplateRecord record = records.get(position);
            holder.binding.setTemplateRecord(record);
            // frame(0L) asks Glide for the first frame, so a video template shows as a still
            // image.
            Glide.with(holder.binding.image).load(record.getFilePath()).frame(0L).into(holder.binding.image);
            // A record without a detect task id is still being analyzed and shows the analyzing
            // layer. It can still be opened; the swap page then swaps with its file as a plain
            // image.
            boolean analyzing = TextUtils.isEmpty(record.getDetectTaskId());
            holder.binding.analyzingLayout.setVisibility(analyzing ? View.VISIBLE : View.GONE);
            // The listener captures this row's record, so it is set again on every bind.
            holder.binding.getRoot().setOnClickListener(v ->
                    CustomSwapUploadActivity.start(v.getContext(), record));
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemTemplateRecordBinding binding;

            Holder(@NonNull ItemTemplateRecordBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

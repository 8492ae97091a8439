package com.ai.photoart.fx.ui.photo2video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ImageMimeType;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.common.utils.BitmapUtils;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.databinding.ViewPhotoToVideoUploadBinding;
import com.ai.photoart.fx.material.model.UploadType;
import com.ai.photoart.fx.settings.VipLevel;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Upload panel switching between collage, group/couple and single photo slots.
 */

public class PhotoToVideoUploadView extends FrameLayout {

    private static final HashSet<String> generatedImagePaths = new HashSet<>();
    private final String defaultLabel = StringDecoder.decode("", "");

    private boolean isMale;
    private UploadType uploadType;

    private ViewPhotoToVideoUploadBinding binding;

    private String anyPathA;
    private String anyPathB;
    private String anySinglePath;
    private String collagePathA;
    private String collagePathB;
    private String groupPath;
    private String couplePath;
    private String singlePath;

    private String resultImagePath;

    @NonNull
    private final List<UploadType> uploadTypes = new ArrayList<>();
    @NonNull
    private final HashMap<String, String> generatedPaths = new HashMap<>();

    private UploadCallback callback;

    public PhotoToVideoUploadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PhotoToVideoUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhotoToVideoUploadView(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void refreshByType() {
        if (UploadType.COLLAGE.equals(uploadType)) {
            updateCollageView(false);
        } else if (UploadType.ANY_COLLAGE.equals(uploadType)) {
            updateCollageView(true);
        } else if (UploadType.GROUP.equals(uploadType)) {
            updateGroupView(false);
        } else if (UploadType.COUPLE.equals(uploadType)) {
            updateGroupView(true);
        } else if (UploadType.SINGLE.equals(uploadType)) {
            updateSingleView(false);
        } else {
            updateSingleView(true);
        }
    }

    @WorkerThread
    private String buildCollageImage(boolean isAny) {
        String pathA = isAny ? anyPathA : collagePathA;
        String pathB = isAny ? anyPathB : collagePathB;
        String collageKey = pathA + pathB;
        String existGeneratePath = generatedPaths.get(collageKey);
        if (!TextUtils.isEmpty(existGeneratePath)) {
            return existGeneratePath;
        }
        Bitmap targetBitmap = Bitmap.createBitmap(1080, 864, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        Paint bPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Bitmap bitmapA = BitmapUtils.decodeFileChecked(pathA);
        if (bitmapA != null) {
            canvas.drawBitmap(bitmapA, null, new RectF(0, 0, targetBitmap.getWidth() / 2F, targetBitmap.getHeight()), bPaint);
        }
        Bitmap bitmapB = BitmapUtils.decodeFileChecked(pathB);
        if (bitmapB != null) {
            canvas.drawBitmap(bitmapB, null, new RectF(targetBitmap.getWidth() / 2F, 0, targetBitmap.getWidth(), targetBitmap.getHeight()), bPaint);
        }
        File outputFile = MediaSaver.saveBitmap(targetBitmap, ImageMimeType.JPEG);
        String outputPath = outputFile.getAbsolutePath();
        generatedPaths.put(collageKey, outputPath);
        generatedImagePaths.add(outputPath);
        return outputPath;
    }

    private static int getTypeLabel(@NonNull UploadType type, boolean tabMode) {
        if (UploadType.COLLAGE.equals(type) || UploadType.ANY_COLLAGE.equals(type)) {
            return tabMode ? R.string.collage_photo : R.string.upload_a_collage_photo;
        }
        if (UploadType.GROUP.equals(type)) {
            return tabMode ? R.string.group_photo : R.string.upload_a_group_photo;
        }
        if (UploadType.COUPLE.equals(type)) {
            return tabMode ? R.string.couple_photo : R.string.upload_a_couple_photo;
        }
        if (UploadType.SINGLE.equals(type)) {
            return tabMode ? R.string.single_photo : R.string.upload_a_single_photo;
        }
        return tabMode ? R.string.any_photo : R.string.upload_a_photo;
    }

    private void initView(Context context) {
        binding = ViewPhotoToVideoUploadBinding.inflate(LayoutInflater.from(context), this, true);
        setupListeners();
        refreshByType();
    }

    private void setupListeners() {

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.tv_title_normal).setVisibility(View.INVISIBLE);
                    customView.findViewById(R.id.tv_title_selected).setVisibility(View.VISIBLE);
                }
                Object tagObj = tab.getTag();
                if (tagObj instanceof UploadType) {
                    uploadType = (UploadType) tagObj;
                    if (callback != null) {
                        callback.onUploadTypeChanged();
                    }
                    refreshByType();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.tv_title_normal).setVisibility(View.VISIBLE);
                    customView.findViewById(R.id.tv_title_selected).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.findViewById(R.id.tv_title_normal).setVisibility(View.INVISIBLE);
                    customView.findViewById(R.id.tv_title_selected).setVisibility(View.VISIBLE);
                }
            }
        });

        binding.ivCollageLeft.setOnClickListener(this::onFirstSlotClick);
        binding.ivCollageRight.setOnClickListener(this::onSecondSlotClick);
        binding.ivMulti.setOnClickListener(this::onThirdSlotClick);
        binding.ivSingle.setOnClickListener(this::onFourthSlotClick);
        binding.btnContinue.setOnClickListener(this::onSubmitClick);
    }

    public static boolean isGeneratedImage(String path) {
        return generatedImagePaths.contains(path);
    }

    private void onFirstSlotClick(View v) {
        if (callback != null) {
            callback.onFirstSlotPick(UploadType.ANY_COLLAGE.equals(uploadType));
        }
    }

    private void onSecondSlotClick(View v) {
        if (callback != null) {
            callback.onSecondSlotPick(UploadType.ANY_COLLAGE.equals(uploadType));
        }
    }

    private void onThirdSlotClick(View v) {
        if (callback != null) {
            callback.onCoupleSlotPick(UploadType.COUPLE.equals(uploadType));
        }
    }

    private void onFourthSlotClick(View v) {
        if (callback != null) {
            callback.onSingleSlotPick(UploadType.ANY_SINGLE.equals(uploadType));
        }
    }

    private void notifyPhotoReady() {
        if (callback != null) {
            callback.onPhotoChanged();
        }
    }

    private void updateResultImage() {
        resultImagePath = buildCollageImage(UploadType.ANY_COLLAGE.equals(uploadType));
        ThreadUtils.runOnMainThread(this::notifyPhotoReady);
    }

    private void onSubmitClick(View v) {
        if (UploadType.COLLAGE.equals(uploadType) || UploadType.ANY_COLLAGE.equals(uploadType)) {
            ThreadUtils.runOnIoThread(this::updateResultImage);
            return;
        }

        if (UploadType.GROUP.equals(uploadType)) { // group
            resultImagePath = groupPath;
        } else if (UploadType.COUPLE.equals(uploadType)) { // couple
            resultImagePath = couplePath;
        } else if (UploadType.SINGLE.equals(uploadType)) { // single
            resultImagePath = singlePath;
        } else if (UploadType.ANY_SINGLE.equals(uploadType)) { // any single
            resultImagePath = anySinglePath;
        } else {
            resultImagePath = anySinglePath;
        }

        if (callback != null) {
            callback.onPhotoChanged();
        }
    }

    private void updateCollageView(boolean isAny) {
        binding.lyUploadCollage.setVisibility(View.VISIBLE);
        binding.lyUploadMulti.setVisibility(View.GONE);
        binding.lyUploadSingle.setVisibility(View.GONE);

        String pathA = isAny ? anyPathA : collagePathA;
        boolean hasPathA = !TextUtils.isEmpty(pathA);
        if (hasPathA) {
            com.bumptech.glide.Glide.with(this)
                    .load(pathA)
                    .into(binding.ivCollageLeft);
            binding.ivCollageLeft.setBackgroundResource(0);
            binding.viewMaskCollageLeft.setVisibility(View.INVISIBLE);
            binding.ivAddCollageLeft.setVisibility(View.INVISIBLE);
            binding.ivChangeCollageLeft.setVisibility(View.VISIBLE);
        } else {
            com.bumptech.glide.Glide.with(this).clear(binding.ivCollageLeft);
            binding.ivCollageLeft.setBackgroundResource(isAny ? R.drawable.img_upload_bg_3 : R.drawable.img_upload_bg_1);
            binding.viewMaskCollageLeft.setVisibility(View.VISIBLE);
            binding.ivAddCollageLeft.setVisibility(View.VISIBLE);
            binding.ivChangeCollageLeft.setVisibility(View.INVISIBLE);
        }

        String pathB = isAny ? anyPathB : collagePathB;
        boolean hasPathB = !TextUtils.isEmpty(pathB);
        if (hasPathB) {
            com.bumptech.glide.Glide.with(this)
                    .load(pathB)
                    .into(binding.ivCollageRight);
            binding.ivCollageRight.setBackgroundResource(0);
            binding.viewMaskCollageRight.setVisibility(View.INVISIBLE);
            binding.ivAddCollageRight.setVisibility(View.INVISIBLE);
            binding.ivChangeCollageRight.setVisibility(View.VISIBLE);
        } else {
            com.bumptech.glide.Glide.with(this).clear(binding.ivCollageRight);
            binding.ivCollageRight.setBackgroundResource(R.drawable.img_upload_bg_2);
            binding.viewMaskCollageRight.setVisibility(hasPathA ? View.VISIBLE : View.INVISIBLE);
            binding.ivAddCollageRight.setVisibility(View.VISIBLE);
            binding.ivChangeCollageRight.setVisibility(View.INVISIBLE);
        }

        binding.viewStrokeCollage.setBackgroundResource(hasPathA && hasPathB ? R.drawable.bg_yellow_round12_stroke2 : R.drawable.bg_black600_round12_stroke2);
        binding.btnContinue.setEnabled(hasPathA && hasPathB);
    }

    private void updateGroupView(boolean isCouple) {
        binding.lyUploadCollage.setVisibility(View.GONE);
        binding.lyUploadMulti.setVisibility(View.VISIBLE);
        binding.lyUploadSingle.setVisibility(View.GONE);

        String groupPathTmp = isCouple ? couplePath : groupPath;
        boolean hasPath = !TextUtils.isEmpty(groupPathTmp);
        if (hasPath) {
            com.bumptech.glide.Glide.with(this)
                    .load(groupPathTmp)
                    .into(binding.ivMulti);
            binding.ivMulti.setBackgroundResource(0);
            binding.ivAddMulti.setVisibility(View.INVISIBLE);
            binding.ivChangeMulti.setVisibility(View.VISIBLE);
        } else {
            com.bumptech.glide.Glide.with(this).clear(binding.ivMulti);
            binding.ivMulti.setBackgroundResource(isCouple ? R.drawable.img_upload_bg_6 : R.drawable.img_upload_bg_7);
            binding.ivAddMulti.setVisibility(View.VISIBLE);
            binding.ivChangeMulti.setVisibility(View.INVISIBLE);
        }

        binding.btnContinue.setEnabled(hasPath);
    }

    private void updateSingleView(boolean any) {
        binding.lyUploadCollage.setVisibility(View.GONE);
        binding.lyUploadMulti.setVisibility(View.GONE);
        binding.lyUploadSingle.setVisibility(View.VISIBLE);

        String singlePathTmp = any ? anySinglePath : singlePath;
        boolean hasPath = !TextUtils.isEmpty(singlePathTmp);
        if (hasPath) {
            com.bumptech.glide.Glide.with(this)
                    .load(singlePathTmp)
                    .into(binding.ivSingle);
            binding.ivSingle.setBackgroundResource(0);
            binding.ivAddSingle.setVisibility(View.INVISIBLE);
            binding.ivChangeSingle.setVisibility(View.VISIBLE);
        } else {
            com.bumptech.glide.Glide.with(this).clear(binding.ivSingle);
            binding.ivSingle.setBackgroundResource(any ? 0 :
                    (isMale ? R.drawable.img_upload_bg_8 : R.drawable.img_upload_bg_5));
            binding.ivAddSingle.setVisibility(View.VISIBLE);
            binding.ivChangeSingle.setVisibility(View.INVISIBLE);
        }

        binding.btnContinue.setEnabled(hasPath);
    }

    public void setFirstPhotoPath(String path, boolean isAny) {
        if (isAny) {
            anyPathA = path;
        } else {
            collagePathA = path;
        }
        refreshByType();
    }

    public void setSecondPhotoPath(String path, boolean isAny) {
        if (isAny) {
            anyPathB = path;
        } else {
            collagePathB = path;
        }
        refreshByType();
    }

    public void setLimitStyle(PhotoStyle style) {
        binding.btnContinue.setLimitCondition(LimitCondition.obtainStyle(style));
    }

    public void setCouplePhotoPath(String path, boolean isCouple) {
        if (isCouple) {
            couplePath = path;
        } else {
            groupPath = path;
        }
        refreshByType();
    }

    public void setSinglePhotoPath(String path) {
        singlePath = path;
        refreshByType();
    }

    public void setUploadTypes(@Nullable List<UploadType> imageUploadSource, boolean isMale) {
        this.isMale = isMale;

        this.uploadTypes.clear();

        if (imageUploadSource == null || imageUploadSource.isEmpty()) {
            uploadTypes.add(UploadType.ANY_SINGLE);
        } else {
            uploadTypes.addAll(imageUploadSource);
        }

        if (!uploadTypes.contains(uploadType)) {
            uploadType = uploadTypes.get(0);
            if (callback != null) {
                callback.onUploadTypeChanged();
            }
        }

        if (uploadTypes.size() == 1) { // title mode
            binding.tvTitle.setText(getTypeLabel(uploadType, false));
            binding.lyTitle.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
        } else { // tab mode
            binding.lyTitle.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.VISIBLE);

            binding.tabLayout.removeAllTabs();
            for (int i = 0; i < uploadTypes.size(); i++) {
                UploadType type = uploadTypes.get(i);
                TabLayout.Tab tab = binding.tabLayout.newTab();
                // Set custom view
                tab.setCustomView(R.layout.tab_title_upload);
                View customView = tab.getCustomView();
                if (customView != null) {
                    int titleRes = getTypeLabel(type, true);
                    TextView tvTitle1 = customView.findViewById(R.id.tv_title_normal);
                    tvTitle1.setText(titleRes);
                    TextView tvTitle2 = customView.findViewById(R.id.tv_title_selected);
                    tvTitle2.setText(titleRes);
                }
                tab.setTag(type);
                // Add tab
                binding.tabLayout.addTab(tab, Objects.equals(type, uploadType));
            }
        }

        refreshByType();
    }

    public void setVipLevel(@VipLevel int vipLevel) {
        binding.btnContinue.setVipType(vipLevel);
    }

    public String getImagePath() {
        return resultImagePath;
    }

    public UploadType getUploadType() {
        return uploadType;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void setAnySinglePhotoPath(String path) {
        anySinglePath = path;
        refreshByType();
    }

    public interface UploadCallback {

        void onFirstSlotPick(boolean isAny);

        void onSecondSlotPick(boolean isAny);

        void onCoupleSlotPick(boolean isAny);

        void onSingleSlotPick(boolean isAny);

        void onUploadTypeChanged();

        void onPhotoChanged();

    }

}

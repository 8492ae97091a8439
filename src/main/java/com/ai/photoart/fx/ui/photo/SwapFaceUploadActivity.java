/*
 * Lets the user pick one of the business's styles and a face, then starts the generate screen with
 * both. loadStyles fills styles from StyleCache around the style passed in; bindStylePager pages
 * their previews and reports each shown style to onStyleSelected, which updates the button's
 * limit. Recent faces from AppPrefs fill up to three slots; selectedFace tracks the pick, and a
 * face from the picker is put first. Continue runs the limit check and then opens
 * PhotoGenerateListActivity with the current style and face. The protected hooks and the static
 * helpers are there for the other face-upload pages; preview videos go through VideoPlayerManager
 * and are all released in onDestroy.
 */
package com.ai.photoart.fx.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.VideoPlayerManager;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivitySwapFaceUploadBinding;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;


/**
 * Face swap into a style: the styles of the business are paged, one of the recent faces (or a new one from the
 * picker) is chosen, and the swap task is made.
 */
public class SwapFaceUploadActivity extends BaseActivity {

    /**
     * UTM_TAG is the source tag given to BillingUtm for the credits page and for the limit check.
     */
    private static final String EXTRA_STYLE = "swap_face_style";
    private static final String UTM_TAG = "swap_face_upload";

    protected ActivitySwapFaceUploadBinding binding;
    protected final List<PhotoStyle> styles = new ArrayList<>();
    /**
     * Three slots set up in onCreate; facePaths holds, by index, the path shown in each slot.
     */
    private ShapeableImageView[] faceViews;
    private final List<String> facePaths = new ArrayList<>();
    /**
     * Null means no face: Continue is disabled.
     */
    @Nullable
    private String selectedFace;

    /**
     * The picked path comes back to onFacePicked.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> facePicker =
            registerForResult(PhotoActionContract.create(EntryType.SELECT_FACE), this::onFacePicked);

    public static void start(@NonNull Context context, @NonNull PhotoStyle photoStyle) {
        Intent intent = new Intent(context, SwapFaceUploadActivity.class);
        intent.putExtra(EXTRA_STYLE, photoStyle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoStyle selected = loadStyles(getIntent());
        // Ends when the intent carried no style.
        if (styles.isEmpty() || selected == null) {
            finish();
            return;
        }
        binding = ActivitySwapFaceUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_TAG, getCurrentStyle())));
        binding.btnAddFace.setOnClickListener(v -> pickFace());
        binding.lyAddBubble.setOnClickListener(v -> pickFace());
        binding.btnContinue.setOnClickListener(v -> onContinueClick());
        faceViews = new ShapeableImageView[]{binding.ivFace0, binding.ivFace1, binding.ivFace2};
        for (int i = 0; i < faceViews.length; i++) {
            int index = i;
            // facePaths is read at tap time, so a slot follows later showFaces calls; a slot
            // without a path selects null.
            faceViews[i].setOnClickListener(v -> selectFace(index < facePaths.size() ? facePaths.get(index) : null));
        }
        binding.indicatorView.setVisibility(View.GONE);

        // loadStyles puts the returned style in the list, so indexOf finds it; bindStylePager also
        // treats -1 as 0.
        bindStylePager(binding.viewpager, styles, styles.indexOf(selected), binding.tvPageIndex,
                binding.tvPageSize, this::onStyleSelected, this::onStylePageClick);
        // The title comes from the first style and is not changed on page swipes here.
        binding.tvTitle.setText(getPageTitle(selected));

        // Any non-zero switch value shows the credits view.
        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(this, on ->
                binding.creditView.setVisibility(on != 0 ? View.VISIBLE : View.GONE));
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, vipType -> {
            binding.btnContinue.setVipType(vipType);
        });
        UserManager.getInstance().getUserInfoLiveData().observe(this, this::updateCredits);
        // selectedFace is still null at this point, so showFaces also selects the first recent
        // face, if there is one.
        showFaces(AppPrefs.getPhotoPaths(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every player the style pager bound.
        VideoPlayerManager.getInstance().releaseAll();
    }

    /**
     * Fills {@link #styles} from the intent.
     *
     * @return the style to show first
     */
    @Nullable
    protected PhotoStyle loadStyles(@NonNull Intent intent) {
        PhotoStyle style = intent.getParcelableExtra(EXTRA_STYLE);
        if (style == null) {
            return null;
        }
        // The cached style with the same id replaces the intent's copy, so the returned style is
        // the list item itself. Example: cache [s1, s2, s3], intent s2 → styles [s1, s2, s3];
        // intent s9 → [s9, s1, s2, s3].
        for (PhotoStyle item : StyleCache.getInstance().getPhotoStyles(style.getBusinessType())) {
            if (TextUtils.equals(item.getStyleId(), style.getStyleId())) {
                style = item;
            }
            styles.add(item);
        }
        if (!styles.contains(style)) {
            styles.add(0, style);
        }
        return style;
    }

    @NonNull
    protected String getPageTitle(@NonNull PhotoStyle style) {
        // A null title becomes empty text.
        return style.getTitleText() != null ? style.getTitleText() : "";
    }

    /**
     * A click on the shown style.
     */
    protected void onStylePageClick(@NonNull PhotoStyle style) {
    }

    /**
     * Called by bindStylePager for the first page and on every page change, so the button's limit
     * follows the shown style.
     */
    protected void onStyleSelected(@NonNull PhotoStyle style) {
        binding.btnContinue.setLimitCondition(LimitCondition.obtainStyle(style));
    }

    @NonNull
    protected PhotoStyle getCurrentStyle() {
        // Pager positions match indices in styles, since the adapter is built on that list.
        return styles.get(binding.viewpager.getCurrentItem());
    }

    private void updateCredits(@Nullable UserInfo userInfo) {
        // No user shows 0 credits.
        binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0);
    }

    private void pickFace() {
        // The contract gets the shown style's business before launch; the launch itself passes no
        // input.
        facePicker.getContract().setBusinessType(getCurrentStyle().getBusinessType());
        facePicker.launch(null);
    }

    private void onFacePicked(@NonNull String path) {
        // Works on a copy of the saved list. Example: saved [a, b, c], pick d → [d, a, b, c],
        // slots d, a, b; picking b keeps [a, b, c].
        List<String> paths = new ArrayList<>(AppPrefs.getPhotoPaths(this));
        if (!paths.contains(path)) {
            paths.add(0, path);
        }
        // Set before showFaces so that it keeps the new face instead of falling back to the first.
        selectedFace = path;
        showFaces(paths);
        selectFace(path);
    }

    private void showFaces(@NonNull List<String> paths) {
        facePaths.clear();
        // Only as many paths as there are slots are kept.
        facePaths.addAll(paths.subList(0, Math.min(paths.size(), faceViews.length)));
        for (int i = 0; i < faceViews.length; i++) {
            boolean has = i < facePaths.size();
            faceViews[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) {
                Glide.with(this).load(facePaths.get(i)).into(faceViews[i]);
            }
        }
        // The add bubble stands in for the slots when there is no face.
        binding.lyAddBubble.setVisibility(facePaths.isEmpty() ? View.VISIBLE : View.GONE);
        // A selection that is still shown is kept; otherwise the first face is taken, or null when
        // there are none.
        if (selectedFace == null || !facePaths.contains(selectedFace)) {
            selectFace(facePaths.isEmpty() ? null : facePaths.get(0));
        }
    }

    private void selectFace(@Nullable String path) {
        selectedFace = path;
        for (int i = 0; i < faceViews.length; i++) {
            // Only the slot whose path equals the pick gets the highlight stroke.
            boolean selected = i < facePaths.size() && facePaths.get(i).equals(path);
            faceViews[i].setStrokeColorResource(selected ? R.color.color_yellow : R.color.color_black_700);
        }
        binding.btnContinue.setEnabled(path != null);
    }

    private void onContinueClick() {
        // With no face, Continue opens the picker instead.
        if (selectedFace == null) {
            pickFace();
            return;
        }
        PhotoStyle style = getCurrentStyle();
        // Copied so the task keeps this face even if the pick changes before the check ends.
        String face = selectedFace;
        checkLimitThenRun(LimitCondition.obtainStyle(style), BillingUtm.obtain(this, UTM_TAG, style),
                () -> PhotoGenerateListActivity.start(this, style,
                        Collections.singletonList(new PhotoBean(face, 0))));
    }

    // region shared by the face upload pages

    /**
     * Tells why the task could not be made: a photo without a usable face, or a failure to retry; the credits
     * store opens when the credits ran out.
     */
    public static void showSubmitError(@NonNull BaseActivity activity, @NonNull PhotoStyle style,
                                @NonNull Throwable throwable, @NonNull Runnable retry) {
        throwable.printStackTrace();
        // Only ErrorCodeBusinessException carries a code; any other throwable counts as UNKNOWN.
        ErrorCode errorCode = throwable instanceof ErrorCodeBusinessException
                ? ((ErrorCodeBusinessException) throwable).getErrorCode() : ErrorCode.UNKNOWN;
        // The face problems share one dialog, several faces get another, and every other code
        // offers retry or cancel.
        switch (errorCode) {
            case NO_FACE:
            case CARTOON_FACE:
            case UNCLEAR_FACE:
                CommonDialogFragment.showErrorDialog(activity.getSupportFragmentManager(), R.string.no_face_detect,
                        null);
                break;
            case MANY_FACE:
                CommonDialogFragment.showErrorDialog(activity.getSupportFragmentManager(),
                        R.string.face_oops_tip_more_faces, null);
                break;
            default:
                CommonDialogFragment.showCustomButtonsDialog(activity.getSupportFragmentManager(),
                        R.string.upload_failed_title, R.string.upload_failed_desc, R.string.retry, R.string.cancel,
                        new CommonDialogFragment.CommonDialogCallback() {
                            @Override
                            public void onOk() {
                                retry.run();
                            }
                        });
                break;
        }
        // Every code, face errors included, is also handed to handleTaskError, with the code's
        // name as the utm source.
        activity.handleTaskError(errorCode, BillingUtm.obtain(activity, errorCode.name(), style));
    }

    /**
     * Pages the previews of the styles, with "index / size" below them.
     */
    public static void bindStylePager(@NonNull ViewPager viewPager, @NonNull List<PhotoStyle> styles, int selected,
                               @NonNull TextView tvPageIndex, @NonNull TextView tvPageSize,
                               @NonNull StyleListener onSelected, @NonNull StyleListener onClick) {
        viewPager.setAdapter(new StylePagerAdapter(styles, onClick));
        // Shows the total as "/5" for five styles; the 1-based index goes in tvPageIndex.
        tvPageSize.setText(String.format(Locale.getDefault(), "/%d", styles.size()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvPageIndex.setText(String.valueOf(position + 1));
                onSelected.onStyle(styles.get(position));
            }
        });
        // Turns -1 from a failed indexOf into the first page.
        int position = Math.max(0, selected);
        viewPager.setCurrentItem(position, false);
        // The first page's text and callback are set here whether or not setCurrentItem reports a
        // page change, as it may not when the pager is already on position 0.
        tvPageIndex.setText(String.valueOf(position + 1));
        onSelected.onStyle(styles.get(position));
    }

    public interface StyleListener {
        void onStyle(@NonNull PhotoStyle style);
    }

    /**
     * One page per style: its preview video, or its preview picture.
     */
    private static class StylePagerAdapter extends PagerAdapter {
        private final List<PhotoStyle> styles;
        private final StyleListener onClick;

        StylePagerAdapter(@NonNull List<PhotoStyle> styles, @NonNull StyleListener onClick) {
            this.styles = styles;
            this.onClick = onClick;
        }

        @Override
        public int getCount() {
            return styles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoStyle style = styles.get(position);
            View page;
            if (!TextUtils.isEmpty(style.getPreviewVideo())) {
                ExoPlayerVideoView videoView = new ExoPlayerVideoView(container.getContext());
                // The player is bound with the preview picture and video and then attached;
                // destroyItem only detaches it, and onDestroy releases them all.
                VideoPlayerManager.getInstance().bind(videoView, style.getPreviewPic(), style.getPreviewVideo());
                VideoPlayerManager.getInstance().attach(videoView);
                page = videoView;
            } else {
                ImageView imageView = new ImageView(container.getContext());
                // FIT_CENTER shows the whole preview inside the page.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(imageView).load(style.getPreviewPic()).into(imageView);
                page = imageView;
            }
            // Each page reports its own style when tapped.
            page.setOnClickListener(v -> onClick.onStyle(style));
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof ExoPlayerVideoView) {
                VideoPlayerManager.getInstance().detach((ExoPlayerVideoView) object);
            }
            container.removeView((View) object);
        }
    }

    // endregion
}

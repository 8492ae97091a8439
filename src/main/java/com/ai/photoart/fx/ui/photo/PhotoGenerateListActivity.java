/*
 * Makes and shows results from one set of face photos across every style of a business. onCreate
 * rebuilds the photos from the intent, lays out the tabs and the face row, wires the live data of
 * three view models, and starts the first style. After that, a tab or library tap either shows a
 * result already in results or runs the limit check and then generate. Results and errors come
 * back through PhotoStyleViewModel's live data, tagged with their style, so the field style
 * decides what is displayed. Changing the faces empties results and makes the current style again,
 * while the ad and reward flows only move the watermark and wait panels.
 */
package com.ai.photoart.fx.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.beans.PhotoStyleParamsResult;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ActivityPhotoGenerateListBinding;
import com.ai.photoart.fx.databinding.ItemResultStyleBinding;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.model.ChatToGenerateModel;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseResultActivity;
import com.ai.photoart.fx.ui.dialog.AdLoadViewModel;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.dialog.RegenerateAvatarDialogFragment;
import com.ai.photoart.fx.ui.dialog.RewardAdViewModel;
import com.ai.photoart.fx.ui.dialog.SelectFaceDialogFragment;
import com.ai.photoart.fx.ui.photo.adapter.ResultTabListAdapter;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.ui.photo.viewmodel.PhotoStyleViewModel;
import com.ai.photoart.fx.ui.task.TaskResultActivity;
import com.ai.photoart.fx.ui.text2video.ChatToGenerateActivity;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoart.fx.widget.TabListView;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The results of the chosen faces in the styles of one business: the style's result is made from the faces and
 * shown; a tab (or the full list) makes it in another style, the face row changes the faces, redo makes it again.
 * A user without VIP waits with the ads the page loads.
 */
public class PhotoGenerateListActivity extends BaseResultActivity {

    private static final String EXTRA_STYLE = "generate_list_style";
    private static final String EXTRA_PATHS = "generate_list_paths";
    private static final String EXTRA_POSITIONS = "generate_list_positions";
    private static final String UTM_PREFIX = "generate_list";

    private ActivityPhotoGenerateListBinding binding;
    private PhotoStyleViewModel viewModel;
    private RewardAdViewModel rewardAdViewModel;
    private ResultTabListAdapter tabAdapter;
    private final ArrayList<TabListView.TabGroup<PhotoStyle>> groups = new ArrayList<>();
    /** the result of each style made so far */
    private final HashMap<PhotoStyle, String> results = new HashMap<>();
    /**
     * The photos every task is made from, each with the pos of the face it belongs to.
     */
    private ArrayList<PhotoBean> photos = new ArrayList<>();
    /**
     * The style on display; after setupTabs it is the catalogue's instance, which indexOfStyle
     * compares by identity.
     */
    private PhotoStyle style;
    /**
     * Null until the first result; the result actions do nothing while it is null.
     */
    @Nullable
    private String resultPath;
    /**
     * Set by a completed reward and held for this page only.
     */
    private boolean watermarkRemoved;

    /**
     * Opens the page on the style and makes its result from the photos, one for each face of the style.
     */
    public static void start(@NonNull Context context, @NonNull PhotoStyle style, @NonNull List<PhotoBean> photos) {
        // The intent carries the photos as a path list and a parallel pos array, matched by index.
        ArrayList<String> paths = new ArrayList<>();
        int[] positions = new int[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            paths.add(photos.get(i).getPhotoPath());
            positions[i] = photos.get(i).getPos();
        }
        Intent intent = new Intent(context, PhotoGenerateListActivity.class);
        intent.putExtra(EXTRA_STYLE, style);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_POSITIONS, positions);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected String getUtmSourcePrefix() {
        return UTM_PREFIX;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style = getIntent().getParcelableExtra(EXTRA_STYLE);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        int[] positions = getIntent().getIntArrayExtra(EXTRA_POSITIONS);
        // A missing style or missing photos close the page before any view is made.
        if (style == null || paths == null || paths.isEmpty() || positions == null) {
            finish();
            return;
        }
        // Pairs are taken up to the shorter of the two arrays.
        for (int i = 0; i < paths.size() && i < positions.length; i++) {
            photos.add(new PhotoBean(paths.get(i), positions[i]));
        }
        binding = ActivityPhotoGenerateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        setupTabs();
        showFaces();

        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(this, on ->
                binding.creditView.setVisibility(on != 0 ? View.VISIBLE : View.GONE));
        UserManager.getInstance().getUserInfoLiveData().observe(this, this::updateCredits);
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, vipType -> updateWatermark());

        viewModel = new ViewModelProvider(this).get(PhotoStyleViewModel.class);
        viewModel.getLoading().observe(this, this::onLoadingChanged);
        viewModel.getResultLiveData().observe(this, this::onResult);
        viewModel.getErrorLiveData().observe(this, this::onError);
        // The wait-time ad is loaded once, when the page opens, and its outcome goes to
        // onAdLoadResult.
        AdLoadViewModel adLoadViewModel = new ViewModelProvider(this).get(AdLoadViewModel.class);
        adLoadViewModel.getResultLiveData().observe(this, this::onAdLoadResult);
        adLoadViewModel.loadAd(this, AdLoadViewModel.LoadLogic.LOGIC_NONE);
        rewardAdViewModel = new ViewModelProvider(this).get(RewardAdViewModel.class);
        rewardAdViewModel.setEntrance(UTM_PREFIX);
        rewardAdViewModel.getCompleted().observe(this, this::onAdCompleted);

        // the upload page checked the style's limit before opening this page
        generate(style);
    }

    private void setupViews() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvLoading.setText(R.string.ai_creating_);
        binding.tvTips.setText(getString(R.string.find_your_creations_in_sth_later, getString(R.string.art_gallery)));
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_PREFIX)));
        // The face dialog gets the current style and photos; the user's choice goes to
        // onFacesChanged.
        binding.btnChangeOrigin.setOnClickListener(v -> SelectFaceDialogFragment.show(getSupportFragmentManager(),
                style, photos, true, this::onFacesChanged));
        // Redo runs the limit check again before making the same style anew.
        binding.btnRedo.setOnClickListener(v -> RegenerateAvatarDialogFragment.showRegenerateAvatar(
                getSupportFragmentManager(), style, resultPath, () -> checkThenGenerate(style)));
        // The full list is told where the current style sits, whether a task is running and which
        // styles already have results; its taps go through onStyleClick, like the tabs.
        binding.btnLibrary.setOnClickListener(v -> GenerateListDialogFragment.show(getSupportFragmentManager(),
                groups, indexOfStyle(style), Boolean.TRUE.equals(viewModel.getLoading().getValue()), style,
                results.keySet(), this::onStyleClick));
        binding.btnWaitInBackground.setOnClickListener(v -> {
            // Leaves for the history tab and closes this page.
            MainActivity.startWithTab(this, TabCategory.HISTORY);
            finish();
        });
        binding.btnSkipAd.setOnClickListener(v -> binding.lyWatchAd.setVisibility(View.GONE));
        binding.btnRewardIntersCancel.setOnClickListener(v -> binding.lyRewardInters.setVisibility(View.GONE));
        binding.btnReward.setOnClickListener(v -> rewardAdViewModel.loadAndShow(this));

        binding.btnSave.setOnClickListener(v -> {
            if (resultPath != null) {
                // The watermark flag is read at tap time, so a reward earned before saving leaves
                // the watermark off.
                prepareResultPath(resultPath, needWatermark(), this::saveResult);
            }
        });
        // The unlock dialog leads to the rewarded ad, whose completion comes back through
        // onAdCompleted.
        binding.btnWatermark.setOnClickListener(v -> showUnlockAdDialog(() -> rewardAdViewModel.loadAndShow(this)));
        binding.btnReport.setOnClickListener(v -> {
            if (resultPath != null) {
                showFeedbackForTask(resultPath);
            }
        });
        binding.btnImageEditor.setOnClickListener(v -> {
            if (resultPath != null) {
                PhotoResultEditorActivity.start(this, resultPath);
            }
        });
        binding.btnMakeVideo.setOnClickListener(v -> {
            if (resultPath != null) {
                ChatToGenerateModel model = ChatToGenerateModel.createEmpty();
                model.setImagePaths(new ArrayList<>(Collections.singletonList(resultPath)));
                model.setUtmTag(UTM_PREFIX);
                ChatToGenerateActivity.launch(this, MaterialCategory.VIDEO, model);
            }
        });
        binding.btnImgToImg.setOnClickListener(v -> {
            if (resultPath != null) {
                startChatWithImage(resultPath);
            }
        });
        binding.btnSeriesPhoto.setOnClickListener(v -> {
            if (resultPath != null) {
                startChatWithPhotoStyle(resultPath);
            }
        });
        binding.btnGridPhoto.setOnClickListener(v -> {
            if (resultPath != null) {
                // Captured now, so the template chosen later is applied to this result even if
                // another result arrives meanwhile.
                String path = resultPath;
                showStyleTemplateList(path, UTM_PREFIX,
                        template -> TaskResultActivity.generateWithTemplate(this, path, template));
            }
        });
    }

    /**
     * The styles of the business in tabs, as the editor's effects page lists them: its styles, then each group.
     */
    private void setupTabs() {
        // The business title names the tab of plain styles and the fallback tab.
        String title = StyleTitles.getTitle(this, style.getBusinessType());
        ArrayList<PhotoStyle> plain = new ArrayList<>();
        for (DisplayableStyle item : StyleCache.getInstance().getStyles(style.getBusinessType())) {
            if (item instanceof PhotoStyle) {
                plain.add((PhotoStyle) item);
            } else if (item instanceof PhotoStyleGroup && ((PhotoStyleGroup) item).getChildList() != null) {
                groups.add(new TabListView.TabGroup<>(style.getBusinessType(),
                        ((PhotoStyleGroup) item).getTitleText(), new ArrayList<>(((PhotoStyleGroup) item).getChildList())));
            }
        }
        if (!plain.isEmpty()) {
            // Plain styles go first as one tab, ahead of every group.
            groups.add(0, new TabListView.TabGroup<>(style.getBusinessType(), title, plain));
        }
        // the style handed in is a copy: the page goes on with the catalogue's own
        for (TabListView.TabGroup<PhotoStyle> group : groups) {
            for (PhotoStyle item : group.dataList) {
                if (TextUtils.equals(item.getStyleId(), style.getStyleId())) {
                    style = item;
                }
            }
        }
        // A style not found in the catalogue still needs a tab, so it gets one of its own at the
        // very front.
        if (indexOfStyle(style) < 0) {
            groups.add(0, new TabListView.TabGroup<>(style.getBusinessType(), title,
                    new ArrayList<>(Collections.singletonList(style))));
        }
        int margin = AppUtils.dpToPx(this, 16);
        int spacing = AppUtils.dpToPx(this, 8);
        // One margin and four spacings are taken off the screen width and the rest is split into
        // 4.5 items; a 1080 px screen with a 48 px margin and 24 px spacing gives (1080 - 48 - 96)
        // / 4.5 = 208 px wide and 208 / 0.8 = 260 px tall.
        int itemWidth = (int) ((AppUtils.getScreenWidth(this) - margin - 4 * spacing) / 4.5f);
        int itemHeight = (int) (itemWidth / 0.8f);
        binding.tabList.setHeaderAndTabMargins(0, 0, margin, margin);
        binding.tabList.setListMargins(0, 0, margin, margin);
        tabAdapter = new ResultTabListAdapter(itemWidth, itemHeight, this::onStyleClick);
        TabListView.TabListConfig<PhotoStyle, ItemResultStyleBinding> config = binding.tabList.configure(1, 0,
                spacing, 0, itemWidth, itemHeight);
        config.setAdapter(tabAdapter);
        config.setGroups(groups);
        // Scrolls to the style's flat index across all tabs.
        binding.tabList.scrollToItem(indexOfStyle(style));
    }

    /** the position of the style among the items of all tabs */
    private int indexOfStyle(@NonNull PhotoStyle target) {
        // Compares by identity, so only the instances held in groups match; with tabs [A, B] and
        // [C, D, E], D gives 3.
        int index = 0;
        for (TabListView.TabGroup<PhotoStyle> group : groups) {
            for (PhotoStyle item : group.dataList) {
                if (item == target) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    private void showFaces() {
        int[] ids = new int[photos.size()];
        int size = AppUtils.dpToPx(this, 48);
        for (int i = 0; i < photos.size(); i++) {
            ImageView face = new ImageView(this);
            face.setId(View.generateViewId());
            face.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.lyFace.addView(face, size, size);
            Glide.with(this).load(photos.get(i).getPhotoPath()).into(face);
            ids[i] = face.getId();
        }
        // The views the flow referenced before are removed, leaving only the new faces, whose ids
        // the flow then takes.
        for (int id : binding.flow.getReferencedIds()) {
            binding.lyFace.removeView(binding.lyFace.findViewById(id));
        }
        binding.flow.setReferencedIds(ids);
        // The first photo stands for all the faces on the loading screen.
        Glide.with(this).load(photos.get(0).getPhotoPath()).into(binding.ivLoadingOrigin);
    }

    private void onFacesChanged(ArrayList<PhotoBean> chosen) {
        // An empty choice leaves the page as it is.
        if (chosen.isEmpty()) {
            return;
        }
        photos = chosen;
        // Every stored result was made with the old faces, so results and the tab states are
        // cleared before the current style is made again.
        results.clear();
        tabAdapter.getStyleStates().clear();
        showFaces();
        checkThenGenerate(style);
    }

    private void onStyleClick(PhotoStyle clicked) {
        // A style with a stored result is shown at once, with no new task and no limit check.
        String path = results.get(clicked);
        if (path != null) {
            style = clicked;
            tabAdapter.setSelectedStyle(clicked);
            showResult(path);
        } else {
            checkThenGenerate(clicked);
        }
    }

    private void checkThenGenerate(@NonNull PhotoStyle target) {
        checkLimitThenRun(LimitCondition.obtainStyle(target), BillingUtm.obtain(this, UTM_PREFIX, target),
                () -> generate(target));
    }

    private void generate(@NonNull PhotoStyle target) {
        viewModel.cancel();
        // Set before the task starts, so onResult shows the result only if this is still the
        // chosen style when it arrives.
        style = target;
        // the face slots to change are the style's own: a style without them keeps its face
        boolean hasFaces = target.getFaceList() != null && !target.getFaceList().isEmpty();
        binding.btnChangeOrigin.setVisibility(hasFaces ? View.VISIBLE : View.GONE);
        tabAdapter.setSelectedStyle(target);
        // Marks the tab as loading and not done until onResult or onError updates it.
        tabAdapter.updateStyleState(target, true, false);
        // The preview goes into both the loading picture and the blurred background.
        Glide.with(this).load(target.getPreviewPic()).into(binding.ivLoadingPreview);
        Glide.with(this).load(target.getPreviewPic()).into(binding.ivPreviewBlur);
        viewModel.generateFromList(target, photos);
    }

    private void onLoadingChanged(Boolean isLoading) {
        boolean loading = Boolean.TRUE.equals(isLoading);
        tabAdapter.setLoadingState(loading);
        // While loading, the wait panels show and the result bar hides; when loading ends they
        // switch back.
        binding.lyLoadingMain.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.lyLoadingBottom.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.lyResultBar.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    private void onResult(Pair<PhotoStyle, PhotoStyleParamsResult> result) {
        // Every result is stored under its style, even if the user has moved on to another style.
        results.put(result.first, result.second.getResultPath());
        tabAdapter.updateStyleState(result.first, false, true);
        // Tab dots are refreshed after the state change.
        binding.tabList.updateTabDots();
        if (result.first.equals(style)) {
            showResult(result.second.getResultPath());
        }
    }

    private void onError(Pair<PhotoStyle, ErrorCode> error) {
        // The tab leaves the loading state without being marked done.
        tabAdapter.updateStyleState(error.first, false, false);
        CommonDialogFragment.showCustomButtonsDialog(getSupportFragmentManager(), R.string.result_failed_title,
                R.string.result_failed_desc, R.string.ok, 0, null);
        // The billing source is named after the error code.
        handleTaskError(error.second, BillingUtm.obtain(this, error.second.name(), error.first));
    }

    private void showResult(@NonNull String path) {
        resultPath = path;
        Glide.with(this).load(path).into(binding.ivResult);
        // The grid button shows only when hasStyleTemplates reports templates.
        binding.btnGridPhoto.setVisibility(hasStyleTemplates() ? View.VISIBLE : View.GONE);
        updateWatermark();
    }

    /**
     * What the ads loaded for the wait show: a rewarded ad to watch, an interstitial that comes, or a way on
     * without an ad; nothing for VIP.
     */
    private void onAdLoadResult(Integer result) {
        // Null counts as no ad. Rewarded or timeout shows the watch-ad row with its reward button;
        // loaded or cancelled shows the interstitial row instead; no ad shows the fast-channel
        // text and neither row. Any other value shows the watch-ad row without the reward button.
        int value = result == null ? AdLoadViewModel.LoadAdResult.RESULT_NONE : result;
        boolean none = value == AdLoadViewModel.LoadAdResult.RESULT_NONE;
        boolean rewarded = value == AdLoadViewModel.LoadAdResult.RESULT_REWARDED
                || value == AdLoadViewModel.LoadAdResult.RESULT_TIMEOUT;
        boolean interstitial = value == AdLoadViewModel.LoadAdResult.RESULT_LOADED
                || value == AdLoadViewModel.LoadAdResult.RESULT_CANCELLED;
        binding.tvFastChannel.setVisibility(none ? View.VISIBLE : View.GONE);
        binding.lyWatchAd.setVisibility(none || interstitial ? View.GONE : View.VISIBLE);
        binding.btnReward.setVisibility(rewarded ? View.VISIBLE : View.GONE);
        binding.lyRewardInters.setVisibility(interstitial ? View.VISIBLE : View.GONE);
    }

    private void onAdCompleted(Boolean completed) {
        // Only a completed ad with an earned reward counts, and the earned flag is reset so the
        // same reward is not used twice.
        if (Boolean.TRUE.equals(completed) && rewardAdViewModel.isRewardEarned()) {
            rewardAdViewModel.setRewardEarned(false);
            watermarkRemoved = true;
            binding.lyWatchAd.setVisibility(View.GONE);
            updateWatermark();
        }
    }

    private boolean needWatermark() {
        // The watermark applies only to users without VIP who have not earned the reward on this
        // page, and only once there is a result.
        return !AppPrefs.hasVipType(this) && !watermarkRemoved && resultPath != null;
    }

    private void updateWatermark() {
        binding.btnWatermark.setVisibility(needWatermark() ? View.VISIBLE : View.GONE);
    }

    private void updateCredits(@Nullable UserInfo userInfo) {
        // Zero credits are shown while there is no user info.
        binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0);
    }
}

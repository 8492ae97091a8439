/*
 * Edits one photo as a linear history of image files: each applied tool produces a file, pushPath
 * appends it after dropping any redo steps, and showCurrent decodes the file at historyIndex into
 * currentBitmap and the zoomable view. Local tools open one bottom page at a time through openPage
 * and closePage, and closePage also tears down the overlays a page created: the filter surface,
 * crop view, doodle view, collage fragment and material views. AI tools run after a limit check in
 * full-page fragments, and their result path becomes a new step. currentBitmap is the shared input
 * of most tools, so a page that needs it does not open when the current step fails to decode.
 */
package com.ai.photoart.fx.ui.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ai.photoart.fx.doodle.BrushDoodleView;
import com.ai.photoart.fx.ui.photo.editor.view.BrushPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.PatternPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.TextPageScrollView;
import com.velritia.collage.model.GroupBaseInfo;
import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.model.ResType;
import com.velritia.collage.stickers.helpr.AppStorage;
import com.velritia.collage.model.TCollageComposeInfo;
import com.velritia.collage.stickers.info.StickerInfo;
import com.velritia.collage.stickers.view.StickerPageScrollView;
import com.velritia.collage.ui.compose.CollageModuleFragment;
import com.velritia.collage.ui.lib.GroupInfoDetailActivity;
import com.velritia.collage.ui.poster.PosterInfoManager;
import app.sticker.StickerList;
import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;
import com.velritia.collage.view.compose.color.ColorItem;
import listener.ActionListener;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.adjust.AdjustFilterSurfaceView;
import com.ai.photoart.fx.beans.ImageMimeType;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoEditorToolBusiness;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleParamsOrigin;
import com.ai.photoart.fx.beans.PhotoToolParamsOrigin;
import com.ai.photoart.fx.beans.RemoveObjectConfig;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.BitmapUtils;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.databinding.ActivityPhotoResultEditorBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseResultActivity;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.ui.photo.editor.adapter.PhotoResultEditorToolsAdapter;
import com.ai.photoart.fx.ui.photo.editor.fragment.EditorConfigRemoveObjectFragment;
import com.ai.photoart.fx.ui.photo.editor.fragment.PhotoResultEditorGenerateFragment;
import com.ai.photoart.fx.ui.photo.editor.view.AdjustPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.CropPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.EffectsPageScrollView;
import com.ai.photoart.fx.ui.photo.editor.view.FilterPageScrollView;
import com.ai.photoart.fx.ui.tools.viewmodel.ToolConfigViewModel;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.filter.FilterInfo;
import com.velritia.collage.filter.FilterManager;
import com.velritia.collage.model.CropItem;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.rx.SchedulerTransformers;
import editor.EditorActions;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The photo editor: the photo with its edit history (undo, redo, back to the start, compare), local tools
 * (adjust, filter, crop) and AI tools (effects and the generation tools) that each give a new step of the
 * history, and saving the result to the gallery.
 */
public class PhotoResultEditorActivity extends BaseResultActivity {

    /**
     * The result of a tool config page, such as the mask of the object to remove.
     */
    public interface EditorResultCallback {
        /**
         * Receives the config the tool page built, before the tool itself runs.
         */
        void onEditorResult(RemoveObjectConfig config);
    }

    /**
     * The photo path must name an existing file, or onCreate ends the activity; the business type
     * is optional and opens a tool at start.
     */
    private static final String EXTRA_PHOTO_PATH = "photo_editor_path";
    private static final String EXTRA_BUSINESS_TYPE = "photo_editor_business_type";
    private static final String UTM_PREFIX = "photo_editor";
    /** the result of the library's group page (GroupInfoDetailFragment): the tool and the group to apply */
    private static final String RESULT_KEY_EDITOR_TOOL = "RESULT_KEY_EDITOR_TOOL";
    /**
     * The chosen group's id, read as an int with 0 when missing.
     */
    private static final String RESULT_KEY_INFO = "RESULT_KEY_INFO";
    /**
     * The tool name the library returns for a background group; it reopens the pattern page on
     * that group.
     */
    private static final String RESULT_TOOL_BORDER = "border";

    /** the local tools, named like the generation tools */
    public static final String TOOL_EFFECTS = "effects";
    /**
     * Every name here is a case of onToolClick's switch; the AI tools use EditorActions keys
     * instead.
     */
    public static final String TOOL_ADJUST = "adjust";
    public static final String TOOL_FILTER = "filter";
    public static final String TOOL_CROP = "crop";
    public static final String TOOL_BRUSH = "brush";
    public static final String TOOL_PATTERN = "pattern";
    public static final String TOOL_POSTER = "poster";
    public static final String TOOL_STICKER = "sticker";
    public static final String TOOL_TEXT = "text";
    public static final String TOOL_COLLAGE = "collage";
    /**
     * The order here is the order of the local tools in the bottom list, ahead of the AI tools;
     * isTool also checks membership here.
     */
    private static final String[] LOCAL_TOOLS = {TOOL_EFFECTS, TOOL_ADJUST, TOOL_FILTER, TOOL_CROP, TOOL_BRUSH,
            TOOL_PATTERN, TOOL_POSTER, TOOL_STICKER, TOOL_TEXT, TOOL_COLLAGE};

    private ActivityPhotoResultEditorBinding binding;
    private ToolConfigViewModel toolConfigViewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** the photos of the edit steps; the first one is the photo the editor was opened with */
    private final ArrayList<String> history = new ArrayList<>();
    /**
     * Index into history, which always holds at least the opened photo; undo, redo and reset move
     * it without dropping entries, and only pushPath removes steps.
     */
    private int historyIndex;
    /**
     * Decoded from the current step by showCurrent; null when that file cannot be decoded, and
     * brush, adjust, filter, collage, stickers and text then do nothing.
     */
    @Nullable
    private Bitmap currentBitmap;
    /** the tool page on screen, null for the tool list */
    @Nullable
    private View openPage;
    /**
     * Created on first use and kept in the GPU container for the activity's life; closePage only
     * hides its container.
     */
    @Nullable
    private AdjustFilterSurfaceView filterView;
    /**
     * The filter last picked on the filter page, applied by applyFilter and cleared by closePage.
     */
    @Nullable
    private FilterInfo selectedFilter;
    /**
     * Created for each crop session by openCrop and removed from its container by closePage.
     */
    @Nullable
    private UCropView cropView;
    /** the photo the effects page started from */
    @Nullable
    private String effectsBasePath;
    /**
     * Only set while the brush page is open; closePage empties the doodle container and drops it.
     */
    @Nullable
    private BrushDoodleView doodleView;
    /**
     * Set only while the collage page is open; the shared material listener's done reads its
     * output first.
     */
    @Nullable
    private CollageModuleFragment collageFragment;

    /** the material library's group page: its result names the tool and the group to apply */
    private final ActivityResultLauncher<Intent> groupLibrary = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onGroupChosen);

    public static void start(@NonNull Context context, @NonNull String photoPath) {
        start(context, photoPath, null);
    }

    /**
     * @param businessType a generation tool to run on the photo at once, or none
     */
    public static void start(@NonNull Context context, @NonNull String photoPath, @Nullable String businessType) {
        Intent intent = new Intent(context, PhotoResultEditorActivity.class);
        intent.putExtra(EXTRA_PHOTO_PATH, photoPath);
        // onCreate acts on the type only when isTool accepts it.
        intent.putExtra(EXTRA_BUSINESS_TYPE, businessType);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected String getUtmSourcePrefix() {
        // Prefix of billing attribution for this screen, also passed to BillingUtm directly by the
        // tool and credit handlers here.
        return UTM_PREFIX;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PHOTO_PATH);
        // A missing or non-file path ends the activity before any view is inflated, so the rest of
        // the class never sees an empty history.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            Toast.makeText(this, R.string.image_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding = ActivityPhotoResultEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolConfigViewModel = new ViewModelProvider(this).get(ToolConfigViewModel.class);
        // The opened photo is step 0 and stays: pushPath only drops steps after the current one,
        // and compare always shows step 0.
        history.add(path);
        historyIndex = 0;

        // Views and pages are set up before showCurrent so its bitmap and button states land on
        // ready views.
        setupViews();
        setupPages();
        showCurrent();

        String businessType = getIntent().getStringExtra(EXTRA_BUSINESS_TYPE);
        // The start tool runs only on a fresh start, not after recreation, and is posted so it
        // runs after onCreate returns.
        if (savedInstanceState == null && isTool(businessType)) {
            binding.getRoot().post(() -> onToolClick(businessType));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a running filter job from delivering its result after the activity is
        // destroyed.
        disposables.dispose();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        // Saving goes through the base class with the current step; the second argument is true
        // for users without a VIP type.
        binding.btnSave.setOnClickListener(v -> prepareResultPath(getCurrentPath(), !AppPrefs.hasVipType(this),
                this::saveResult));
        // moveInHistory ignores out-of-range indexes, so undo at step 0 and redo at the last step
        // do nothing.
        binding.btnPrevious.setOnClickListener(v -> moveInHistory(historyIndex - 1));
        binding.btnNext.setOnClickListener(v -> moveInHistory(historyIndex + 1));
        // Reset jumps to step 0 but keeps all steps, so redo can still walk forward from there.
        binding.btnReset.setOnClickListener(v -> moveInHistory(0));
        binding.btnFitscreen.setOnClickListener(v -> binding.scaleImageView.fitToView());
        binding.btnCompare.setOnTouchListener(this::onCompareTouch);
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_PREFIX)));
        // Any non-zero credits switch shows the credit view.
        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(this, on ->
                binding.creditView.setVisibility(on != 0 ? View.VISIBLE : View.GONE));
        UserManager.getInstance().getUserInfoLiveData().observe(this, (UserInfo userInfo) ->
                binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0));
        binding.ivHd.setVisibility(View.GONE);
        binding.lyLoading.setVisibility(View.GONE);

        // Local tools come first with no flag, then every EditorActions value flagged as AI, each
        // with its icon looked up by the same key that onToolClick dispatches on.
        List<PhotoEditorToolBusiness> tools = new ArrayList<>();
        for (String local : LOCAL_TOOLS) {
            tools.add(new PhotoEditorToolBusiness(local, StyleTitles.getToolIcon(local),
                    PhotoEditorToolBusiness.FLAG_NONE));
        }
        for (EditorActions action : EditorActions.values()) {
            tools.add(new PhotoEditorToolBusiness(action.getKey(), StyleTitles.getToolIcon(action.getKey()),
                    PhotoEditorToolBusiness.FLAG_AI));
        }
        PhotoResultEditorToolsAdapter toolsAdapter = new PhotoResultEditorToolsAdapter();
        toolsAdapter.setOnItemClickListener(tool -> onToolClick(tool.getBusinessType()));
        binding.lyBottomTools.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.lyBottomTools.setAdapter(toolsAdapter);
        toolsAdapter.submitList(tools);
    }

    /**
     * All tool pages start hidden; the pages of the tools this editor offers get their delegates.
     */
    private void setupPages() {
        // Everything a tool can show starts hidden; openPage and the tool openers make only their
        // own views visible.
        for (View view : new View[]{binding.brushScrollView, binding.cropScrollView, binding.lyAdjustList,
                binding.lyEffectList, binding.lyFilterList, binding.patternScrollView, binding.posterScrollView,
                binding.stickerPageScrollView, binding.textScrollView, binding.composeContainer,
                binding.cropContainer, binding.doodleContainer, binding.gpuImageContainer, binding.posterView,
                binding.stickerView, binding.textStickerView, binding.rubberCircleLayout,
                binding.inputContainer.getRoot()}) {
            view.setVisibility(View.GONE);
        }

        binding.lyAdjustList.setDelegate(new AdjustPageScrollView.AdjustPageDelegate() {
            @Override
            public void onFilterApplied(Bitmap resultBitmap) {
                closePage();
                pushBitmap(resultBitmap);
            }

            @Override
            public void onClose(String toolKey) {
                closePage();
            }

            @Override
            public void onDone(String toolKey) {
                closePage();
            }
        });

        binding.lyFilterList.setDelegate(new FilterPageScrollView.FilterDelegate() {
            @Override
            public void onFilterSelected(FilterInfo filter, int groupId) {
                selectedFilter = filter;
                if (filterView != null && filter != null) {
                    filterView.setNormalFilter(filter.getFilterProgram(filter.getFilterLevel()));
                }
            }

            @Override
            public void onExtend(String toolKey) {
                // Switches from the filter page to the adjust page; closePage clears
                // selectedFilter, so the picked filter is not applied.
                closePage();
                openAdjust();
            }

            @Override
            public void onClose(String toolKey) {
                closePage();
            }

            @Override
            public void onDone(String toolKey) {
                applyFilter();
            }
        });

        binding.cropScrollView.setDelegate(new CropPageScrollView.CropPageDelegate() {
            @Override
            public void onCropItemSelected(CropItem cropItem) {
                setCropRatio(cropItem.getType());
            }

            @Override
            public void onSliderStart() {
                flipCropImage(true);
            }

            @Override
            public void onSliderEnd() {
                flipCropImage(false);
            }

            @Override
            public void onSliderChanged(float progress) {
                if (cropView != null) {
                    CropImageView imageView = cropView.getCropImageView();
                    // Maps progress 0 to 100 onto about -45 to 45 degrees around 50: progress 80
                    // gives (80 - 50) * 0.9 = 27, and subtracting the current angle turns the
                    // relative postRotate into an absolute angle; the image is then scaled back to
                    // cover the crop bounds.
                    imageView.postRotate((progress - 50f) * 0.9f - imageView.getCurrentAngle());
                    imageView.setImageToWrapCropBounds();
                }
            }

            @Override
            public void onCancel() {
                // Reloads the current step's file into the crop view.
                loadCropImage(getCurrentPath());
            }

            @Override
            public void onClose(String toolKey) {
                closePage();
            }

            @Override
            public void onDone(String toolKey) {
                applyCrop();
            }
        });

        binding.lyEffectList.setDelegate(new EffectsPageScrollView.EffectsDelegate() {
            @Override
            public void onStyleSelected(PhotoStyle style) {
                // The style runs only after the limit check passes; the utm names the style for
                // billing attribution.
                checkLimitThenRun(LimitCondition.obtainStyle(style), BillingUtm.obtain(PhotoResultEditorActivity.this,
                        UTM_PREFIX, style), () -> generateStyle(style));
            }

            @Override
            public void onOriginalSelected(String toolKey) {
                if (effectsBasePath != null) {
                    // Puts the starting photo back as a new step rather than by moving the history
                    // index.
                    pushPath(effectsBasePath);
                }
            }

            @Override
            public void onClose(String toolKey) {
                closePage();
            }

            @Override
            public void onExtend(String toolKey) {
                closePage();
            }

            @Override
            public void onDone(String toolKey) {
                closePage();
            }
        });

        setupMaterialPages();
    }

    /**
     * The pages that put material on the photo: brush, backgrounds, posters, stickers, text and collage.
     */
    private void setupMaterialPages() {
        binding.brushScrollView.setDelegate(new BrushPageScrollView.BrushPageDelegate() {
            @Override
            public void onProgressChanged2(int progress) {
                if (doodleView != null) {
                    // Progress 0 would give a zero-width stroke, so the width is at least 1.
                    doodleView.setBrushStrokeWidth(Math.max(1, progress));
                }
            }

            @Override
            public void onSeekStart() {
            }

            @Override
            public void onSeekStop() {
            }

            @Override
            public void onPrev() {
                if (doodleView != null) {
                    doodleView.undo();
                }
            }

            @Override
            public void onNext() {
                if (doodleView != null) {
                    doodleView.redo();
                }
            }

            @Override
            public void onReset() {
                if (doodleView != null) {
                    doodleView.reset();
                }
            }

            @Override
            public void onPatternSelected(PatternInfo patternInfo) {
                if (doodleView != null && patternInfo != null) {
                    doodleView.setRealColor(patternInfo.getBgColor());
                }
            }

            @Override
            public void onClose(String toolKey) {
                closePage();
            }

            @Override
            public void onDone(String toolKey) {
                BrushDoodleView doodle = doodleView;
                // Strokes are drawn at photo resolution: the scale is photo width over view width,
                // so a 3000-pixel photo in a 1000-pixel view draws at 3. The copy is drawn before
                // closePage, which removes the doodle view; without strokes done just closes the
                // page.
                if (doodle != null && doodle.hasStrokes() && currentBitmap != null) {
                    Bitmap result = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    doodle.drawScaled(new Canvas(result), (float) result.getWidth() / doodle.getWidth());
                    closePage();
                    pushBitmap(result);
                } else {
                    closePage();
                }
            }
        });

        // Shared by the pattern and poster pages; done takes the collage output when a collage is
        // open, otherwise the poster result if the poster view shows, and pushes it only when
        // non-null.
        ActionListener closing = new ActionListener() {
            @Override
            public void onClose(String toolKey) {
                closePage();
            }

            @Override
            public void onDone(String toolKey) {
                // Read before closePage, which removes the collage fragment and hides the poster
                // view.
                Bitmap result = collageFragment != null ? collageFragment.getOutputImage()
                        : binding.posterView.getVisibility() == View.VISIBLE ? binding.posterView.getImageResult() : null;
                closePage();
                if (result != null) {
                    pushBitmap(result);
                }
            }

            @Override
            public void onExtend(String toolKey) {
                openGroupLibrary(toolKey);
            }

            @Override
            public void onCreateClick(String toolKey) {
                // Create acts as done.
                onDone(toolKey);
            }
        };
        binding.patternScrollView.setActionListener(closing);
        binding.patternScrollView.setListener(new PatternPageScrollView.PatternSelectionListener() {
            @Override
            public void onProgressChanged3(float value) {
            }

            @Override
            public void onPatternSelected(PatternInfo patternInfo, int blend) {
                // Backgrounds only apply to an open collage.
                if (collageFragment != null && patternInfo != null) {
                    collageFragment.setBackground(patternInfo);
                }
            }
        });
        binding.posterScrollView.setActionListener(closing);
        binding.posterScrollView.setListener((composeInfo, position) -> {
            if (currentBitmap != null) {
                // the poster at its own proportions, as large as the photo's frame holds it
                int designWidth = Math.min(binding.scaleImageView.getWidth(),
                        binding.scaleImageView.getHeight() * composeInfo.width / composeInfo.height);
                // Height follows the poster's proportions from the chosen width, multiplying
                // before dividing in integer math: a 1080 by 1350 frame with a square poster gives
                // width min(1080, 1350) = 1080 and height 1080.
                binding.posterView.setDesignSize(designWidth, designWidth * composeInfo.height / composeInfo.width);
                binding.posterView.setComposeInfo(composeInfo);
                binding.posterView.refreshLayout();
                // The current photo fills the poster's mask; the poster page lists posters by a
                // mask count of 1.
                binding.posterView.setMaskImages(new ArrayList<>(Collections.singletonList(currentBitmap)));
                binding.posterView.setVisibility(View.VISIBLE);
            }
        });
        binding.stickerPageScrollView.setDelegate(new StickerPageScrollView.StickerSelectionListener() {
            @Override
            public void onStickerSelected(StickerInfo info) {
                // Each pick draws the sticker straight into the photo as its own step.
                placeSticker(info);
            }

            @Override
            public void onClose(String toolKey) {
                closePage();
            }

            @Override
            public void onDone(String toolKey) {
                closePage();
            }

            @Override
            public void onExtend(String toolKey) {
                openGroupLibrary(toolKey);
            }
        });
        // The text view edits its text through this input layout.
        binding.textStickerView.setInputLayout(binding.inputContainer.getRoot());
        binding.textScrollView.setDelegate(new TextPageScrollView.TextPageListener() {
            @Override
            public void onFontItemSelected(TextFontInfo item) {
            }

            @Override
            public void onColorItemSelected(ColorItem item) {
            }

            @Override
            public void onBgItemSelected(PatternInfo item) {
            }

            @Override
            public void onPrimaryAction() {
                // Adds a new text sticker with the default tool text.
                binding.textStickerView.addText(getString(R.string.editor_tool_text));
            }

            @Override
            public void onClose(String toolKey) {
                closePage();
            }

            @Override
            public void onDone(String toolKey) {
                applyTextStickers();
            }
        });
    }

    // region history

    @NonNull
    private String getCurrentPath() {
        // historyIndex always stays within history, which holds at least the opened photo.
        return history.get(historyIndex);
    }

    private void moveInHistory(int index) {
        // Out-of-range and same-index moves are rejected, so showCurrent only decodes when the
        // step changes.
        if (index < 0 || index >= history.size() || index == historyIndex) {
            return;
        }
        historyIndex = index;
        showCurrent();
    }

    /**
     * A new edit step: the steps after the current one are dropped.
     */
    private void pushPath(@NonNull String path) {
        // Drops redo steps: with 5 steps at index 2, steps 3 and 4 go, the new path becomes step 3
        // and the index moves to it.
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(path);
        historyIndex = history.size() - 1;
        showCurrent();
    }

    private void pushBitmap(@NonNull Bitmap bitmap) {
        // The bitmap is written as a JPEG by MediaSaver, and its file path becomes the step.
        pushPath(MediaSaver.saveBitmap(bitmap, ImageMimeType.JPEG).getAbsolutePath());
    }

    private void showCurrent() {
        // A step that fails to decode leaves the view on the previous image and currentBitmap
        // null.
        currentBitmap = BitmapUtils.decodeFileChecked(getCurrentPath());
        if (currentBitmap != null) {
            binding.scaleImageView.setSourceBitmap(currentBitmap);
        }
        // Reset shares undo's enabled state, since both need a step before the current one.
        binding.btnPrevious.setEnabled(historyIndex > 0);
        binding.btnNext.setEnabled(historyIndex < history.size() - 1);
        binding.btnReset.setEnabled(historyIndex > 0);
    }

    private boolean onCompareTouch(View v, MotionEvent event) {
        // Holding the button shows step 0, decoded again on each press; lifting or a cancelled
        // gesture puts currentBitmap back. Returning true for every action keeps the rest of the
        // gesture coming to this listener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Bitmap original = BitmapUtils.decodeFileChecked(history.get(0));
                if (original != null) {
                    binding.scaleImageView.setSourceBitmap(original);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentBitmap != null) {
                    binding.scaleImageView.setSourceBitmap(currentBitmap);
                }
                return true;
            default:
                return true;
        }
    }

    // endregion

    // region tools

    private void onToolClick(@NonNull String tool) {
        switch (tool) {
            case TOOL_EFFECTS:
                // Each effect is generated from this recorded base, not from earlier effect
                // results, and selecting the original pushes it back as a step.
                effectsBasePath = getCurrentPath();
                binding.lyEffectList.setProgressBitmapPath(effectsBasePath);
                openPage(binding.lyEffectList);
                return;
            case TOOL_ADJUST:
                openAdjust();
                return;
            case TOOL_FILTER:
                openFilter();
                return;
            case TOOL_CROP:
                openCrop();
                return;
            case TOOL_BRUSH:
                openBrush();
                return;
            case TOOL_PATTERN:
                openPage(binding.patternScrollView);
                binding.patternScrollView.reload();
                return;
            case TOOL_POSTER:
                openPage(binding.posterScrollView);
                // Only posters with a mask count of 1, for the single photo.
                binding.posterScrollView.setPosterData(PosterInfoManager.getInstance().getPostersWithMaskCount(1));
                return;
            case TOOL_STICKER:
                openPage(binding.stickerPageScrollView);
                binding.stickerView.setVisibility(View.VISIBLE);
                return;
            case TOOL_TEXT:
                openPage(binding.textScrollView);
                binding.textStickerView.setVisibility(View.VISIBLE);
                return;
            case TOOL_COLLAGE:
                openCollage();
                return;
            default:
                break;
        }
        // Anything not a local tool is looked up as an AI action; unknown types do nothing.
        EditorActions action = EditorActions.fromType(tool);
        if (action == null) {
            return;
        }
        checkLimitThenRun(LimitCondition.obtainTool(action.getKey()), BillingUtm.obtain(this, UTM_PREFIX,
                action.getKey()), () -> {
            // TOOL_ACTION first opens the remove-object config page on the current step, and
            // generation starts with the config it returns; other actions generate at once with no
            // config.
            if (action == EditorActions.TOOL_ACTION) {
                toolConfigViewModel.setSourcePath(getCurrentPath());
                showFragment(EditorConfigRemoveObjectFragment.newInstance(
                        config -> generateTool(action.getKey(), config)));
            } else {
                generateTool(action.getKey(), null);
            }
        });
    }

    private void generateTool(@NonNull String businessType, @Nullable RemoveObjectConfig config) {
        // The generation fragment runs the tool on the current step, and its result file becomes a
        // new step.
        showFragment(PhotoResultEditorGenerateFragment.newToolInstance(
                new PhotoToolParamsOrigin(businessType, getCurrentPath(), config),
                result -> pushPath(result.getResultPath())));
    }

    private void generateStyle(@NonNull PhotoStyle style) {
        // The style is marked as running on the effects page until its result arrives.
        binding.lyEffectList.setStyleState(style, true);
        // Falls back to the current step when no effects base was recorded.
        String base = effectsBasePath != null ? effectsBasePath : getCurrentPath();
        showFragment(PhotoResultEditorGenerateFragment.newStyleInstance(
                new PhotoStyleParamsOrigin(style, Collections.singletonList(new PhotoBean(base, 0))),
                result -> {
                    binding.lyEffectList.setStyleState(style, false);
                    pushPath(result.getResultPath());
                }));
    }

    /**
     * Whether the type names one of the editor's tools.
     */
    private static boolean isTool(@Nullable String type) {
        return Arrays.asList(LOCAL_TOOLS).contains(type) || EditorActions.fromType(type) != null;
    }

    /**
     * Shows a tool fragment over the whole page in place of the earlier one; it hides itself when it is done.
     */
    private void showFragment(@NonNull Fragment fragment) {
        // commitAllowingStateLoss lets the fragment be shown even after state was saved, at the
        // cost of losing the transaction if the activity is then recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    private void openPage(@NonNull View page) {
        // Only one page is open at a time: the earlier one is closed and its overlays torn down
        // first.
        closePage();
        openPage = page;
        page.setVisibility(View.VISIBLE);
        binding.lyBottomTools.setVisibility(View.GONE);
    }

    private void closePage() {
        if (openPage == null) {
            return;
        }
        openPage.setVisibility(View.GONE);
        openPage = null;
        binding.lyBottomTools.setVisibility(View.VISIBLE);
        // From here on every page's extras are reset, not just the open one's, so openers must
        // make their own views visible after openPage, as they do.
        binding.gpuImageContainer.setVisibility(View.GONE);
        binding.cropContainer.setVisibility(View.GONE);
        binding.scaleImageView.setVisibility(View.VISIBLE);
        if (cropView != null) {
            binding.cropContainer.removeView(cropView);
            cropView = null;
        }
        selectedFilter = null;
        for (View overlay : new View[]{binding.doodleContainer, binding.composeContainer, binding.posterView,
                binding.stickerView, binding.textStickerView}) {
            overlay.setVisibility(View.GONE);
        }
        binding.doodleContainer.removeAllViews();
        doodleView = null;
        if (collageFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(collageFragment).commitAllowingStateLoss();
            collageFragment = null;
        }
    }

    private void openBrush() {
        // Without a decoded photo the brush has nothing to draw onto, so the page does not open.
        if (currentBitmap == null) {
            return;
        }
        openPage(binding.brushScrollView);
        binding.brushScrollView.loadData();
        // A fresh doodle view for each session, filling the container over the photo.
        doodleView = new BrushDoodleView(this);
        binding.doodleContainer.addView(doodleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        binding.doodleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The compose container hosts the collage of the photo, on the backgrounds of the background page.
     */
    private void openCollage() {
        if (currentBitmap == null) {
            return;
        }
        openPage(binding.patternScrollView);
        binding.patternScrollView.reload();
        // One compose layout with a single four-corner track, for the one photo.
        TCollageComposeInfo single = new TCollageComposeInfo();
        single.trackPointsArray.add(Arrays.asList(new Point(0, 0), new Point(306, 0), new Point(306, 306),
                new Point(0, 306)));
        collageFragment = new CollageModuleFragment();
        // The collage canvas is sized to the photo.
        collageFragment.setCanvasSize(currentBitmap.getWidth(), currentBitmap.getHeight());
        collageFragment.loadBitmaps(new ArrayList<>(Collections.singletonList(currentBitmap)));
        collageFragment.applyComposeInfo(single);
        binding.composeContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.compose_container, collageFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Draws the sticker onto the photo as a new edit step, a third of the photo's width, in its middle.
     */
    private void placeSticker(@Nullable StickerInfo info) {
        Bitmap sticker = info == null ? null : decodeSticker(info);
        if (sticker == null || currentBitmap == null) {
            return;
        }
        // Drawn on a mutable ARGB copy, so currentBitmap is left as decoded.
        Bitmap result = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Width is a third of the photo's, height keeps the sticker's ratio, and the rect is
        // centred: a 1200 by 900 photo with a 200 by 100 sticker gives width 400, height 200, left
        // 400 and top 350.
        float width = result.getWidth() / 3f;
        float height = width * sticker.getHeight() / sticker.getWidth();
        float left = (result.getWidth() - width) / 2f;
        float top = (result.getHeight() - height) / 2f;
        new Canvas(result).drawBitmap(sticker, null, new RectF(left, top, left + width, top + height), null);
        pushBitmap(result);
    }

    /**
     * The picture of a sticker: a bundled asset, or the file its download left in the resource folder.
     */
    @Nullable
    private Bitmap decodeSticker(@NonNull StickerInfo info) {
        if (info.getResType() == ResType.ASSET) {
            // Asset stickers open from the app's assets by their src; an unreadable asset gives
            // null and no step.
            try (InputStream in = getAssets().open(info.src)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        File dir = AppStorage.getInstance().getResourceDir();
        // Downloaded stickers sit under the resource folder, inside their own folder when one is
        // named.
        File file = TextUtils.isEmpty(info.folderName) ? new File(dir, info.src)
                : new File(new File(dir, info.folderName), info.src);
        return BitmapUtils.decodeFileChecked(file.getAbsolutePath());
    }

    private void applyTextStickers() {
        Bitmap source = currentBitmap;
        // Without a photo, with no stickers, or before the view has a width, which would give no
        // usable scale, done just closes the page.
        if (source == null || binding.textStickerView.isEmpty2() || binding.textStickerView.getWidth() == 0) {
            closePage();
            return;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        binding.textStickerView.drawStickers(new Canvas(result),
                (float) result.getWidth() / binding.textStickerView.getWidth(), new Paint(Paint.ANTI_ALIAS_FLAG));
        // Clears the stickers after drawing so they are not shown again over the new step.
        binding.textStickerView.clearAll();
        closePage();
        pushBitmap(result);
    }

    /**
     * The "more" of a material page: the library page of the group the page shows.
     */
    private void openGroupLibrary(@NonNull String toolKey) {
        // Any tool but stickers opens the selected background group; nothing opens without a
        // selection.
        if (!TOOL_STICKER.equals(toolKey)) {
            PatternGroupInfo pattern = binding.patternScrollView.getSelectedGroup();
            if (pattern == null) {
                return;
            }
            GroupBaseInfo<PatternInfo> backgrounds = new GroupBaseInfo<>();
            backgrounds.groupId = pattern.resId;
            backgrounds.groupType = GroupBaseInfo.TYPE_BACKGROUND;
            backgrounds.groupName = pattern.name;
            backgrounds.groupIcon = pattern.icon;
            backgrounds.zipUrl = pattern.zipUrl;
            backgrounds.isVip = pattern.isVip;
            backgrounds.items.addAll(pattern.getBgInfos());
            // The group reaches the detail activity through its static field, not the intent.
            GroupInfoDetailActivity.groupInfo = backgrounds;
            groupLibrary.launch(new Intent(this, GroupInfoDetailActivity.class));
            return;
        }
        GroupBaseInfo<StickerInfo> group = new GroupBaseInfo<>();
        StickerList category = binding.stickerPageScrollView.getSelectedCategory();
        if (category == null) {
            return;
        }
        group.groupId = category.id;
        group.groupType = GroupBaseInfo.TYPE_STICKER;
        group.groupName = category.nameEn;
        group.groupIcon = category.icon;
        group.isVip = category.isVip;
        if (category.stickers != null) {
            group.items.addAll(category.stickers);
        }
        GroupInfoDetailActivity.groupInfo = group;
        groupLibrary.launch(new Intent(this, GroupInfoDetailActivity.class));
    }

    /**
     * The group chosen in the library: its tool's page opens on it.
     */
    private void onGroupChosen(@NonNull ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != RESULT_OK || data == null) {
            return;
        }
        // groupId defaults to 0 when the result has none.
        int groupId = data.getIntExtra(RESULT_KEY_INFO, 0);
        String tool = data.getStringExtra(RESULT_KEY_EDITOR_TOOL);
        // Filter results reopen the filter page; sticker and border results open their page and
        // select the returned group; other tools are ignored.
        if (TOOL_FILTER.equals(tool)) {
            closePage();
            openFilter();
        } else if (TOOL_STICKER.equals(tool)) {
            onToolClick(TOOL_STICKER);
            binding.stickerPageScrollView.selectCategory(groupId);
        } else if (RESULT_TOOL_BORDER.equals(tool)) {
            onToolClick(TOOL_PATTERN);
            binding.patternScrollView.selectGroupById(groupId);
        }
    }

    /**
     * The filter view of the adjust and filter pages, showing the current photo.
     */
    @Nullable
    public AdjustFilterSurfaceView getFilterView() {
        return filterView;
    }

    private void showFilterView() {
        // Created once and kept; later sessions only give it the current photo.
        if (filterView == null) {
            filterView = new AdjustFilterSurfaceView(this);
            binding.gpuImageContainer.addView(filterView);
        }
        if (currentBitmap != null) {
            filterView.setImage(currentBitmap);
        }
        binding.gpuImageContainer.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the photo view's size in the layout while the surface
        // covers it.
        binding.scaleImageView.setVisibility(View.INVISIBLE);
    }

    private void openAdjust() {
        if (currentBitmap == null) {
            return;
        }
        openPage(binding.lyAdjustList);
        showFilterView();
        // Adjust values are reset on each opening, starting from the current step's bitmap.
        binding.lyAdjustList.resetToDefaults();
        binding.lyAdjustList.setOriginImage(currentBitmap);
    }

    private void openFilter() {
        if (currentBitmap == null) {
            return;
        }
        openPage(binding.lyFilterList);
        showFilterView();
        binding.lyFilterList.setGroupInfos(FilterManager.getInstance().getGroupInfos());
        binding.lyFilterList.observeSelected();
    }

    private void applyFilter() {
        // The filter and source are held in locals because closePage below clears selectedFilter.
        FilterInfo filter = selectedFilter;
        Bitmap source = currentBitmap;
        binding.lyFilterList.release();
        closePage();
        if (filter == null || source == null) {
            return;
        }
        showLoading();
        // The filter is rendered in a fromCallable scheduled through ioToMain; the result is
        // pushed as a new step, and a failure is only logged and hides the loading view.
        disposables.add(Observable.fromCallable(() -> {
                    GPUImage gpuImage = new GPUImage(this);
                    gpuImage.setFilter(filter.getFilterProgram(filter.getFilterLevel()));
                    return gpuImage.getBitmapWithFilterApplied(source);
                })
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(bitmap -> {
                    hideLoading();
                    pushBitmap(bitmap);
                }, throwable -> {
                    throwable.printStackTrace();
                    hideLoading();
                }));
    }

    private void openCrop() {
        openPage(binding.cropScrollView);
        // A new crop view each session; it loads the current step from its file, so currentBitmap
        // is not needed here.
        cropView = new UCropView(this, null);
        binding.cropContainer.addView(cropView);
        binding.cropContainer.setVisibility(View.VISIBLE);
        binding.scaleImageView.setVisibility(View.INVISIBLE);
        loadCropImage(getCurrentPath());
    }

    private void loadCropImage(@NonNull String path) {
        if (cropView == null) {
            return;
        }
        // A new cache file for each load, named with the time, receives the crop output of this
        // session.
        File output = new File(getCacheDir(), "editor_crop_" + System.currentTimeMillis() + ".jpg");
        try {
            cropView.getCropImageView().setImageUri(Uri.fromFile(new File(path)), Uri.fromFile(output));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param type the crop item type: 0 free, then 1:1, 3:4, 2:3, 16:9, 4:3, 3:2 and 9:16
     */
    private void setCropRatio(int type) {
        if (cropView == null) {
            return;
        }
        float[] ratios = {0f, 1f, 3f / 4f, 2f / 3f, 16f / 9f, 4f / 3f, 3f / 2f, 9f / 16f};
        // Out-of-range types fall back to free crop.
        float ratio = type >= 0 && type < ratios.length ? ratios[type] : 0f;
        cropView.getOverlayView().setFreestyleCropEnabled(ratio == 0f);
        // Free crop starts the frame at the image's own ratio: a 4000 by 3000 image gives 1.33.
        if (ratio == 0f) {
            Drawable drawable = cropView.getCropImageView().getDrawable();
            if (drawable != null && drawable.getIntrinsicHeight() > 0) {
                ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            }
        }
        if (ratio > 0f) {
            cropView.getCropImageView().setTargetAspectRatio(ratio);
            cropView.getCropImageView().setImageToWrapCropBounds();
        }
    }

    private void flipCropImage(boolean horizontal) {
        // Mirrors the current step's file on one axis and saves the result as a new step before
        // reloading the crop view on it, so each call adds a step.
        Bitmap source = BitmapUtils.decodeFileChecked(getCurrentPath());
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // preScale(-1, 1) mirrors left to right, and (1, -1) top to bottom.
        matrix.preScale(horizontal ? -1f : 1f, horizontal ? 1f : -1f);
        Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        pushBitmap(flipped);
        loadCropImage(getCurrentPath());
    }

    private void applyCrop() {
        if (cropView == null) {
            closePage();
            return;
        }
        showLoading();
        // Saves at JPEG quality 95 to the output file given in loadCropImage; on success the saved
        // path becomes a new step.
        cropView.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.JPEG, 95, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                hideLoading();
                closePage();
                if (resultUri.getPath() != null) {
                    pushPath(resultUri.getPath());
                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                t.printStackTrace();
                hideLoading();
                closePage();
            }
        });
    }

    // endregion

    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open page.
        if (openPage != null) {
            closePage();
            return;
        }
        // Steps count even after undoing back to the start, so any edit asks before discarding;
        // with only the opened photo the activity leaves at once.
        if (history.size() > 1) {
            CommonDialogFragment.showDiscardDialog(getSupportFragmentManager(),
                    new CommonDialogFragment.CommonDialogCallback() {
                        @Override
                        public void onOk() {
                            finish();
                        }
                    });
            return;
        }
        super.onBackPressed();
    }
}

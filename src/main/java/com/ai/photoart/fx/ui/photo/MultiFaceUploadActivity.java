/*
 * Lets the user give each face of a multi-face style its own photo. onCreate gathers the
 * business's styles that have faces and hands them to the shared style pager. Each page change
 * rebuilds faces, chosen and slotBindings, three lists kept parallel by slot index in
 * face-position order. Tapping a slot selects it and shows the recent-faces row; each assignment
 * fills that slot and jumps to the first empty one. Continue gathers the filled slots and, once
 * the style's limit check passes, opens PhotoGenerateListActivity with them.
 */
package com.ai.photoart.fx.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.beans.FaceBean;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.BlurTransformation;
import com.ai.photoart.fx.common.VideoPlayerManager;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivityMultiFaceUploadBinding;
import com.ai.photoart.fx.databinding.ItemFaceUploadBinding;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;


/**
 * Face swap into a style with several faces: each face of the style gets one of the recent faces (or a new one
 * from the picker, or none), then the task is made with all of them.
 */
public class MultiFaceUploadActivity extends BaseActivity {

    private static final String EXTRA_STYLE = "multi_face_style";
    private static final String UTM_TAG = "multi_face_upload";

    private ActivityMultiFaceUploadBinding binding;
    private final List<PhotoStyle> styles = new ArrayList<>();
    private PhotoStyle currentStyle;
    /**
     * The current style's faces, sorted by pos; slot i, chosen[i] and slotBindings[i] all refer to
     * faces[i].
     */
    private final List<FaceBean> faces = new ArrayList<>();
    private final List<ItemFaceUploadBinding> slotBindings = new ArrayList<>();
    /** the photo chosen for each face of the current style, by slot */
    private PhotoBean[] chosen = new PhotoBean[0];
    /**
     * -1 means no slot is selected, which hides the recent-faces row and makes assignFace do
     * nothing.
     */
    private int selectedSlot = -1;
    private ShapeableImageView[] recentViews;
    private final List<String> recentFaces = new ArrayList<>();

    /**
     * A picked path goes to onFacePicked, which assigns it to the selected slot.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> facePicker =
            registerForResult(PhotoActionContract.create(EntryType.SELECT_FACE), this::onFacePicked);

    public static void start(@NonNull Context context, @NonNull PhotoStyle photoStyle) {
        Intent intent = new Intent(context, MultiFaceUploadActivity.class);
        intent.putExtra(EXTRA_STYLE, photoStyle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoStyle style = getIntent().getParcelableExtra(EXTRA_STYLE);
        if (style == null) {
            finish();
            return;
        }
        // selected is an index into the filtered list, not the cache: with cached A (no faces), B,
        // C and C passed in, A is skipped and selected becomes 1.
        int selected = 0;
        for (PhotoStyle item : StyleCache.getInstance().getPhotoStyles(style.getBusinessType())) {
            if (item.getFaceList() == null || item.getFaceList().isEmpty()) {
                continue;
            }
            if (TextUtils.equals(item.getStyleId(), style.getStyleId())) {
                selected = styles.size();
            }
            styles.add(item);
        }
        // If the cache holds no style with faces, the passed style is shown alone at index 0.
        if (styles.isEmpty()) {
            styles.add(style);
        }
        binding = ActivityMultiFaceUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText(style.getTitleText());
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_TAG, currentStyle)));
        binding.btnContinue.setOnClickListener(v -> onContinueClick());
        binding.btnFaceAdd.setOnClickListener(v -> {
            // currentStyle is set by onStyleSelected, so the picker gets the business of the style
            // on screen.
            facePicker.getContract().setBusinessType(currentStyle.getBusinessType());
            facePicker.launch(null);
        });
        binding.btnFaceNone.setOnClickListener(v -> assignFace(null));
        binding.indicatorView.setVisibility(View.GONE);
        recentViews = new ShapeableImageView[]{binding.ivFace0, binding.ivFace1, binding.ivFace2};
        for (int i = 0; i < recentViews.length; i++) {
            // A copy of i for the lambda; taps on a view past the loaded recent faces are ignored.
            int index = i;
            recentViews[i].setOnClickListener(v -> {
                if (index < recentFaces.size()) {
                    assignFace(recentFaces.get(index));
                }
            });
        }
        showRecentFaces();

        // The pager reports each shown style to onStyleSelected; the last callback clears the slot
        // selection.
        SwapFaceUploadActivity.bindStylePager(binding.viewPager, styles, selected, binding.tvPageIndex,
                binding.tvPageSize, this::onStyleSelected, s -> selectSlot(-1));

        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(this, on ->
                binding.creditView.setVisibility(on != 0 ? View.VISIBLE : View.GONE));
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, vipType -> {
            binding.btnContinue.setVipType(vipType);
        });
        UserManager.getInstance().getUserInfoLiveData().observe(this, this::updateCredits);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().releaseAll();
    }

    private void updateCredits(@Nullable UserInfo userInfo) {
        binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0);
    }

    private void onStyleSelected(@NonNull PhotoStyle style) {
        currentStyle = style;
        binding.btnContinue.setLimitCondition(LimitCondition.obtainStyle(style));
        // Choices made for the previous style are dropped, because faces and chosen are rebuilt
        // from scratch.
        faces.clear();
        if (style.getFaceList() != null) {
            faces.addAll(style.getFaceList());
        }
        // Sorted by ascending pos, so faces with pos 2, 0, 1 become the slots for pos 0, 1, 2.
        faces.sort((a, b) -> a.getPos() - b.getPos());
        chosen = new PhotoBean[faces.size()];
        setupSlots();
        // The first slot starts selected so the recent-faces row shows; a style with no faces
        // selects none.
        selectSlot(faces.isEmpty() ? -1 : 0);
        updateContinue();
    }

    /**
     * One slot per face of the style: the style's preview blurred but for that face, and the chosen photo on it.
     */
    private void setupSlots() {
        // The previous style's slot views are removed before the new ones are added.
        for (ItemFaceUploadBinding slot : slotBindings) {
            binding.facesContainer.removeView(slot.getRoot());
        }
        slotBindings.clear();
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.face_circle_size54dp);
        // Slots are 5/3 as wide as they are tall; multiplying before dividing keeps integer
        // precision, so a 162 px height gives 270 px.
        int itemWidth = itemHeight * 5 / 3;
        int[] ids = new int[faces.size()];
        // A preview video is loaded through its proxy cache URL and frame(0L) takes its first
        // frame; without a video the preview picture is used.
        String preview = !TextUtils.isEmpty(currentStyle.getPreviewVideo())
                ? App.getProxyCache().getProxyUrl(currentStyle.getPreviewVideo()) : currentStyle.getPreviewPic();
        for (int i = 0; i < faces.size(); i++) {
            ItemFaceUploadBinding slot = ItemFaceUploadBinding.inflate(getLayoutInflater());
            slot.getRoot().setId(View.generateViewId());
            binding.facesContainer.addView(slot.getRoot(), itemWidth, itemHeight);
            ids[i] = slot.getRoot().getId();
            // The image is requested at the style's width and height, then blurred outside this
            // face's bounds.
            Glide.with(this).load(preview).frame(0L)
                    .transform(new BlurTransformation(faces.get(i).getBounds()))
                    .override(currentStyle.getWidth(), currentStyle.getHeight())
                    .into(slot.ivPreview);
            int index = i;
            // Tapping the selected slot again deselects it.
            slot.getRoot().setOnClickListener(v -> selectSlot(selectedSlot == index ? -1 : index));
            slotBindings.add(slot);
        }
        // The Flow helper lays out only the ids it references, so the new slot ids replace the old
        // ones.
        binding.flow.setReferencedIds(ids);
    }

    private void selectSlot(int slot) {
        selectedSlot = slot;
        for (int i = 0; i < slotBindings.size(); i++) {
            // Stroke colour: yellow for the selected slot, white for a slot with a photo, dark for
            // an empty one.
            slotBindings.get(i).ivStroke.setStrokeColorResource(i == slot ? R.color.color_yellow
                    : chosen[i] != null ? R.color.white : R.color.color_black_700);
        }
        // INVISIBLE rather than GONE keeps the row's space in the layout.
        binding.lyRecentFaces.setVisibility(slot >= 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void showRecentFaces() {
        recentFaces.clear();
        List<String> paths = AppPrefs.getPhotoPaths(this);
        recentFaces.addAll(paths.subList(0, Math.min(paths.size(), recentViews.length)));
        for (int i = 0; i < recentViews.length; i++) {
            boolean has = i < recentFaces.size();
            recentViews[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) {
                Glide.with(this).load(recentFaces.get(i)).into(recentViews[i]);
            }
        }
    }

    private void onFacePicked(@NonNull String path) {
        // The row is reloaded from AppPrefs before the picked path is assigned.
        showRecentFaces();
        assignFace(path);
    }

    /**
     * Puts the photo (or none) on the selected face, and moves on to the next empty face.
     */
    private void assignFace(@Nullable String path) {
        // Nothing is assigned when no slot is selected or the index falls outside chosen.
        if (selectedSlot < 0 || selectedSlot >= chosen.length) {
            return;
        }
        ItemFaceUploadBinding slot = slotBindings.get(selectedSlot);
        if (path == null) {
            chosen[selectedSlot] = null;
            slot.ivOrigin.setImageDrawable(null);
        } else {
            // The PhotoBean keeps the pos of the slot's face, and that pos is sent on with the
            // path.
            chosen[selectedSlot] = new PhotoBean(path, faces.get(selectedSlot).getPos());
            Glide.with(this).load(path).into(slot.ivOrigin);
        }
        // The search starts at slot 0, not after the current slot: with chosen [x, null, y] and
        // slot 1 just filled, no slot is empty, next stays -1 and the row hides. Clearing a slot
        // makes it empty again, so that slot or an earlier empty one is selected next.
        int next = -1;
        for (int i = 0; i < chosen.length; i++) {
            if (chosen[i] == null) {
                next = i;
                break;
            }
        }
        selectSlot(next);
        updateContinue();
    }

    @NonNull
    private List<PhotoBean> getChosenPhotos() {
        // Filled slots in slot order, which is ascending face pos; empty slots are skipped.
        List<PhotoBean> photos = new ArrayList<>();
        for (PhotoBean photo : chosen) {
            if (photo != null) {
                photos.add(photo);
            }
        }
        return photos;
    }

    private void updateContinue() {
        // One filled slot is enough; the other faces may stay empty.
        binding.btnContinue.setEnabled(!getChosenPhotos().isEmpty());
    }

    private void onContinueClick() {
        List<PhotoBean> photos = getChosenPhotos();
        if (photos.isEmpty()) {
            return;
        }
        // A local copy, so the style that was checked is the one started even if the pager changes
        // currentStyle meanwhile.
        PhotoStyle style = currentStyle;
        checkLimitThenRun(LimitCondition.obtainStyle(style), BillingUtm.obtain(this, UTM_TAG, style),
                () -> PhotoGenerateListActivity.start(this, style, photos));
    }
}

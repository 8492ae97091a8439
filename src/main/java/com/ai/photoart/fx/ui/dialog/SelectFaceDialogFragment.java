package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.FaceBean;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.common.BlurTransformation;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.DialogSelectFaceBinding;
import com.ai.photoart.fx.databinding.ItemFaceUploadBinding;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectFaceDialogFragment extends BaseBottomSheetDialogFragment {

    private DialogSelectFaceBinding binding;

    private FacesCallback callback;

    private PhotoStyle photoStyle;
    private FaceBean[] faceBeans;
    private ItemFaceUploadBinding[] itemBindings;
    private PhotoBean[] selectedPhotos;
    private int selectedIndex = -1;
    private final String[] facePaths = new String[3];
    private boolean changeMode;

    private final ContractResultLauncher<PhotoActionContract, String, String> photoPicker =
            registerForResult(
                    PhotoActionContract.create(
                            EntryType.SELECT_FACE,
                            StringDecoder.decode("", "")
                    ),
                    this::onPhotoPicked
            );

    public interface FacesCallback {
        void onFacesSelected(ArrayList<PhotoBean> photoBeans);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogSelectFaceBinding.inflate(inflater, container, false);
        if (null == photoStyle || null == callback) {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return binding.getRoot();
        }

        setupPreview();
        observeCoins();
        bindClickListeners();
        loadFacePaths(AppPrefs.getPhotoPaths(getContext()));
        setupFaceItems();
        if (changeMode) {
            binding.selectFaceTitle.setText(R.string.change_faces);
            binding.previewImage.setVisibility(View.GONE);
            selectItem(0);
        }
        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.addFaceButton.setOnClickListener(this::onAddClicked);
        binding.noFaceButton.setOnClickListener(this::onRemoveClicked);
        binding.face0Image.setOnClickListener(this::onFaceSlot0Clicked);
        binding.face1Image.setOnClickListener(this::onFaceSlot1Clicked);
        binding.face2Image.setOnClickListener(this::onFaceSlot2Clicked);
    }

    private void setupPreview() {
        final ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) binding.previewImage.getLayoutParams();
        lp.dimensionRatio = String.format(Locale.US, StringDecoder.decode("", ""),
                photoStyle.getPreviewPicRatio());
        binding.previewImage.setLayoutParams(lp);
        Glide.with(this)
                .load(photoStyle.getPreviewPic())
                .priority(Priority.IMMEDIATE)
                .placeholder(R.color.color_black_900)
                .into(binding.previewImage);
        binding.continueButton.setLimitCondition(LimitCondition.obtainStyle(photoStyle));
        binding.continueButton.setEnabled(false);
        binding.continueButton.setOnClickListener(this::onConfirmClicked);
    }

    private void observeCoins() {
        AppPrefs.getInstance().liveData.getVipTypeLive()
                .observe(this, this::updateCoins);
    }

    private void updateCoins(Integer vipType) {
        binding.continueButton.setVipType(vipType);
    }

    private void onAddClicked(View view) {
        if (selectedIndex == -1) {
            return;
        }
        photoPicker.getContract().setBusinessType(photoStyle.getBusinessType());
        photoPicker.launch(null);
    }

    private void onRemoveClicked(View view) {
        if (selectedIndex == -1) {
            return;
        }
        selectedPhotos[selectedIndex] = null;
        itemBindings[selectedIndex].ivOrigin.setImageDrawable(null);
        updateConfirmEnabled();
        clearSelection();
    }

    private void onFaceSlot0Clicked(View view) {
        if (selectedIndex == -1) {
            return;
        }
        selectedPhotos[selectedIndex] = new PhotoBean(facePaths[0], faceBeans[selectedIndex].getPos());
        Glide.with(this)
                .load(selectedPhotos[selectedIndex].getPhotoPath())
                .into(itemBindings[selectedIndex].ivOrigin);
        updateConfirmEnabled();
        clearSelection();
    }

    private void onFaceSlot1Clicked(View view) {
        if (selectedIndex == -1) {
            return;
        }
        selectedPhotos[selectedIndex] = new PhotoBean(facePaths[1], faceBeans[selectedIndex].getPos());
        Glide.with(this)
                .load(selectedPhotos[selectedIndex].getPhotoPath())
                .into(itemBindings[selectedIndex].ivOrigin);
        updateConfirmEnabled();
        clearSelection();
    }

    private void onFaceSlot2Clicked(View view) {
        if (selectedIndex == -1) {
            return;
        }
        selectedPhotos[selectedIndex] = new PhotoBean(facePaths[2], faceBeans[selectedIndex].getPos());
        Glide.with(this)
                .load(selectedPhotos[selectedIndex].getPhotoPath())
                .into(itemBindings[selectedIndex].ivOrigin);
        updateConfirmEnabled();
        clearSelection();
    }

    private void onConfirmClicked(View view) {
        final ArrayList<PhotoBean> photoBeans = new ArrayList<>();
        for (int i = 0; i < faceBeans.length; i++) {
            if (selectedPhotos[i] != null) {
                photoBeans.add(selectedPhotos[i]);
            }
        }

        if (null != callback) {
            callback.onFacesSelected(photoBeans);
        }
        dismissAllowingStateLoss();
    }

    private void onPhotoPicked(String path) {
        // photo list changed in photo picker
        loadFacePaths(AppPrefs.getPhotoPaths(getContext()));

        if (selectedIndex == -1 || selectedPhotos == null || faceBeans == null || itemBindings == null)
            return;
        // Select face for the current selection
        selectedPhotos[selectedIndex] = new PhotoBean(path, faceBeans[selectedIndex].getPos());
        Glide.with(this)
                .load(selectedPhotos[selectedIndex].getPhotoPath())
                .into(itemBindings[selectedIndex].ivOrigin);

        updateConfirmEnabled();
        clearSelection();
    }

    private static int comparePos(FaceBean a, FaceBean b) {
        final int posA = null != a ? a.getPos() : -1;
        final int posB = null != b ? b.getPos() : -1;
        return posA - posB;
    }

    private void onItemClicked(View view) {
        if (!(view.getTag() instanceof Integer)) {
            return;
        }
        final int index = (int) view.getTag();
        if (facePaths[0] == null) {
            // no photo uploaded yet, open the photo picker
            selectedIndex = index;
            photoPicker.getContract().setBusinessType(photoStyle.getBusinessType());
            photoPicker.launch(null);
        } else {
            if (selectedIndex == index) {
                clearSelection();
            } else {
                selectItem(index);
            }
        }
    }

    public static void show(FragmentManager manager, PhotoStyle photoStyle,
            ArrayList<PhotoBean> selectedPhotos, boolean changeMode, FacesCallback callback) {
        try {

            final SelectFaceDialogFragment dialog = new SelectFaceDialogFragment();
            dialog.photoStyle = photoStyle;
            if (null != selectedPhotos) {
                int maxSize = 0;
                for (PhotoBean photoBean : selectedPhotos) {
                    maxSize = Math.max(maxSize, photoBean.getPos() + 1);
                }
                dialog.selectedPhotos = new PhotoBean[maxSize];
                for (PhotoBean photoBean : selectedPhotos) {
                    dialog.selectedPhotos[photoBean.getPos()] =
                            new PhotoBean(photoBean.getPhotoPath(), photoBean.getPos());
                }
            }
            dialog.callback = callback;
            dialog.changeMode = changeMode;
            dialog.show(manager, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectItem(int index) {

        if (selectedIndex >= 0 && selectedIndex < itemBindings.length) {
            itemBindings[selectedIndex].ivStroke.setStrokeColorResource(
                    selectedPhotos[selectedIndex] == null ? R.color.color_black_700 : R.color.white
            );
        }

        selectedIndex = index;
        itemBindings[index].ivStroke.setStrokeColorResource(R.color.color_yellow);
        binding.recentFacesLayout.setVisibility(View.VISIBLE);
        binding.continueButton.setVisibility(View.INVISIBLE);
    }

    private void setupFaceItems() {
        final List<FaceBean> faceBeanList = photoStyle.getFaceList();
        if (faceBeanList == null || faceBeanList.isEmpty()) {
            return;
        }
        final int count = faceBeanList.size();
        faceBeans = new FaceBean[count];

        faceBeanList.sort(SelectFaceDialogFragment::comparePos);
        for (int i = 0; i < count; i++) {
            faceBeans[i] = faceBeanList.get(i);
        }
        // keep the photos handed in through show()
        final PhotoBean[] previousPhotos = selectedPhotos;
        selectedPhotos = new PhotoBean[count];
        if (previousPhotos != null) {
            System.arraycopy(previousPhotos, 0, selectedPhotos, 0, Math.min(count, previousPhotos.length));
        }
        updateConfirmEnabled();

        final ItemFaceUploadBinding[] tempBindings = itemBindings;
        itemBindings = new ItemFaceUploadBinding[count];

        if (tempBindings != null) {
            // remove old one
            for (ItemFaceUploadBinding binding : tempBindings) {
                if (binding != null) {
                    this.binding.facesContainer.removeView(binding.getRoot());
                }
            }
            // reuse old one first
            for (int i = 0; i < Math.min(count, tempBindings.length); i++) {
                itemBindings[i] = tempBindings[i];
            }
        }

        final int itemHeight = getResources().getDimensionPixelSize(R.dimen.face_circle_size54dp);
        final int itemWidth = itemHeight * 5 / 3;
        int space = AppUtils.dpToPx(getContext(), 32.0f);
        
        int totalWidth = (itemWidth + space) * count + space;

        final int screenWidth = AppUtils.getScreenWidth(getContext());
        if (totalWidth > screenWidth) {
            // items overflow the screen: pick a gap that leaves a partly visible item at the edge
            final int padding = AppUtils.dpToPx(getContext(), 16.0f);
            final float offset3dp = (float) itemWidth / 3;
            float minRatio = (padding + offset3dp) / (padding + itemWidth);
            float maxRatio = (padding + offset3dp * 2) / (padding + itemWidth);
            float correctItemWidthRatio = 1.0f * screenWidth / (padding + itemWidth);
            int s = (int) correctItemWidthRatio;
            float fraction = correctItemWidthRatio - s;
            if (fraction < minRatio) {
                correctItemWidthRatio = s + minRatio;
            } else if (fraction > maxRatio) {
                correctItemWidthRatio = s + maxRatio;
            }

            space = (int) ((float) screenWidth / correctItemWidthRatio - itemWidth);
        }

        final FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams) binding.facesContainer
                        .getLayoutParams();
        lp.width = Math.max((itemWidth + space) * count + space, screenWidth);
        binding.facesContainer.setLayoutParams(lp);

        final int[] ids = new int[count];

        for (int i = 0; i < faceBeans.length; i++) {
            final FaceBean faceBean = faceBeans[i];
            if (itemBindings[i] == null) {
                itemBindings[i] = ItemFaceUploadBinding.inflate(getLayoutInflater());
                itemBindings[i].getRoot().setId(View.generateViewId());
            }
            binding.facesContainer.addView(itemBindings[i].getRoot(), itemWidth, itemHeight);
            ids[i] = itemBindings[i].getRoot().getId();

            if (!TextUtils.isEmpty(photoStyle.getPreviewVideo())) {
                final String url = App.getProxyCache().getProxyUrl(photoStyle.getPreviewVideo());
                Glide.with(this)
                        .load(url)
                        .placeholder(R.color.color_black_800)
                        .frame(0L)
                        .transform(new BlurTransformation(faceBean.getBounds()))
                        .override(photoStyle.getWidth(), photoStyle.getHeight())
                        .into(itemBindings[i].ivPreview);
            } else {
                final String previewUrl = photoStyle.getPreviewPic();
                Glide.with(this)
                        .load(previewUrl)
                        .placeholder(R.color.color_black_800)
                        .transform(new BlurTransformation(faceBean.getBounds()))
                        .override(photoStyle.getWidth(), photoStyle.getHeight())
                        .into(itemBindings[i].ivPreview);
            }

            if (facePaths[0] == null) {
                itemBindings[i].ivPlaceholder.setImageResource(2131165801);
            }

            itemBindings[i].ivStroke.setStrokeColorResource(
                    selectedPhotos[i] == null ? R.color.color_black_700 : R.color.white
            );
            itemBindings[i].getRoot().setTag(i);
            itemBindings[i].getRoot().setOnClickListener(this::onItemClicked);

            if (selectedPhotos[i] != null) {
                Glide.with(this)
                        .load(selectedPhotos[i].getPhotoPath())
                        .into(itemBindings[i].ivOrigin);
            } else {
                itemBindings[i].ivOrigin.setImageDrawable(null);
            }
        }

        binding.flow.setHorizontalGap(space);
        binding.flow.setReferencedIds(ids);
    }

    private void updateConfirmEnabled() {
        boolean enable = false;
        for (PhotoBean photoBean : selectedPhotos) {
            if (null != photoBean) {
                enable = true;
                break;
            }
        }
        binding.continueButton.setEnabled(enable);
    }

    private void loadFacePaths(ArrayList<String> paths) {
        if (!paths.isEmpty() && itemBindings != null) {
            for (ItemFaceUploadBinding binding : itemBindings) {
                if (binding != null) {
                    binding.ivPlaceholder.setImageResource(2131165802);
                }
            }
        }
        int count = paths.size();
        binding.face0Image.setVisibility(count >= 1 ? View.VISIBLE : View.GONE);
        binding.face1Image.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        binding.face2Image.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        if (count >= 1) {
            facePaths[0] = paths.get(0);
            Glide.with(this).load(facePaths[0]).into(binding.face0Image);
        }
        if (count >= 2) {
            facePaths[1] = paths.get(1);
            Glide.with(this).load(facePaths[1]).into(binding.face1Image);
        }
        if (count >= 3) {
            facePaths[2] = paths.get(2);
            Glide.with(this).load(facePaths[2]).into(binding.face2Image);
        }
    }

    private void clearSelection() {
        if (selectedIndex >= 0 && selectedIndex < itemBindings.length) {
            itemBindings[selectedIndex].ivStroke.setStrokeColorResource(
                    selectedPhotos[selectedIndex] == null ? R.color.color_black_700 : R.color.white
            );
        }
        selectedIndex = -1;
        binding.recentFacesLayout.setVisibility(View.INVISIBLE);
        ThreadUtils.runDelayed(this::showConfirmButton, 200L);
    }

    private void showConfirmButton() {
        if (binding != null && binding.recentFacesLayout.getVisibility() == View.INVISIBLE) {
            binding.continueButton.setVisibility(View.VISIBLE);
        }
    }
}

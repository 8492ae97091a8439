/*
 * Hosts an ImageCollageView and keeps the state it needs: the bitmap list, the compose info, the
 * background pattern and the canvas size. Callers set the canvas size, bitmaps and compose info
 * before the view exists. onCreateView then pushes that state into the new view, sizes it and
 * applies the default background. After that, most public methods forward edits to the view only
 * when it exists, and some first update the stored state. Selection and swap events from the view
 * go to an optional outer listener; a swap first reorders the bitmap list.
 */
package com.velritia.collage.ui.compose;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.model.TCollageComposeInfo;
import com.velritia.collage.service.material.BackgroundGridsManager;
import com.velritia.collage.util.CollageSettings;
import com.velritia.collage.view.ImageCollageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CollageModuleFragment extends Fragment implements ImageCollageView.ItemClickListener {

    /**
     * Set by resizeCollage and passed to the view by applyComposeInfo as the fitted collage size.
     */
    private int layoutWidth;
    private int layoutHeight;
    private List<Bitmap> bitmaps;
    private TCollageComposeInfo composeInfo;
    private PatternInfo patternInfo;
    /**
     * Set by setCanvasSize; resizeCollage reads canvasHeight as the height limit.
     */
    private int canvasWidth;
    private int canvasHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    ImageCollageView collageView;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_collage, container, false);
        collageView = view.findViewById(R.id.imageCollageView);
        collageView.setItemOnClickListener(this);
        // The size is read before loadBitmaps, which stores the same list again and now also hands
        // it to the view because collageView is set.
        int len = bitmaps != null ? bitmaps.size() : 0;

        loadBitmaps(bitmaps);
        // bitmaps should be set before the view is created. A null list passes loadBitmaps
        // and is treated as empty here.
        if (len != 0) {
            if (composeInfo != null) {
                // applyComposeInfo resizes again with the same ratio, so the call just before it
                // repeats the same result.
                resizeCollage(this.composeInfo.getAspectRatio(), true);
                applyComposeInfo(this.composeInfo);
            } else {
                // This branch runs only when composeInfo is null, so the collage takes the canvas ratio.
                resizeCollage(canvasHeight / (float) canvasWidth, true);
                // With a null argument applyComposeInfo returns at once, so only the resize above
                // has any effect here.
                applyComposeInfo(this.composeInfo);
            }
        }
        // Runs even when there are no bitmaps, so an empty collage still gets a background.
        applyDefaultBackground();

        return view;
    }

    /**
     * Picks the background in order: a nonzero stored color wins, then a named pattern, then plain
     * white. Any exception is printed and swallowed, and the background stays unchanged.
     */
    private void applyDefaultBackground() {
        try {

            PatternInfo patternInfo = new PatternInfo();
            int defaultColor = CollageSettings.getDefaultBgColor();
            if (defaultColor == 0) {
                String defaultBgName = CollageSettings.getDefaultBgName();
                if (TextUtils.isEmpty(defaultBgName)) {
                    patternInfo.setBgColor(Color.WHITE);
                } else {
                    patternInfo = BackgroundGridsManager.getInstance().findPatternByName(defaultBgName);
                }
            } else {
                patternInfo.setBgColor(defaultColor);
            }
            setBackground(patternInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fits the collage (height / width = aspectRatio) into the screen width and canvas height.
    private void resizeCollage(float aspectRatio, boolean forceChildLayout) {
        int width = AppUtils.getScreenWidth(getActivity());
        int height = this.canvasHeight;
        // Example: screen width 1080 and canvasHeight 1440 give a limit of 1.333. A ratio of 1.5
        // is taller, so width becomes 1440 / 1.5 = 960 and height stays 1440. A ratio of 1.0 keeps
        // width 1080 and sets height to 1080.
        if (aspectRatio > height / (float) width) {
            width = (int) (height / aspectRatio);
        } else {
            height = (int) (width * aspectRatio);
        }


        if (forceChildLayout) {
            if (collageView != null) {
                ViewGroup.LayoutParams param = collageView.getLayoutParams();
                param.height = height;
                param.width = width;
                collageView.requestLayout();

            }
        }
        // The fields are updated even when forceChildLayout is false or the view is absent.
        this.layoutWidth = width;
        this.layoutHeight = height;
    }

    public void setTransform(boolean transform) {
        // The flag is stored, but the view gets it only if it already exists at the time of this
        // call.
        this.transform = transform;
        if (collageView != null) {
            collageView.setIsTransForm(transform);
        }
    }

    public void placeholder() {
    }

    public void invalidateCollage() {
        if (collageView != null) {
            collageView.invalidateCollage();
        }
    }

    public void replaceBitmap(Bitmap bitmap, int i) {
        // An index past the end leaves the list unchanged, yet the view still gets the bitmap as
        // its selected image.
        if (i < bitmaps.size()) {
            bitmaps.set(i, bitmap);
        }
        if (collageView != null) {
            collageView.setSelectBitmap(bitmap);
        }
    }

    private boolean transform;
    private ImageCollageView.ItemClickListener itemListener;

    @Override
    public void onItemSelected(boolean selected, int position) {
        if (itemListener != null) {
            itemListener.onItemSelected(selected, position);
        }
    }

    public void resetCollage() {
        if (collageView != null) {
            collageView.resetCollage();
        }
    }

    public void setAspectRatio(int aspectRatio) {
        // Only the stored compose info changes; the view is not resized until applyComposeInfo
        // runs again.
        if (composeInfo != null) {
            composeInfo.setAspectRatio(aspectRatio);
        }
    }

    public void setRadius(int i) {
        if (collageView != null) {
            collageView.applyRadius(i);
        }
    }

    public void setEdge(int i) {
        if (collageView != null) {
            collageView.applyEdge(i);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.bitmaps != null) {
            // The list is the one handed to loadBitmaps or setBitmaps, so clearing it also empties
            // the caller's list.
            this.bitmaps.clear();
        }
        this.bitmaps = null;
        collageView.release(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void resetLayout() {
        if (collageView != null) {
            collageView.resetLayout();
        }
    }

    public void refreshCollage() {
        if (collageView != null) {
            collageView.refreshCollage();
        }
    }

    @Override
    public void onItemSwapped(View source, View target) {
        // The views' tags hold their indexes in the bitmap list.
        int sourceIndex = (int) source.getTag();
        int targetIndex = (int) target.getTag();
        StringBuilder append = new StringBuilder().append("start ").append(sourceIndex).append(", target ").append(targetIndex);
        if (bitmaps != null) {
            Bitmap sourceBitmap = bitmaps.get(sourceIndex);
            Bitmap targetBitmap = bitmaps.get(targetIndex);
            // The higher index is always removed first, so the lower index still points at the
            // right slot, and the lower slot is filled first. Example: source 1 and target 3 in
            // [A,B,C,D] give [A,C] after the removes and then [A,D,C,B].
            if (targetIndex < sourceIndex) {
                bitmaps.remove(sourceIndex);
                bitmaps.remove(targetIndex);
                bitmaps.add(targetIndex, sourceBitmap);
                bitmaps.add(sourceIndex, targetBitmap);

            } else {
                bitmaps.remove(targetIndex);
                bitmaps.remove(sourceIndex);
                bitmaps.add(sourceIndex, targetBitmap);
                bitmaps.add(targetIndex, sourceBitmap);
            }
            if(collageView !=null) {
                // The view is reloaded with the whole reordered list before the outer listener
                // hears of the swap.
                collageView.setCollageWithReplacedImages(bitmaps);
            }

            if (itemListener != null) {
                itemListener.onItemSwapped(source, target);

            }
        }

    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * The getters below read collageView with no null check, so they may only be called once
     * onCreateView has run.
     */
    public float getRadius() {
        return this.collageView.getRadius();
    }

    public float getEdge() {
        return this.collageView.getEdge();
    }

    public Bitmap getOutputImage() {
        return this.collageView.getOutputImage();
    }

    public Bitmap getSelectBitmap() {
        return this.collageView.getSelectBitmap();
    }

    public int getSelectIndex() {
        return this.collageView.getSelectIndex();
    }

    public void rotateSelected(float degrees) {
        if (collageView != null) {
            collageView.rotateSelected(degrees);
        }
    }

    public void tiltSelected(float degrees) {
        if (collageView != null) {
            collageView.tiltSelected(degrees);
        }
    }

    /**
     * The pattern is stored even with no view, but onCreateView replaces it with the default
     * background.
     */
    public void setBackground(PatternInfo patternInfo) {
        if (collageView != null) {
            collageView.setCollageBackgroud(patternInfo);
        }
        this.patternInfo = patternInfo;
    }

    /**
     * A null list is stored as is; the false flag is passed through to loadImages unchanged.
     */
    public void loadBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        if (collageView != null) {
            collageView.loadImages(bitmaps, false);
        }
    }

    /**
     * Unlike loadBitmaps, a null argument keeps the stored list, but the null is still passed on
     * to the view.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        if (bitmaps != null) {
            this.bitmaps = bitmaps;
        }
        if (collageView != null) {
            collageView.setImages(bitmaps);

        }
    }

    public void applyComposeInfo(TCollageComposeInfo composeInfo) {
        if (composeInfo == null) {
            return;
        }
        if (collageView != null) {
            // The resize must come first because the view receives the layoutHeight and
            // layoutWidth it computes, height first.
            resizeCollage(composeInfo.getAspectRatio(), true);
            collageView.applyComposeInfo(composeInfo,
                    layoutHeight,
                    layoutWidth);
        }
        // Stored even when the view is absent, so onCreateView can apply it later.
        this.composeInfo = composeInfo;

    }

    /**
     * Call before onCreateView: resizeCollage needs canvasHeight, and onCreateView uses both
     * values for the ratio when there is no compose info.
     */
    public void setCanvasSize(int width, int canvasHeight) {
        this.canvasHeight = canvasHeight;
        this.canvasWidth = width;
    }

    public void setItemListener(ImageCollageView.ItemClickListener listener) {
        itemListener = listener;
    }

    /**
     * Like replaceBitmap, but the view replaces the image at that position instead of the selected
     * one.
     */
    public void updateBitmap(Bitmap resultBmp, int mPosition) {
        if (mPosition < bitmaps.size()) {
            bitmaps.set(mPosition, resultBmp);
        }
        if (collageView != null) {
            collageView.replaceImage(mPosition, resultBmp);
        }
    }
}

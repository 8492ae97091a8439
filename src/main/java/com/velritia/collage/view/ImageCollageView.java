/*
 * Holds the collage state (template, size, gap, radius, photos, background) and turns it into a
 * LayoutInfo for the TRoundImageViewLayout of the inflated binding, which owns the cell views and
 * their touches. The photos in the images list are indexed like the template's cells. The inner
 * layout reads them back through getBitmap, and a swap it reports is applied to the list before
 * the outside listener hears of it. applyComposeInfo has to come first: until a template and a
 * positive size are known, buildLayout does nothing.
 */
package com.velritia.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ImageCollageBinding;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.model.TCollageComposeInfo;
import com.velritia.collage.view.imagezoom.CollageViewItemLayout;
import com.velritia.collage.view.imagezoom.LayoutInfo;
import com.velritia.collage.view.imagezoom.TRoundImageViewLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The collage canvas: a background (colour, gradient or pattern) under the cells of a collage template, one photo
 * per cell. The template's cells, given on a 306 x 306 grid, are laid out over the collage's size; the gap
 * between cells (edge) and the cells' corner radius are in pixels. A cell is selected by a tap, its photo can be
 * panned, zoomed and turned, dragged onto another cell to swap the two, and its edges dragged to resize the
 * cells that share them.
 */
public class ImageCollageView extends FrameLayout implements TRoundImageViewLayout.BitmapProvider {
    /**
     * Template coordinates run from 0 to 306 on each axis. A point is scaled by layoutWidth / 306
     * and layoutHeight / 306, so the template stretches to any aspect ratio.
     */
    private static final float TEMPLATE_GRID = 306f;

    private ImageCollageBinding binding;
    /**
     * Photos in cell order. A cell whose index is past the end of the list gets a null bitmap.
     */
    private final List<Bitmap> images = new ArrayList<>();
    private TCollageComposeInfo composeInfo;
    private int layoutWidth;
    private int layoutHeight;
    /**
     * Gap and radius are kept so that a later buildLayout lays the cells out with the values last
     * applied.
     */
    private int edge = 0;
    private int radius = 0;
    /**
     * Null means a plain white background.
     */
    private PatternInfo background;
    private ItemClickListener itemClickListener;

    /**
     * Told when a cell is selected or deselected (by its index) and when two cells swapped their photos (the
     * cells' views, tagged with their indexes).
     */
    public interface ItemClickListener {
        void onItemSelected(boolean selected, int position);

        void onItemSwapped(View source, View target);
    }

    public ImageCollageView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ImageCollageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageCollageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        binding = ImageCollageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Registering as delegate lets the inner layout fetch photos by cell index through
        // getBitmap.
        binding.troundImageView.setDelegate(this);
        binding.troundImageView.setOnViewItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(boolean selected, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(selected, position);
                }
            }

            @Override
            public void onItemSwapped(View source, View target) {
                // Cell views carry their index as tag, and the swap is applied to the list by
                // those indexes before the listener is told. getBitmap and getSelectBitmap
                // therefore already see the new order.
                int from = (int) source.getTag();
                int to = (int) target.getTag();
                // If either cell is past the end of the list, the list is left alone, but the
                // listener is still told.
                if (from < images.size() && to < images.size()) {
                    Collections.swap(images, from, to);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemSwapped(source, target);
                }
            }
        });
    }

    public void setItemOnClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Lays the template's cells out over a collage of width x height pixels, with the current photos, gap and
     * corner radius.
     */
    public void applyComposeInfo(TCollageComposeInfo info, int height, int width) {
        if (info == null) {
            return;
        }
        composeInfo = info;
        layoutWidth = width;
        layoutHeight = height;
        // The parameters come height first, then width.
        buildLayout();
    }

    private void buildLayout() {
        // Without a template or a positive size there is nothing to scale the grid to, so gap,
        // radius and photos set earlier wait until applyComposeInfo.
        if (composeInfo == null || layoutWidth <= 0 || layoutHeight <= 0) {
            return;
        }
        LayoutInfo info = new LayoutInfo(layoutWidth, layoutHeight);
        info.setGap(edge);
        info.setCornerRadius(radius);
        List<List<Point>> tracks = composeInfo.getTrackPointsArray();
        for (int i = 0; i < tracks.size(); i++) {
            List<Point> track = tracks.get(i);
            List<Point> points = new ArrayList<>();
            float cx = 0;
            float cy = 0;
            for (Point p : track) {
                // Each template point is scaled to pixels and rounded, so (153, 306) on a 1080 x
                // 1350 collage becomes (540, 1350).
                Point q = new Point(Math.round(p.x * layoutWidth / TEMPLATE_GRID), Math.round(p.y * layoutHeight / TEMPLATE_GRID));
                points.add(q);
                cx += q.x;
                cy += q.y;
            }
            // The centre is the plain mean of the corners; an empty track leaves it at (0, 0) and
            // produces a cell with no points.
            if (!points.isEmpty()) {
                cx /= points.size();
                cy /= points.size();
            }
            // each corner moves towards the cell's centre as the gap grows (vector y points up)
            List<PointF> vectors = new ArrayList<>();
            for (Point q : points) {
                // Only the sign is kept, so each component is -1, 0 or 1. A corner at (0, 0) of a
                // cell centred at (540, 675) gets (1, -1): rightwards and, on screen, downwards.
                vectors.add(new PointF(Math.signum(cx - q.x), -Math.signum(cy - q.y)));
            }
            // Points, vectors and bitmaps are appended in step, so index i in each list belongs to
            // cell i.
            info.getPoints().add(points);
            info.getVectors().add(vectors);
            info.getBitmaps().add(i < images.size() ? images.get(i) : null);
        }
        if (composeInfo.hasMaskInfo()) {
            // Mask paths are copied only when the template reports mask info.
            info.getMaskPaths().putAll(composeInfo.maskPaths);
        }
        TRoundImageViewLayout layout = binding.troundImageView;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The inner layout is sized to the collage exactly, so its coordinates match the pixel
        // points computed above.
        if (params != null) {
            params.width = layoutWidth;
            params.height = layoutHeight;
            layout.setLayoutParams(params);
        }
        layout.setLayoutInfo(info);
        // The radius already went into LayoutInfo; it is set on the layout again only when it is
        // positive.
        if (radius > 0) {
            layout.setCornerRadius(radius);
        }
        // The background is applied again after every relayout.
        applyBackground();
    }

    public void applyEdge(int edge) {
        this.edge = edge;
        binding.troundImageView.applyGap(edge);
    }

    public void applyRadius(int radius) {
        this.radius = radius;
        binding.troundImageView.setCornerRadius(radius);
    }

    public int getEdge() {
        return edge;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * The collage as one bitmap of its size: the background and every cell, without the selection frame.
     */
    public Bitmap getOutputImage() {
        // The selection is cleared first so that its frame is not drawn into the output.
        binding.troundImageView.clearSelection();
        View root = binding.getRoot();
        // The size given to applyComposeInfo wins; the view's current size is used only when no
        // positive size has been applied.
        int width = layoutWidth > 0 ? layoutWidth : root.getWidth();
        int height = layoutHeight > 0 ? layoutHeight : root.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // When the view's size differs, it is measured and laid out at the collage size before
        // drawing, so a 540 x 675 view is drawn at 1080 x 1350.
        if (root.getWidth() != width || root.getHeight() != height) {
            root.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        // ARGB_8888 keeps alpha, so a transparent background stays transparent in the output.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(output));
        return output;
    }

    public Bitmap getSelectBitmap() {
        int index = getSelectIndex();
        // Returns null when nothing is selected (-1) or when the selected cell has no slot in the
        // list.
        return index >= 0 && index < images.size() ? images.get(index) : null;
    }

    public void setSelectBitmap(Bitmap bitmap) {
        int index = getSelectIndex();
        if (index >= 0 && index < images.size()) {
            // The list is updated only for a cell that already has a slot, but the cell's view
            // gets the bitmap either way.
            images.set(index, bitmap);
        }
        binding.troundImageView.setSelectedBitmap(bitmap);
    }

    /**
     * The index of the selected cell, -1 when none is.
     */
    public int getSelectIndex() {
        return binding.troundImageView.getSelectIndex();
    }

    public void invalidateCollage() {
        TRoundImageViewLayout layout = binding.troundImageView;
        // Every cell view is invalidated as well as the container, so each cell redraws its own
        // content.
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).invalidate();
        }
        layout.invalidate();
    }

    /**
     * Takes the photos for the cells, in cell order; with relayout the template is laid out again, otherwise the
     * photos go into the cells as they are.
     */
    public void loadImages(List<Bitmap> bitmaps, boolean relayout) {
        images.clear();
        if (bitmaps != null) {
            images.addAll(bitmaps);
        }
        // With relayout, buildLayout picks the new photos up through the bitmaps of LayoutInfo.
        // Without it, they are handed to the cells already laid out.
        if (relayout) {
            buildLayout();
        } else {
            binding.troundImageView.setBitmaps(images);
        }
    }

    /**
     * Puts the photos into the cells, keeping each cell's pan and zoom.
     */
    public void setImages(List<Bitmap> bitmaps) {
        // A null list is ignored and the current photos stay, unlike loadImages, which clears
        // them.
        if (bitmaps == null) {
            return;
        }
        images.clear();
        images.addAll(bitmaps);
        binding.troundImageView.setBitmaps(images);
    }

    /**
     * Puts the photos into the cells, each fitted to its cell anew.
     */
    public void setCollageWithReplacedImages(List<Bitmap> bitmaps) {
        if (bitmaps == null) {
            return;
        }
        images.clear();
        images.addAll(bitmaps);
        // Each photo goes to the cell view tagged with its index; an index with no matching view
        // is skipped.
        for (int i = 0; i < images.size(); i++) {
            fitImageAt(i, images.get(i));
        }
    }

    public void replaceImage(int index, Bitmap bitmap) {
        if (index >= 0 && index < images.size()) {
            images.set(index, bitmap);
        }
        // The cell view is updated even when the index is outside the list, as long as a view
        // carries that tag.
        fitImageAt(index, bitmap);
    }

    private void fitImageAt(int index, Bitmap bitmap) {
        // findViewWithTag compares with equals, so the autoboxed Integer index matches the cell's
        // Integer tag.
        View view = binding.troundImageView.findViewWithTag(index);
        if (view instanceof CollageViewItemLayout) {
            ((CollageViewItemLayout) view).setImageBitmap(bitmap);
        }
    }

    public void refreshCollage() {
        // The drawing cache is rebuilt before invalidating, so the redraw that follows can use the
        // rebuilt cache.
        binding.troundImageView.rebuildDrawingCache();
        invalidateCollage();
    }

    /**
     * Undoes the pan, zoom, flips and turns of every cell's photo and clears the selection.
     */
    public void resetCollage() {
        binding.troundImageView.clearSelection();
        for (int i = 0; i < images.size(); i++) {
            View view = binding.troundImageView.findViewWithTag(i);
            // Cells without a source photo are skipped and left as they are.
            if (view instanceof CollageViewItemLayout && ((CollageViewItemLayout) view).getSrcImage() != null) {
                ((CollageViewItemLayout) view).resetImage();
            }
        }
    }

    /**
     * Lays the template out again, undoing dragged edges.
     */
    public void resetLayout() {
        // The LayoutInfo is rebuilt from the template points, so edge drags are lost while photos,
        // gap, radius and background carry over.
        buildLayout();
    }

    /**
     * Lets go of the cells' drawing caches and, with clearImages, of the photos and the background image.
     */
    public void release(boolean clearImages) {
        TRoundImageViewLayout layout = binding.troundImageView;
        layout.clearSelection();
        // Drawing caches are dropped in both cases; without clearImages, the photo list and the
        // background stay.
        layout.disableDrawingCache();
        if (clearImages) {
            layout.clearSelectedBitmaps();
            images.clear();
            // Both the image and the background are cleared, because applyBackground puts a
            // pattern into either one.
            binding.imageBackground.setImageDrawable(null);
            binding.imageBackground.setBackground(null);
        }
    }

    /**
     * Turns the selected cell's photo clockwise by degrees.
     */
    public void rotateSelected(float degrees) {
        binding.troundImageView.rotateSelectedForward(degrees);
    }

    /**
     * Turns the selected cell's photo anticlockwise by degrees.
     */
    public void tiltSelected(float degrees) {
        binding.troundImageView.rotateSelectedBackward(degrees);
    }

    public void setCollageBackgroud(PatternInfo pattern) {
        background = pattern;
        applyBackground();
    }

    private void applyBackground() {
        ImageView view = binding.imageBackground;
        PatternInfo pattern = background;
        // Both slots are cleared first because each case below fills only one. Colours and tiled
        // images go to the background, while gradients and cropped images go to the image
        // drawable.
        view.setImageDrawable(null);
        view.setBackground(null);
        if (pattern == null) {
            // With no pattern the background is white, and a transparent pattern lets whatever is
            // behind the view show through.
            view.setBackgroundColor(Color.WHITE);
        } else if (pattern.isTransparent()) {
            view.setBackgroundColor(Color.TRANSPARENT);
        } else if (pattern.isGradient()) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The gradient is stretched with FIT_XY to fill the whole collage.
            view.setImageDrawable(pattern.getGradientInfo().getDrawable(0));
        } else if (pattern.isColor()) {
            view.setBackgroundColor(pattern.getBgColor());
        } else {
            // A pattern image that cannot be loaded falls back to white instead of leaving the
            // background empty.
            Bitmap image = pattern.getImageBitmap();
            if (image == null) {
                view.setBackgroundColor(Color.WHITE);
            } else if (pattern.isTiledImage()) {
                // A tiled image repeats at its own pixel size across the view, while an untiled
                // one is scaled with CENTER_CROP to cover the view and is cropped at its edges.
                BitmapDrawable drawable = new BitmapDrawable(getResources(), image);
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                view.setBackground(drawable);
            } else {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageBitmap(image);
            }
        }
    }

    public void setIsTransForm(boolean isTransform) {
        binding.troundImageView.setIsTransform(isTransform);
    }

    @Override
    public Bitmap getBitmap(int index) {
        // A cell with no slot in the list gets null.
        return index >= 0 && index < images.size() ? images.get(index) : null;
    }
}

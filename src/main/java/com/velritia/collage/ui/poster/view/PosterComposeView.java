/*
 * Builds a poster on screen from a TPhotoComposeInfo and renders it to a bitmap. setComposeInfo
 * must come before refreshLayout, which rebuilds four stacked layers: a background image or
 * colour, one PosterMaskView per photo mask placed by layout margins, a decorate layer of stickers
 * and text, and a foreground image. Design coordinates are scaled through the shared static
 * TPhotoComposeInfo.scale. Dragging a mask's image drives an ImagesMovingView overlay, and on
 * release the images of the start and target masks are swapped. getImageResult redraws the same
 * layers onto a bitmap 1080 pixels wide.
 */
package com.velritia.collage.ui.poster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ai.photoeditor.fx.R;
import com.vellaria.ad.util.AdLog;
import com.velritia.collage.ui.poster.model.DecorateInfo;
import com.velritia.collage.ui.poster.model.PhotoMaskInfo;
import com.velritia.collage.ui.poster.model.PosterDecorateInfo;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;
import com.velritia.collage.view.ImagesMovingView;

import java.util.ArrayList;
import java.util.List;

public class PosterComposeView extends FrameLayout implements TDecorateInfosLayerView.DecorateTextClickListener, ImagesMovingView.MovingViewDelegate, PosterMaskView.OnSingleTapListener {

    private static final String TAG = "PosterComposeView";

    /**
     * Source layout for refreshLayout and for the output aspect ratio in getImageResult; while
     * null, refreshLayout does nothing.
     */
    private TPhotoComposeInfo composeInfo;

    private ImageView backgroundView;   //背景
    private FrameLayout maskContainer;  //蒙版
    private FrameLayout decorateContainer;
    private TDecorateInfosLayerView decorateLayer;  //装饰层
    private TDecorateInfosLayerTextHelpView textHelpView;   //文本帮助提示
    private ImageView foregroundView;   //前景层

    private ImagesMovingView movingView = null;

    /**
     * Width of the on-screen design space; refreshLayout derives the shared scale from it, and
     * getImageResult scales from it up to the output width.
     */
    private int designWidth = 640;
    private int designHeight = 640;

    /**
     * Rebuilt by refreshLayout in mask order, so list position equals each view's Integer tag and
     * the index used by selectIndex.
     */
    private ArrayList<PosterMaskView> maskViews = new ArrayList<>();
    private ArrayList<PosterDecorateInfo> decorateInfos = new ArrayList<>();

    /**
     * Mirrors the bitmaps handed to the masks; the setters write into it by mask index.
     */
    private ArrayList<Bitmap> images = new ArrayList<>();

    private Bitmap cachedBitmap;

    /**
     * Index into maskViews of the selected mask, -1 until a mask is tapped; deselectAllMasks
     * resets it to 0, not -1.
     */
    private int selectIndex = -1;

    private PosterComposeListener listener;


    /**
     * Callbacks to the host for swaps, selections and exchanges; any of them is skipped while no
     * listener is set.
     */
    public interface PosterComposeListener {
        void onMaskSwapped(int fromIndex, int toIndex);
        void onDecorateSelected(PosterElement decorater);
        void onMaskSelected(PosterMaskView maskView);
        void onMasksExchanged(PosterMaskView src, PosterMaskView dst);
    }

    public PosterComposeView(Context context) {
        super(context);
        initViews(context);
    }

    public PosterComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PosterComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates the layout straight into this FrameLayout, so the findViewById calls below
        // search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.view_poster_compose, this, true);

        backgroundView = findViewById(R.id.view_background);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        foregroundView = findViewById(R.id.view_foreground);

        maskContainer = findViewById(R.id.mask_container);

        //单击外部区域重置
        maskContainer.setOnTouchListener((v, event) -> {
            int action =  event.getActionMasked();
            if(action == MotionEvent.ACTION_DOWN){
                deselectAllMasks();
                if(null != listener){
                    listener.onMaskSelected(null);
                }
            }

            return false;
        });

        decorateContainer = findViewById(R.id.decorate_container);
        decorateLayer = new TDecorateInfosLayerView(getContext());
        decorateContainer.addView(decorateLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decorateLayer.setTextClickListener(this);

        // Added after the inflated layout, so the drag overlay is drawn above the mask and
        // decorate containers; it stays invisible until a drag starts.
        movingView = new ImagesMovingView(getContext());
        movingView.setVisibility(View.INVISIBLE);
        // 将交换界面加到上面布局上
        addView(movingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added last, so the text hint overlay sits above everything, including the drag overlay.
        textHelpView = new TDecorateInfosLayerTextHelpView(getContext());
        textHelpView.setVisibility(View.INVISIBLE);
        addView(textHelpView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDesignSize(int designWidth, int designHeight) {
        this.designWidth = designWidth;
        this.designHeight = designHeight;
    }

    public void setTextColor(int color) {
        decorateLayer.setCurSelectedDecorateTextColor(color);
    }

    public void setTextFont(Typeface typeface){
        decorateLayer.setCurSelectedDecorateTypeface(typeface);
    }

    public void setTextString(String str) {
        decorateLayer.setCurSelectedDecorateText(str);
    }

    public boolean isDecorateSelected() {
        return decorateLayer.hasSelectedDecorate();
    }

    public PosterElement getSelectedDecorate() {
        return decorateLayer.getSelectedDecorate();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    private void setAllMaskViewScrollable(boolean scroll) {
        for (int i=0; i<maskViews.size(); i++) {
            PosterMaskView maskView = maskViews.get(i);
            maskView.setMaskViewScrollable(scroll);
        }
    }

    /**
     * A null on either side gives false, so swapMaskImages then falls through to its own null
     * check and swaps nothing.
     */
    private boolean rectsEqual(Rect r1, Rect r2) {
        return (r1 != null && r2 != null
                && r1.left == r2.left
                && r1.top == r2.top
                && r1.bottom == r2.bottom
                && r1.right == r2.right);
    }

    /**
     * Called on touch release. It reads where the drag started and where it ended, finds the mask
     * at each rectangle, and swaps their bitmaps through setImage. The listener gets the two mask
     * tags, e.g. a drag from mask 2 onto mask 0 reports (2, 0). The overlay is hidden and cleared
     * whether or not a swap happened.
     */
    private void swapMaskImages() {
        if (movingView != null) {
            Rect r1 = movingView.getStartRect();
            Rect r2 = movingView.getTargetRect();
            // 目的地不变, 不需要交换
            if (!rectsEqual(r1, r2)) {
                if (r1 != null && r2 != null) {
                    PosterMaskView mv1 = findMaskViewByRect(r1);
                    PosterMaskView mv2 = findMaskViewByRect(r2);
                    if (mv1 != null && mv2 != null) {
                        // The tags were set to the loop index in refreshLayout, so they give each
                        // mask's position in composeInfo.photoMaskInfoArray.
                        int fromIndex = (Integer)mv1.getTag();
                        int toIndex = (Integer)mv2.getTag();

                        Bitmap b1 = mv1.getImage();
                        mv1.setImage(mv2.getImage());
                        mv2.setImage(b1);

                        if (null != listener) {
                            listener.onMaskSwapped(fromIndex, toIndex);
                        }
                    }
                }
            }

            movingView.setVisibility(View.INVISIBLE);
            // 清除边框
            movingView.setMovingImage(null, null);
            movingView.isMoving = false;
        }
    }

    private void onComposed(boolean bHide) {

    }

    /**
     * Matches on exact left, top, width and height taken from the mask's layout params, the same
     * values updateMaskRects and onMovingTouch use to build rectangles; the first match wins and
     * anything off by a pixel returns null.
     */
    private PosterMaskView findMaskViewByRect(Rect rect) {
        if (maskViews == null || maskViews.size() == 0) {
            return null;
        }
        for (int i=0; i<maskViews.size(); i++) {
            PosterMaskView maskView = maskViews.get(i);
            LayoutParams lp = (LayoutParams) maskView.getLayoutParams();
            int leftMargin = lp.leftMargin;
            int topMargin = lp.topMargin;
            int width = lp.width;
            int height = lp.height;

            if (rect.left == leftMargin
                    && rect.top == topMargin
                    && rect.width() == width
                    && rect.height() == height) {
                return maskView;
            }
        }

        return null;
    }

    private PosterMaskView getMaskView(int index) {
        if (index  >= 0 && maskViews != null && maskViews.size() > index) {
            return maskViews.get(index);
        } else {
            return null;
        }
    }

    private int indexOfMaskView(PosterMaskView maskView) {
        if (maskView != null && maskViews != null) {
            return maskViews.indexOf(maskView);
        } else {
            return -1;
        }
    }

    /**
     * Ignored unless at least as many bitmaps as masks are given; bitmap i goes to mask i, and any
     * extra bitmaps are kept in images but not shown.
     */
    public void setMaskImages(ArrayList<Bitmap> images) {
        if (images != null && maskViews != null && images.size() >= maskViews.size()) {
            this.images.clear();
            this.images.addAll(images);
            for (int i=0; i<maskViews.size(); i++) {
                maskViews.get(i).setImageWithReset(images.get(i), false);
            }
        }

        onComposed(false);
    }

    /**
     * images must already hold an entry at index, as setMaskImages fills it, because List.set does
     * not grow the list.
     */
    public void setMaskImageSilently(int index, Bitmap bitmap) {
        if (maskViews != null && maskViews.size() > index) {
            this.images.set(index, bitmap);
            maskViews.get(index).setImageWithReset(bitmap, false);
        }
    }

    /**
     * Unlike setMaskImageSilently, this goes through setImage rather than setImageWithReset(…,
     * false).
     */
    public void setMaskImage(int index, Bitmap bitmap) {
        if (maskViews != null && maskViews.size() > index) {
            images.set(index, bitmap);
            maskViews.get(index).setImage(bitmap);
        }

        if (index == 0) {
            onComposed(true);
        }

    }

    /**
     * The default decorate is added to decorateInfos and the layer but not to
     * composeInfo.decorateInfoArray, so those two lists stop lining up by index.
     */
    public void addDecorate() {
        PosterDecorateInfo decorateInfo = toDecorateInfo(DecorateInfo.createDefault());
        decorateInfos.add(decorateInfo);
        decorateLayer.addDecorate(decorateInfo);
    }

    public void setComposeInfo(TPhotoComposeInfo info) {
        composeInfo = info;
    }

    /**
     * Output is 1080 wide with height set by the compose aspect ratio: a 640×960 compose gives
     * 1080×1620. The canvas is scaled by 1080 / designWidth (1.6875 for 640), so each layer draws
     * in design coordinates. Layers are drawn back to front: background, each mask, decorates,
     * foreground.
     */
    public Bitmap getImageResult() {
        int outputWidth = 1080;
        int outputHeight = (composeInfo != null) ? (int)(outputWidth * composeInfo.height / composeInfo.width) : outputWidth;
        Bitmap resultBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        Canvas outputCanvas = new Canvas(resultBitmap);
        float scale = outputWidth * 1.0f / designWidth;
        outputCanvas.scale(scale, scale);

        backgroundView.draw(outputCanvas);

        for (int i=0; i<maskViews.size(); i++) {
            maskViews.get(i).drawLayers(outputCanvas);
        }

        decorateLayer.drawDecorates(outputCanvas);
        foregroundView.draw(outputCanvas);

        return resultBitmap;
    }

    public void flipSelectedMaskVertical() {
        // 默认选择第一个蒙版
        int index = getSelectIndex();
        // A negative selectIndex falls back to the first mask; the rotate and horizontal flip
        // below do the same.
        PosterMaskView maskView = getMaskView(index >= 0 ? index : 0);
        if (maskView != null) {
            maskView.flipVertical();
        }
    }

    public void flipSelectedMaskHorizontal() {
        int index = getSelectIndex();
        PosterMaskView maskView = getMaskView(index >= 0 ? index : 0);
        if (maskView != null) {
            maskView.flipHorizontal();
        }
    }

    public void rotateSelectedMask90() {
        int index = getSelectIndex();
        PosterMaskView maskView = getMaskView(index >= 0 ? index : 0);

        if (maskView != null) {
            maskView.rotate90();
        }
    }

    private void deselectAllMasks() {
        if (null != maskViews) {
            for (PosterMaskView view : maskViews) {
                view.setSelected(false);
            }
        }
        // Setting 0 rather than -1 means a later flip or rotate with nothing tapped acts on the
        // first mask.
        selectIndex = 0;
    }

    public void clearSelection() {
        deselectAllMasks();
        decorateLayer.clearSelection();
    }

    @Override
    public void onMovingTouch(MotionEvent arg0, View v) {
        // Masking with ACTION_MASK strips the pointer index, so multi-touch down and up variants
        // do not match these cases.
        int nAction = arg0.getAction() & MotionEvent.ACTION_MASK;
        switch (nAction) {
            case MotionEvent.ACTION_DOWN:
                // Swapping needs two masks; returning here leaves the overlay invisible, which the
                // ACTION_UP branch checks to skip the swap.
                if (maskViews.size() < 2) {
                    return;
                }

                if (movingView != null) {
                    // Target rectangles are rebuilt from current layout params before each drag,
                    // so they match what findMaskViewByRect will compare against.
                    updateMaskRects();
                    movingView.setVisibility(View.VISIBLE);
                }

                Rect r = new Rect();
                if (v instanceof MaskImageView) {
                    // The touched view is taken to be the MaskImageView inside a PosterMaskView,
                    // so its parent gives the mask's position and image.
                    PosterMaskView mv = (PosterMaskView) v.getParent();
                    LayoutParams lp = (LayoutParams) mv.getLayoutParams();
                    int leftMargin = lp.leftMargin;
                    int topMargin = lp.topMargin;
                    int width = lp.width;
                    int height = lp.height;

                    r.left = leftMargin;
                    r.right = leftMargin + width;
                    r.top = topMargin;
                    r.bottom = topMargin + height;
                    // Stores the mask's top-left so ACTION_MOVE can turn touch coordinates, which
                    // are local to the mask, into container coordinates.
                    offsetX = leftMargin;
                    offsetY = topMargin;
                    Bitmap image = mv.getImage();
                    if (movingView != null) {
                        movingView.setMovingImage(r, image);
                    }
                }
                downX = arg0.getX();
                downY = arg0.getY();
                break;

            case MotionEvent.ACTION_UP:
                if (movingView.getVisibility() == View.INVISIBLE) {
                    return;
                }

                swapMaskImages();

                setAllMaskViewScrollable(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (movingView != null) {
                    // For a mask at left margin 100 and a touch at local x 30, the overlay is
                    // moved to x 130.
                    int dx = (int) (arg0.getX() + offsetX);
                    int dy = (int) (arg0.getY() + offsetY);

                    movingView.moveTo(dx, dy);
                }
                break;
        }
    }

    @Override
    public void onDecorateClicked(PosterElement decorater) {
        AdLog.debug(TAG, " onDecorateClicked");
        if (null != decorater) {
            // Picking a decorate clears mask selection, and the selected decorate is marked
            // directly.
            deselectAllMasks();
            decorater.setSelected(true);
        }

        if (null != listener) {
            // A null decorate is still forwarded to the listener.
            listener.onDecorateSelected(decorater);
        }
    }

    @Override
    public void onPositionChanged(int nX, int nY) {

    }

    /**
     * Rebuilds every layer from composeInfo. Each layer has its own try block, so a bad colour
     * string or a failed bitmap load in one layer leaves the others to be built.
     */
    public void refreshLayout() {
        if (null == composeInfo) {
            return;
        }

        // Must run before any getScaledValue or getScaledRect call and before toDecorateInfo: with
        // designWidth 640 and a compose width of 1280 the scale is 0.5, halving every frame.
        TPhotoComposeInfo.scale = designWidth * 1.0f / composeInfo.width;

        //背景
        try {
            // For a picture-in-picture layout the background view is left as it was.
            if(composeInfo.isPip){
                onComposed(false);

            }else if(!TextUtils.isEmpty(composeInfo.backgroundImagePath)) {
                Bitmap bitmap = composeInfo.getBackgroundBitmap();
                if(null != bitmap){
                    backgroundView.setImageBitmap(bitmap);

                }else{
                    backgroundView.setImageBitmap(null);
                    // If the background image fails to load, this falls back to the given colour,
                    // or to white when no colour is given.
                    if(!TextUtils.isEmpty(composeInfo.backgroundColor)){
                        backgroundView.setBackgroundColor(Color.parseColor(composeInfo.backgroundColor));
                    }else{
                        backgroundView.setBackgroundColor(Color.WHITE);
                    }
                }

            }else if(!TextUtils.isEmpty(composeInfo.backgroundColor)) {
                backgroundView.setImageBitmap(null);
                backgroundView.setBackgroundColor(Color.parseColor(composeInfo.backgroundColor));

            }else {
                backgroundView.setImageBitmap(null);
                backgroundView.setBackgroundColor(Color.WHITE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //蒙版层
        try {
            maskContainer.removeAllViews();
            maskViews.clear();

            List<Rect> rects = new ArrayList<>();
            List<Path> paths = new ArrayList<>();

            // For each mask, the frame is scaled into a rectangle that fixes both the view's size
            // and margins and the drop target given to the overlay.
            for (int i=0; i<composeInfo.photoMaskInfoArray.size(); i++) {
                PhotoMaskInfo photoMaskInfo = composeInfo.photoMaskInfoArray.get(i);

                Rect r = new Rect(TPhotoComposeInfo.getScaledValue(photoMaskInfo.frame.left),
                        TPhotoComposeInfo.getScaledValue(photoMaskInfo.frame.top),
                        TPhotoComposeInfo.getScaledValue(photoMaskInfo.frame.right),
                        TPhotoComposeInfo.getScaledValue(photoMaskInfo.frame.bottom));

                rects.add(r);

                // Outline of the mask rectangle, passed to the overlay with the rectangles for
                // drawing drop targets.
                Path p = new Path();
                p.moveTo(r.left, r.top);
                p.lineTo(r.right, r.top);
                p.lineTo(r.right, r.bottom);
                p.lineTo(r.left, r.bottom);
                paths.add(p);

                PosterMaskView posterMaskView = new PosterMaskView(getContext(), photoMaskInfo);
                LayoutParams lp = new LayoutParams(r.width(), r.height());
                lp.topMargin = r.top;
                lp.leftMargin = r.left;
                // This tag is read back as the mask index in swapMaskImages.
                posterMaskView.setTag(i);

                posterMaskView.setMovingViewDelegate(this);
                posterMaskView.setSingleTapListener(this);

                maskContainer.addView(posterMaskView, lp);

                maskViews.add(posterMaskView);
            }

            movingView.setTargetRects(rects);
            movingView.setTargetPaths(paths);

        } catch (Exception e) {
            e.printStackTrace();
        }

        //装饰层
        try {
            decorateInfos.clear();

            for (int i=0; i<composeInfo.decorateInfoArray.size(); i++) {
                DecorateInfo info = composeInfo.decorateInfoArray.get(i);
                PosterDecorateInfo decorateInfo = toDecorateInfo(info);
                decorateInfos.add(decorateInfo);
            }

            // decorateInfos is built in the same order as composeInfo.decorateInfoArray, which
            // updateTextHelpTargets relies on.
            decorateLayer.setDecorateInfos(decorateInfos);

        } catch (Exception e) {
            e.printStackTrace();
        }

        //前景层
        try {
            if(!TextUtils.isEmpty(composeInfo.foregroundImagePath)){
                foregroundView.setImageBitmap(composeInfo.getForegroundBitmap());

            }else{
                foregroundView.setImageBitmap(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //装饰文本帮助提示
        showTextHelp();
    }

    @Override
    public void onSingleTap(PosterMaskView maskView) {
        PosterMaskView lastMaskView = getMaskView(selectIndex);
        if (lastMaskView != null) {
            lastMaskView.setSelected(false);
        }
        selectIndex = indexOfMaskView(maskView);
        if (null != listener) {
            listener.onMaskSelected(maskView);
        }
    }

    public void setPosterComposeViewDelegate(PosterComposeListener delegate) {
        listener = delegate;
    }

    /**
     * Converts a model decorate into what the layer draws, or returns null for null input. A
     * missing frame is replaced on the input itself by a 1×1 rectangle.
     */
    private PosterDecorateInfo toDecorateInfo(DecorateInfo info) {
        if(null == info){
            return null;
        }

        PosterDecorateInfo decorateInfo = new PosterDecorateInfo();

        Matrix matrix = new Matrix();
        float angle = info.angle;
        float r1 = 0;
        float r2 = 0;

        if(null == info.frame){
            info.frame = new RectF(0, 0, 1, 1);
        }

        // A non-zero angle rotates about half the scaled frame size: a 200×100 frame at scale 0.5
        // pivots at (50, 25). With no angle the pivot stays at the origin, where the zero rotation
        // has no effect.
        if (angle != 0) {
            r1 = info.frame.width() / 2 * TPhotoComposeInfo.scale;
            r2 = info.frame.height() / 2 * TPhotoComposeInfo.scale;
        }

        // 缩放倍数会影响旋转后的位置
        matrix.postRotate(angle, r1, r2);
        decorateInfo.matrix = matrix;

        if(null != info.imagePath && info.imagePath.length() > 0) {
            decorateInfo.bitmap = info.loadImage(info.imagePath);
        }

        decorateInfo.frame = info.frame;
        decorateInfo.bounds = new RectF(0, 0, info.frame.width(), info.frame.height());

        // 无框
        decorateInfo.borderColor = android.R.color.transparent;
        decorateInfo.borderWidth = 0f;
        decorateInfo.cornerRadius = 0f;

        decorateInfo.fontSize = info.fontSize;
        // With no colour string, textColor keeps the default from PosterDecorateInfo.
        if (!TextUtils.isEmpty(info.textColor)) {
            decorateInfo.textColor = Color.parseColor(info.textColor);
        }

        decorateInfo.renderedImage = null;
        decorateInfo.isText = info.isText();
        decorateInfo.type = info.type;

        decorateInfo.letterSpacing = info.letterSpacing;
        decorateInfo.textAlignment = info.alignment;
        decorateInfo.maxLength = info.maxLength;
        decorateInfo.text = info.text;
        decorateInfo.lineSpacing = info.lineSpacing;
        decorateInfo.fontName = info.fontName;
        decorateInfo.strokeColor = info.strokeColor;
        decorateInfo.strokeWidth = info.strokeWidth;

        decorateInfo.shadowColor = info.shadowColor;
        decorateInfo.shadowRadius = info.shadowRadius;
        decorateInfo.shadowOffsetX = info.shadowOffsetX;
        decorateInfo.shadowOffsetY = info.shadowOffsetY;

        decorateInfo.vertical = info.vertical;
        decorateInfo.showHelp = info.showHelp;

        // 长度上限不小于当前文本长度
        decorateInfo.maxTextLength = Math.max(info.maxLength, decorateInfo.text != null ? decorateInfo.text.length() : 0);
        decorateInfo.uppercase = info.uppercase;

        return decorateInfo;
    }


    private float downX;
    private float downY;
    private float offsetX;
    private float offsetY;

    /**
     * Called on ACTION_DOWN before a drag, it rebuilds the target rectangles from each mask's
     * margins and size, in mask order; the outline paths set in refreshLayout are left as they
     * were.
     */
    public void updateMaskRects() {
        if (maskViews != null && maskViews.size() > 0) {
            int count = maskViews.size();
            List<Rect> rects = new ArrayList<>(count);

            for (int i=0; i<count; i++) {
                Rect r = new Rect();
                PosterMaskView maskView = maskViews.get(i);
                LayoutParams lp = (LayoutParams) maskView.getLayoutParams();

                int leftMargin = lp.leftMargin;
                int topMargin = lp.topMargin;
                int width = lp.width;
                int height = lp.height;

                r.left = leftMargin;
                r.right = leftMargin + width;
                r.top = topMargin;
                r.bottom = topMargin + height;
                rects.add(r);
            }

            movingView.setTargetRects(rects);
        }
    }

    /**
     * The view stays opaque for one second, then fades over one second. Because fill-after is off,
     * alpha returns to full at the end, and the end callback hides the view instead.
     */
    public void fadeOutView(final View view) {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setStartOffset(1000);
        animation.setDuration(1000);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);// Add Animation
        animationSet.setRepeatCount(0);
        animationSet.setFillEnabled(true);
        animationSet.setFillAfter(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        view.startAnimation(animationSet);// start animation
    }

    /**
     * Builds one hint target for each text decorate with showHelp set, using its scaled frame
     * rounded to whole pixels and the angle from the compose info at the same index. An empty
     * result clears the hints with null. Any exception, such as an index that is out of range, is
     * caught and printed.
     */
    private void updateTextHelpTargets() {
        try {
            if (decorateInfos != null && decorateInfos.size() > 0) {
                List<TDecorateInfosLayerTextHelpView.TextHelpTarget> helpTargets = new ArrayList<>(decorateInfos.size());

                for (int i=0; i<decorateInfos.size(); i++) {
                    PosterDecorateInfo decorateInfo = decorateInfos.get(i);
                    DecorateInfo info = composeInfo.decorateInfoArray.get(i);
                    if (decorateInfo.isText && decorateInfo.showHelp) {
                        Rect r = new Rect();
                        TPhotoComposeInfo.getScaledRect(decorateInfo.frame).round(r);
                        TDecorateInfosLayerTextHelpView.TextHelpTarget target = textHelpView.createTarget(false, r, info.angle);
                        helpTargets.add(target);
                    }
                }

                if (textHelpView != null) {
                    if (helpTargets.size() > 0) {
                        textHelpView.setTargetRects(helpTargets);
                    } else {
                        textHelpView.setTargetRects(null);
                    }
                }

            } else {
                if (textHelpView != null) {
                    textHelpView.setTargetRects(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTextHelp() {
        // Targets are set before the hints are shown, so the first frame draws the current set;
        // the fade then hides the overlay after two seconds.
        if (textHelpView != null) {
            updateTextHelpTargets();
            textHelpView.setVisibility(View.VISIBLE);
            fadeOutView(textHelpView);
        }
    }
}

/*
 * A text sticker's state lives in two places: transform fields on the view, and a
 * TextStickerLayoutInfo that holds text, style and position for readers via getStickerLayoutInfo.
 * Setters only change state, except the two alpha setters, so refresh must follow. refresh
 * re-renders the bitmap, rebuilds the matrix, recomputes the corners and bounds, and notifies the
 * listener, in that order. That order matters because the corners depend on the matrix and the
 * matrix on the bitmap's size. Gestures call saveTransform at their start, then setImageRotate or
 * setImageScale with totals relative to that base.
 */
package com.velritia.collage.ui.custom.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;
import com.velritia.collage.ui.custom.text.helpr.TextFontManager;

/**
 * One text sticker of TextStickerComposeView. The text is rendered with its style (font, size, colour and alpha,
 * stroke, shadow, background pattern) into a content bitmap, which is drawn through a matrix: centred on the
 * sticker's centre, scaled by scale and rotated by -rotation degrees. A flipped sticker shows its content
 * mirrored. The sticker fills its parent, so its corner points are in the parent's coordinates.
 */
public class TextStickerView extends View {
    /**
     * Floor for every scale change, so pinching can never shrink the sticker to zero or turn the
     * factor negative.
     */
    private static final float MIN_SCALE = 0.05f;

    /** The sticker's angle with the opposite sign of the drawn one, as setImageRotate keeps it. */
    public float rotation = 0f;
    /**
     * Uniform factor on the content bitmap; 1 draws it at its rendered pixel size.
     */
    public float scale = 1.0f;

    /**
     * Bases captured by saveTransform. The gesture setters compute from these, not from the
     * current values, so repeated calls with a gesture's running total do not compound.
     */
    private float savedRotation = 0f;
    private float savedScale = 1.0f;

    /**
     * Centre in the parent's coordinates, where the middle of the content bitmap is placed.
     */
    private final PointF center = new PointF();
    private final Matrix matrix = new Matrix();
    /**
     * Rotation, offsets, text and style are written into it as they change, for outside readers.
     */
    private final TextStickerLayoutInfo layoutInfo = new TextStickerLayoutInfo();
    private TextFontInfo fontInfo;
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * The stroke colour is kept on the view, unlike the stroke size and enable flag, which live in
     * layoutInfo.
     */
    private int strokeColor = 0xFF000000;
    /**
     * When this is true and the text is empty, renderContent draws layoutInfo's hint text instead.
     */
    private boolean hintShown = false;

    /**
     * The rendered text at unscaled size. It is null until the first refresh, and while null
     * nothing is drawn and no point hits.
     */
    private Bitmap content;
    private int contentWidth;
    private int contentHeight;

    /**
     * Corners of the content after the matrix, in parent coordinates, set by updateCorners. The
     * getters return copies, so callers cannot move them.
     */
    private final PointF ltPoint = new PointF();
    private final PointF rtPoint = new PointF();
    private final PointF rbPoint = new PointF();
    private final PointF lbPoint = new PointF();

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * 12 dp of room around the text inside the bitmap. The background's corner radius is half of
     * it.
     */
    private final int padding;
    /**
     * 72 sp in pixels, used whenever layoutInfo.fontSize is 0 or less.
     */
    private final int defaultTextSize;

    private StickerListener listener;

    public interface StickerListener {
        void onChanged(TextStickerView stickerView);
    }

    public TextStickerView(Context context) {
        super(context);
        padding = AppUtils.dpToPx(context, 12f);
        defaultTextSize = AppUtils.spToPx(context, 72f);
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    /**
     * Renders the content again from the current text and style and moves the sticker to its current
     * transform.
     */
    public void refresh() {
        // renderContent must run first because updateMatrix centres on the new contentWidth and
        // contentHeight. updateCorners then maps through that matrix.
        renderContent();
        updateMatrix();
        updateCorners();
        invalidate();
        if (listener != null) {
            listener.onChanged(this);
        }
    }

    /**
     * Makes the current angle and scale the base that setImageRotate and setImageScale work from.
     */
    public void saveTransform() {
        savedRotation = rotation;
        savedScale = scale;
    }

    /**
     * Turns the sticker by degrees (clockwise on screen) from its saved angle.
     */
    public void setImageRotate(float degrees) {
        // Subtracts because rotation is stored with the opposite sign. E.g. a saved 10 and a 30°
        // gesture give rotation -20, and updateMatrix then turns by 20°.
        rotation = savedRotation - degrees;
        layoutInfo.rotation = rotation;
    }

    /**
     * Scales the sticker by factor from its saved scale.
     */
    public void setImageScale(float factor) {
        // E.g. a saved scale of 2.0 and a pinch factor of 0.01 give 0.02, which is raised to 0.05.
        // It takes effect after updateMatrix.
        scale = Math.max(MIN_SCALE, savedScale * factor);
    }

    /**
     * Sets the scale itself, and makes it the saved one.
     */
    public void setNewScale(float newScale) {
        scale = Math.max(MIN_SCALE, newScale);
        // Resetting the base makes the next gesture scale from this value.
        savedScale = scale;
    }

    public void translate(int dx, int dy) {
        moveTo((int) center.x + dx, (int) center.y + dy);
    }

    /**
     * Keeps the centre and layoutInfo's offsets equal. The drawn position and corners follow only
     * after updateMatrix and updateCorners.
     */
    public void moveTo(int x, int y) {
        center.set(x, y);
        layoutInfo.offsetX = x;
        layoutInfo.offsetY = y;
    }

    public PointF getCenter() {
        return new PointF(center.x, center.y);
    }

    public void updateMatrix() {
        // Moves the bitmap's middle to the origin, scales, turns by -rotation, then moves to the
        // centre, so scale and rotation pivot on the bitmap's middle. E.g. take a 200×100 bitmap,
        // scale 2, rotation 0 and centre (500,400). Corner (0,0) goes to (-100,-50), then
        // (-200,-100), then (300,300).
        matrix.reset();
        matrix.postTranslate(-contentWidth / 2f, -contentHeight / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(-rotation);
        matrix.postTranslate(center.x, center.y);
    }

    public void updateCorners() {
        // Corners run clockwise from the bitmap's top-left. Flipping happens in drawContent as a
        // mirror about the middle, so it leaves them unchanged.
        float[] pts = {0, 0, contentWidth, 0, contentWidth, contentHeight, 0, contentHeight};
        matrix.mapPoints(pts);
        ltPoint.set(pts[0], pts[1]);
        rtPoint.set(pts[2], pts[3]);
        rbPoint.set(pts[4], pts[5]);
        lbPoint.set(pts[6], pts[7]);
        // Axis-aligned box around the turned corners, truncated to ints. When rotated it is larger
        // than the sticker itself.
        layoutInfo.bounds = new Rect((int) Math.min(Math.min(pts[0], pts[2]), Math.min(pts[4], pts[6])),
                (int) Math.min(Math.min(pts[1], pts[3]), Math.min(pts[5], pts[7])),
                (int) Math.max(Math.max(pts[0], pts[2]), Math.max(pts[4], pts[6])),
                (int) Math.max(Math.max(pts[1], pts[3]), Math.max(pts[5], pts[7])));
    }

    public PointF getLTpt() {
        return new PointF(ltPoint.x, ltPoint.y);
    }

    public PointF getRTpt() {
        return new PointF(rtPoint.x, rtPoint.y);
    }

    public PointF getRBpt() {
        return new PointF(rbPoint.x, rbPoint.y);
    }

    public PointF getLBpt() {
        return new PointF(lbPoint.x, lbPoint.y);
    }

    /**
     * Whether the point (in the parent's coordinates) is on the sticker's turned and scaled box.
     */
    public boolean containsPoint(int x, int y) {
        if (content == null) {
            return false;
        }
        // Tests against the four mapped corners, so a rotated sticker is hit only inside its
        // turned box, not its axis-aligned bounds. The corners reflect the last updateCorners
        // call.
        return QuadrangleUtil.isInsideRect(ltPoint, rtPoint, rbPoint, lbPoint, new PointF(x, y));
    }

    public String getText() {
        return layoutInfo.labelText;
    }

    public void setLabelTextStr(String text) {
        layoutInfo.labelText = text;
        // Setting an empty text turns the hint on; setting any other text turns it off.
        hintShown = TextUtils.isEmpty(text);
    }

    /**
     * Shows the hint ("tap to input") in place of an empty text, until a text is set.
     */
    public void showHintText() {
        hintShown = true;
    }

    public TextStickerLayoutInfo getStickerLayoutInfo() {
        return layoutInfo;
    }

    public TextFontInfo getFontInfo() {
        return fontInfo;
    }

    public void setFontLabelFontInfo(TextFontInfo info) {
        fontInfo = info;
        // A null font gives the default typeface and leaves the layout's font fields as they were.
        typeface = TextFontManager.getTypeface(getContext(), info);
        if (info != null) {
            layoutInfo.fontIndex = info.resId;
            layoutInfo.fontPath = info.fontName;
        }
    }

    /**
     * The text size in pixels; 0 or less means the default size.
     */
    public void setFontLabelSize(int size) {
        layoutInfo.fontSize = size;
    }

    public void setTextColor(int color) {
        layoutInfo.textColor = color;
    }

    /**
     * The text's alpha, 0..255; takes effect at once.
     */
    public void setTextAlpha(int alpha) {
        layoutInfo.textAlpha = alpha;
        refresh();
    }

    /**
     * The background behind the text: a colour, a gradient or an image pattern; null, transparent or empty for
     * none.
     */
    public void setBGTexture(PatternInfo pattern) {
        layoutInfo.setBgPattern(pattern);
        // Transparent, empty and mosaic patterns switch the background off but are still stored as
        // bgPattern.
        layoutInfo.bgEnabled = pattern != null && !pattern.isTransparent() && !pattern.isEmpty() && !pattern.isMosaic();
        if (pattern != null && pattern.isColor()) {
            // Only colour patterns write bgColor. Other kinds keep the previous value, which
            // drawBackground reads only for colour patterns.
            layoutInfo.bgColor = pattern.getBgColor();
        }
    }

    /**
     * The background's alpha, 0..255; takes effect at once.
     */
    public void setBgAlpha(int alpha) {
        layoutInfo.bgAlpha = alpha;
        refresh();
    }

    public void setLabelStrokeColor(int color) {
        strokeColor = color;
        // The outline stays off until a positive size is set, whatever the colour.
        layoutInfo.strokeEnabled = layoutInfo.strokeSize > 0;
    }

    /**
     * The outline's width in pixels; 0 removes the outline.
     */
    public void setLabelStrokeSize(int size) {
        layoutInfo.strokeSize = size;
        layoutInfo.strokeEnabled = size > 0;
    }

    public void setShadowLabelColor(int color) {
        layoutInfo.shadowColor = color;
        // A colour alone turns the shadow on. With shadowVal still 0, renderContent then uses a
        // strength of 50.
        layoutInfo.shadowEnabled = true;
    }

    /**
     * The shadow's strength, 0..100 (its offset as a share of the largest one); 0 removes the shadow.
     */
    public void setShadowLabelVal(int value) {
        layoutInfo.shadowVal = value;
        layoutInfo.shadowEnabled = value > 0;
    }

    public boolean isFlip() {
        return layoutInfo.flipped;
    }

    public void setFlip(boolean flip) {
        layoutInfo.flipped = flip;
    }

    public void toggleFlip() {
        layoutInfo.flipped = !layoutInfo.flipped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas, bitmapPaint);
    }

    /**
     * Draws the sticker onto another canvas (the exported image), whose coordinates are this view's scaled by
     * saveScale.
     */
    public void drawOnCanvas(Canvas canvas, float saveScale, Paint paint) {
        canvas.save();
        // The scale is applied before drawContent concatenates the matrix, so every sticker
        // coordinate is multiplied by saveScale. E.g. with saveScale 2, a centre at (300,200)
        // lands at (600,400). A null paint uses the view's own anti-aliased, filtering paint.
        canvas.scale(saveScale, saveScale);
        drawContent(canvas, paint != null ? paint : bitmapPaint);
        canvas.restore();
    }

    private void drawContent(Canvas canvas, Paint paint) {
        if (content == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        if (layoutInfo.flipped) {
            // Mirrors about the bitmap's middle in its own space, after the matrix, so a flipped
            // sticker keeps its place, size and angle.
            canvas.scale(-1f, 1f, contentWidth / 2f, contentHeight / 2f);
        }
        canvas.drawBitmap(content, 0, 0, paint);
        canvas.restore();
    }

    private void renderContent() {
        String text = layoutInfo.labelText;
        // An empty text with the hint on renders the hint. Otherwise an empty text gives a bitmap
        // holding only padding and one empty line.
        if (TextUtils.isEmpty(text) && hintShown) {
            text = layoutInfo.hintText;
        }
        if (text == null) {
            text = "";
        }
        // Limit -1 keeps trailing empty lines, so "A\n" gives two lines and a bitmap two lines
        // tall.
        String[] lines = text.split("\n", -1);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(layoutInfo.fontSize > 0 ? layoutInfo.fontSize : defaultTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Line height is the font's ascent-to-descent span, with no extra leading.
        float lineHeight = metrics.descent - metrics.ascent;

        float textWidth = 0;
        for (String line : lines) {
            textWidth = Math.max(textWidth, textPaint.measureText(line));
        }
        float stroke = layoutInfo.strokeEnabled ? layoutInfo.strokeSize : 0;
        float shadowOffset = 0;
        if (layoutInfo.shadowEnabled) {
            // The offset is layoutInfo.shadowOffset scaled by strength / 100. E.g. an offset of 20
            // and a strength of 50 give 10 px. A strength of 0 with the shadow on counts as 50.
            int value = layoutInfo.shadowVal > 0 ? layoutInfo.shadowVal : 50;
            shadowOffset = layoutInfo.shadowOffset * value / 100f;
        }
        // Reserves room on every side for the padding, the outer half of the stroke and the
        // shadow, e.g. 36 + 4 + 10 = 50.
        float margin = padding + stroke + Math.abs(shadowOffset);
        // The width is at least one line height, so a short or empty text still gives a usable
        // bitmap. E.g. a widest line of 300 and a margin of 50 give a width of 400; three lines of
        // 90 give a height of 370.
        contentWidth = (int) Math.ceil(Math.max(textWidth, lineHeight) + 2 * margin);
        contentHeight = (int) Math.ceil(lines.length * lineHeight + 2 * margin);

        // The old bitmap is recycled before being replaced. The new size can differ, which is why
        // updateMatrix must follow.
        if (content != null && !content.isRecycled()) {
            content.recycle();
        }
        content = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(content);

        if (layoutInfo.bgEnabled && layoutInfo.bgPattern != null) {
            drawBackground(canvas, layoutInfo.bgPattern);
        }

        float x = contentWidth / 2f;
        // The first baseline sits one ascent below the top margin. Ascent is negative, hence the
        // subtraction.
        float y = margin - metrics.ascent;
        for (String line : lines) {
            if (layoutInfo.shadowEnabled) {
                Paint shadowPaint = new Paint(textPaint);
                // This pass draws filled text with a shadow layer. The later fill pass covers the
                // glyphs, so only the shadow remains visible around them. The blur is half the
                // offset, at least 1.
                shadowPaint.setShadowLayer(Math.max(1f, shadowOffset / 2f), shadowOffset, shadowOffset,
                        layoutInfo.shadowColor);
                shadowPaint.setColor(withAlpha(layoutInfo.textColor, layoutInfo.textAlpha));
                canvas.drawText(line, x, y, shadowPaint);
            }
            if (stroke > 0) {
                Paint strokePaint = new Paint(textPaint);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                // The width is doubled because the inner half of the stroke falls under the fill.
                // E.g. a size of 4 shows 4 px outside the glyphs.
                strokePaint.setStrokeWidth(stroke * 2);
                strokePaint.setColor(withAlpha(strokeColor, layoutInfo.textAlpha));
                canvas.drawText(line, x, y, strokePaint);
            }
            // Drawn last so the fill sits over the stroke and shadow. textAlpha scales the
            // colour's own alpha.
            textPaint.setColor(withAlpha(layoutInfo.textColor, layoutInfo.textAlpha));
            canvas.drawText(line, x, y, textPaint);
            y += lineHeight;
        }
    }

    private void drawBackground(Canvas canvas, PatternInfo pattern) {
        RectF rect = new RectF(0, 0, contentWidth, contentHeight);
        // The corner radius is half the padding, i.e. 6 dp.
        float radius = padding / 2f;
        int alpha = Math.max(0, Math.min(255, layoutInfo.bgAlpha));
        if (pattern.isGradient()) {
            // A gradient draws through the pattern's own drawable, which receives the corner
            // radius rather than being clipped here.
            Drawable drawable = pattern.getGradientInfo().getDrawable((int) radius);
            drawable.setBounds(0, 0, contentWidth, contentHeight);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        } else if (pattern.isColor()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(withAlpha(layoutInfo.bgColor, alpha));
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            // An image pattern needs its bitmap already loaded into layoutInfo; without it no
            // background is drawn.
            Bitmap image = layoutInfo.getBackgroundBitmap();
            if (image == null) {
                return;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(alpha);
            if (pattern.isTiledImage()) {
                paint.setShader(new BitmapShader(image, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            } else {
                BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Fills like centre-crop: the larger ratio covers both sides and the overflow is
                // centred. E.g. a 100×100 image on 400×200 scales by 4 to 400×400 and shifts up by
                // 100.
                float fit = Math.max(contentWidth / (float) image.getWidth(), contentHeight / (float) image.getHeight());
                Matrix local = new Matrix();
                local.setScale(fit, fit);
                local.postTranslate((contentWidth - image.getWidth() * fit) / 2f, (contentHeight - image.getHeight() * fit) / 2f);
                shader.setLocalMatrix(local);
                paint.setShader(shader);
            }
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    /**
     * The colour with its alpha multiplied by alpha / 255.
     */
    private static int withAlpha(int color, int alpha) {
        // The alpha argument is clamped to 0..255, then scales the colour's own alpha. E.g.
        // 0x80FF0000 with alpha 128 gives a = 128*128/255 = 64, i.e. 0x40FF0000.
        int a = Math.max(0, Math.min(255, alpha)) * (color >>> 24) / 255;
        return (a << 24) | (color & 0x00FFFFFF);
    }
}

package com.ai.photoart.fx.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.ai.photoart.fx.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

public class BrushDoodleView extends AppCompatImageView {

    private final String tag;

    private static final float TOUCH_TOLERANCE = 4;//移动多少距离才记录新的点
    private boolean enableTouch;//是否支持触摸

    private float lastX;
    private float lastY;

    /**
     * 画笔：画笔的样式、相关设置
     */
    private Paint paint;
    private float brushWidth;//画笔宽度

    private Canvas canvas;//画布
    private Bitmap bitmap;//位图
    private int viewWidth, viewHeight;//控件 高宽
    private Path path;//辅助点序列

    private boolean dirty;
    private ArrayList<Stroke> strokes = new ArrayList<>();
    private ArrayList<Stroke> undoneStrokes = new ArrayList<>();
    @BrushType
    private int brushType;

    private StrokeListener listener;

    public BrushDoodleView(Context context) {
        super(context);
        tag = StringDecoder.decode("", "");
        brushType = BrushType.PAINT;
        enableTouch = false;
        realColor = Color.BLACK;
        tintColor = Color.BLACK;
        init(context);
    }

    public BrushDoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tag = StringDecoder.decode("", "");
        brushType = BrushType.PAINT;
        enableTouch = false;
        realColor = Color.BLACK;
        tintColor = Color.BLACK;
        init(context);
    }

    public BrushDoodleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tag = StringDecoder.decode("", "");
        brushType = BrushType.PAINT;
        enableTouch = false;
        realColor = Color.BLACK;
        tintColor = Color.BLACK;
        init(context);
    }


    private static class Stroke {

        public int brushType;
        public float strokeWidth;
        public Path path;
        public Bitmap mask;

        public Stroke(int brushType, float strokeWidth, Path path) {
            this.brushType = brushType;
            this.strokeWidth = strokeWidth;
            this.path = path;
        }

        public Stroke(int brushType, float strokeWidth, Bitmap mask) {
            this.brushType = brushType;
            this.strokeWidth = strokeWidth;
            this.mask = mask;
        }
    }

    private void init(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        brushWidth = 20;
        // 画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        updatePaint(brushType, brushWidth);

        // 参数
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        viewWidth = dm.widthPixels;
        viewHeight = dm.heightPixels;

        // 画布
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        path = new Path();
    }

    private void updatePaint(@BrushType int brushType, float strokeWidth) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        if (brushType == BrushType.ERASE) {
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        } else if (brushType == BrushType.IMAGE) {
        } else {
            paint.setColor(realColor);
        }
    }

    public void clear() {
        brushType = BrushType.PAINT;
        brushWidth = 20;
        updatePaint(brushType, brushWidth);
        path = new Path();
        strokes.clear();
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        invalidate();
    }

    /**
     * 添加一个图片类型的笔画
     *
     * @param mask 图片蒙层
     */
    public void addBitmapStroke(Bitmap mask) {
        dirty = true;
        Stroke stroke = new Stroke(BrushType.IMAGE, 0, mask);
        strokes.add(stroke);
        onSizeChanged(viewWidth, viewHeight, viewWidth, viewHeight);
        invalidate();
        if (listener != null) {
            listener.onStrokesChanged();
        }
    }

    /**
     * 撤销所有操作
     */
    public void reset() {
        try {
            dirty = true;
            strokes.clear();
            undoneStrokes.clear();
            onSizeChanged(viewWidth, viewHeight, viewWidth, viewHeight);
            invalidate();
            if (listener != null) {
                listener.onStrokesChanged();
            }
        } catch (Exception exception) {
            StringDecoder.decode("", "");
            exception.getMessage();
        }

    }

    //绘制所有的笔画：重新绘制所有笔记的bitmap和canvas
    private void drawStrokes(Canvas canvas) {
        Iterator<Stroke> strokeIterator = strokes.iterator();
        while (strokeIterator.hasNext()) {
            Stroke stroke = strokeIterator.next();
            updatePaint(stroke.brushType, stroke.strokeWidth);
            if (stroke.brushType == BrushType.IMAGE) {
                RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
                canvas.drawBitmap(stroke.mask, null, rectF, null);
                this.canvas.drawBitmap(stroke.mask, null, rectF, null);
            } else {
                canvas.drawPath(stroke.path, paint);
                this.canvas.drawPath(stroke.path, paint);
            }
        }
        updatePaint(brushType, brushWidth);
        dirty = false;
    }

    /**
     * 恢复最近一次被移除的笔画
     */
    public void undo() {
        if (undoneStrokes.size() > 0) {
            Stroke stroke = undoneStrokes.get(undoneStrokes.size() - 1);
            strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
            updatePaint(stroke.brushType, stroke.strokeWidth);
            if (stroke.brushType == BrushType.IMAGE) {
                RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
                canvas.drawBitmap(stroke.mask, null, rectF, null);
            } else {
                canvas.drawPath(stroke.path, paint);
            }
            updatePaint(brushType, brushWidth);
            invalidate();
            if (listener != null) {
                listener.onStrokesChanged();
            }
        }
    }

    /**
     * 移除最后一笔并重绘
     */
    public void redo() {
        try {
            dirty = true;
            if (strokes.size() > 0) {
                undoneStrokes.add(strokes.remove(strokes.size() - 1));
                onSizeChanged(viewWidth, viewHeight, viewWidth, viewHeight);
                invalidate();
            }
            if (listener != null) {
                listener.onStrokesChanged();
            }
        } catch (Exception exception) {
            StringDecoder.decode("", "");
            exception.getMessage();
        }
    }

    public boolean hasUndo() {
        return undoneStrokes.size() > 0;
    }

    public boolean hasStrokes() {
        return strokes.size() > 0;
    }

    public boolean hasImageStroke(){
        for (Stroke stroke : strokes) {
            if (stroke.brushType == BrushType.IMAGE){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        dirty = true;

        // 重建位图
        bitmap = Bitmap.createBitmap(Math.max(10, w), Math.max(10, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        invalidate();
    }

    private int tintColor;
    private int realColor;

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        invalidate();
    }

    public void setRealColor(int realColor) {
        this.realColor = realColor;
        invalidate();
    }


    //绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.drawBitmap(bitmap, 0, 0, null);//绘制位图到画布，此时位图为初始绘图或者重绘使用

            if (!dirty) {
                if (!path.isEmpty()) {
                    canvas.drawPath(path, paint);//当有新的绘制点
                }
            } else {
                drawStrokes(canvas);//重新绘制所有笔画位图 和画布
            }
            canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void drawScaled(Canvas canvas, float scale) {
        Matrix matrix = new Matrix();
        try {
            Bitmap scaleBitmap = getBitmap();
            matrix.postScale(scale, scale);
            canvas.save();
            canvas.drawBitmap(scaleBitmap, matrix, null);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    //down
    private void touchDown(float x, float y) {
        undoneStrokes.clear();
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }


    /**
     * 贝塞尔曲线绘制笔记
     */
    //move
    private void touchMove(float x, float y) {
        float distX = Math.abs(x - lastX);
        float distY = Math.abs(y - lastY);

        if (distX >= TOUCH_TOLERANCE || distY >= TOUCH_TOLERANCE) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    //up
    private void touchUp() {
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);

        // add stroke
        Stroke stroke = new Stroke(brushType, brushWidth, new Path(path));
        strokes.add(stroke);

        path.reset();
        if (listener != null) {
            listener.onStrokesChanged();
        }
    }

    public void setBrushStrokeWidth(float strokeWidth) {
        brushWidth = strokeWidth;
        updatePaint(brushType, brushWidth);
    }

    public void setBrushType(@BrushType int brushType) {
        this.brushType = brushType;
        updatePaint(brushType, brushWidth);
    }

    public int getBrushType() {
        return brushType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public interface StrokeListener {
        void onStrokesChanged();
    }

    public StrokeListener getListener() {
        return listener;
    }

    public void setListener(StrokeListener listener) {
        this.listener = listener;
    }

    public @interface BrushType {

        int ERASE = -1;
        int PAINT = 0;
        int IMAGE = 1;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public boolean isEnableTouch() {
        return enableTouch;
    }

}

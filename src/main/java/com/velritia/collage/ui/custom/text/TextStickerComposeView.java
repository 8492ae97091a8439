/*
 * Hosts text sticker child views and turns touches into selection, dragging, corner-handle actions
 * and pinch or rotate edits of the selected sticker. A single-finger down picks the front-most
 * sticker under the finger and places one shared TextStickerActionView frame on its corners. Later
 * moves drag that sticker or, from the top-right handle, rotate and scale it about its center, and
 * the up event runs delete, copy or flip when the finger barely moved. Two-finger events go to the
 * scale and rotate detectors instead. All these paths share selectedView, stickerViews and the
 * frame, and an EditText must be supplied through setTextInput before the keyboard helpers or the
 * Done button can use it.
 */
package com.velritia.collage.ui.custom.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ai.photoart.fx.ui.camera.OnSingleClickListener;
import com.ai.photoeditor.fx.R;
import com.almeros.android.multitouch.gesturedetectors.RotateGestureDetector;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;

import java.util.ArrayList;

public class TextStickerComposeView extends FrameLayout {

    /**
     * 静态定义
     */

    private enum SingleTouchState {
        /**
         * Single_Start is set on down, Single_Move by the first move handled after it, and
         * Single_default by up or by any multi-pointer event; the first move only re-anchors the
         * points, so no translation happens until the second.
         */
        Single_default, Single_Start, Single_Move, Single_End
    }

    public enum EditMode {
        /**
         * Edit_Tap marks a touch that has not yet moved 3dp, so the up event may run a corner
         * action; Edit_Rotate marks a drag that began on the top-right handle; Edit_Default covers
         * plain dragging.
         */
        Edit_Default, Edit_Rotate, Edit_Tap
    }

    String TAG = "FontTextTouchView";

    /**
     * 手势
     */
    private SingleTouchState touchState;

    private EditText inputText;
    private EditMode editMode = EditMode.Edit_Default;

    /**
     * Position of the previous handled event; drag deltas are measured from it, and it is replaced
     * after every Move-state event.
     */
    private PointF lastPoint;
    /**
     * Anchor for rotate-and-scale drags, ending up at the first move event rather than the down
     * point, because that event re-anchors both points.
     */
    private PointF startPoint;
    /**
     * The sticker that every edit applies to; while it is null onTouchEvent returns false, so a
     * down on empty space is not consumed.
     */
    private TextStickerView selectedView = null;

    /**
     * Kept in most-recently-selected-first order: setTextViewSelect moves each selection to index
     * 0 and brings it to the front, so hit testing from index 0 meets the top sticker first.
     */
    private ArrayList<TextStickerView> stickerViews;

    /**
     * Counts stickers made by addText and copySelected to stagger new placements; deleteSelected
     * and clearAll leave it unchanged.
     */
    private int stickerCount;

    /**
     * Created lazily on the first selection and reused for every sticker; its visibility decides
     * whether the corner hit tests can report a hit.
     */
    private TextStickerActionView actionView = null;

    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotateDetector;

    /**
     * Callbacks to the host; onStickerClick receives null after a tap on empty space, and in this
     * class onStickerCountChanged is sent only from deleteSelected.
     */
    public interface TextStickerDelegate {
        /**
         * 点击事件
         */
        void onStickerClick(TextStickerView stickerView);

        /**
         * 开始拖动文字
         *
         * @param stickerView
         */
        void onStickerDragStart(TextStickerView stickerView);

        /**
         * Android软键盘输入的时候
         */
        void onTextInput(String content);

        //文本框个数变化
        void onStickerCountChanged(int count);
    }

    private TextStickerDelegate delegate;

    public void setDelegate(TextStickerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Both constructors set up the same state; the gesture detectors must exist before any
     * multi-pointer event, because that branch of onTouchEvent calls them directly.
     */
    public TextStickerComposeView(Context context) {
        super(context);
        touchState = SingleTouchState.Single_default;
        lastPoint = new PointF();
        startPoint = new PointF();
        selectedView = null;

        stickerViews = new ArrayList<>();

        stickerCount = 0;
        actionView = null;
        initGestureDetectors();
    }

    public TextStickerComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchState = SingleTouchState.Single_default;
        lastPoint = new PointF();
        startPoint = new PointF();
        selectedView = null;
        stickerViews = new ArrayList<>();
        stickerCount = 0;
        actionView = null;
        initGestureDetectors();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Exactly one pointer goes to the single-finger handlers; any action other than down or
        // move, including cancel, is handled as an up.
        if (event.getPointerCount() == 1) {
            // 单指
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handleMove(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                default:
                    onTouchUp(event);
                    break;
            }
        } else {
            // 多指
            editMode = EditMode.Edit_Default;
            // Resetting both states means that when the fingers drop back to one, the next move
            // only re-anchors lastPoint and startPoint instead of dragging by the jump from the
            // old position, and the final up skips corner actions.
            touchState = SingleTouchState.Single_default;
            rotateDetector.onTouchEvent(event);
            scaleDetector.onTouchEvent(event);
        }
        // Returning false for a down on empty space leaves that gesture to other views, and no
        // later events of it reach this one.
        return selectedView != null;
    }



    private void initGestureDetectors() {
        // Scale
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                new StringBuilder().append("scale:").append(scaleFactor);
                if (selectedView != null) {
                    selectedView.saveTransform();
                    selectedView.setImageScale(scaleFactor);
                    selectedView.updateMatrix();
                    selectedView.updateCorners();
                    updateActionView(selectedView);
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (selectedView != null) {
                    selectedView.saveTransform();
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (selectedView != null) {
                    selectedView.saveTransform();
                }
            }
        });
        // Rotate
        rotateDetector = new RotateGestureDetector(getContext(), new RotateGestureDetector.OnRotateGestureListener() {
            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                float angle = detector.getRotationDegreesDelta();
                if (selectedView != null) {
                    selectedView.saveTransform();
                    selectedView.setImageRotate(angle);
                    selectedView.updateMatrix();
                    selectedView.updateCorners();
                    updateActionView(selectedView);
                }
                return true;
            }

            @Override
            public boolean onRotateBegin(RotateGestureDetector detector) {
                if (selectedView != null) {
                    selectedView.saveTransform();
                }
                return true;
            }

            @Override
            public void onRotateEnd(RotateGestureDetector detector) {
                if (selectedView != null) {
                    selectedView.saveTransform();
                }
            }
        });
    }

    private void onTouchDown(MotionEvent event) {
        // selectStickerUnder also selects the hit sticker, which moves the frame onto it, so the
        // corner tests below use that sticker's corners rather than those of the previous
        // selection.
        if (!selectStickerUnder(event)) {
            // 点空白处隐藏矩形框
            if (actionView != null) {
                actionView.setVisibility(View.INVISIBLE);
            }
            // An empty selected sticker gets its hint text back before the selection is dropped
            // and the host is told nothing was clicked.
            removeEmptyText();
            selectedView = null;
            hideKeyboard();
            if (delegate != null) {
                delegate.onStickerClick(null);

            }
            return;
        }
        if (selectedView != null) {
            selectedView.saveTransform();
        }
        // 选中后判断命中动作区域
        if (hitRotate(event)) {
            // A down on the top-right handle makes this gesture a rotate-and-scale drag; every
            // other hit, the delete handle included, starts as a tap and becomes a drag only after
            // 3dp of movement.
            editMode = EditMode.Edit_Rotate;
        } else if (hitDelete(event)) {
            // 删除由 UP 处理
            editMode = EditMode.Edit_Tap;
        } else {
            editMode = EditMode.Edit_Tap;
        }
        lastPoint.x = event.getX();
        lastPoint.y = event.getY();
        startPoint.x = lastPoint.x;
        startPoint.y = lastPoint.y;
        touchState = SingleTouchState.Single_Start;
    }

    private void handleMove(MotionEvent event) {
        PointF newPoint = new PointF(event.getX(), event.getY());
        if (editMode == EditMode.Edit_Tap) {
            // lastPoint is left unchanged below the threshold, so the distance is always measured
            // from the down point, not from the previous move.
            double distance = Math.sqrt((newPoint.x - lastPoint.x) * (newPoint.x - lastPoint.x) + (newPoint.y - lastPoint.y) * (newPoint.y - lastPoint.y));
            if (distance < com.ai.photoart.fx.common.utils.AppUtils.dpToPx(getContext(), 3.0F)) {
                // 太小不移动
                return;
            } else {
                // Past the threshold the touch no longer counts as a tap, so the up event skips
                // corner actions, and the delegate learns that a drag started.
                editMode = EditMode.Edit_Default;
                if (delegate != null) {
                    delegate.onStickerDragStart(selectedView);
                }
            }
        }
        if (touchState == SingleTouchState.Single_default || touchState == SingleTouchState.Single_Start) {
            // The first move in a non-Move state only records the anchor and returns, so the
            // travel up to this point never moves the sticker.
            touchState = SingleTouchState.Single_Move;
            lastPoint.x = event.getX();
            lastPoint.y = event.getY();
            startPoint.x = lastPoint.x;
            startPoint.y = lastPoint.y;
            return;
        }

        if (touchState == SingleTouchState.Single_Move) {
            if (selectedView == null) {
                return;
            }
            // 开始移动
            if (editMode != EditMode.Edit_Rotate) {
                // Deltas are truncated to int on each event, so the sub-pixel part of every step
                // is dropped rather than carried to the next.
                float dx = event.getX() - lastPoint.x;
                float dy = event.getY() - lastPoint.y;
                if (selectedView != null) {
                    selectedView.translate((int) dx, (int) dy);
                    selectedView.updateMatrix();
                    selectedView.updateCorners();
                    updateActionView(selectedView);
                }
            } else {
                // 公式: 根据两边长度，求对边长度
                PointF pivot = selectedView.getCenter();
                // Triangle of the sticker center, startPoint and the current point: tempa is
                // center to start, tempb start to current, tempc center to current; the angle at
                // the center gives the rotation and tempc over tempa the scale, both measured from
                // startPoint, with no saveTransform between moves.
                double tempa = distance(startPoint.x, startPoint.y, pivot.x, pivot.y);
                double tempb = distance(event.getX(), event.getY(), startPoint.x, startPoint.y);
                double tempc = distance(event.getX(), event.getY(), pivot.x, pivot.y);
                // 防止为0
                if (tempa == 0.00) {
                    // Zero sides become 1 so the cosine and scale divisions never divide by zero;
                    // a finger exactly on the center gives tempc 1.
                    tempa = 1.00;
                }
                if (tempc == 0.00) {
                    tempc = 1.00;
                }
                if (tempb == 0.00) {
                    tempb = 1.00;
                }
                // 根据边长计算角度
                double cosb = (tempa * tempa + tempc * tempc - tempb * tempb)
                        / (2 * tempa * tempc);
                // Ratio of the two radii: starting 100px from the center and moving to 150px gives
                // a scale of 1.5.
                float scale = (float)(tempc / tempa);
                // Rounding can push the law-of-cosines value just outside the range -1 to 1, where
                // Math.acos returns NaN, so it is clamped.
                if (cosb > 1) {
                    cosb = 1;
                } else if (cosb < -1) {
                    cosb = -1;
                }
                // acos yields only 0 to π, so the side of the start-center line picks the sign:
                // with the center at (0,0), start at (100,0) and the finger at (0,100), the sides
                // are 100, about 141.4 and 100, cos is 0 and the angle π/2; y − a·x − b is
                // positive and start lies right of the center, so the result is −90 degrees.
                double angle = Math.acos(cosb);
                // 相对为0 初始值不同选择
                double tempangle;
                // 初始线段斜率
                float a = (pivot.y - startPoint.y) / (pivot.x - startPoint.x);
                // 初始线段保距
                float b = startPoint.y - a * startPoint.x;
                // 点在线段上侧 左移逆时针 否则反之 斜率为0细分
                if (((event.getY() - a * event.getX() - b) > 0
                        && startPoint.x > pivot.x)
                        || ((event.getY() - a * event.getX() - b) < 0
                        && startPoint.x < pivot.x))
                    tempangle = -angle;
                else
                    tempangle = angle;

                double degree = tempangle / Math.PI * 180;
                if (selectedView != null) {
                    selectedView.setImageRotate((float) degree);
                    selectedView.setImageScale(scale);
                    selectedView.updateMatrix();
                    selectedView.updateCorners();
                    updateActionView(selectedView);
                }
            }
        }
        // 需要重绘 转化都由中心点记录处理
        lastPoint = new PointF(event.getX(), event.getY());
    }

    private void onTouchUp(MotionEvent event) {
        if (selectedView != null) {
            selectedView.saveTransform();
        }
        // The delete handle is tested before the click callback so a delete tap is not also
        // reported as a click; any other up ending a touch that never reached the Move state is
        // reported, taps on the copy, flip or rotate handle included.
        boolean wasDeleteTap = hitDelete(event);
        if (touchState != SingleTouchState.Single_Move && !wasDeleteTap) {
            if (delegate != null) {
                delegate.onStickerClick(selectedView);
            }
        }

        // Corner actions run only while the touch stayed a tap, checked in the order delete, copy,
        // flip, so a point on more than one handle runs only the first.
        if (editMode == EditMode.Edit_Tap) {
            // 点击操作处理
            if (wasDeleteTap) {
                // 删除
                deleteSelected();
            } else if (hitCopy(event)) {
                // copy
                copySelected();
            } else if (hitFlip(event)) {
                // flip
                resetSelectedStyle();
            }
        }

        editMode = EditMode.Edit_Default;
        touchState = SingleTouchState.Single_default;
    }

    /**
     * Each hit test returns false while the frame is missing or hidden and truncates the
     * coordinates to int; delete is the top-left handle, rotate top-right, copy bottom-right and
     * flip bottom-left.
     */
    private boolean hitDelete(MotionEvent event) {
        if (actionView != null && actionView.getVisibility() == View.VISIBLE) {
            return actionView.hitTopLeft((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    private boolean hitCopy(MotionEvent event) {
        if (actionView != null && actionView.getVisibility() == View.VISIBLE) {
            return actionView.hitBottomRight((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    private boolean hitFlip(MotionEvent event) {
        if (actionView != null && actionView.getVisibility() == View.VISIBLE) {
            return actionView.hitBottomLeft((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    private boolean hitRotate(MotionEvent event) {
        if (actionView != null && actionView.getVisibility() == View.VISIBLE) {
            return actionView.hitTopRight((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    /**
     * Checks stickers from index 0, the most recently selected and front-most, and selects the
     * first whose area contains the point.
     */
    private boolean selectStickerUnder(MotionEvent event) {
        for (int i = 0; i < stickerViews.size(); ++i) {
            TextStickerView stickerView = stickerViews.get(i);
            if (stickerView.containsPoint((int) event.getX(), (int) event.getY())) {
                setTextViewSelect(stickerView);
                return true;
            }
        }
        return false;
    }

    private void deleteSelected() {
        if (selectedView != null) {
            stickerViews.remove(selectedView);
            removeView(selectedView);
            if (stickerViews.size() > 0) {
                // The last entry of stickerViews becomes the new selection; passing it to
                // setTextViewSelect moves it to index 0 and re-places the frame, while null only
                // hides the frame.
                selectedView = stickerViews.get(stickerViews.size() - 1);
            } else {
                selectedView = null;
                hideKeyboard();
            }
            setTextViewSelect(selectedView);
        }
        if (delegate != null) {
            // The count is sent even when nothing was selected, so no sticker was removed.
            delegate.onStickerCountChanged(stickerViews != null ? stickerViews.size() : 0);
        }
    }

    /**
     * Lets the style setters act on the front sticker instead of doing nothing when the selection
     * was cleared but stickers remain.
     */
    private void ensureSelection() {
        if (selectedView == null && stickerViews != null && stickerViews.size() > 0) {
            setTextViewSelect(stickerViews.get(0));
        }
    }

    /**
     * Called for the bottom-left handle; it only toggles the flip flag and redraws, and does
     * nothing without a selection.
     */
    private void resetSelectedStyle() {
        if (selectedView != null) {
            selectedView.toggleFlip();
            selectedView.refresh();
        } else {
            return;
        }
    }

    public void copySelected() {
        if (selectedView == null) {
            return;
        }
        TextStickerView stickerView = new TextStickerView(getContext());
        addView(stickerView);
        // Text color, background pattern and font size come from the layout info, while font,
        // flip, scale and text come from the view; the rotation is passed to setImageRotate
        // negated.
        TextStickerLayoutInfo layoutInfo = selectedView.getStickerLayoutInfo();
        stickerView.setTextColor(layoutInfo.textColor);
        stickerView.setBGTexture(layoutInfo.bgPattern);
        stickerView.setFontLabelSize(layoutInfo.fontSize);
        stickerView.setFontLabelFontInfo(selectedView.getFontInfo());
        stickerView.setFlip(selectedView.isFlip());
        stickerView.setImageScale(selectedView.scale);
        stickerView.setImageRotate(-selectedView.rotation);
        // The copy's center sits 20px right of and 20px below the original's, truncated to int.
        stickerView.moveTo((int) selectedView.getCenter().x + 20, (int) selectedView.getCenter().y + 20);
        stickerView.setLabelTextStr(selectedView.getText());
        stickerView.setListener(new TextStickerView.StickerListener() {
            @Override
            public void onChanged(TextStickerView stickerView) {

            }
        });
        stickerView.refresh();
        stickerViews.add(stickerView);
        // The copy counts toward stickerCount, which shifts later addText placements, and
        // setTextViewSelect makes it the selection at index 0.
        stickerCount++;
        setTextViewSelect(stickerView);
    }

    public void addText(String text) {
        // Places each new sticker diagonally off the view center, 50px per counted sticker,
        // wrapping past the limit to a start set by stickerCount modulo 8. In a 1080x1920 view the
        // limit is 540 − 290 = 250, so counts 0 to 5 use offsets 0 to 250; count 6 wraps to −540 +
        // 240 + 300 = 0 and lands at (540, 960), and count 8 wraps to −300 and lands at (240,
        // 660).
        int tx = stickerCount % 8;
        // 当前块移动距离
        float dx = stickerCount * 50;
        float dy = stickerCount * 50;
        // 超出范围时回绕
        if (dx > getWidth() / 2.0F - 240 - 50) {
            dx = - getWidth() / 2.0F + 240 + tx * 50;
            // 反向
            dy = dx;
        }
        dx += getWidth() / 2.0F;
        dy += getHeight() / 2.0F;

        TextStickerView stickerView = new TextStickerView(getContext());
        addView(stickerView);
        stickerView.setFontLabelSize(0);
        stickerView.moveTo((int) dx, (int) dy);
        stickerView.setNewScale(0.4f);
        stickerView.setLabelTextStr(text);
        stickerView.setListener(new TextStickerView.StickerListener() {
            @Override
            public void onChanged(TextStickerView stickerView) {

            }
        });
        stickerView.refresh();
        stickerViews.add(stickerView);
        stickerCount++;
        // Once selected, the keyboard is shown and syncInputText loads the new sticker's text into
        // the field for editing.
        setTextViewSelect(stickerView);
        showKeyboard();
        syncInputText();
    }

    /**
     * Paints each sticker onto the given canvas in stickerViews order, index 0 first; an exception
     * is printed and stops the remaining stickers for this call without reaching the caller.
     */
    public void drawStickers(Canvas canvas, float saveScale, Paint p) {
        try {
            if (stickerViews.size() > 0) {
                for (int i = 0; i < stickerViews.size(); i++) {
                    stickerViews.get(i).drawOnCanvas(canvas, saveScale, p);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInputLayout(FrameLayout inputLayout) {
        // The layout must contain both buttons, and Done reads inputText directly, so setTextInput
        // has to be called before Done is clicked.
        View btnCancel = inputLayout.findViewById(R.id.btn_input_cancel);
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancel does not apply the typed text; an empty selected sticker only gets its
                // hint text back.
                removeEmptyText();
                hideKeyboard();
            }
        });
        View btnDone = inputLayout.findViewById(R.id.btn_input_complete);
        btnDone.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With a selection the typed text replaces its label and the frame follows the new
                // bounds; with none the text is handed to onTextInput.
                if (selectedView != null) {
                    selectedView.setLabelTextStr(inputText.getText().toString());
                    selectedView.refresh();
                    updateActionView(selectedView);
                } else if (delegate != null) {
                    delegate.onTextInput(inputText.getText().toString());
                }
                hideKeyboard();
            }
        });
    }

    public boolean hasSelection() {
        return selectedView != null;
    }

    public void setTextInput(EditText inputText) {
        this.inputText = inputText;
    }

    public void syncInputText() {
        // The cursor is put at the end and then all text is selected, so the first keystroke
        // replaces it; with nothing selected the field is cleared.
        if (selectedView != null && inputText != null) {
            inputText.setText(selectedView.getText());
            inputText.setSelection(inputText.getText().length());
            inputText.selectAll();
        } else if (inputText != null) {
            inputText.setText("");
            inputText.setSelection(0);
            inputText.selectAll();
        }
    }

    public boolean isEmpty2() {
        return stickerViews == null || stickerViews.size() == 0;
    }

    public void selectFirst() {
        if (stickerViews != null && stickerViews.size() > 0) {
            // Assigning selectedView first means setTextViewSelect sees no change of selection and
            // skips removeEmptyText.
            selectedView = stickerViews.get(0);
            setTextViewSelect(selectedView);
        }
    }

    /**
     * 清空输入的文字和颜色样式
     */
    public void clearAll() {
        // Removes every sticker view and empties the list; stickerCount is kept, so later addText
        // placements continue from the old count, and no delegate callback is sent.
        if (stickerViews != null) {
            for (int i = 0; i < stickerViews.size(); i++) {
                removeView(stickerViews.get(i));
            }
            stickerViews.clear();
        }
        selectedView = null;
        // 隐藏矩形框
        if (actionView != null) {
            actionView.setVisibility(View.INVISIBLE);
        }
    }



    public void clearSelection() {
        // Only drops the selection and hides the frame; the keyboard and the hint state of an
        // empty sticker are left as they are.
        selectedView = null;
        // 隐藏矩形框
        if (actionView != null) {
            actionView.setVisibility(View.INVISIBLE);
        }
    }

    private void setTextViewSelect(TextStickerView textView) {
        // Switching to another sticker first restores the hint on the old selection if its text is
        // empty.
        if (selectedView != textView) {
            removeEmptyText();
        }
        // A null argument hides the frame and returns without changing selectedView.
        if (textView == null) {
            // 隐藏矩形框
            if (actionView != null) {
                actionView.setVisibility(View.INVISIBLE);
            }
            return;
        } else {
            textView.bringToFront();
        }
        selectedView = textView;

        // Moving the selection to index 0 keeps the list in the same front-to-back order that
        // bringToFront gives the sticker views.
        stickerViews.remove(selectedView);
        stickerViews.add(0, selectedView);

        // 更换矩形框
        if (actionView == null) {
            // The single frame is added as a child on first use; bringing it to the front after
            // the sticker keeps it drawn above the sticker.
            actionView = new TextStickerActionView(getContext());
            addView(actionView);
        }
        PointF leftTop = textView.getLTpt();
        PointF rightTop = textView.getRTpt();
        PointF rightBottom = textView.getRBpt();
        PointF leftBottom = textView.getLBpt();
        // Corners are truncated to int and passed clockwise from top-left.
        actionView.setCorners(toPoint(leftTop), toPoint(rightTop), toPoint(rightBottom), toPoint(leftBottom));
        actionView.setVisibility(View.VISIBLE);
        actionView.bringToFront();
    }

    private void updateActionView(TextStickerView textView) {
        // Only moves the frame's corners; visibility is left alone, and nothing happens before the
        // first selection has created the frame.
        if (textView != null && actionView != null) {
            PointF leftTop = textView.getLTpt();
            PointF rightTop = textView.getRTpt();
            PointF rightBottom = textView.getRBpt();
            PointF leftBottom = textView.getLBpt();
            actionView.setCorners(toPoint(leftTop), toPoint(rightTop), toPoint(rightBottom), toPoint(leftBottom));
        }
    }

    private void removeEmptyText() {
        // Nothing is removed: a null or empty text on the selected sticker makes it show its hint
        // and redraw, and the sticker stays in stickerViews.
        if (selectedView != null && (selectedView.getText() == null || selectedView.getText().isEmpty())) {
            selectedView.showHintText();
            selectedView.refresh();
        }
    }

    public void hideKeyboard() {
        if (inputText == null) {
            return;
        }
        boolean ime = false;
        WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(this);
        // Returns early when the insets are known and the IME is already hidden; with null insets
        // it still clears focus and asks for the IME to be hidden.
        if (insets != null && !insets.isVisible(WindowInsetsCompat.Type.ime())) {
            return;
        }
        inputText.clearFocus();
        setImeVisible(ime);
    }

    //设置文字颜色
    public void setTextStickerColor(int textColor) {
        // Each style setter calls ensureSelection first, so when stickers exist but none is
        // selected the change goes to index 0 of stickerViews.
        ensureSelection();
        if (selectedView != null) {
            selectedView.setTextColor(textColor);
            selectedView.refresh();
        }
    }

    //设置文字透明
    public void setTextAlpha(int textAlpha) {
        ensureSelection();
        if (selectedView != null) {
            selectedView.setTextAlpha(textAlpha);
        }
    }

    //设置背景颜色
    public void setTextBGColor(PatternInfo color) {
        ensureSelection();
        if (selectedView != null) {
            selectedView.setBGTexture(color);
            selectedView.refresh();
        }
    }

    public void setTextBgAlpha(int textBgAlpha) {
        ensureSelection();
        if (selectedView != null) {
            selectedView.setBgAlpha(textBgAlpha);
        }
    }

    public void setTextShadowColor(int textShadowColor) {
        ensureSelection();
        if (selectedView != null) {
            selectedView.setShadowLabelColor(textShadowColor);
            selectedView.refresh();
        }
    }

    public void setTextStickerShadowOffset(int shadow) {
        ensureSelection();
        if (selectedView != null) {
            selectedView.setShadowLabelVal(shadow);
            selectedView.refresh();
        }
    }

    public void setTextStickerStrokeColor(int textStrokeColor) {
        ensureSelection();
        if (selectedView != null) {
            selectedView.setLabelStrokeColor(textStrokeColor);
            selectedView.refresh();
        }
    }

    public void setTextStickerStrokeWidth(int textStrokeWidth) {
        ensureSelection();
        if (selectedView != null) {
            selectedView.setLabelStrokeSize(textStrokeWidth);
            selectedView.refresh();
        }
    }

    public void setTextFontInfo(TextFontInfo textFontInfo) {
        // A null font is ignored; a new font can change the sticker's bounds, so the frame is
        // updated afterwards.
        if (textFontInfo != null) {
            ensureSelection();
            if (selectedView != null) {
                selectedView.setFontLabelFontInfo(textFontInfo);
                selectedView.refresh();
                // 矩形框大小可变
                updateActionView(selectedView);
            }
        }
    }

    public TextStickerLayoutInfo getTextInfo() {
        // Returns null when nothing is selected.
        if (selectedView!=null) {
            return selectedView.getStickerLayoutInfo();
        }
        return null;
    }

    public void showKeyboard() {
        if (inputText == null) {
            return;
        }
        boolean ime = true;
        WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(this);
        // Skips the request when the IME is already visible, and asks to show it only if the field
        // actually took focus.
        if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime()))
            return;
        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.findFocus();
        boolean focused = inputText.requestFocus();
        if (focused) {
            setImeVisible(ime);
        }
    }

    public void setImeVisible(boolean visible) {
        // Uses the insets controller of inputText, so inputText must be set; a null controller
        // leaves the IME unchanged.
        WindowInsetsControllerCompat wic = ViewCompat.getWindowInsetsController(inputText);
        if (wic != null) {
            if (visible) {
                wic.show(WindowInsetsCompat.Type.ime());
            } else {
                wic.hide(WindowInsetsCompat.Type.ime());
            }
        }
    }

    private static Point toPoint(PointF p) {
        // Truncates toward zero, so (10.9, -0.5) becomes (10, 0).
        return new Point((int) p.x, (int) p.y);
    }

    private float distance(float x1, float y1, float x2, float y2) {
        float y = x1 - x2;
        float x = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }
}

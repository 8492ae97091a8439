/*
 * Keeps one PosterElement per decoration in a list whose order is both the drawing order and,
 * reversed, the hit-testing order. A touch counts as a tap only when it goes down and up on the
 * same element; that element becomes the single selection and is passed to the click listener. The
 * text setters act only when the selection is a text renderer and change it in place.
 */
package com.velritia.collage.ui.poster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.velritia.collage.ui.poster.model.PosterDecorateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The decorations of a poster (its texts and images), each rendered by a PosterElement at its place on the
 * poster. A tap on a decoration selects it and reports it to the click listener; a touch elsewhere clears the
 * selection and is left to the views below. The selected text can be edited (text, colour, typeface).
 */
public class TDecorateInfosLayerView extends View {
    private final List<PosterElement> elements = new ArrayList<>();
    /**
     * selected is the element chosen by the last tap; touched is the element under the current
     * finger, kept only between down and up.
     */
    private PosterElement selected;
    private PosterElement touched;
    private DecorateTextClickListener textClickListener;

    public interface DecorateTextClickListener {
        void onDecorateClicked(PosterElement decorater);
    }

    public TDecorateInfosLayerView(Context context) {
        super(context);
    }

    public void setTextClickListener(DecorateTextClickListener listener) {
        this.textClickListener = listener;
    }

    /**
     * Replaces the decorations with these, in drawing order.
     */
    public void setDecorateInfos(ArrayList<PosterDecorateInfo> infos) {
        elements.clear();
        // The old elements are dropped along with the selection, so the selection cannot point at
        // a removed element.
        selected = null;
        if (infos != null) {
            for (PosterDecorateInfo info : infos) {
                PosterElement element = createElement(info);
                if (element != null) {
                    elements.add(element);
                }
            }
        }
        invalidate();
    }

    /**
     * Adds a decoration on top of the others.
     */
    public void addDecorate(PosterDecorateInfo info) {
        PosterElement element = createElement(info);
        if (element != null) {
            // Its z order is the index it takes at the end of the list.
            element.setZOrder(elements.size());
            elements.add(element);
            invalidate();
        }
    }

    /**
     * The renderer of a decoration: a text renderer for a text, a bitmap renderer for an image; none for a
     * decoration with neither. The decoration's place (baseRect) is its frame.
     */
    private PosterElement createElement(PosterDecorateInfo info) {
        if (info == null || info.frame == null) {
            return null;
        }
        // baseRect and bounds are filled only when missing, and baseRect becomes the very same
        // RectF as frame, not a copy. bounds is the frame's size from 0,0, e.g. frame [100, 50,
        // 300, 150] gives [0, 0, 200, 100].
        if (info.baseRect == null) {
            info.baseRect = info.frame;
        }
        if (info.bounds == null) {
            info.bounds = new android.graphics.RectF(0, 0, info.frame.width(), info.frame.height());
        }
        if (info.isText) {
            return new PosterTextRender(info);
        }
        // An image decoration whose bitmap did not load gets no renderer and is left out of the
        // view.
        if (info.bitmap != null) {
            return new PosterBitmapRender(info);
        }
        return null;
    }

    /**
     * Draws every decoration onto the canvas, in this view's units.
     */
    public void drawDecorates(Canvas canvas) {
        for (PosterElement element : elements) {
            element.drawContent(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDecorates(canvas);
    }

    public void clearSelection() {
        // Redraws only when something was selected.
        if (selected != null) {
            selected.setSelected(false);
            selected = null;
            invalidate();
        }
    }

    public boolean hasSelectedDecorate() {
        return selected != null;
    }

    public PosterElement getSelectedDecorate() {
        return selected;
    }

    /**
     * Both the info and the renderer get the new text so they agree.
     */
    public void setCurSelectedDecorateText(String text) {
        if (selected instanceof PosterTextRender) {
            selected.getInfo().text = text;
            ((PosterTextRender) selected).setText(text);
            invalidate();
        }
    }

    public void setCurSelectedDecorateTextColor(int color) {
        if (selected instanceof PosterTextRender) {
            ((PosterTextRender) selected).setTextColor(color);
            invalidate();
        }
    }

    public void setCurSelectedDecorateTypeface(Typeface typeface) {
        if (selected instanceof PosterTextRender) {
            ((PosterTextRender) selected).setTypeface(typeface);
            // the layout keeps the measures of the old typeface until it is built again
            ((PosterTextRender) selected).setText(((PosterTextRender) selected).getText());
            invalidate();
        }
    }

    private PosterElement findElementAt(float x, float y) {
        // Searched from the end so the topmost drawn element wins where decorations overlap.
        for (int i = elements.size() - 1; i >= 0; i--) {
            PosterElement element = elements.get(i);
            if (element.containsPoint(x, y)) {
                return element;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = findElementAt(event.getX(), event.getY());
                if (touched == null) {
                    clearSelection();
                    // Returning false on down lets the rest of the gesture go to the views below,
                    // so a tap on empty space reaches them.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A selection happens only when the finger lifts over the element it went down on;
                // a drag off it selects nothing.
                if (touched != null && touched == findElementAt(event.getX(), event.getY())) {
                    // The previous selection is cleared only when another element is chosen; a tap
                    // on the selected one keeps it and reports it again.
                    if (selected != null && selected != touched) {
                        selected.setSelected(false);
                    }
                    selected = touched;
                    selected.setSelected(true);
                    invalidate();
                    if (textClickListener != null) {
                        textClickListener.onDecorateClicked(selected);
                    }
                }
                touched = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                return true;
            default:
                // Moves are claimed only while a gesture that started on an element is in
                // progress.
                return touched != null;
        }
    }
}

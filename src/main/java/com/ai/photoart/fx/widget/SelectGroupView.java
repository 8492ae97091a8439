/*
 * Keeps exactly one child of a LinearLayout in the selected state, driven by clicks.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of options of which one is selected: clicking a child selects it and clears the others.
 * The first child starts selected.
 */
public class SelectGroupView extends LinearLayout {

    public SelectGroupView(@NonNull Context context) {
        super(context);
    }

    public SelectGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other addView overloads of ViewGroup end in this one, so children inflated from XML
        // are hooked too; any click listener a child had is replaced.
        super.addView(child, index, params);
        child.setOnClickListener(this::select);
        // Only the child that brings the count to one is selected, so later additions leave the
        // selection alone.
        if (getChildCount() == 1) {
            child.setSelected(true);
        }
    }

    private void select(View selected) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == selected);
        }
    }
}

package com.qupworld.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Stand-in for the maker's bottom sheet behavior com.qupworld.lib.ui.QUpBottomSheetBehavior (not served): material's, whose swipe is its dragging. */
public class QUpBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public QUpBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        setDraggable(enabled);
    }
}

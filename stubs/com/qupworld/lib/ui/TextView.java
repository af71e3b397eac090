package com.qupworld.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for the maker's text view widget com.qupworld.lib.ui.TextView (not served): a plain AppCompatTextView. */
public class TextView extends AppCompatTextView {
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

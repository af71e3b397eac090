package com.qupworld.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for the maker's image view widget com.qupworld.lib.ui.ImageView (not served): a plain AppCompatImageView. */
public class ImageView extends AppCompatImageView {
    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

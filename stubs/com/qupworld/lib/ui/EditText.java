package com.qupworld.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Stand-in for the maker's text field widget com.qupworld.lib.ui.EditText (not served): a plain AppCompatEditText. */
public class EditText extends AppCompatEditText {
    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.qupworld.lib.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stand-in for the maker's list layout manager com.qupworld.lib.ui.CustomLayoutManager (not served): a vertical LinearLayoutManager. */
public class CustomLayoutManager extends LinearLayoutManager {
    public CustomLayoutManager(Context context) {
        super(context);
    }
}

/*
 * Builds a toolbar header from XML attributes. The constructor reads title, subtitle, mode,
 * navigation icon and background into fields, then inflateToolbar turns mode into a Mode and picks
 * a layout. It inflates that layout into this view and pushes the stored title, subtitle and
 * background onto it. The setters for title and subtitle fall back to the XML values when passed
 * null. getToolBar throws until inflateToolbar has assigned toolBar.
 */
package com.ralvalix.pegasus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.qupworld.plush.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StyleableAttrIds;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Header extends LinearLayout {
    public static final Header.Companion Companion = new Header.Companion(null);
    @NotNull
    public Toolbar toolBar;
    public Drawable background;
    @NotNull
    public String title = "";
    @NotNull
    public String subtitle = "";
    public int mode;

    @SuppressLint({"RestrictedApi"})
    public Header(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Attribute indices used below: 0 mode, 1 background, 2 navigation icon, 3 subtitle, 4
        // title. Missing strings become empty, and the array is recycled in the finally block even
        // if a read throws.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, StyleableAttrIds.Header, 0, 0);

        Drawable icon;
        try {
            String tmpString = a.getString(3);
            this.subtitle = tmpString != null ? tmpString : "";
            tmpString = a.getString(4);
            this.title = tmpString != null ? tmpString : "";

            // An absent mode reads as 0, which fromValue maps to TITLE_CENTER_AND_BACK_BUTTON.
            this.mode = a.getInt(0, 0);

            icon = a.getDrawable(2);
            this.background = a.getDrawable(1);
            if (this.background == null) {
                // With no background attribute the header falls back to the white color resource.
                this.background = ContextCompat.getDrawable(context, R.color.white);
            }
        } finally {
            a.recycle();
        }

        // Inflation must follow the attribute reads, because it applies the title, subtitle, mode
        // and background fields set above.
        this.inflateToolbar();
        if (icon != null) {
            this.getToolBar().setNavigationIcon(icon);
        }
    }

    public final int layoutFor(Header.Mode mode) {
        // Both modes share one layout, so mode currently changes which layout is chosen in name
        // only.
        switch (mode) {
            case TITLE_CENTER_AND_BACK_BUTTON:
            case TITLE_CENTER_AND_CLOSE_BUTTON:
                return R.layout.tools_bar;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void inflateToolbar() {
        Header.Mode modeEnum = Header.Mode.Companion.fromValue(this.mode);
        int layout = this.layoutFor(modeEnum);
        // Because a root is passed, View.inflate attaches the layout to this header and returns
        // the header itself. The toolbar lookup and the background therefore apply to this view,
        // not a separate child.
        View views = View.inflate(this.getContext(), layout, this);
        View toolbar = views.findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "view.findViewById(R.id.toolbar)");
        this.setToolBar((Toolbar) toolbar);
        this.getToolBar().setTitle(this.title);
        this.getToolBar().setSubtitle(this.subtitle);

        Drawable background = this.background;
        if (background != null) {
            ViewCompat.setBackground(views, background);
        }

    }

    public final void setNavigationVisible(boolean b) {
        // true sets the ic_navigation drawable, replacing any icon from the XML attribute; false
        // removes the navigation icon.
        this.getToolBar().setNavigationIcon(b ? ViewUtils.getDrawable(this.getContext(), R.drawable.ic_navigation) : null);
    }

    @NotNull
    public final Toolbar getToolBar() {
        Toolbar current = this.toolBar;
        if (current != null) {
            return current;
        } else {
            // Reached only if the toolbar is read before inflateToolbar assigns it; the throw ends
            // the method, so the null return is never used.
            Intrinsics.throwUninitializedPropertyAccessException("toolBar");
            return null;
        }
    }

    public final void setSubTitle(@Nullable CharSequence subtitle) {
        this.getToolBar().setSubtitle(subtitle != null ? subtitle : this.subtitle);
    }


    public final void setTitle(@Nullable CharSequence title) {
        // A null title restores the one read from XML, for example "" when the attribute was
        // absent.
        this.getToolBar().setTitle(title != null ? title : this.title);
    }

    public final void setToolBar(@NotNull Toolbar toolBar) {
        Intrinsics.checkNotNullParameter(toolBar, "<set-?>");
        this.toolBar = toolBar;
    }

    public enum Mode {
        TITLE_CENTER_AND_BACK_BUTTON(0),
        TITLE_CENTER_AND_CLOSE_BUTTON(1);

        public static final Companion Companion = new Companion(null);
        private int value;

        Mode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * Enum constants are shared, so changing a value alters what fromValue matches for every
         * Header.
         */
        public final void setValue(int value) {
            this.value = value;
        }

        public static final class Companion {

            public final Mode fromValue(int value) {
                Mode[] modes = values();

                for (Mode candidate : modes) {
                    if (candidate.getValue() == value) {
                        return candidate;
                    }
                }

                // An unknown value, for example 5, is logged and falls back to the back-button
                // mode rather than failing.
                Log.w("header", "Value: " + value + " not found for Header.Mode enum!");

                return Header.Mode.TITLE_CENTER_AND_BACK_BUTTON;
            }

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

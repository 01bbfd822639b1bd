package com.cyveZa.databinding;

import androidx.appcompat.widget.Toolbar;

/** The data binding compiler's output, written by hand. */
public class ToolbarBinding {

    public final Toolbar mToolBar;

    public ToolbarBinding(Toolbar mToolBar) {
        this.mToolBar = mToolBar;
    }
}

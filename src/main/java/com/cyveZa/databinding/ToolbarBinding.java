/*
 * Wraps the included toolbar so that callers reach it as includedToolbar.mToolBar.
 */
package com.cyveZa.databinding;

import androidx.appcompat.widget.Toolbar;

public class ToolbarBinding {

    public final Toolbar mToolBar;

    public ToolbarBinding(Toolbar mToolBar) {
        this.mToolBar = mToolBar;
    }
}

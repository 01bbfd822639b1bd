/*
 * Base activity that gives subclasses a toolbar setup, one shared progress dialog and a resume
 * hook. Every onResume runs the platform's resume work first and then the abstract onResumeCalled.
 */
package com.cyveZa;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class CustomAppCompatActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    public void showProgress(String message, boolean cancelable) {
        // Any dialog still showing is closed first, so repeated calls never stack dialogs and the
        // field always holds the newest one.
        dismissProgress();
        progressDialog = ProgressDialog.show(this, null, message, true, cancelable);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public abstract void onResumeCalled();

    @Override
    protected void onResume() {
        super.onResume();
        onResumeCalled();
    }
}

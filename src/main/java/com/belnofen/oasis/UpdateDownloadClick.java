/*
 * Closes the update dialog, then creates a DownAPK for Act_tab and the given APK URL and calls
 * check on it.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.oasis.util.DownAPK;

class UpdateDownloadClick implements View.OnClickListener {
    final Act_tab tab;
    final AlertDialog dialog;
    final String apkUrl;

    UpdateDownloadClick(Act_tab act_tab, AlertDialog alertDialog, String apkUrl) {
        tab = act_tab;
        dialog = alertDialog;
        this.apkUrl = apkUrl;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled first, so it is gone before check runs.
        dialog.cancel();
        new DownAPK(tab, apkUrl).check();
    }
}

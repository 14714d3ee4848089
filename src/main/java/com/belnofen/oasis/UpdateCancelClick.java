/*
 * Cancels the update dialog when its cancel control is clicked, leaving everything else as it was.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.view.View;

class UpdateCancelClick implements View.OnClickListener {
    final Act_tab tab;
    final AlertDialog dialog;

    UpdateCancelClick(Act_tab act_tab, AlertDialog alertDialog) {
        tab = act_tab;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}

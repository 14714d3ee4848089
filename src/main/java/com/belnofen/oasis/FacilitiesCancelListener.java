/*
 * Click handler that cancels its given AlertDialog, triggering any cancel listener on that dialog
 * before it is dismissed.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.view.View;

class FacilitiesCancelListener implements View.OnClickListener {
    final Act_bookClubs_facilities facilities;
    final AlertDialog dialog;

    FacilitiesCancelListener(Act_bookClubs_facilities facilities, AlertDialog dialog) {
        this.facilities = facilities;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}

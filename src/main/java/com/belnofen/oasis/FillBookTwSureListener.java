/*
 * Confirm button of the traditional Chinese booking dialog: it cancels the dialog first and then
 * asks the booking activity, reached through the submit listener, to run queryVip.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.view.View;

class FillBookTwSureListener implements View.OnClickListener {

    final FillBookSubmitListener fillBookListener;
    final AlertDialog dialog;
    
    FillBookTwSureListener(FillBookSubmitListener fillBookListener, AlertDialog dialog) {
        this.fillBookListener = fillBookListener;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.cancel();
        fillBookListener.fillBook.queryVip();
    }

}

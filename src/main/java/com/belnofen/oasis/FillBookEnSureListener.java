/*
 * Confirm button of the English booking popup: it dismisses the popup stored on the booking
 * activity, then calls queryVip to continue the booking.
 */
package com.belnofen.oasis;

import android.view.View;

class FillBookEnSureListener implements View.OnClickListener {

    final FillBookSubmitListener fillBookListener;
    
    FillBookEnSureListener(FillBookSubmitListener fillBookListener) {
        this.fillBookListener = fillBookListener;
    }

    @Override
    public void onClick(View v) {
        fillBookListener.fillBook.popupWindow.dismiss();
        fillBookListener.fillBook.queryVip();
    }
}

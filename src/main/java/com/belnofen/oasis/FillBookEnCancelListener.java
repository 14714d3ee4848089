/*
 * Cancel button of the English booking popup; it dismisses the popup window stored on the booking
 * activity without querying.
 */
package com.belnofen.oasis;

import android.view.View;

class FillBookEnCancelListener implements View.OnClickListener {

    final FillBookSubmitListener fillBookListener;
    
    FillBookEnCancelListener(FillBookSubmitListener fillBookListener) {
        this.fillBookListener = fillBookListener;
    }
    
    @Override
    public void onClick(View v) {
        fillBookListener.fillBook.popupWindow.dismiss();
    }

}

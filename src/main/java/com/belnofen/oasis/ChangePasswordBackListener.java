/*
 * Back-button handler that closes the owning Act_changePassword by calling finish on it.
 */
package com.belnofen.oasis;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
    final Act_changePassword changePassword;

    ChangePasswordBackListener(Act_changePassword changePassword) {
        this.changePassword = changePassword;
    }

    @Override
    public void onClick(View v) {
        changePassword.finish();
    }
}

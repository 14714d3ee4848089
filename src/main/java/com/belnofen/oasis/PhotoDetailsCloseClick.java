/*
 * Closes the photo details screen by finishing its activity on click.
 */
package com.belnofen.oasis;

import android.view.View;

class PhotoDetailsCloseClick implements View.OnClickListener {
    final Act_photoDetails details;

    PhotoDetailsCloseClick(Act_photoDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        details.finish();
    }
}

/*
 * Opens the about screen from the photo wall inside the about tab group. It is started without
 * flags under the id "Act_about", and its decor view becomes the group content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 关于
 */
class PhotoWallAboutClick implements View.OnClickListener {
    final Act_photeWall photoWallActivity;

    PhotoWallAboutClick(Act_photeWall wall) {
        photoWallActivity = wall;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(photoWallActivity.context, Act_about.class);
        View decorView = GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_about",
                intent).getDecorView();
        GroupAct_about.currentGroup.setContentView(decorView);
    }
}

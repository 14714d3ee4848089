/*
 * Switches the news screen to the shopping tab. The shopping label and underline take tvColor2,
 * the developers underline turns transparent, and the developers list and scroll area give way to
 * the coming-soon text.
 */
package com.belnofen.oasis;

import android.view.View;

class NewsShoppingTabClick implements View.OnClickListener {
    final Act_newsAndInformation newsActivity;

    NewsShoppingTabClick(Act_newsAndInformation information) {
        newsActivity = information;
    }

    @Override
    public void onClick(View view) {
        // This must undo every change NewsDevelopersTabClick makes, because each tab only resets the
        // views the other one set.
        newsActivity.developersLine.setBackgroundColor(newsActivity.getResources().getColor(R.color.transparent));
        newsActivity.developersText.setTextColor(newsActivity.getResources().getColor(R.color.tvColor3));
        newsActivity.shoppingText.setTextColor(newsActivity.getResources().getColor(R.color.tvColor2));
        newsActivity.shoppingLine.setBackgroundColor(newsActivity.getResources().getColor(R.color.tvColor2));
        // GONE rather than INVISIBLE takes both views out of the layout, so they leave no empty
        // space.
        newsActivity.developersList.setVisibility(View.GONE);
        newsActivity.contentScroll.setVisibility(View.GONE);
        newsActivity.shoppingSoonText.setVisibility(View.VISIBLE);
    }
}

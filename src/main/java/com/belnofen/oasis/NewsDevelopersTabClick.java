/*
 * Switches the news screen to the developers tab. The developers label and underline take
 * tvColor2, the shopping label dims to tvColor3, the coming-soon text is hidden, and the
 * developers list and scroll area are shown.
 */
package com.belnofen.oasis;

import android.view.View;

class NewsDevelopersTabClick implements View.OnClickListener {
    final Act_newsAndInformation newsActivity;

    NewsDevelopersTabClick(Act_newsAndInformation information) {
        newsActivity = information;
    }

    @Override
    public void onClick(View view) {
        // This mirrors NewsShoppingTabClick. Keep the two in step so that switching tabs leaves no
        // stale highlight.
        newsActivity.shoppingLine.setBackgroundColor(newsActivity.getResources().getColor(R.color.transparent));
        newsActivity.shoppingText.setTextColor(newsActivity.getResources().getColor(R.color.tvColor3));
        newsActivity.developersText.setTextColor(newsActivity.getResources().getColor(R.color.tvColor2));
        newsActivity.developersLine.setBackgroundColor(newsActivity.getResources().getColor(R.color.tvColor2));
        // The coming-soon text and the list area are shown as alternatives, so after either tab
        // click only one of them is visible.
        newsActivity.shoppingSoonText.setVisibility(View.GONE);
        newsActivity.developersList.setVisibility(View.VISIBLE);
        newsActivity.contentScroll.setVisibility(View.VISIBLE);
    }
}

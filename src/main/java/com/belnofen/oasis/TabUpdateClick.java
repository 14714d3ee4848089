/*
 * Requests update information from the sidebar. Each idle click builds a new ApiTask, registers
 * Act_tab as its listener and runs the "update" call with a type parameter and the current
 * language.
 */
package com.belnofen.oasis;

import android.view.View;

import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

//点击更新
class TabUpdateClick implements View.OnClickListener {
    final Act_tab tabActivity;

    TabUpdateClick(Act_tab act_tab) {
        tabActivity = act_tab;
    }

    @Override
    public void onClick(View view) {
        if (!Act_tab.sidebar.isAnimating()) {
            // The task is stored on the activity, replacing any earlier one.
            tabActivity.requestHelper = new ApiTask();
            tabActivity.requestHelper.setListener(tabActivity);
            ArrayList arrayList = new ArrayList();
            arrayList.add(new BasicNameValuePair("type", "22"));
            arrayList.add(new BasicNameValuePair("language", Act_tab.language));
            // REQUEST_UPDATE lets the shared listener tell this reply apart from its other
            // requests.
            tabActivity.requestHelper.execute(tabActivity, "update", arrayList, StaticData
                    .REQUEST_UPDATE);
        }
    }
}

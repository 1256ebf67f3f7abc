/*
 * Fills the search screen's history area with hot search words from the server. Status 100 passes
 * the parsed data to hotWordView, adds that view's root to historyLayout and shows the layout.
 * Other statuses and network failures show a toast and make the layout invisible. An empty body
 * only shows the generic error and leaves the layout as it was.
 */
package com.app.gift.Activity;

import android.text.TextUtils;
import android.view.View;

import com.app.gift.Entity.SearchHotWord;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class SearchHotWordCallback implements LoadServiceCallback {

    final SearchActivity activity;

    SearchHotWordCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "response:" + content);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.error_msg);
        } else {

            SearchHotWord searchHotWord = JsonUtil.fromJson(SearchHotWord.class, content);
            // A body that cannot be parsed still adds and shows the layout, with the hot word view
            // hidden inside it, so the layout appears without hot words.
            if (searchHotWord == null) {
                activity.hotWordView.hide();
                activity.historyLayout.addView(activity.hotWordView.getRootView());
                activity.historyLayout.setVisibility(View.VISIBLE);
            } else {
                switch (searchHotWord.getStatus()) {
                    case 100:
                        activity.hotWordView.setData(searchHotWord);

                        activity.historyLayout.addView(activity.hotWordView.getRootView());
                        activity.historyLayout.setVisibility(View.VISIBLE);

                        break;
                    default:
                        ToastUtil.showToast(searchHotWord.getMsg());
                        // INVISIBLE hides the layout but keeps its space in the screen.
                        activity.historyLayout.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.logInfo(activity.TAG, "error:" + error + "response:" + content);
        ToastUtil.showToast(R.string.network_error);
        activity.historyLayout.setVisibility(View.INVISIBLE);
    }
}

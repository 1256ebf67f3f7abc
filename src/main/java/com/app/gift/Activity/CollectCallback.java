/*
 * Handles the reply that lists the user's collected items for CollectActivity. On status 100 it
 * caches the parsed reply as JSON under the key "collect" and marks is_first_getcollect false. It
 * then copies the gift and strategy lists into the activity, shows their sizes, and posts the
 * string "collect" on the default EventBus. Status 2 or 3 clears login data and opens
 * LoginActivity; other statuses toast the server message.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.R;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

class CollectCallback implements LoadServiceCallback {
    final CollectActivity activity;

    CollectCallback(CollectActivity activity) {
        this.activity = activity; 
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "-------response:" + response);

        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.hint14);
            activity.showProgressBar(false);
            return;
        }

        AllCollectIDData data = JsonUtil.fromJson(AllCollectIDData.class, response);

        if (data == null) {
            // An unparsable body hides the overlay without any toast.
            activity.showProgressBar(false);
            return;
        }


        switch (data.getStatus()) {
            case 100:
                // The parsed object is re-serialized with Gson, so only the fields
                // AllCollectIDData maps are cached, not the raw response.
                String json = new Gson().toJson(data);

                DatabaseHelper helper = DatabaseHelper.getInstance(activity);
                helper.saveJson("collect", json);

                PrefUtil.putBoolean("is_first_getcollect", false);

                activity.showProgressBar(false);

                AllCollectIDData.DataEntity entity = data.getData();
                activity.giftItems = entity.getGifts();
                activity.strategyItems = entity.getStrategys();
                // The counts come from list sizes, so both lists must be non-null in a status 100
                // reply.
                activity.giftCountView.setText(String.valueOf(activity.giftItems.size()));
                activity.strategyCountView.setText(String .valueOf(activity.strategyItems.size()));

                // Posted last, after the cache, the preference and the counts are updated;
                // subscribers to String events receive it.
                EventBus.getDefault().post("collect");
                break;
            default:
                ToastUtil.showToast(data.getMsg());
                activity.showProgressBar(false);
                break;
            case 2:
                // Statuses 2 and 3 leave the progress overlay as it is.
                UserUtil.clearLoginInfo();
                Intent i = new Intent(activity, LoginActivity.class);
                activity.startActivity(i);

                break;
            case 3:
                UserUtil.clearLoginInfo();
                Intent i2 = new Intent(activity, LoginActivity.class);
                activity.startActivity(i2);

                break;
        }

    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Failures are only logged.
        LogUtil.logInfo(activity.TAG, "error:" + error + "----response:" + content);
    }
}

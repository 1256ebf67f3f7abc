/*
 * Handles the server reply to uncollecting the right-slot gift of a GiftCollectAdapter row,
 * identified by adapter.selectedId and adapter.selectedPosition set before the request. On status
 * 100 it removes the first matching id from the cached gifts list and saves the record under
 * "collect". If rightSoldOut is true for selectedPosition, it also drops that item from
 * adapter.items before redrawing. Status 2 or 3 sends the user to LoginActivity; other replies
 * show a toast and hide the progress bar.
 */
package com.app.gift.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Activity.LoginActivity;
import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.Entity.GeneralData;
import com.app.gift.R;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;
import com.google.gson.Gson;

import java.util.List;

class RightRemoveGiftCallback implements LoadServiceCallback {
    final GiftCollectAdapter adapter;

    RightRemoveGiftCallback(GiftCollectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            ToastUtil.showToast(R.string.loading_timeout);
            adapter.activity.showProgressBar(false);
            return;
        }
        GeneralData generalData = JsonUtil.fromJson(GeneralData.class, responseString);
        if (generalData == null) {
            ToastUtil.showToast(R.string.loading_timeout);
            adapter.activity.showProgressBar(false);
            return;
        }
        switch (generalData.getStatus()) {
            case 100:
                ToastUtil.showToast(generalData.getMsg());
                AllCollectIDData collectData = DatabaseHelper.getInstance(adapter.context).getCollectData();
                List<String> gifts = collectData.getData().getGifts();
                // Only the first match is removed, and saving, hiding the progress bar and
                // redrawing happen inside that match alone, so none of them run if the id is
                // absent. Breaking right after the removal keeps the loop from skipping the
                // element that shifts into slot temp.
                for (int temp = 0; temp < gifts.size(); temp++) {
                    if (gifts.get(temp).equals(adapter.selectedId)) {
                        gifts.remove(temp);
                        Gson gson = new Gson();
                        String toJson = gson.toJson(collectData);
                        LogUtil.logInfo(adapter.logTag, "取消toJson:" + toJson);
                        DatabaseHelper.getInstance(adapter.context).saveJson("collect", toJson);
                        adapter.activity.showProgressBar(false);
                        // Only a sold-out item leaves adapter.items; any other item stays in the
                        // list.
                        if (adapter.rightSoldOut.get(adapter.selectedPosition)) {
                            adapter.items.remove(adapter.selectedPosition);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            case 2:
                UserUtil.clearLoginInfo();
                Intent intent = new Intent(adapter.context, LoginActivity.class);
                adapter.context.startActivity(intent);
                break;
            case 3:
                UserUtil.clearLoginInfo();
                Intent intent3 = new Intent(adapter.context, LoginActivity.class);
                adapter.context.startActivity(intent3);
                break;
            default:
                ToastUtil.showToast(generalData.getMsg());
                adapter.activity.showProgressBar(false);
                break;
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ToastUtil.showToast(R.string.loading_fail);
        adapter.activity.showProgressBar(false);
    }
}

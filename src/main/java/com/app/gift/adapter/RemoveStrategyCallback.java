/*
 * Handles the server reply to uncollecting a strategy row of CollectAdapter, started by
 * removeCollect. On status 100 it deletes the row's id from the strategys list of the cached
 * collect record, saves the record as JSON under "collect", sets needRefresh to false and redraws.
 * If getView flagged that position as having a null title, the row itself is also removed from
 * adapter.items. Status 2 or 3 sends the user to LoginActivity; other failures show a toast and
 * hide the progress bar.
 */
package com.app.gift.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Activity.BaseActivity;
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

class RemoveStrategyCallback implements LoadServiceCallback {
    final CollectAdapter adapter;
    final BaseActivity activity;
    final int position;

    RemoveStrategyCallback(CollectAdapter adapter, BaseActivity activity, int position) {
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            ToastUtil.showToast(R.string.loading_timeout);
            activity.showProgressBar(false);
            return;
        }
        GeneralData generalData = JsonUtil.fromJson(GeneralData.class, responseString);
        if (generalData == null) {
            ToastUtil.showToast(R.string.loading_timeout);
            activity.showProgressBar(false);
            return;
        }
        switch (generalData.getStatus()) {
            case 100:
                ToastUtil.showToast(generalData.getMsg());
                // The record is logged under the adapter's logTag before and after the change, so
                // the two lines can be compared.
                AllCollectIDData collectData = DatabaseHelper.getInstance(adapter.context).getCollectData();
                Gson gson1 = new Gson();
                String toJson1 = gson1.toJson(collectData);
                LogUtil.logInfo(adapter.logTag, "取消前toJson:" + toJson1);
                AllCollectIDData.DataEntity dataEntity = collectData.getData();
                List<String> strategys = dataEntity.getStrategys();
                List<String> gifts = dataEntity.getGifts();
                // The row id is read from adapter.items.get(position) on each pass, so position
                // must still point at the row the request was sent for. Only the first match is
                // removed, and saving, hiding the progress bar and redrawing happen inside that
                // match alone.
                for (int temp = 0; temp < strategys.size(); temp++) {
                    if (strategys.get(temp).equals(adapter.items.get(position).getId())) {
                        strategys.remove(temp);
                        Gson gson = new Gson();
                        String toJson = gson.toJson(collectData);
                        LogUtil.logInfo(adapter.logTag, "取消后toJson:" + toJson);
                        DatabaseHelper.getInstance(adapter.context).saveJson("collect", toJson);
                        activity.showProgressBar(false);
                        adapter.needRefresh = false;
                        // Removing a flagged row shifts every later row up by one; for example
                        // removing position 2 of 5 moves the old position 3 to 2.
                        if (adapter.emptyTitleFlags.get(position)) {
                            adapter.items.remove(position);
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
                activity.showProgressBar(false);
                break;
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ToastUtil.showToast(R.string.loading_fail);
        activity.showProgressBar(false);
    }
}

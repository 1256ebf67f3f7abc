/*
 * Handles the server reply to adding one strategy row to the collection, as sent by
 * CollectAdapter.addCollect. Status 100 appends that row's id to the strategys list of the locally
 * cached collect record, saves the record back as JSON under "collect" and redraws the list.
 * Status 2 or 3 clears login info and opens LoginActivity. An empty, unparsable or other reply
 * shows a toast and hides the progress bar.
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
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;
import com.google.gson.Gson;

import java.util.List;

class AddStrategyCallback implements LoadServiceCallback {
    final CollectAdapter adapter;
    final BaseActivity activity;
    /**
     * Row index in adapter.items captured when the request was sent; it is read again on success
     * to find the id to store.
     */
    final int position;

    AddStrategyCallback(CollectAdapter adapter, BaseActivity activity, int position) {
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
                // The whole cached record is loaded, one id is appended to it in memory, and the
                // whole record is reserialised with Gson and saved.
                AllCollectIDData collectData = DatabaseHelper.getInstance(adapter.context).getCollectData();
                // No duplicate check is done.
                List<String> strategys = collectData.getData().getStrategys();
                strategys.add(adapter.items.get(position).getId());
                Gson gson = new Gson();
                String toJson = gson.toJson(collectData);
                DatabaseHelper.getInstance(adapter.context).saveJson("collect", toJson);
                activity.showProgressBar(false);
                adapter.needRefresh = true;
                // Redrawing makes getView query isStrategyCollected again for each visible row.
                adapter.notifyDataSetChanged();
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
        ToastUtil.showToast(R.string.loading_fails);
        activity.showProgressBar(false);
    }
}

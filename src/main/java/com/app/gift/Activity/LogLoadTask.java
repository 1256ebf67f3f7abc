/*
 * Loads log text off the UI thread. onPreExecute shows the activity's progress dialog and
 * doInBackground reads the log. onPostExecute stores the result in logContent, runs filterLog and
 * closes the dialog.
 */
package com.app.gift.Activity;

import android.os.AsyncTask;

import com.app.gift.util.LogUtil;

class LogLoadTask extends AsyncTask<String, Integer, String> {

    final LogActivity activity;

    LogLoadTask(LogActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchData(params);
    }

    /**
     * The execute arguments are ignored; only activity.date selects which log is read.
     */
    protected String fetchData(String... params) {
        return LogUtil.readLog(activity.date);
    }

    @Override
    protected void onPostExecute(String s) {
        showResult(s);
    }

    protected void showResult(String result) {
        activity.logContent = result;
        activity.filterLog();
        activity.progressDialog.cancel();
    }
}

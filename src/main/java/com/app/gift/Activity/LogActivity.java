/*
 * Lets the user read the locally written log for a chosen day and narrow it to the lines that
 * contain a search term. initUI binds the views, then initDate puts today's date on the date
 * button and starts LogLoadTask. The date button opens a picker whose choice goes to
 * LogDatePickerListener. Text typed in the search box reaches LogSearchWatcher. filterLog rebuilds
 * the shown text from the loaded content in logContent, then posts LogScrollTask to the scroll
 * view.
 */
package com.app.gift.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 本地日志查看页面
 */
public class LogActivity extends BaseActivity implements View.OnClickListener {

    Button dateButton;
    private TextView logTextView;
    ScrollView scrollView;
    private EditText searchEdit;

    /**
     * Stays null until loaded content is assigned; while it is null, filterLog leaves the text
     * view untouched.
     */
    String logContent = null;
    ProgressDialog progressDialog;

    private void initViews() {
        dateButton = (Button) findViewById(R.id.btn_select_date);
        dateButton.setOnClickListener(this);

        logTextView = (TextView) findViewById(R.id.tv_local_log);
        logTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new LogSearchWatcher(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载中...");
    }


    /**
     * Set to the current time by initDate and passed to LogUtil.clearLog, so clearing targets the
     * day this field holds.
     */
    Date date;

    /**
     * 将时间初始化为当前时间，并且加载日志文件
     */
    private void initDate() {
        date = new Date();
        // Gives a four-digit year, a two-digit month and a two-digit day joined by hyphens, in the
        // device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = sdf.format(date);
        dateButton.setText(formattedDate);
        loadLog();
    }

    /**
     * 选取日期
     */
    private void showDatePicker() {
        // The picker always opens on today's date from Calendar, not on the day held in date.
        // Calendar.MONTH is zero-based, which is the range DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new LogDatePickerListener(this), year, monthOfYear, dayOfMonth);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    /**
     * 加载日志
     */
    final void loadLog() {
        // execute() hands the reading to LogLoadTask, so this method returns before any log
        // content is available.
        new LogLoadTask(this).execute();
    }

    /**
     * 根据输入的信息过滤已加载的日志内容
     */
    final void filterLog() {
        if (logContent != null) {
            logTextView.setText("");
            String code = searchEdit.getText().toString().trim();
            // Because the query is trimmed, an empty query or one of only spaces shows the full
            // content unfiltered.
            if (code.equals("")) {
                logTextView.setText(logContent);
            } else {
                BufferedReader reader = new BufferedReader(new StringReader(logContent));
                StringBuilder builder = new StringBuilder();
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // This is a case-sensitive substring test. For example, query "ERR" keeps
                        // "10:01 ERR net" but drops "10:01 err net". Each kept line gets "\n", so
                        // the result ends with a newline, and no match leaves the view empty.
                        if (line.indexOf(code) >= 0) {
                            builder.append(line);
                            builder.append("\n");
                        }
                    }
                    logTextView.setText(builder.toString());
                } catch (IOException e) {
                    StringWriter stringWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter, true));
                    logTextView.append("解析日志异常:\n");
                    logTextView.append(stringWriter.toString());
                }
            }
            // Posted to the scroll view's message queue so it runs after the new text has been
            // set.
            scrollView.post(new LogScrollTask(this));
        }
    }

    /**
     * 清空本地日志
     */
    public void clearLog(View view) {
        // Removes the log for the day held in date, then reloads so the view shows what remains.
        LogUtil.clearLog(date);
        loadLog();
    }

    /**
     * 刷新本地日志
     */
    public void refreshLog(View view) {
        // Takes a View like clearLog, which is the signature a layout's onClick attribute
        // requires.
        loadLog();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_local_log;
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    protected void initUI() {
        setNavTitle("本地日志");
        initViews();
        initDate();
    }

    @Override
    public void onClick(View v) {
        // Every click lands here; the date button is the only view this activity registers as a
        // click listener.
        showDatePicker();
    }
}

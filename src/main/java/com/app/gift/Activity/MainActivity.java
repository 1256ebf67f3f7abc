/*
 * Hosts the three main tabs and the app's start-up and exit work. initUI binds the tab buttons and
 * registers NetworkChangeReceiver for connectivity changes. It then puts IndexFragment,
 * GoodsListFragment and MineFragment into a FragmentSwitcher tied to the tab group, and starts a
 * HomeController that is resumed on every onResume. Back must be pressed twice within five seconds
 * to leave; this sets isExiting, and onDestroy then closes the database and ends the process.
 */
package com.app.gift.Activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.gift.R;
import com.app.gift.adapter.FragmentSwitcher;
import com.app.gift.controller.HomeController;
import com.app.gift.fragment2.GoodsListFragment;
import com.app.gift.fragment2.IndexFragment;
import com.app.gift.fragment2.MineFragment;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.settings.CollectFirstRunReset;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主类
 */
public class MainActivity extends BaseActivity {

    private RadioGroup tabGroup;
    private RadioButton tabFirst, tabSecond, tabThird;
    private HomeController homeController;
    private FragmentSwitcher pagerAdapter;
    //再按一次退出应用
    private boolean isExiting = false;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts at 0, so the first back press is always far more than five seconds after it and
     * always shows the hint.
     */
    private long lastBackPressTime = 0;

    /**
     * ConnectivityManager提供了一些查询网络状态和操作网络设置的方法。
     * 它可以检测网络、发送广播、监听网络状态改变，以及在网络断开后进行故障切换。
     * 要使用CONNECTIVITY_SERVICE服务，可以通过调用Context.getSystemService(Context.CONNECTIVITY_SERVICE)这个方法来返回一个ConnectivityManager对象
     */
    ConnectivityManager connectivityManager;
    /**
     * 该类包含了所有以网络类型为基础的操作。目前对Wi-Fi和Mobile访问的支持是相近的；对于其它网络类型的支持只是一个基本的存根（无功能）。
     * 实例化NetworkInfo主要是针对不同的网络类型。我们通过getNetworkInfo(int)方法来达到这个目的。每一个网络类型都有一个唯一的整型标识符（例如，TYPE_MOBILE，TYPE_WIFI等），这个参数将在整个过程中报出。
     */
    NetworkInfo networkInfo;
    /**
     * 初始化控件
     */
    private void initTabs() {
        tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
        tabFirst = (RadioButton) findViewById(R.id.tabFirst);
        tabSecond = (RadioButton) findViewById(R.id.tabSecond);
        tabThird = (RadioButton) findViewById(R.id.tabThird);

        // picSize is set to "180" only when Wi-Fi is not connected; otherwise ApiHelper keeps its
        // current value.
        if (!CommonUtil.isWifiConnected(this)) {
            ApiHelper.picSize = "180";
        }
        // Stores a new value on every call, "gift_" plus five random characters, which replaces
        // any earlier "uq".
        PrefUtil.putString("uq", "gift_" + CommonUtil.randomString(5));
        registerNetworkReceiver();

    }

    /**
     * 注册网络状况监听广播
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here in initTabs and released in onDestroy through unregisterNetworkReceiver.
        registerReceiver(mainReceiver, intentFilter);
    }

    /**
     * 该类主要接收来自android系统的各种广播动作。系统会推荐android设备产生各种广播，
     * 例如，当用户在设置里调整了时区，或者开启了飞行模式，亦或者是低电量警告。
     * BroadcastReceiver可以接收这些广播，并根据获取的内容做出响应。
     * 另外APP也可通过调用Context.sendBroadcast()或Context.sendOrderedBroadcast()方法，将一个Intent对象作为参数来自行发送广播
     */
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

    /**
     * 处理后台网络监听的广播
     */
    private BroadcastReceiver mainReceiver = new NetworkChangeReceiver(this);


    /**
     * 初始化主tab对应的页面
     */
    private void initFragments() {
        // The list order is the order handed to FragmentSwitcher along with tabGroup. initTabs
        // must run first, or tabGroup would still be null here.
        fragments.add(new IndexFragment());
        fragments.add(new GoodsListFragment());
        fragments.add(new MineFragment());
        pagerAdapter = new FragmentSwitcher(this, fragments, R.id.group, tabGroup);
        pagerAdapter.setAnimated(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initUI() {
        initTabs();
        initFragments();
        homeController = new HomeController(this);
        homeController.start();
    }

    /**
     * 释放网络状况监听
     */
    private void unregisterNetworkReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onDestroy carry on.
        try {
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long currentTime = System.currentTimeMillis();
                // For example, a press at time T shows the hint and records T. A press at T+3000
                // ms is within 5000 ms and exits. A press at T+6000 ms shows the hint again and
                // starts a new window.
                if (currentTime - lastBackPressTime > 5 * 1000) {
                    ToastUtil.showToast("再按一次退出礼物世界");
                    lastBackPressTime = currentTime;
                    // Returns false without calling super.onKeyDown, which skips the default back
                    // handling, so the activity stays open.
                    return false;
                } else {
                    LogUtil.logInfo(TAG, "退出执行了");
                    isExiting = true;
                    return super.onKeyDown(keyCode, event);
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The body is empty and super is not called, so nothing is written into the bundle here.
     */
    @Override
    protected void onSaveInstanceState(Bundle oldInstanceState) {

    }

    @Override
    protected void onDestroy() {
        if (mainReceiver != null) {
            unregisterNetworkReceiver();
        }
        if (isExiting) {
            isExiting = false;
            // 结束进程前先关闭数据库
            DatabaseHelper.getInstance(this).closeDatabase();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        CollectFirstRunReset.resetFirstRunFlags();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // homeController is created in initUI, so this call needs initUI to have run first.
        homeController.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}

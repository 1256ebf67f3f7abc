package com.app.gift.controller;

import com.app.gift.Activity.MainActivity;

/**
 * 首页的控制器:MainActivity 创建后调用 start,每次回到前台调用 resume。首页启动要做的事
 * (底部标签、首个页面、网络监听)都已由 MainActivity 和 FragmentSwitcher 完成,这里不再另做工作。
 */
public class HomeController {

    private final MainActivity activity;

    public HomeController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Both hooks are empty, so calling them, in any order, has no effect.
     */
    public void start() {
    }

    public void resume() {
    }
}

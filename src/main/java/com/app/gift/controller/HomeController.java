package com.app.gift.controller;

import com.app.gift.Activity.MainActivity;

/**
 * 首页的控制器:MainActivity 创建后调用 start,每次回到前台调用 resume
 */
public class HomeController {

    private final MainActivity activity;

    public HomeController(MainActivity activity) {
        this.activity = activity;
    }

    public void start() {
    }

    public void resume() {
    }
}

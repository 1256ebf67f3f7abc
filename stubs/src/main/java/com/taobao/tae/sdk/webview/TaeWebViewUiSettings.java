package com.taobao.tae.sdk.webview;

/** Stand-in for the Taobao (Alibaba TAE) SDK's item page settings. */
public class TaeWebViewUiSettings {
    public String title;
}

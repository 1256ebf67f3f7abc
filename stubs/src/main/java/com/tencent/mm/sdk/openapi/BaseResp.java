package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's response base type; errCode 0 means the user agreed. */
public abstract class BaseResp {
    public int errCode;
}

package com.alibaba.sdk.android.session.model;

/** Stand-in for the Taobao (Alibaba TAE) SDK's signed-in user. */
public class User {
    public String id;
    public String nick;
}

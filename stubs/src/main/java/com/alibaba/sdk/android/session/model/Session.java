package com.alibaba.sdk.android.session.model;

/** Stand-in for the Taobao (Alibaba TAE) SDK's login session. */
public class Session {
    private final User user;

    public Session(User user) {
        this.user = user;
    }

    public String getUserId() {
        return user.id;
    }

    public User getUser() {
        return user;
    }
}

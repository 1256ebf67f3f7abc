package com.app.gift.Entity;

/**
 * Adding, removing or reordering constants changes ordinal() and values().
 */
public enum ShareOption$ShareType {
	WECHAT, WECHAT_CIRCLE, QQ, QZONE, SINA
}

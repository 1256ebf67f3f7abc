package com.app.gift.Entity;

/**
 * 验证码接口的应答
 */
public class SecurityCode extends BaseData<String> {
}

package com.app.gift.Entity;

/**
 * 通用应答;反馈接口的 data 是验证码图片地址
 */
public class GeneralData extends BaseData<String> {
}

package com.tencent.tauth;

/** Stand-in for the QQ open SDK's error type. */
public class UiError {
}

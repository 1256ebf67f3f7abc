package com.app.gift.model;

public class ItemInfo {
  private int code;
  private int size;
  private String title;

  public ItemInfo(int code, String title, int size) {
    this.code = code;
    this.title = title;
    this.size = size;
  }

  public int getCode() {
    return code;
  }

  public int getSize() {
    return size;
  }

  public String getTitle() {
    return title;
  }
}

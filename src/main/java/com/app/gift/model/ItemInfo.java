/*
 * Holds a code, title and position fixed at construction; the constructor takes them in the order
 * code, title, position.
 */
package com.app.gift.model;

public class ItemInfo {
  private int code;
  private int position;
  private String title;

  public ItemInfo(int code, String title, int position) {
    this.code = code;
    this.title = title;
    this.position = position;
  }

  public int getCode() {
    return code;
  }

  public int getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }
}

/*
 * Wraps one int set at construction and read through getValue.
 */
package com.app.gift.model;

public class CodeHolder {

  private int value;

  public CodeHolder(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}

/*
 * Holds a label and a count, both fixed at construction and read-only.
 */
package com.app.gift.model;

public class CountedItem {
  private String label;
  private int count;

  public CountedItem(String label, int count) {
    this.label = label;
    this.count = count;
  }

  public String getLabel() {
    return label;
  }

  public int getCount() {
    return count;
  }
}

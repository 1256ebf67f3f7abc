/*
 * Holds a search keyword, a sort order and a tab index behind plain getters and setters; the
 * strings start as null and the tab as 0.
 */
package com.app.gift.model;

public class SearchEvent {

  private String keyword;
  private String order;
  private int tabIndex;

  public int getTabIndex() {
    return tabIndex;
  }

  public void setTabIndex(int tabIndex) {
    this.tabIndex = tabIndex;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public String getKeyword() {
    return keyword;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public String getOrder() {
    return order;
  }

}

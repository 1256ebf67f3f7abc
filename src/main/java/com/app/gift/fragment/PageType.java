/*
 * Chooses which page cache and index mapping PageFactory.createPage uses.
 */
package com.app.gift.fragment;

public enum PageType {
    IndexCategory,
    SexChoose,
    Collect,
    Search,

}

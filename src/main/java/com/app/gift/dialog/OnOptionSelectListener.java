/*
 * Callback that receives the 0-based index of the row picked in FilterPopupWindow.
 */
package com.app.gift.dialog;

public interface OnOptionSelectListener {
    void onOptionSelected(int index);
}

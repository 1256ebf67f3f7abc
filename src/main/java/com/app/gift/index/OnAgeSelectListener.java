/*
 * Callback from AgeFilterView with the tapped age's id, title and grid position.
 */
package com.app.gift.index;

public interface OnAgeSelectListener {
    void onAgeSelected(String id,String title,int position);
}

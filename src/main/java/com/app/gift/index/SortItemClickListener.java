/*
 * Grid tap handler for SortFilterView that passes each tap unchanged to the owner's
 * OnSortItemClickListener. It reads the field at tap time, so a listener set after binding still
 * receives taps; when none is set, taps are dropped.
 */
package com.app.gift.index;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener{
    SortFilterView owner;
    SortItemClickListener(SortFilterView owner) {
        this.owner=owner;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        if(owner.listener!=null) {
            owner.listener.onSortItemSelected(adapterView, view, position, id);
        }
    }
}

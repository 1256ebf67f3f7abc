/*
 * Handles taps on the home header's group grid by starting ChooseGiftActivity through the owning
 * IndexHeaderView's context. The intent carries from_index and, for every cell except cell 4,
 * current_entiy to tell the activity which group to open.
 */
package com.app.gift.index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.Activity.ChooseGiftActivity;

class HeaderNavClickListener implements AdapterView.OnItemClickListener{
    IndexHeaderView owner;
    HeaderNavClickListener(IndexHeaderView owner) {
        this.owner=owner;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        // Cell 4 opens the picker without an index; other cells pass position+1 because entry 0 of
        // the stored groups is "全部".
        if (position == 4) {
            Intent intent = new Intent(owner.context, ChooseGiftActivity.class);
            intent.putExtra("from_index", false);
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, ChooseGiftActivity.class);
            intent.putExtra("from_index", true);
            // Cell 0 sends 1 and cell 2 sends 3, matching headerGroups, which is built from
            // selectGroups starting at index 1.
            intent.putExtra("current_entiy", position + 1);
            owner.context.startActivity(intent);
        }
    }
}

package com.app.gift.index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.gift.Activity.ChooseGiftActivity;

class HeaderSelectClickListener implements AdapterView.OnItemClickListener{
    IndexHeaderView owner;
    HeaderSelectClickListener(IndexHeaderView owner) {
        this.owner=owner;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
            long l) {
        // Same routing as the nav listener: cell 4 is the general entry, others send i+1.
        if (i == 4) {
            Intent intent = new Intent(owner.context, ChooseGiftActivity.class);
            intent.putExtra("from_index", false);
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, ChooseGiftActivity.class);
            intent.putExtra("from_index", true);
            intent.putExtra("current_entiy", i + 1);
            owner.context.startActivity(intent);
        }
    }
}

/*
 * Retry handler for a failed category load: it hides the network error overlay and reloads the
 * category's first page, reaching the fragment through the callback.
 */
package com.app.gift.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final CategoryListCallback owner;

    RetryClickListener(CategoryListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.fragment.showNetworkError(false);
        owner.fragment.loadFirstPage();
    }
}

/*
 * Callback that SortItemClickListener forwards sort-grid taps to, with the standard AdapterView
 * click arguments.
 */
package com.app.gift.index;

import android.view.View;
import android.widget.AdapterView;

/**
 *         排序的分类
 */

public interface OnSortItemClickListener {
    void onSortItemSelected(AdapterView<?> parent, View view, int position, long id);
}

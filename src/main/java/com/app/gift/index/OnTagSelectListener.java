/*
 * Callback that SearchHotWordView calls with the tapped hot-word tag and its position.
 */
package com.app.gift.index;

import com.app.gift.Widget.Tag;

/**
 *         标签选择监听器
 */

public interface OnTagSelectListener {
    void onTagSelected(Tag tag, int position);
}

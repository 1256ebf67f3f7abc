/*
 * A hook whose onTabChanged does nothing; subclasses override it to learn which tab index
 * FragmentSwitcher switched to.
 */
package com.app.gift.adapter;

import android.widget.RadioGroup;

public class FragmentSwitchListener {
    public void onTabChanged(RadioGroup group, int checkedId, int selectedIndex) {};
}

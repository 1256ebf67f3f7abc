/*
 * Switches the fragments shown in one container when the RadioGroup's checked button changes,
 * pairing the Nth child button with the Nth fragment. The constructor adds only the first
 * fragment; each other fragment is added on its first selection. After that, showFragment shows
 * the chosen fragment and hides the rest. currentIndex records the shown fragment and also sets
 * the slide direction of each transaction's animation. Every transaction uses
 * commitAllowingStateLoss, so it may run after the activity's state has been saved.
 */
package com.app.gift.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.app.gift.R;

import java.util.List;

/**
 * 同一个Activity,同一个containerId，在不同Fragment之间切换
 */
public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {

    private List<Fragment> fragments;
    private RadioGroup radioGroup;
    private FragmentActivity activity;
    private FragmentSwitchListener listener;
    /**
     * Index into fragments of the fragment last shown. It starts at 0, matching the fragment added
     * in the constructor.
     */
    private int currentIndex;
    private boolean animated = true;
    private int containerId;

    /**
     * @param activity FragmentActivity
     * @param fragments 使用的fragment
     * @param containerId 需要切换fragment的容器
     * @param radioGroup 事件触发的按钮
     */
    public FragmentSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup radioGroup) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragments.get(0));
        transaction.commitAllowingStateLoss();
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void showFragment(int index) {
        for(int i = 0; i < fragments.size(); ++i) {
            Fragment fragment = fragments.get(i);
            // Each fragment gets its own transaction, created before currentIndex is updated, so
            // the animation direction is judged against the old index.
            FragmentTransaction transaction = createTransaction(index);
            if(index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        currentIndex = index;
    }

    private FragmentTransaction createTransaction(int index) {
        FragmentTransaction result = activity.getSupportFragmentManager().beginTransaction();
        if(animated) {
            // Moving to a higher index, e.g. from tab 0 to tab 2, slides in from the right; an
            // equal or lower index slides the other way.
            if(index > currentIndex) {
                result.setCustomAnimations(R.anim.right_in, R.anim.left_out);
            } else {
                result.setCustomAnimations(R.anim.left_in, R.anim.right_out);
            }
        }
        return result;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Children are matched by position, so the RadioGroup's child order must line up with the
        // fragments list.
        for(int i = 0; i < radioGroup.getChildCount(); ++i) {
            if(radioGroup.getChildAt(i).getId() == checkedId) {
                Fragment to = fragments.get(i);
                FragmentTransaction transaction = createTransaction(i);
                getCurrentFragment().onPause();
                if(to.isAdded()) {
                    to.onResume();
                } else {
                    transaction.add(containerId, to);
                }
                showFragment(i);
                transaction.commitAllowingStateLoss();
                if(listener != null) {
                    listener.onTabChanged(group, checkedId, i);
                }
            }
        }
    }
}

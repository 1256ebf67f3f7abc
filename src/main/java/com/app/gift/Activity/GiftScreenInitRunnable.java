/*
 * Builds GiftScreenActivity's four filter panels in the order people, age, scene, price, and only
 * then calls restoreFilters, so every panel exists before any saved selection is applied;
 * GiftScreenLayoutListener posts it.
 */
package com.app.gift.Activity;

class GiftScreenInitRunnable implements Runnable {
    final GiftScreenLayoutListener owner;

    GiftScreenInitRunnable(GiftScreenLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.initPeopleFilter();
        owner.activity.initAgeFilter();
        owner.activity.initSceneFilter();
        owner.activity.initPriceFilter();
        owner.activity.restoreFilters();
    }
}

/*
 * Callback receiving the chosen price range's id as text, its title and position.
 */
package com.app.gift.index;

public interface OnPriceSelectedListener {
	public void onPriceSelected(String priceID, String priceTitle, int position);
}

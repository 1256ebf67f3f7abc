/*
 * Shows collected gifts in a list whose rows each hold two items, left item 2n and right item
 * 2n+1, each with a collect sign. getView binds the title, price and image of each item, plus the
 * collected state read from DatabaseHelper, and attaches click listeners that carry the row index.
 * The collect-sign listeners store the chosen item's id and index in selectedId and
 * selectedPosition. They then start an add or remove request whose callbacks were built with this
 * adapter.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.gift.Activity.BaseActivity;
import com.app.gift.Entity.GiftCollectData;
import com.app.gift.R;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.ImageLoaderHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Collected gifts shown two per row, with row n holding items 2n and 2n+1.
 */
public class GiftCollectAdapter extends BaseListAdapter<GiftCollectData.DataEntity.ListEntity> {
    private int itemWidth = 0;

    /**
     * Record, keyed by item index, whether each left or right item was last bound with a null
     * price (true) or with a price (false); getView writes the entries.
     */
    HashMap<Integer, Boolean> leftSoldOut = new HashMap<>();
    HashMap<Integer, Boolean> rightSoldOut = new HashMap<>();


    /**
     * The context cast to BaseActivity; the click listeners use it to show the progress bar.
     */
    BaseActivity activity;

    @Override
    public int getCount() {
        // Rows are half the item count rounded up: 4 items give 2 rows, 5 give 3 rows with the
        // last right side empty, and 0 give 0 rows.
        if (items.size() % 2 == 0) {
            return items.size() / 2;
        } else {
            return items.size() / 2 + 1;
        }

    }

    public GiftCollectAdapter(Context context, List<GiftCollectData.DataEntity.ListEntity> items) {
        super(context, items);
        // Side of each square item image in pixels: half the screen width left after 18dp is taken
        // off. If the screen is 1080px and 18dp is 54px, this is (1080 - 54) / 2 = 513.
        itemWidth = (CommonUtil.getScreenWidth(context) - CommonUtil.dp2px(context, 18.0F)) / 2;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
    }


    /**
     * Item index and id of the latest collect-sign tap, written by the click listeners before
     * their request starts.
     */
    int selectedPosition;
    String selectedId;
    /**
     * One callback per side and action, each built with this adapter; the left or right listener
     * picks one according to whether the item is already collected.
     */
    LoadServiceCallback leftAddCallback = new LeftAddGiftCallback(this);
    LoadServiceCallback leftRemoveCallback = new LeftRemoveGiftCallback(this);
    LoadServiceCallback rightAddCallback = new RightAddGiftCallback(this);
    LoadServiceCallback rightRemoveCallback = new RightRemoveGiftCallback(this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GiftCollectViewHolder viewHolder = null;
        // A new row view is inflated and its child views looked up once, then kept in the holder
        // through setTag; recycled views reuse that holder.
        if (convertView == null) {
            viewHolder = new GiftCollectViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_gift_item2, null);
            viewHolder.leftPriceText = (TextView) convertView.findViewById(R.id.left_price);
            viewHolder.rightPriceText = (TextView) convertView.findViewById(R.id.right_price);
            viewHolder.leftTitleText = (TextView) convertView.findViewById(R.id.left_title);
            viewHolder.rightTitleText = (TextView) convertView.findViewById(R.id.right_title);
            viewHolder.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
            viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
            viewHolder.leftCollectSign = (ImageView) convertView.findViewById(R.id.left_kind_sign);
            viewHolder.rightCollectSign = (ImageView) convertView.findViewById(R.id.right_kind_sign);
            viewHolder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_item);
            viewHolder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_item);
            // One LayoutParams object is given to both images, so each becomes an itemWidth square
            // when the row is first inflated.
            ViewGroup.LayoutParams params = viewHolder.leftImage.getLayoutParams();
            params.height = itemWidth;
            params.width = itemWidth;
            viewHolder.leftImage.setLayoutParams(params);
            viewHolder.rightImage.setLayoutParams(params);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GiftCollectViewHolder) convertView.getTag();
        }

        LogUtil.logInfo(logTag, "getView--------执行中");
        // position * 2 is even for any row, so every row runs this block.
        if (position * 2 % 2 == 0) {
            GiftCollectData.DataEntity.ListEntity leftListEntity = items.get(position * 2);

            // rightLayout (R.id.right_item) is the right-hand item's container: it is shown only
            // when item 2n+1 exists.
            if ((position * 2 + 1) < items.size()) {
                viewHolder.rightLayout.setVisibility(View.VISIBLE);
                //取出右边的数据
                GiftCollectData.DataEntity.ListEntity rightListEntity = items.get(position * 2 + 1);

                viewHolder.rightTitleText.setText(rightListEntity.getTitle());
                String rightPrice = rightListEntity.getPromotion_price();
                // A null promotion price leaves the price text empty; otherwise the price is shown
                // after "¥ ".
                if (rightPrice == null) {
                    viewHolder.rightPriceText.setText("");
                } else {
                    viewHolder.rightPriceText.setText("¥ " + rightPrice);
                }
                // Both outcomes set the image visibility and the background, so a recycled row
                // never keeps the sold-out look of the item it showed before.
                if (rightPrice == null) {
                    rightSoldOut.put(position * 2 + 1, true);
                    viewHolder.rightImage.setVisibility(View.INVISIBLE);
                    viewHolder.rightLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sold_out_background));
                } else {
                    rightSoldOut.put(position * 2 + 1, false);
                    viewHolder.rightImage.setVisibility(View.VISIBLE);
                    viewHolder.rightLayout.setBackgroundColor(context.getResources().getColor(R.color.movie_cell_underline));
                    ImageLoaderHelper.getInstance().displayRoundedImage(rightListEntity.getPic_url(), viewHolder.rightImage, 0);

                }


                // The collected state is read from the local database on each bind, so the sign
                // follows changes made since the last bind.
                if (DatabaseHelper.getInstance(context).isGiftCollected(items.get(position * 2 + 1).getId())) {
                    viewHolder.rightCollectSign.setImageResource(R.drawable.btn_takelog2);
                } else {

                    viewHolder.rightCollectSign.setImageResource(R.drawable.btn_takelog2_def);
                }

                // The listener receives the row index and works out item index 2n+1 itself.
                viewHolder.rightCollectSign.setOnClickListener(new CollectRightClickListener(this,position));
            } else {
                viewHolder.rightLayout.setVisibility(View.INVISIBLE);
            }

            viewHolder.leftTitleText.setText(leftListEntity.getTitle());

            String leftPrice = leftListEntity.getPromotion_price();
            if (leftPrice == null) {
                viewHolder.leftPriceText.setText("");
            } else {
                viewHolder.leftPriceText.setText("¥ " + leftPrice);
            }
            // A null price marks the left item as sold out. leftLayout (R.id.left_item) is the
            // container given its background.
            if (leftPrice == null) {
                leftSoldOut.put(position * 2, true);
                viewHolder.leftImage.setVisibility(View.INVISIBLE);
                viewHolder.leftLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sold_out_background));
            } else {
                leftSoldOut.put(position * 2, false);
                viewHolder.leftImage.setVisibility(View.VISIBLE);
                viewHolder.leftLayout.setBackgroundColor(context.getResources().getColor(R.color.movie_cell_underline));

                ImageLoaderHelper.getInstance().displayRoundedImage(leftListEntity.getPic_url(), viewHolder.leftImage, 0);
            }

            // Same database lookup as for the right item, here for item 2n.
            if (DatabaseHelper.getInstance(context).isGiftCollected(items.get(position * 2).getId())) {

                viewHolder.leftCollectSign.setImageResource(R.drawable.btn_takelog2);
            } else {
                viewHolder.leftCollectSign.setImageResource(R.drawable.btn_takelog2_def);
            }

            viewHolder.leftCollectSign.setOnClickListener(new CollectLeftClickListener(this, position));

        }
        // Both image listeners are set on every bind, including rows that have no right item.
        viewHolder.leftImage.setOnClickListener(new CommodityLeftClickListener(this,position));
        viewHolder.rightImage.setOnClickListener(new CommodityRightClickListener(this,position));

        return convertView;
    }


}

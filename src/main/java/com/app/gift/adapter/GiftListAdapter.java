/*
 * Lays out gifts two per list row: row r shows item 2r on the left and item 2r+1 on the right, and
 * hides the right half when the list has an odd length. Image views are sized to a square based on
 * the screen width once, when a row is inflated. Each bind attaches fresh click listeners that
 * open the matching item's detail page.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.gift.Entity.GiftRecData;
import com.app.gift.R;
import com.app.gift.helper.ImageLoaderHelper;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;

import java.util.List;

/**
 * 好礼数据adapter
 */
public class GiftListAdapter extends BaseListAdapter<GiftRecData.DataEntity.ListEntity> {

    /**
     * Side length in pixels of each square gift image: the screen width minus
     * CommonUtil.dp2px(context, 18), halved. With a 1080px screen and 54px for the margin, (1080 -
     * 54) / 2 = 513.
     */
    private int itemWidth = 0;

    private int spacing = 0;

    private boolean initialized = false;

    public GiftListAdapter(Context context, List<GiftRecData.DataEntity.ListEntity> list) {
        super(context, list);
        itemWidth = (CommonUtil.getScreenWidth(context) -
                CommonUtil.dp2px(context, 18.0F)) / 2;
    }

    @Override
    public int getCount() {
        int size = items.size();
        // Rounds up so a trailing single item still gets a row: 5 items give 3 rows, and 4 items
        // give 2.
        int result = size % 2 == 0 ? size / 2 : size / 2 + 1;
        return result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder;
        if(convertView == null) {
            holder = new GiftViewHolder(this);
            convertView = View.inflate(context, R.layout.gift_list_item, null);
            holder.leftPriceView = (TextView) convertView.findViewById(R.id.gift_price_left_view);
            holder.rightPriceView = (TextView) convertView.findViewById(R.id.gift_price_right_view);
            holder.leftTitleView = (TextView) convertView.findViewById(R.id.gift_title_left_view);
            holder.rightTitleView = (TextView) convertView.findViewById(R.id.gift_title_right_view);
            holder.leftImageView = (ImageView) convertView.findViewById(R.id.gift_image_left_view);
            holder.rightImageView = (ImageView) convertView.findViewById(R.id.gift_image_right_view);
            holder.leftBadgeView = (ImageView) convertView.findViewById(R.id.gift_title_badge_left_view);
            holder.rightBadgeView = (ImageView) convertView.findViewById(R.id.gift_title_badge_right_view);
            holder.rightContainer = (LinearLayout) convertView.findViewById(R.id.gift_right_container);
            // One params object carries the square size to both image views, so both halves of a
            // row match.
            ViewGroup.LayoutParams params = holder.leftImageView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth;
            holder.leftImageView.setLayoutParams(params);
            holder.rightImageView.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        //显示item
        LogUtil.logInfo(logTag, "当前position:" + position + "-------------infosize" + items.size());
        if(position * 2 % 2 == 0) {
            GiftRecData.DataEntity.ListEntity leftInfo = items.get(position * 2);
            // The right slot is filled only when a partner item exists. For 5 items, row 2 shows
            // item 4 alone and the right container becomes INVISIBLE, which keeps its space so the
            // left half does not shift.
            if(position * 2 + 1 < items.size()) {
                holder.rightContainer.setVisibility(View.VISIBLE);
                GiftRecData.DataEntity.ListEntity rightInfo = items.get(position * 2 + 1);
                holder.rightTitleView.setText(rightInfo.getTitle());
                String rightPrice = rightInfo.getPromotion_price();
                holder.rightPriceView.setText("¥ " + rightPrice);
                ImageLoaderHelper.getInstance().displayRoundedImage(rightInfo.getPic_url(), holder.rightImageView, 0);
                // A site value of "1" picks one badge drawable and every other value picks the
                // second. A null site would throw here.
                if(rightInfo.getSite().equals("1")) {
                    holder.rightBadgeView.setImageResource(R.drawable.taobao);
                } else {
                    holder.rightBadgeView.setImageResource(R.drawable.tianmao);
                }
            } else {
                holder.rightContainer.setVisibility(View.INVISIBLE);
            }
            holder.leftTitleView.setText(leftInfo.getTitle());
            String leftPrice = leftInfo.getPromotion_price();
            holder.leftPriceView.setText("¥ " + leftPrice);
            ImageLoaderHelper.getInstance().displayRoundedImage(leftInfo.getPic_url(), holder.leftImageView, 0);
            if(leftInfo.getSite().equals("1")) {
                holder.leftBadgeView.setImageResource(R.drawable.taobao);
            } else {
                holder.leftBadgeView.setImageResource(R.drawable.tianmao);
            }
        }
        // Listeners are recreated on every bind with the row position, so a recycled row always
        // points at its current items.
        holder.leftImageView.setOnClickListener(new GiftLeftItemListener(this, position));
        holder.rightImageView.setOnClickListener(new GiftRightItemListener(this, position));
        return convertView;
    }
}

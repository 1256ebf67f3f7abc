/*
 * Shows search results two per row, left item 2n and right item 2n+1, each with a title, price,
 * rounded image and site badge. getView binds both halves and hides the right container when the
 * item count is odd and this is the last row. Each container gets a listener that holds the row
 * index and opens the item's detail page.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.gift.Entity.SearchData;
import com.app.gift.R;
import com.app.gift.helper.ImageLoaderHelper;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;

import java.util.List;

public class SearchGridAdapter extends BaseListAdapter<SearchData.DataEntity.ListEntity> {
    private int itemWidth = 0;

    public SearchGridAdapter(Context context, List<SearchData.DataEntity.ListEntity> items) {
        super(context, items);
        // Square image side in pixels, worked out as in the collect grid: half of the screen width
        // after 18dp is taken off.
        itemWidth = (CommonUtil.getScreenWidth(context) - CommonUtil.dp2px(context, 18.0F)) / 2;
    }


    @Override
    public int getCount() {
        // Half the item count rounded up; for example, 7 results give 4 rows, and the last of them
        // has only a left item.
        if (items.size() % 2 == 0) {
            return items.size() / 2;
        } else {
            return items.size() / 2 + 1;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchGridViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new SearchGridViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_search_item, null);
            viewHolder.leftPrice = (TextView) convertView.findViewById(R.id.left_price);
            viewHolder.rightPrice = (TextView) convertView.findViewById(R.id.right_price);
            viewHolder.leftTitle = (TextView) convertView.findViewById(R.id.left_title);
            viewHolder.rightTitle = (TextView) convertView.findViewById(R.id.right_title);
            viewHolder.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
            viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
            viewHolder.leftBadge = (ImageView) convertView.findViewById(R.id.left_kind_sign);
            viewHolder.rightBadge = (ImageView) convertView.findViewById(R.id.right_kind_sign);
            viewHolder.rightContainer = (LinearLayout) convertView.findViewById(R.id.right_container);
            viewHolder.leftContainer = (LinearLayout) convertView.findViewById(R.id.left_container);
            // The left image's LayoutParams object is shared with the right image, so both become
            // itemWidth squares.
            ViewGroup.LayoutParams params = viewHolder.leftImage.getLayoutParams();
            params.height = itemWidth;
            params.width = itemWidth;
            viewHolder.leftImage.setLayoutParams(params);
            viewHolder.rightImage.setLayoutParams(params);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchGridViewHolder) convertView.getTag();
        }

        LogUtil.logInfo(logTag, "getView执行中");
        // position * 2 is even for any row, so every row takes this block.
        if (position * 2 % 2 == 0) {
            SearchData.DataEntity.ListEntity leftListEntity = items.get(position * 2);

            // The right container is shown only when item 2n+1 exists. With 7 items, row 3 gives
            // 2n+1 = 7, which is out of range, so the container is hidden.
            if ((position * 2 + 1) < items.size()) {
                viewHolder.rightContainer.setVisibility(View.VISIBLE);
                //取出右边的数据
                SearchData.DataEntity.ListEntity rightListEntity = items.get(position * 2 + 1);

                viewHolder.rightTitle.setText(rightListEntity.getTitle());
                double rightPrice = rightListEntity.getPromotion_price();
                // The price is a double printed with String.valueOf, so 12.5 shows as "¥ 12.5" and
                // 12 as "¥ 12.0".
                viewHolder.rightPrice.setText("¥ " + String.valueOf(rightPrice));
                ImageLoaderHelper.getInstance().displayRoundedImage(rightListEntity.getPic_url(), viewHolder.rightImage, 0);
                String rightSite = rightListEntity.getSite();
                LogUtil.logInfo(logTag, "site  :" + rightSite + "----rightPOsition:" + position);
                // A site of "1" picks one badge and any other value picks the other; getSite()
                // must not return null, because equals is called on it.
                if (rightSite.equals("1")) {
                    viewHolder.rightBadge.setImageResource(R.drawable.ebay_icon);
                } else {
                    viewHolder.rightBadge.setImageResource(R.drawable.amazon_icon);
                }

                // The listener keeps the row index and works out item 2n+1 when tapped.
                viewHolder.rightContainer.setOnClickListener(new SearchRightClickListener(this,position));
            } else {
                viewHolder.rightContainer.setVisibility(View.INVISIBLE);
            }

            viewHolder.leftTitle.setText(leftListEntity.getTitle());
            double leftPrice = leftListEntity.getPromotion_price();
            viewHolder.leftPrice.setText("¥ " + String.valueOf(leftPrice));
            ImageLoaderHelper.getInstance().displayRoundedImage(leftListEntity.getPic_url(), viewHolder.leftImage, 0);
            String site = leftListEntity.getSite();
            LogUtil.logInfo(logTag, "site  :" + site + "----leftPOsition:" + position);
            // Same site rule as the right item: "1" selects one badge and anything else selects
            // the other.
            if (site.equals("1")) {
                viewHolder.leftBadge.setImageResource(R.drawable.ebay_icon);
            } else {
                viewHolder.leftBadge.setImageResource(R.drawable.amazon_icon);
            }
            viewHolder.leftContainer.setOnClickListener(new SearchLeftClickListener(this,position));

        }
        return convertView;
    }


}

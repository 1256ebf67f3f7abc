/*
 * List adapter for strategy rows, each showing a picture, a title and a collect icon. getView
 * picks the icon from DatabaseHelper.isStrategyCollected and attaches two click listeners per row,
 * one on the picture and one on the icon. Tapping the icon goes through FavoriteClickListener to
 * addCollect or removeCollect, which show a progress bar and send the request. The matching
 * callback then updates the cached collect record and calls notifyDataSetChanged. emptyTitleFlags
 * records per position whether the title was null, and RemoveStrategyCallback reads it to decide
 * whether to drop the row.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.gift.Activity.BaseActivity;
import com.app.gift.Entity.CollectData;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.ImageLoaderHelper;

import java.util.HashMap;
import java.util.List;

public class CollectAdapter extends BaseListAdapter<CollectData.DataEntity.ListEntity> {
    /**
     * Set true by AddStrategyCallback and false by RemoveStrategyCallback after a successful
     * request.
     */
    boolean needRefresh = true;
    /**
     * Keyed by list position and filled only in getView, so a position has an entry only after its
     * row has been drawn at least once.
     */
    HashMap<Integer, Boolean> emptyTitleFlags = new HashMap<>();
    private PullRefreshListView listView;
    private int pendingPosition;

    public CollectAdapter(Context ctx, List<CollectData.DataEntity.ListEntity> data, PullRefreshListView listView) {
        super(ctx, data);
        this.listView = listView;
    }

    void addCollect(int position) {
        BaseActivity activity = (BaseActivity) context;
        activity.showProgressBar(true);
        // The same literal "2" is passed to both addCollection and deleteCollection; the callback
        // keeps the position to look up the row's id again when the reply comes.
        ApiHelper.addCollection(context, items.get(position).getId(), "2",
                new AddStrategyCallback(this, activity, position));
    }

    final void removeCollect(int position) {
        pendingPosition = position;
        BaseActivity activity = (BaseActivity) context;
        activity.showProgressBar(true);
        ApiHelper.deleteCollection(context, items.get(position).getId(), "2",
                new RemoveStrategyCallback(this, activity, position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectViewHolder holder;
        // Child views are looked up once when a row is inflated and reached through the tag when a
        // recycled row comes back.
        if (convertView == null) {
            holder = new CollectViewHolder(this);
            convertView = View.inflate(context, R.layout.activity_my_collection_gift_view, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.imageview);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.favoriteIcon = (ImageView) convertView.findViewById(R.id.CollectImage);
            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }
        CollectData.DataEntity.ListEntity entity = getItem(position);
        ImageLoaderHelper.getInstance().displayCategoryImage(entity.getPic_url(), holder.picture, 0);
        holder.title.setText(entity.getTitle());
        if (DatabaseHelper.getInstance(context).isStrategyCollected(items.get(position).getId())) {
            holder.favoriteIcon.setImageResource(R.drawable.brand_like);
        } else {
            holder.favoriteIcon.setImageResource(R.drawable.btn_favor_bg_0);
        }
        // A null title gets a placeholder picture and a StrategyClickListener, a titled row gets
        // StrategyImageClickListener; both open the detail screen from the row's target_url.
        if (entity.getTitle() == null) {
            holder.picture.setImageResource(R.drawable.my_collection_no_gift);
            emptyTitleFlags.put(position, true);
            holder.picture.setOnClickListener(new StrategyClickListener(this, position));
        } else {
            emptyTitleFlags.put(position, false);
            holder.picture.setOnClickListener(new StrategyImageClickListener(this, position));
        }
        holder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, position));
        return convertView;
    }
}

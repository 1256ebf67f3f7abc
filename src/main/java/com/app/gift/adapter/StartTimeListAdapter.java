/*
 * Lists items grouped by start time, one item per row. A row shows a date header only where its
 * start time differs from the previous item's, and its divider colour depends on whether the next
 * item shares its start time. Items that started less than three days ago may show a new flag,
 * driven by state kept in DatabaseHelper. Only the first row shows the time text and the info
 * label and icon.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.Activity.BaseActivity;
import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.ImageLoaderHelper;
import com.app.gift.util.DateUtil;
import com.app.gift.util.LogUtil;

import java.util.List;

/**
 * 按开始时间分组显示的列表adapter
 *
 */
public class StartTimeListAdapter extends BaseListAdapter<IndexAllData.DataEntity.ListEntity> {
    private PullRefreshListView listView;
    private BaseActivity activity;
    /**
     * Text whose part from index 11 onward becomes the first row's time label, so it must be at
     * least 11 characters long.
     */
    private String startDateTime;
    private LayoutInflater layoutInflater;
    /**
     * Start time of the item after the one last bound; getView sets it and compares it with the
     * current item's start time.
     */
    private long nextStartTime;


    public StartTimeListAdapter(Context context, List<IndexAllData.DataEntity.ListEntity> items, PullRefreshListView listView, String startDateTime) {
        super(context, items);
        this.listView = listView;
        // The context must be a BaseActivity, or this cast throws; its resources supply the
        // divider colours.
        activity = (BaseActivity) context;
        this.startDateTime = startDateTime;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StartTimeViewHolder viewHolder = null;
        // A new row is inflated and its nine child views cached in the holder; recycled rows take
        // the holder from the tag.
        if (convertView == null) {
            viewHolder = new StartTimeViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_start_time_item, null);
            viewHolder.dateHeader = (RelativeLayout) convertView.findViewById(R.id.date_header);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.date);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.time);
            viewHolder.infoLabel = (TextView) convertView.findViewById(R.id.info_label);
            viewHolder.infoIcon = (ImageView) convertView.findViewById(R.id.info_icon);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.newFlag = (ImageView) convertView.findViewById(R.id.new_flag);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StartTimeViewHolder) convertView.getTag();
        }

        LogUtil.logInfo(logTag, "getView情况:");

        final IndexAllData.DataEntity.ListEntity category = getItem(position);
        viewHolder.title.setText(category.getTitle());
        ImageLoaderHelper.getInstance().displayCategoryImage(category.getPic_url(), viewHolder.icon, 0);
        // The first row always opens a group, so its header is shown without comparing it to a
        // previous item.
        if (position == 0) {
            viewHolder.dateHeader.setVisibility(View.VISIBLE);//显示日期视图

            String date = DateUtil.formatDate(category.getStart_time());
            // The first five characters of the formatted date are dropped before the weekday is
            // added, so the formatted date must have at least five characters.
            String onlyDate = date.substring(5, date.length());
            String weekday = DateUtil.getWeekday(category.getStart_time());
            viewHolder.dateText.setText(onlyDate + " " + weekday);
            viewHolder.timeText.setVisibility(View.VISIBLE);
            String time = startDateTime.substring(11, startDateTime.length());
            viewHolder.timeText.setText(time);
            viewHolder.infoLabel.setVisibility(View.VISIBLE);
            viewHolder.infoIcon.setVisibility(View.VISIBLE);
            long currentStart = category.getStart_time();
            LogUtil.logInfo(logTag,"当前position:"+position+" Infos.sizi:"+ items.size());
            // The divider colour marks the end of a start-time group: one colour when the next
            // item starts at a different time, another when it starts at the same time. The last
            // row ends its group.
            if (position + 1 < items.size()) {

               IndexAllData.DataEntity.ListEntity nextCategory=getItem(position + 1);
                nextStartTime=   nextCategory.getStart_time();
                if (currentStart != nextStartTime) {
                    viewHolder.divider.setBackgroundColor(activity.getResources().getColor(R.color.divider));
                } else {
                    viewHolder.divider.setBackgroundColor(activity.getResources().getColor(R.color.movie_cell_underline));
                }
            } else {
                viewHolder.divider.setBackgroundColor(activity.getResources().getColor(R.color.divider));
            }


        } else {

            // For later rows, the header depends on the previous item's start time and the divider
            // on the next item's.
            long CurrentStartTime = category.getStart_time();

            long lastStartTime =  getItem(position - 1).getStart_time();

            LogUtil.logInfo(logTag,"当前position:"+position+" Infos.sizi:"+ items.size());

            if (position + 1 < items.size()) {
                IndexAllData.DataEntity.ListEntity nextCategory=getItem(position + 1);

                nextStartTime=   nextCategory.getStart_time();
                if (CurrentStartTime != nextStartTime) {
                    viewHolder.divider.setBackgroundColor(activity.getResources().getColor(R.color.divider));
                } else {
                    viewHolder.divider.setBackgroundColor(activity.getResources().getColor(R.color.movie_cell_underline));
                }
            } else {
                viewHolder.divider.setBackgroundColor(activity.getResources().getColor(R.color.divider));
            }

            // An equal start time means the same group, so the header is hidden; otherwise a new
            // group begins and its date is shown as on the first row.
            if (CurrentStartTime == lastStartTime) {
                viewHolder.dateHeader.setVisibility(View.GONE);
            } else {
                viewHolder.dateHeader.setVisibility(View.VISIBLE);
                String date = DateUtil.formatDate(category.getStart_time());
                String onlyDate = date.substring(5, date.length());
                String weekday = DateUtil.getWeekday(category.getStart_time());
                viewHolder.dateText.setText(onlyDate + " " + weekday);
            }
            // These views are visible only on the first row; setting them invisible here stops a
            // recycled first-row view from showing them on another row.
            viewHolder.timeText.setVisibility(View.INVISIBLE);
            viewHolder.infoLabel.setVisibility(View.INVISIBLE);
            viewHolder.infoIcon.setVisibility(View.INVISIBLE);
        }
        long startTime = category.getStart_time();
        // Start times are compared in seconds, so the clock value is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // 3 * 24 * 60 * 60 = 259200 seconds. An item whose start time is later than now also
        // passes, because the difference is negative.
        if (now - startTime < 3 * 24 * 60 * 60) {//3天之内
            String currentNewFlagShow = DatabaseHelper.getInstance(context).getTabShow(String.valueOf(category.getId()));
            LogUtil.logInfo(logTag, "currentNewFlagShow:" + currentNewFlagShow);
            // The stored value for the item's id decides the flag: "2" shows it and then calls
            // insertTabShow for the item, "0" shows it, and "1" hides it. Any other value leaves
            // the flag as the recycled view had it. getTabShow must not return null.
            if (currentNewFlagShow.equals("2")) {
                viewHolder.newFlag.setVisibility(View.VISIBLE);
                DatabaseHelper.getInstance(context).insertTabShow(category);
            } else if (currentNewFlagShow.equals("0")) {
                viewHolder.newFlag.setVisibility(View.VISIBLE);
            } else if (currentNewFlagShow.equals("1")) {
                viewHolder.newFlag.setVisibility(View.INVISIBLE);
            }
        } else {
            // Items that started three or more days ago always have the flag hidden.
            viewHolder.newFlag.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

}

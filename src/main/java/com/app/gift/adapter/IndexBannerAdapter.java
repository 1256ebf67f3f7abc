/*
 * Feeds navigation entries into the looping RollPagerView banner. Each entry's image_url is loaded
 * with a default banner drawable, and an IndexBannerItemListener is attached to act on the entry's
 * target.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;
import com.app.gift.Widget.RollPagerView;
import com.app.gift.Widget.adapter.LoopPagerAdapter;
import com.app.gift.helper.ImageLoaderHelper;

import java.util.List;

public class IndexBannerAdapter extends LoopPagerAdapter {

    Context context;
    List<IndexAllData.DataEntity.NavEntity> data;

    public IndexBannerAdapter(RollPagerView viewPager, Context context, List<IndexAllData.DataEntity.NavEntity> items) {
        super(viewPager);
        this.context = context;
        data = items;
    }

    @Override
    protected int getRealCount() {
        // Reports only the entries in data; the position given to getView is used directly as an
        // index into this list.
        return data.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A fresh view is inflated for every page, and none is reused here.
        View view = View.inflate(context, R.layout.index_banner_item, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.indexBannerImageView);
        String imageUrl = data.get(position).getImage_url();
        ImageLoaderHelper.getInstance().displayImage(imageUrl, R.drawable.default_banner, imageView, null);
        view.setOnClickListener(new IndexBannerItemListener(this, position));
        return view;
    }
}

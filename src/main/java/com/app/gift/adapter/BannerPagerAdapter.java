/*
 * Shows a list of drawables as ViewPager pages, one inflated banner_image layout per drawable.
 * Taps on the last page reach the supplied OnBannerClickListener through BannerClickListener.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.gift.R;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private final String logTag = getClass().getSimpleName();
    private List<Drawable> images;
    private Context context;
    /**
     * Package-private so BannerClickListener can read it at click time. It may be null, and then
     * taps are ignored.
     */
    OnBannerClickListener clickListener;
    private boolean loop = false;

    /**
     * 横幅
     */
    public BannerPagerAdapter(Context context, List<Drawable> images, OnBannerClickListener listener, boolean loop) {
        this.context = context;
        this.images = images;
        clickListener = listener;
        this.loop = loop;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View result = View.inflate(context, R.layout.banner_image, null);
        assert result != null;
        ImageView imageView = (ImageView) result.findViewById(R.id.imageView);
        result.findViewById(R.id.runView);
        // Only the final page is clickable: with three drawables, position 2 gets the listener and
        // positions 0 and 1 do not.
        if(position == images.size() - 1) {
            imageView.setOnClickListener(new BannerClickListener(this));
        }
        imageView.setImageDrawable(images.get(position));
        // The same view is added to the container and returned as the page key, which
        // isViewFromObject and destroyItem rely on.
        container.addView(result);
        return result;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}

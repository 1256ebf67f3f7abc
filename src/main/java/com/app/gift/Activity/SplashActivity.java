/*
 * Decides at launch whether to show four guide pages or go straight to MainActivity, using two
 * stored preferences. One is a first-launch flag and the other is the version code last recorded.
 * Guides show on a first launch (stored code 0, flag true) or when the installed code exceeds the
 * stored one. Both of those cases save the flag as false and store the current code, and any other
 * case starts MainActivity and finishes. Taps on guide pages go to GuidePageListener.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.gift.R;
import com.app.gift.Widget.RollPagerView;
import com.app.gift.Widget.hintview.ColorPointHintView;
import com.app.gift.adapter.BannerPagerAdapter;
import com.app.gift.adapter.OnBannerClickListener;
import com.app.gift.helper.ImageLoaderHelper;
import com.app.gift.util.DeviceUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity
{
	private int[] guideImages = new int[] { R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4 };
	private RollPagerView rollPager;
	private List<Drawable> drawables;
	private ImageLoaderHelper imageLoader;
	private OnBannerClickListener pagerListener = new GuidePageListener(this);

	private void initGuidePages()
	{
		Drawable drawable;
		boolean firstLoadApp = PrefUtil.getBoolean("first_load_app", true);
		int versionCode = PrefUtil.getInt("version_code", 0);
		// For example, stored 3 with installed 4 shows the guides and stores 4, while stored 4
		// with installed 4 goes straight on. A stored 0 with the flag already false also goes
		// straight on.
		if (versionCode == 0)
		{
			if (firstLoadApp)
			{
				drawables = new ArrayList<Drawable>();
				for (int i = 0; i < guideImages.length; i++)
				{
					// Every guide image is decoded into a drawable before the adapter is set.
					Bitmap img = imageLoader.decodeRawBitmap(this, guideImages[i]);
					drawable = new BitmapDrawable(img);
					drawables.add(drawable);
				}
				rollPager.setAdapter(new BannerPagerAdapter(this, drawables, pagerListener, false));
				rollPager.setVisibility(View.VISIBLE);
				PrefUtil.putBoolean("first_load_app", false);
				PrefUtil.putInt("version_code", DeviceUtil.getVersionCode());
			}
			else
			{
				rollPager.setVisibility(View.GONE);
				this.startActivity(new Intent(this, MainActivity.class));
				finish();
			}
		}
		else if (DeviceUtil.getVersionCode() > versionCode)
		{
			drawables = new ArrayList<Drawable>();
			for (int i = 0; i < guideImages.length; i++)
			{
				Bitmap img = imageLoader.decodeRawBitmap(this, guideImages[i]);
				drawable = new BitmapDrawable(img);
				drawables.add(drawable);
			}
			rollPager.setAdapter(new BannerPagerAdapter(this, drawables, pagerListener, false));
			rollPager.setVisibility(View.VISIBLE);
			PrefUtil.putBoolean("first_load_app", false);
			PrefUtil.putInt("version_code", DeviceUtil.getVersionCode());
		}
		else
		{
			rollPager.setVisibility(View.GONE);
			this.startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	@Override
	protected boolean hasActionBar()
	{
		return false;
	}

	@Override
	protected void initUI()
	{
		// Times the whole setup, including the decision and any image decoding, in milliseconds.
		long start = System.currentTimeMillis();
		rollPager = (RollPagerView) findViewById(R.id.roll_pager);
		rollPager.setPlayDelay(24 * 60 * 60 * 1000);// 设置一天不自动播放
		ColorPointHintView hintView = new ColorPointHintView(this, getResources().getColor(R.color.theme),
				Color.parseColor("#bfbfbf"));
		rollPager.setHintView(hintView);
		// Must be set before initGuidePages, which decodes images through it.
		imageLoader = ImageLoaderHelper.getInstance();
		initGuidePages();
		long end = System.currentTimeMillis();
		LogUtil.logInfo(TAG, "闪屏页耗时:" + (end - start));
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.activity_splash;
	}
}

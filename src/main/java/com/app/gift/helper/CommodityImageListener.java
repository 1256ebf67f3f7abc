/*
 * Loading listener shared by the image helper's display calls. Once a bitmap arrives, a view
 * tagged "Commodity" gets FIT_CENTER when the bitmap's width and height differ by more than 20
 * pixels, and FIT_XY otherwise. Each URI fades in over 500 ms only the first time it completes.
 * The URIs already shown are kept in a synchronized list for as long as this listener instance
 * lives.
 */
package com.app.gift.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载完成的监听:按宽高差调整商品图片的缩放方式,并记录已显示过的地址
 */
class CommodityImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    
    /**
     * Grows by one entry per distinct URI, and nothing here removes entries; contains is a linear
     * scan over the whole list.
     */
    final List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());

    final ImageLoaderHelper helper;
    
    CommodityImageListener(ImageLoaderHelper helper) {
        super();
        this.helper = helper;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, final View view, Bitmap loadedBitmap) {
        if(!(loadedBitmap==null)) {
            Object tag = null;
            ImageView imageView = (ImageView) view;
            if (imageView != null) {
                tag = imageView.getTag();
            }
            if (! (tag==null)&& tag.toString().equals("Commodity")) {
                // Example: 300x280 gives a difference of 20, which is not above the limit, so the
                // image is stretched with FIT_XY. 300x200 gives 100, so it keeps its aspect ratio
                // with FIT_CENTER.
                if (Math.abs(loadedBitmap.getWidth() - loadedBitmap.getHeight()) > 20) {
                    System.out.println("----url = " + imageUri);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            // Runs whatever the tag, so every view loaded through this listener fades in once per
            // URI, and later loads of the same URI appear without animation.
            boolean firstDisplay = !displayedUrls.contains(imageUri);
            if (firstDisplay) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                displayedUrls.add(imageUri);

            }
        }
    }
}

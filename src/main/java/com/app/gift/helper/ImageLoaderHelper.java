/*
 * Configures the shared Universal Image Loader and shows images in ImageViews, with placeholder,
 * caching and corner options chosen per kind of image. The constructor calls initImageLoader,
 * which initializes the global loader and prepares reusable option builders plus one
 * CommodityImageListener. Each display method picks or builds a builder, sets a rounded displayer
 * when round is above zero and a plain one otherwise, and builds the options. It re-runs
 * initImageLoader if the global loader is not initialized, then hands the request to the loader
 * with the shared listener, or with the caller's listener in displayImage.
 */
package com.app.gift.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.app.gift.GiftApplication;
import com.app.gift.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStream;

/**
 * 图片加载帮助类
 */
public class ImageLoaderHelper {

    private Context context;
    /**
     * Created on the first getInstance call from the application context; the public constructor
     * can make further helpers, each of which runs initImageLoader again.
     */
    private static ImageLoaderHelper instance = null;
    
    /**
     * These builders are kept and changed between calls. A displayer set on defaultOptions or
     * commodityOptions by one call stays until the next call replaces it, which is why each call
     * sets it before build.
     */
    private Builder defaultOptions;
    private Builder commodityOptions;
    private Builder categoryOptions;
    private Builder fallbackOptions;
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener;
    
    public ImageLoaderHelper(Context context){
        this.context = context;

        initImageLoader(context);
    }
    
    public static ImageLoaderHelper getInstance(){
        if (instance == null){
            instance = new ImageLoaderHelper(GiftApplication.context);
        }
        
        return instance;
    }
    
    @SuppressWarnings("deprecation")
	private void initImageLoader(Context context) {

        if (context != null) {
            {
                // Three loader threads at priority 3, one cached size per image in memory,
                // MD5-hashed file names on disk, first-in-first-out task order and a weakly
                // referenced memory cache.
                com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                        .threadPoolSize(3).threadPriority(3)
                        .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                        .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO) //先进先出
                        .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
                        .writeDebugLogs()
                        .build();
                ImageLoader.getInstance().init(config);
            }
            // Reached whether or not the loader was already initialized. Each re-run from a
            // display method replaces all four builders and the listener, which empties its record
            // of shown URIs, so images fade in again.
            defaultOptions = new Builder()  //设置三种状态的默认图片
            .showImageOnLoading(R.drawable.default_bg).showImageForEmptyUri(R.drawable.default_bg).showImageOnFail(R.drawable.default_bg)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Config.RGB_565);

        commodityOptions = new Builder()  //设置三种状态的默认图片
            .showImageOnLoading(R.drawable.default_bg).showImageForEmptyUri(R.drawable.default_bg).showImageOnFail(R.drawable.default_bg)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Config.RGB_565);

        categoryOptions = new Builder()
            .showImageOnLoading(R.drawable.default_bg).showImageForEmptyUri(R.drawable.default_bg).showImageOnFail(R.drawable.default_bg)
            .cacheInMemory(false).cacheOnDisk(false).considerExifParams(true)
            .bitmapConfig(Config.RGB_565);

        // Uses the account placeholder for loading, empty URI and failure, with the same caching
        // as the default builder.
        fallbackOptions = new Builder()
            .showImageOnLoading(R.drawable.account_default_img)
            .showImageForEmptyUri(R.drawable.account_default_img)
            .showImageOnFail(R.drawable.account_default_img)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Config.RGB_565);

        // One listener instance serves every display call except displayImage, so its record of
        // shown URIs spans all of them.
        loadingListener = new CommodityImageListener(this);
        }
    }

    /**
     * 对从资源文件中读取图片进行处理
     *
     * @param context
     *            上下文对象
     * @param resID
     *            资源id
     * @return Bitmap
     */
    public Bitmap decodeRawBitmap(Context context, int resID) {
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a 100x100 image takes
        // 20,000 bytes instead of 40,000. The purgeable flags let older Android versions drop and
        // re-decode the pixel memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        // The stream is closed in finally whether or not decoding throws. A failure to close is
        // only printed, and the decoded bitmap is still returned.
        InputStream is = context.getResources().openRawResource(resID);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void displayImage(String imageUrl, int resourceId, ImageView imageView, com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener){
        
        // Builds fresh options on each call, with the caller's resource as the placeholder for all
        // three states, disk caching only and a plain displayer, so no shared builder is touched.
        Builder options = new Builder()
        .showImageOnLoading(resourceId).showImageForEmptyUri(resourceId).showImageOnFail(resourceId)
        .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Config.RGB_565);
            
        options.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer());
        
        DisplayImageOptions displayOptions = options.build();
        
        //加载器尚未初始化时先初始化
        if(!ImageLoader.getInstance().isInited()){
            initImageLoader(context);
        }
        
        ImageLoader.getInstance().displayImage(imageUrl, imageView, displayOptions, loadListener);
    }

    //圆角
    public void displayRoundedImage(String imageUrl, ImageView imageView, int round){
        // Changes the shared defaultOptions builder. round is the corner radius given to
        // RoundedBitmapDisplayer, and zero or a negative value gives square corners.
        if (round > 0) {
            defaultOptions.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(round));
        } else {
            defaultOptions.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer());
        }
        DisplayImageOptions displayOptions = defaultOptions.build();
        if(!ImageLoader.getInstance().isInited()){
            initImageLoader(context);
        }
        ImageLoader.getInstance().displayImage(imageUrl, imageView, displayOptions, loadingListener);
    }

    public void displayImageWithDefaults(String imageUrl, ImageView imageView, int round){
        // Same settings as defaultOptions but built fresh each time, so one call cannot leave its
        // displayer behind for another.
        Builder optionBuilder = new Builder()
        .showImageOnLoading(R.drawable.default_bg).showImageForEmptyUri(R.drawable.default_bg).showImageOnFail(R.drawable.default_bg)
        .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Config.RGB_565);
        if (round > 0) {
            optionBuilder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(round));
        } else {
            optionBuilder.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer());
        }
    
        DisplayImageOptions displayOptions = optionBuilder.build();
        
        if(!ImageLoader.getInstance().isInited()){
            initImageLoader(context);
        }
    
        ImageLoader.getInstance().displayImage(imageUrl, imageView, displayOptions, loadingListener);
    }

    /**
     * Commodity images go through the shared listener, which picks FIT_CENTER or FIT_XY for views
     * tagged "Commodity".
     */
    public void displayCommodityImage(String imageUrl, ImageView imageView, int round){
        if (round > 0) {
            commodityOptions.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(round));
        } else {
            commodityOptions.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer());
        }
        DisplayImageOptions displayOptions = commodityOptions.build();

        if(!ImageLoader.getInstance().isInited()){
            initImageLoader(context);
        }

        ImageLoader.getInstance().displayImage(imageUrl, imageView, displayOptions, loadingListener);
    }

    public void displayCategoryImage(String imageUrl, ImageView imageView, int round){
        // Category images have their own placeholder, so the commodity options stay as they are.
        categoryOptions = new Builder()
                .showImageOnLoading(R.mipmap.category_default).showImageForEmptyUri(R.mipmap.category_default).showImageOnFail(R.mipmap.category_default)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Config.RGB_565);
        // Because the builder was just rebuilt, the displayer set here never carries over from an
        // earlier call, although the stored field is replaced each time.
        if (round > 0) {
            categoryOptions.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(round));
        } else {
            categoryOptions.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer());
        }

        DisplayImageOptions displayOptions = categoryOptions.build();

        if(!ImageLoader.getInstance().isInited()){
            initImageLoader(context);
        }

        ImageLoader.getInstance().displayImage(imageUrl, imageView, displayOptions, loadingListener);
    }

}

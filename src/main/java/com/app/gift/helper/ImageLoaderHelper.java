package com.app.gift.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.app.gift.GiftApplication;
import com.app.gift.R;
import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;

import java.io.InputStream;

/**
 * 图片加载帮助类
 */
public class ImageLoaderHelper {

    private Context context;
    /**
     * Lazy singleton without locking; build it on one thread.
     */
    private static ImageLoaderHelper instance = null;
    
    private f_2 defaultOptions;
    private f_2 commodityOptions;
    private f_2 categoryOptions;
    private f_2 fallbackOptions;
    private com.c.a.b.f.a_2 loadingListener;
    
    public ImageLoaderHelper(Context context){
        this.context = context;

        initImageLoader(context);
    }
    
    public static ImageLoaderHelper getInstance(){
        if (instance == null){
            // Needs GiftApplication.context set first; with null, initImageLoader skips everything
            // and every options field stays null.
            instance = new ImageLoaderHelper(GiftApplication.context);
        }
        
        return instance;
    }
    
    @SuppressWarnings("deprecation")
	private void initImageLoader(Context context) {

        if (context != null) {
            {
                com.c.a.b.h config = new com.c.a.b.j(context)
                        .b(3).a(3)
                        .a().a(new com.c.a.a.a.b.c())
                        .a(com.c.a.b.a.h.FIFO) //先进先出
                        .a(new com.c.a.a.b.a.c())
                        .b()
                        .c();
                // Global loader setup; the display methods call this again when the loader reports
                // it is not initialised.
                g_2.a().a(config);
            }
            // These builders are shared and changed by the display methods, so a displayer set by
            // one call stays for the next.
            defaultOptions = new f_2()  //设置三种状态的默认图片
            .a(2130837583).b(2130837583).c(2130837583)
            .a(true).b(true).c(true)
            .a(Config.RGB_565);

        commodityOptions = new f_2()  //设置三种状态的默认图片
            .a(2130837583).b(2130837583).c(2130837583)
            .a(true).b(true).c(true)
            .a(Config.RGB_565);

        // Differs from the others only in its three boolean flags.
        categoryOptions = new f_2()
            .a(2130837583).b(2130837583).c(2130837583)
            .a(false).b(false).c(true)
            .a(Config.RGB_565);

        fallbackOptions = new f_2()
            .a(R.drawable.account_default_img)
            .b(R.drawable.account_default_img)
            .c(R.drawable.account_default_img)
            .a(true)
            .b(true)
            .c(true)
            .a(Config.RGB_565);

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
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Config.RGB_565;
        // inPurgeable and inInputShareable are deprecated and ignored on newer Android versions.
        options.inPurgeable = true;
        options.inInputShareable = true;

        // The stream is never closed here.
        InputStream is = context.getResources().openRawResource(resID);
        return BitmapFactory.decodeStream(is, null, options);
    }
    
    public void displayImage(String imageUrl, int resourceId, ImageView imageView, com.c.a.b.f.a_2 loadListener){
        
        // A new builder per call, so resourceId does not leak into other displays.
        f_2 options = new f_2()
        .a(resourceId).b(resourceId).c(resourceId)
        .a(false).b(true).c(true).a(Config.RGB_565);
            
        options.a(new com.c.a.b.c.e());
        
        d_2 displayOptions = options.a();
        
        //加载器尚未初始化时先初始化
        if(!g_2.a().b()){
            initImageLoader(context);
        }
        
        g_2.a().a(imageUrl, imageView, displayOptions, loadListener);
    }

    //圆角
    public void displayRoundedImage(String imageUrl, ImageView imageView, int round){
        if (round > 0) {
            // Mutates the shared builder, so the rounded setting persists for later callers.
            defaultOptions.a(new com.c.a.b.c.c(round));
        } else {
            defaultOptions.a(new com.c.a.b.c.e());
        }
        d_2 displayOptions = defaultOptions.a();
        if(!g_2.a().b()){
            initImageLoader(context);
        }
        g_2.a().a(imageUrl, imageView, displayOptions, loadingListener);
    }

    public void displayImageWithDefaults(String imageUrl, ImageView imageView, int round){
        if (round > 0) {
            defaultOptions.a(new com.c.a.b.c.c(round));
        } else {
            defaultOptions.a(new com.c.a.b.c.e());
        }
        // The rounding set above goes into defaultOptions, not this builder, so round has no
        // effect on this image.
        f_2 optionBuilder = new f_2()
        .a(2130837583).b(2130837583).c(2130837583)
        .a(true).b(true).c(true).a(Config.RGB_565);
    
        d_2 displayOptions = optionBuilder.a();
        
        if(!g_2.a().b()){
            initImageLoader(context);
        }
    
        g_2.a().a(imageUrl, imageView, displayOptions, loadingListener);
    }

    public void displayCommodityImage(String imageUrl, ImageView imageView, int round){
        if (round > 0) {
            commodityOptions.a(new com.c.a.b.c.c(round));
        } else {
            commodityOptions.a(new com.c.a.b.c.e());
        }
        d_2 displayOptions = commodityOptions.a();

        if(!g_2.a().b()){
            initImageLoader(context);
        }

        g_2.a().a(imageUrl, imageView, displayOptions, loadingListener);
    }

    public void displayCategoryImage(String imageUrl, ImageView imageView, int round){
        if (round > 0) {
            commodityOptions.a(new com.c.a.b.c.c(round));
        } else {
            commodityOptions.a(new com.c.a.b.c.e());
        }
        // Replaces commodityOptions, so later displayCommodityImage calls use this image and lose
        // their earlier rounding.
        commodityOptions = new f_2()
                .a(2130903118).b(2130903118).c(2130903118)
                .a(true).b(true).c(true).a(Config.RGB_565);

        d_2 displayOptions = commodityOptions.a();

        if(!g_2.a().b()){
            initImageLoader(context);
        }

        g_2.a().a(imageUrl, imageView, displayOptions, loadingListener);
    }

}

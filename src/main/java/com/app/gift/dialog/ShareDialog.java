/*
 * Presents a bottom-anchored grid of four share targets, two WeChat and two QQ, and holds the
 * content to be shared. show stores the title, image URL, target URL and description in
 * package-private fields and then displays the dialog. ShareItemClickListener, ShareImageCallback
 * and ShareCancelClickListener read and write these fields directly. fetchAndShare starts an image
 * download, and the download's callback finishes the share. The activity passed in must be a
 * BaseActivity because the constructor casts it.
 */
package com.app.gift.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.gift.Activity.BaseActivity;
import com.app.gift.Entity.ShareOption;
import com.app.gift.R;
import com.app.gift.Widget.NoScrollGridView;
import com.app.gift.adapter.ShareOptionAdapter;
import com.app.gift.helper.FileDownloadHelper;
import com.app.gift.helper.QqShare;
import com.app.gift.helper.WeChatShareHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {

    final String TAG = getClass().getSimpleName();
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * The adapter and the click listener use this same list, so a tap at grid position p maps to
     * shareOptions.get(p); the order added here is the order on screen.
     */
    List<ShareOption> shareOptions = new ArrayList<>();
    Dialog dialog;
    WeChatShareHelper wechatShare;
    QqShare qqShare;
    Bitmap thumbnail;
    String title;
    String description;
    String targetUrl;
    String imageUrl;
    /**
     * Set by ShareImageCallback, either from the downloaded image or from the app icon when the
     * cached file cannot be decoded.
     */
    Bitmap shareBitmap;
    private ShareOptionAdapter optionAdapter;
    boolean isFromUrl;

    public ShareDialog(Activity activity) {
        // Throws ClassCastException for any activity that does not extend BaseActivity.
        this.activity = (BaseActivity) activity;
        inflater = LayoutInflater.from(this.activity);
        qqShare = new QqShare(this.activity);
        wechatShare = new WeChatShareHelper(this.activity);
        // One Dialog is reused across show calls, and each show replaces its content view.
        dialog = new Dialog(this.activity, R.style.dialog);

        // 初始化默认的分享选项列表
        shareOptions.add(new ShareOption("微信好友", R.drawable.wechat, ShareOption.ShareType.WECHAT));
        shareOptions.add(new ShareOption("朋友圈", R.drawable.wechat_moment, ShareOption.ShareType.WECHAT_CIRCLE));
        shareOptions.add(new ShareOption("QQ好友", R.drawable.qq, ShareOption.ShareType.QQ));
        shareOptions.add(new ShareOption("QQ空间", R.drawable.qzone, ShareOption.ShareType.QZONE));

        optionAdapter = new ShareOptionAdapter(this.activity, shareOptions);
    }

    /**
     * 获取分享图片数据并分享
     *
     * @param url    url
     * @param name   名称
     * @param option 分享选项
     */
    final void fetchAndShare(String url, String name, ShareOption option) {
        // The same name goes both to the downloader and to the callback, which rebuilds the cached
        // file path from it; ShareItemClickListener passes the title here.
        FileDownloadHelper.getInstance(activity).downloadImage(url, name, new ShareImageCallback(this, name, option));
    }

    /**
     * 显示分享Dialog
     *
     * @param title       标题
     * @param imageUrl    分享的图片
     * @param targetUrl   链接地址
     * @param description 描述
     * @param isFromUrl   是否来自url
     */
    public void show(String title, String imageUrl, String targetUrl, String description, boolean isFromUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.description = description;
        // isFromUrl only picks a branch in the item click listener.
        this.isFromUrl = isFromUrl;
        // A fresh content view is inflated on every show, with new listeners bound to this
        // instance.
        View contentView = inflater.inflate(R.layout.custom_share_dialog, null);
        NoScrollGridView gridView = (NoScrollGridView) contentView.findViewById(R.id.share_options);
        ImageView cancel = (ImageView) contentView.findViewById(R.id.cancel);
        gridView.setAdapter(optionAdapter);
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
        cancel.setOnClickListener(new ShareCancelClickListener(this));
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        // Full width and content height, pinned to the bottom edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

}

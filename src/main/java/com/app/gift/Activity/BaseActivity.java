/*
 * Base screen that builds its whole view tree in code. The root is a vertical LinearLayout holding
 * an optional nav bar inflated from base_nav_bar, then a RelativeLayout body that stacks the
 * subclass layout, two no-network views and a loading overlay. onCreate builds these in a fixed
 * order, calls the subclass hook initUI, and only then calls setContentView. Subclasses supply the
 * layout through getLayoutID and shape the bar with hasActionBar, isBtnBackVisible,
 * isNeedCustomBackOnClick and hasScreenView, which are read once during onCreate. onResume and
 * onPause report page start and end to the Umeng analytics agent.
 */
package com.app.gift.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.Widget.HorizontalListView;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    private View mActionBarRightBtn;
    private ImageButton mActionbarRightImageButton;

    /**
     * Casts the right-hand other_btn view, so that view must be a Button in base_nav_bar; the
     * result is null when hasActionBar returned false.
     */
    protected Button getOtherButton() {
        return (Button) mActionBarRightBtn;
    }

    protected ImageButton getOtherImageButton() {
        return mActionbarRightImageButton;
    }

    /**
     * getClass resolves to the runtime subclass, so each screen logs under its own name; the
     * callbacks in this package also log with activity.TAG.
     */
    protected final String TAG = getClass().getSimpleName();

    private LinearLayout mAllView;
    /**
     * Children added later draw over earlier ones, so the stacking order is: subclass layout,
     * noWifiView, fullNoWifiView, loading overlay.
     */
    private RelativeLayout mBodyView;
    private RelativeLayout mActionbarParent;

    private RelativeLayout layoutTop;
    private HorizontalListView mHListView;
    private LinearLayout mActionbarLeftLayout;
    private LinearLayout mActionbarRightLayout;

    private RelativeLayout layoutCart;
    private View noWifiView;
    private View fullNoWifiView;

    private View mTopLine;
    private View mBottomLine;

    private View mLoadingView;
    private TextView mLoadingHintText;

    private TextView mActionBarTitleText;
    private TextView mActionBarSubTitleText;
    private TextView navSymbol;
    private ImageView mTitleIconImg;
    private ImageButton btnBack;

    private ImageView mGotoTopImg;
    private Button mReloadBtn;
    private Button fullReloadBtn;
    private ImageView mCartImg;

    /**
     * Subclass layout inflated from getLayoutID; the overridden findViewById searches only inside
     * this tree.
     */
    private View mCustomView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.logInfo(TAG, "\n\n\n创建----------------------------------------------------------\n\n\n");
        mAllView = new LinearLayout(this);
        mAllView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAllView.setOrientation(LinearLayout.VERTICAL);

        // The nav bar is added to mAllView before the body, so it sits above the body in the
        // vertical root.
        initActionBarView(); // 设置头部bar

        initBodyView();// 内容

        // The loading overlay is added last, so it draws above the subclass layout and both
        // no-network views.
        initLoadingView(); // 菊花效果

        mAllView.addView(mBodyView);

        // initUI runs before setContentView, yet it can already use findViewById and the nav
        // setters, because they work through mCustomView and fields rather than the window.
        initUI(); // 抽象

        setContentView(mAllView);
    }

    private void initActionBarView() {
        // With no nav bar none of the bar fields are set, so the nav setters such as setNavTitle
        // would throw NullPointerException and the bar getters return null.
        if (!hasActionBar())
            return;

        // Inflated without a parent; lookups below go through this view directly because the
        // overridden findViewById only searches the subclass layout.
        View view = View.inflate(this, R.layout.base_nav_bar, null);

        mActionbarParent = (RelativeLayout) view.findViewById(R.id.actionbar_parent);

        mActionBarTitleText = (TextView) view.findViewById(R.id.navtitle_txt);

        mActionBarSubTitleText = (TextView) view.findViewById(R.id.navsubtitle_txt);
        mTopLine = view.findViewById(R.id.line_top);
        mBottomLine = view.findViewById(R.id.line_bottom);
        mHListView = (HorizontalListView) view.findViewById(R.id.hsv);
        navSymbol = (TextView) view.findViewById(R.id.symbol);
        mTitleIconImg = (ImageView) view.findViewById(R.id.left_icon);

        mAllView.addView(view);

        // 左边
        btnBack = (ImageButton) view.findViewById(R.id.btn_back);
        mActionbarLeftLayout = (LinearLayout) view
                .findViewById(R.id.actionleft_layout);

        // 右边
        mActionBarRightBtn = view.findViewById(R.id.other_btn);
        // Both right-side buttons start INVISIBLE, keeping their space in the bar; showOtherButton
        // reveals the text button.
        mActionBarRightBtn.setVisibility(View.INVISIBLE);

        mActionbarRightImageButton = (ImageButton) view
                .findViewById(R.id.other_imagebutton);
        mActionbarRightImageButton.setVisibility(View.INVISIBLE);

        mActionbarRightLayout = (LinearLayout) view
                .findViewById(R.id.right_layout);

        // 返回按钮
        btnBack.setVisibility(isBtnBackVisible() ? View.VISIBLE
                : View.INVISIBLE);
        // The back button stays hidden unless isBtnBackVisible returns true. By default it
        // finishes the activity; a subclass returning true from isNeedCustomBackOnClick gets no
        // listener and must attach its own through getBtnBack.
        if (!isNeedCustomBackOnClick()) {
            btnBack.setOnClickListener(new BackClickListener(this));
        }

        // The horizontal list and its two divider lines are only ever made visible here; when
        // hasScreenView is false they keep whatever state the layout gives them.
        if (hasScreenView()) {
            mHListView.setVisibility(View.VISIBLE);
            mTopLine.setVisibility(View.VISIBLE);
            mBottomLine.setVisibility(View.VISIBLE);
        }
    }

    private void initBodyView() {
        mBodyView = new RelativeLayout(this);
        mBodyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The subclass layout fills the whole body.
        mCustomView = View.inflate(this, getLayoutID(), null);
        ViewGroup.LayoutParams cusParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mCustomView.setLayoutParams(cusParam);
        mBodyView.addView(mCustomView);

        // Two instances of the same no-network layout, both GONE at first. Each has its own
        // btn_reload, wired through setOnBtnReloadClickListener and setOnFullReloadClickListener
        // respectively.
        noWifiView = View.inflate(this, R.layout.no_wifi_view, null);
        RelativeLayout.LayoutParams wifiViewLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The first no-network view starts 47dp down, leaving the top strip of the body visible;
        // fullNoWifiView has no margin and covers the whole body.
        wifiViewLp.topMargin = CommonUtil.dp2px(this, 47.0F);
        noWifiView.setLayoutParams(wifiViewLp);
        noWifiView.setVisibility(View.GONE);
        mReloadBtn = (Button) noWifiView
                .findViewById(R.id.btn_reload);

        fullNoWifiView = View.inflate(this, R.layout.no_wifi_view, null);
        RelativeLayout.LayoutParams fullWifiViewLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fullNoWifiView.setLayoutParams(fullWifiViewLp);
        fullNoWifiView.setVisibility(View.GONE);
        fullReloadBtn = (Button) fullNoWifiView
                .findViewById(R.id.btn_reload);

        mBodyView.addView(noWifiView);
        // Added after noWifiView, so when both are shown the full version covers the other one.
        mBodyView.addView(fullNoWifiView);
    }

    private void initLoadingView() {
        RelativeLayout.LayoutParams dialogLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialogLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The overlay is not hidden here, so it shows from the start unless loading_dialog says
        // otherwise; callers hide it with showProgressBar(false).
        mLoadingView = View.inflate(this, R.layout.loading_dialog, null);
        mLoadingView.setLayoutParams(dialogLp);
        mLoadingHintText = (TextView) mLoadingView
                .findViewById(R.id.hinttext);
        mBodyView.addView(mLoadingView);
    }

    @Override
    public View findViewById(int id) {
        // Ids in the nav bar, the no-network views or the loading overlay are not found here. This
        // must not be called before initBodyView has set mCustomView.
        return mCustomView.findViewById(id);
    }

    protected View getContentView() {
        // Returns the root layout, including the nav bar, not just the subclass layout.
        return mAllView;
    }

    protected abstract int getLayoutID();

    // 获取BtnBack
    protected ImageButton getBtnBack() {
        return btnBack;
    }

    // 获取Hsv
    protected HorizontalListView getHListView() {
        return mHListView;
    }

    // 获取TextView
    protected TextView getNavTitleTxt() {
        return mActionBarTitleText;
    }

    protected RelativeLayout getActionbarParent() {
        return mActionbarParent;
    }

    protected LinearLayout getActionBarLeftLayout() {
        return mActionbarLeftLayout;
    }

    protected LinearLayout getActionBarRightLayout() {
        return mActionbarRightLayout;
    }

    protected boolean hasScreenView() {
        return false;
    }

    protected abstract void initUI();

    protected boolean hasActionBar() {
        return true;
    }

    protected boolean isNeedCustomBackOnClick() {
        return false;
    }

    protected boolean isBtnBackVisible() {
        return false;
    }

    // 设置ActionBar名称
    protected void setNavTitle(int resid) {
        mActionBarTitleText.setText(resid);
    }

    protected void setNavTitle(String name) {
        mActionBarTitleText.setText(name);
    }

    protected void setNavIcon(int resID) {
        // The title icon becomes visible on first use; nothing here hides it again.
        mTitleIconImg.setVisibility(View.VISIBLE);
        mTitleIconImg.setImageResource(resID);
    }

    protected void setNavSubTitle(int resid) {
        mActionBarSubTitleText.setText(resid);
    }

    protected void setNavSubTitle(String name) {
        mActionBarSubTitleText.setText(name);
    }

    protected void showNavSubTitle(boolean show) {
        if (show) {
            // Symbol and subtitle change together, but only when the subtitle is not already in
            // the target state. The symbol's own visibility is never checked.
            if (mActionBarSubTitleText.getVisibility() != View.VISIBLE) {
                navSymbol.setVisibility(View.VISIBLE);
                mActionBarSubTitleText.setVisibility(View.VISIBLE);
            }
        } else {
            if (mActionBarSubTitleText.getVisibility() != View.GONE) {
                navSymbol.setVisibility(View.GONE);
                mActionBarSubTitleText.setVisibility(View.GONE);
            }
        }
    }

    protected boolean isBtnTopVisible() {
        return layoutTop.getVisibility() == View.VISIBLE;
    }

    protected void showBtnTop(boolean show) {
        if (show) {
            layoutTop.setVisibility(View.VISIBLE);
        } else {
            layoutTop.setVisibility(View.GONE);
        }
    }

    protected boolean isBtnTopHide() {
        return layoutTop.getVisibility() == View.INVISIBLE;
    }

    protected void setBtnTopHide() {
        layoutTop.setVisibility(View.INVISIBLE);
    }

    protected void setBtnTopVisible(boolean isShow) {
        isBtnTopShow = isShow;
    }

    protected void setOnBtnTopClickListener(View.OnClickListener listener) {
        mGotoTopImg.setOnClickListener(listener);
    }

    protected void showBtnCart(boolean show) {
        if (show) {
            if (layoutCart.getVisibility() != View.VISIBLE) {
                layoutCart.setVisibility(View.VISIBLE);
            }
        } else if (layoutCart.getVisibility() == View.VISIBLE) {
            layoutCart.setVisibility(View.GONE);
        }
    }

    protected void setOnBtnCartClickListener(View.OnClickListener listener) {
        mCartImg.setOnClickListener(listener);
    }

    public void showProgressBar(boolean open) {
        if (open) {
            // This form always resets the hint to R.string.hint4, replacing any text from an
            // earlier call.
            mLoadingHintText.setText(R.string.hint4);
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void showProgressBar(String txt, boolean cancelable) {
        mLoadingHintText.setText(txt);
        mLoadingView.setVisibility(View.VISIBLE);
        // The listener is added but never removed here, so once set it stays for later calls that
        // pass cancelable false. Setting it also marks the overlay clickable.
        if (cancelable) {
            mLoadingView.setOnClickListener(new LoadingClickListener(this));
        }
    }

    protected void showProgressBar(String txt) {
        mLoadingHintText.setText(txt);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    protected void showProgressBar(int resid, boolean cancelable) {
        mLoadingHintText.setText(resid);
        mLoadingView.setVisibility(View.VISIBLE);
        if (cancelable) {
            mLoadingView.setOnClickListener(new LoadingClickListener(this));
        }
    }

    protected void showProgressBar(int resid) {
        mLoadingHintText.setText(resid);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void setLoadingViewBackground(int color) {
        mLoadingView.setBackgroundColor(color);
    }

    /**
     * Only toggles visibility; the loading overlay sits above this view and is left as it is.
     */
    public void showNoWifi(boolean isShow) {
        if (isShow) {
            noWifiView.setVisibility(View.VISIBLE);
        } else {
            noWifiView.setVisibility(View.GONE);
        }
    }

    protected void showFullNoWifi(boolean isShow) {
        if (isShow) {
            fullNoWifiView.setVisibility(View.VISIBLE);
        } else {
            fullNoWifiView.setVisibility(View.GONE);
        }
    }

    protected void setOnBtnReloadClickListener(View.OnClickListener listener) {
        mReloadBtn.setOnClickListener(listener);
    }

    protected void setOnFullReloadClickListener(View.OnClickListener listener) {
        fullReloadBtn.setOnClickListener(listener);
    }

    protected void showOtherButton(int resid, View.OnClickListener listener) {
        // A resource id of zero or less leaves the button hidden and its listener unchanged. The
        // image is applied as a background.
        if (resid > 0) {
            mActionBarRightBtn.setBackgroundResource(resid);
            mActionBarRightBtn.setVisibility(View.VISIBLE);
            mActionBarRightBtn.setOnClickListener(listener);
        }
    }

    private boolean isBtnTopShow = false;

    private int btnTopCountView = 5;

    public void setPRListViewAutoLoadMore(PullRefreshListView listView) {
        // Replaces any scroll listener on the list with LoadMoreScrollListener, which has a fixed
        // three-row threshold; the next overload takes the threshold as an argument.
        listView.setOnScrollListener(new LoadMoreScrollListener(this, listView));
    }

    public void setPRListViewAutoLoadMore(PullRefreshListView listView, int preloadThreshold) {
        listView.setOnScrollListener(new ThresholdLoadMoreListener(this, preloadThreshold, listView));
    }

    public void setPRListViewAutoLoadMore(PullRefreshListView listView, int top, boolean isFirst) {
        // Installs the same listener as the single-argument form.
        listView.setOnScrollListener(new LoadMoreScrollListener(this, listView));
    }


    public void setBtnTopCountView(int count) {
        this.btnTopCountView = count;
    }

    public int getBtnTopCountView() {
        return btnTopCountView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages are reported under the runtime class name, so each subclass counts as its own
        // page; start and end are paired across onResume and onPause.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        LogUtil.logInfo(TAG, "\n\n\n销毁----------------------------------------------------------\n\n\n");
        super.onDestroy();
    }
}

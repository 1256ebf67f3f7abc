/*
 * Wraps each list page's own layout in a vertical container that also holds a loading overlay, a
 * network-error overlay with a retry button and a general error overlay. The overlay views are
 * inflated once in onCreate and reattached on every onCreateView, so onCreate must have run before
 * any show or hide helper is used. Subclasses supply the layout id, set up their views in
 * initViews and then drive the overlays from their request callbacks. The load-more helper
 * attaches a scroll listener that asks a PullRefreshListView to load more near its end.
 */
package com.app.gift.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.Widget.PullRefreshListView;
import com.app.gift.util.CommonUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * Simple name of the runtime subclass, used as the log tag by subclasses and their callbacks,
     * e.g. "CategoryListFragment".
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * Root returned from onCreateView; created once per fragment instance and refilled on each
     * view creation.
     */
    private LinearLayout contentLayout;
    private View loadingView;
    private View errorView;
    private View contentView;
    private TextView loadingText;
    private TextView errorText;
    private ImageView errorImage;
    private View networkErrorView;
    private Button retryButton;

    protected abstract int getLayoutId();

    /**
     * Builds the full-size loading overlay; unlike the two error overlays, its visibility is left
     * as inflated.
     */
    private void initLoadingView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView = View.inflate(getActivity(), R.layout.loading_view, null);
        loadingView.setLayoutParams(params);
        loadingText = (TextView) loadingView.findViewById(R.id.loading_text);
    }

    /**
     * Needs onCreate to have run, since loadingView is built there.
     */
    public void setLoadingBackground(int color){
        loadingView.setBackgroundColor(color);
    }

    /**
     * Network error overlay, hidden until showNetworkError(true); its retry button gets its
     * handler from setRetryListener.
     */
    private void initNetworkErrorView() {
        networkErrorView = View.inflate(getActivity(), R.layout.network_error_layout, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        retryButton = (Button) networkErrorView.findViewById(R.id.retry);
        params.topMargin = CommonUtil.dp2px(getActivity(),94.0F);
        networkErrorView.setLayoutParams(params);
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * General error overlay holding an image and a message; hidden until one of the showError
     * methods is called.
     */
    private void initErrorView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        errorView = View.inflate(getActivity(), R.layout.error_view, null);
        errorView.setLayoutParams(params);
        errorImage = (ImageView) errorView.findViewById(R.id.error_image);
        errorText = (TextView) errorView.findViewById(R.id.errorText);
        errorView.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Vertical container that stacks the three overlays above the subclass content, on a fixed
        // background color.
        contentLayout = new LinearLayout(getActivity());
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.parseColor("#ECEAEB"));
        // Built here rather than in onCreateView so the same overlay instances, and any listener
        // set on them, outlive view recreation.
        initLoadingView();
        initNetworkErrorView();
        initErrorView();
    }

    /**
     * @param container 父控件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false so it can be added to contentLayout only after
        // initViews.
        contentView = inflater.inflate(getLayoutId(), container, false);
        // Overlays are added before the content, and the content only after initViews, so subclass
        // setup can already show or hide them. A recreated view first drops the earlier ones.
        contentLayout.removeAllViews();
        contentLayout.addView(loadingView);
        contentLayout.addView(networkErrorView);
        contentLayout.addView(errorView);
        initViews(contentView, savedInstanceState);

        contentLayout.addView(contentView);
        return contentLayout;
    }

    protected abstract void initViews(View contentView, Bundle savedInstanceState);

    /**
     * Showing also resets the loading text to the standard wait string.
     */
    protected void setLoading(boolean loading) {
        if (loading) {
            loadingText.setText(R.string.loading_wait);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces any scroll listener already on the list; preloadThreshold is how close to the end
     * the last visible row must come to trigger loading more.
     */
    public void setupLoadMore(PullRefreshListView listView,int preloadThreshold) {
        listView.setOnScrollListener(new LoadMoreScrollListener(this,preloadThreshold,listView));

    }
    /**
     * showRetryBtn only decides whether the error image is visible (true) or invisible (false);
     * the message and overlay are shown either way.
     */
    protected void showErrorRes(int errorRes, final boolean showRetryBtn) {
        errorText.setText(errorRes);
        errorView.setVisibility(View.VISIBLE);
        if(!showRetryBtn){
            errorImage.setVisibility(View.INVISIBLE);
        }else{
            errorImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Unlike showErrorRes, this and showErrorResId leave the error image's visibility as it was.
     */
    protected void showErrorText(String showText) {
        errorText.setText(showText);
        errorView.setVisibility(View.VISIBLE);
    }

    protected void showErrorResId(int msg) {
        errorText.setText(msg);
        errorView.setVisibility(View.VISIBLE);
    }


    public void showNetworkError(boolean show){
        if(show){
            networkErrorView.setVisibility(View.VISIBLE);
        }else{
            networkErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after onCreate; the listener stays on the same button across view recreation, so
     * the latest call wins.
     */
    protected void setRetryListener(View.OnClickListener retryListener){
        retryButton.setOnClickListener(retryListener);
    }

    /**
     * alwaysShow true leaves the overlay as it is; false hides both the overlay and the error
     * image.
     */
    protected void hideError(boolean alwaysShow){
        if(!alwaysShow){
            errorView.setVisibility(View.GONE);
            errorImage.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Footer view for a pull-to-refresh list that inflates a content area holding a hint text and a
 * progress bar. Callers raise the footer by setting the content's bottom margin and animate that
 * margin back down. They can also collapse or restore the content height and switch between the
 * hint and the spinner. Most methods read the content, hint and progress views found in initView,
 * so they depend on the constructor having inflated the layout.
 */
package com.app.gift.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.gift.R;

public class PullRefreshNoMore extends LinearLayout {
    private TextView mHintView;
    private ProgressBar mProgressBar;
    View mContentView;

        /**
         * State codes accepted by setState; any other value takes its final branch.
         */
        public static final int STATE_NORMAL = 0;
        public static final int STATE_READY = 1;
        public static final int STATE_LOADING = 2;
        public static final int STATE_NOMOREDATA = 3;
        private Context mContext;


    public PullRefreshNoMore(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshNoMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated without a parent, so the layout params are set explicitly after adding; the
        // margin and height methods cast them to LinearLayout params.
        LinearLayout moreView = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.pull_refresh_footer,null);
        addView(moreView);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        mContentView = moreView.findViewById(R.id.pull_footer_content);
        mProgressBar = (ProgressBar) moreView.findViewById(R.id.pull_footer_progressbar);
        mHintView = (TextView) moreView.findViewById(R.id.pull_footer_hint_textview);

    }


    /**
     * The duration is fixed at 500 ms; each frame's margin update is handed to
     * MarginUpdateListener with the given start and end.
     */
    private void animateBottomMargin(int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(1);
        animator.addUpdateListener(new MarginUpdateListener(this, start, end));
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Animates the content's bottom margin from bottomMargin back to 0.
     */
    public void back(int bottomMargin) {
        animateBottomMargin(bottomMargin,0);
    }

    /**
     * Unlike setBottomMargin, this applies any value, including negative ones.
     */
    public void up(int bottomMargin) {

        LayoutParams params = (LayoutParams) mContentView.getLayoutParams();
        params.bottomMargin = bottomMargin;
        mContentView.setLayoutParams(params);
    }


    /**
     * Linear interpolation truncated toward zero, e.g. fraction 0.5 from 100 to 0 gives 100 + 0.5
     * * -100 = 50.
     */
    public int evaluate(float fraction, int startValue, int endValue) {
        return (int)(startValue + fraction * (endValue - startValue));
    }

    public int getBottomMargin() {
        return ((LayoutParams) mContentView.getLayoutParams()).bottomMargin;
    }

    public int getFootHeight() {
        // Zero for both specs means an unspecified size, so this reports the footer's natural
        // height whatever its parent allows.
        measure(0,0);
        return getMeasuredHeight();
    }

    public void hide() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        // Zero height collapses the content while the footer view stays attached; show restores
        // wrap_content.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    public void loading() {
        mHintView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void normal() {
        mHintView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    public void setBottomMargin(int height) {
        // Negative heights are ignored and leave the current margin unchanged.
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);

    }
    public void setNoMoreShow(String text) {
        mHintView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mHintView.setVisibility(View.VISIBLE);
        mHintView.setText(text);
    }
    public void setProgressStyle(int styleId) {
        // Guarded in case the progress bar was not found; the drawable is shown as an
        // indeterminate spinner.
        if (mProgressBar != null) {
            mProgressBar.setIndeterminate(true);
            mProgressBar.setIndeterminateDrawable(getResources().getDrawable(styleId));
        }

    }
    public void setState(int state) {
        // Both views are hidden first, so each branch starts blank and shows only the hint text.
        mHintView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.pull_list_refresh_loadmore_loading);

        } else if (state == STATE_LOADING) {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.pull_list_refresh_loadmore_loading);

        } else if (state == STATE_NOMOREDATA) {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.pull_list_refresh_loadmore_loading);

        } else {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.pull_list_refresh_loadmore_loading);
        }
    }

    public void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
    }
}

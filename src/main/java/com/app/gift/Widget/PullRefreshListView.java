/*
 * ListView with a pull-down header and a load-more footer. Dragging down at the top grows the
 * header container, scaled by OFFSET_RADIO; releasing past mHeaderViewHeight starts a refresh and
 * calls onRefresh, and startLoadMore calls onLoadMore. The owner must call stopRefresh and
 * stopLoadMore when its requests end, because the two flags block repeats until then.
 */
package com.app.gift.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;

/**
 * 下拉刷新、滑到底部加载更多的列表
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** 下拉超过头部高度后松手才刷新,拉动距离按此比例折算 */
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener mListViewListener;
	private OnScrollListener mScrollListener;

	private LinearLayout mHeaderView;
	/** 头部中高度随下拉变化的部分 */
	private View mHeaderContainer;
	RelativeLayout mHeaderViewContent;
	/**
	 * The refresh threshold and the header height held while refreshing; package-visible and 0
	 * until assigned.
	 */
	int mHeaderViewHeight;
	private TextView mHeaderHintView;
	private ProgressBar mHeaderProgressBar;

	private PullRefreshNoMore mFooterView;

	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;
	private boolean mFooterAdded = false;

	private float mLastY = -1;

	public PullRefreshListView(Context context) {
		super(context);
		initView(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// Calls the super setter because this class's override only stores an outside listener, so
		// the list always stays its own listener.
		super.setOnScrollListener(this);
		mHeaderView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_refresh_header, null);
		mHeaderContainer = mHeaderView.getChildAt(0);
		mHeaderViewContent = (RelativeLayout) mHeaderView.findViewById(R.id.xlistview_header_content);
		mHeaderHintView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderProgressBar = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		addHeaderView(mHeaderView, null, false);

		mFooterView = new PullRefreshNoMore(context);
		mFooterView.setOnClickListener(new LoadMoreClickListener(this));
		// The footer starts hidden and is attached to the list only on the first setAdapter call.
		mFooterView.hide();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The flag keeps the footer and layout listener from being added again when the adapter is
		// replaced.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView, null, false);
			// 没有适配器时列表不排出头部,有了适配器后的第一次布局才量得出头部的高
			getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
		}
		// 新的列表从第一页开始,到底后可以再加载
		mPullLoading = false;
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	/** 显示或隐藏底部的"加载更多" */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			mFooterView.show();
			mFooterView.setState(PullRefreshNoMore.STATE_NORMAL);
		} else {
			mFooterView.hide();
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	/** 开始加载下一页;正在加载时不重复请求 */
	public void startLoadMore() {
		if (mPullLoading) {
			return;
		}
		// Set before calling onLoadMore, so a listener that calls stopLoadMore right away leaves
		// the flag cleared.
		mPullLoading = true;
		mFooterView.show();
		mFooterView.setState(PullRefreshNoMore.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	public void stopLoadMore() {
		mPullLoading = false;
		mFooterView.setState(PullRefreshNoMore.STATE_NORMAL);
		// With load-more disabled, the footer is hidden again once the request ends.
		if (!mEnablePullLoad) {
			mFooterView.hide();
		}
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		mHeaderHintView.setText(R.string.xlistview_header_hint_normal);
		mHeaderProgressBar.setVisibility(View.INVISIBLE);
		setHeaderHeight(0);
	}

	/** 底部显示"没有更多"的文字,listener 为点击底部时的动作 */
	public void setFootNoMoreText(String text, OnClickListener listener, boolean show) {
		if (!show) {
			mFooterView.hide();
			return;
		}
		mFooterView.show();
		mFooterView.setNoMoreShow(text);
		if (listener != null) {
			// This click action replaces the load-more click until refreshDefaultValue restores
			// it; a null listener keeps the current one.
			mFooterView.setOnClickListener(listener);
		}
	}

	/** 重新加载第一页后恢复加载状态 */
	public void refreshDefaultValue() {
		mPullLoading = false;
		mFooterView.setOnClickListener(new LoadMoreClickListener(this));
		// Reapplies the last enable flag, so the footer shows or hides to match it.
		setPullLoadEnable(mEnablePullLoad);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
		lp.height = Math.max(0, height);
		mHeaderContainer.setLayoutParams(lp);
	}

	private int getHeaderHeight() {
		return mHeaderContainer.getLayoutParams().height;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// -1 means no tracked pointer; the first event after a release takes its own position as
		// the start.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// The header grows by the move divided by OFFSET_RADIO, so a 90 px drag adds 50
				// px; heights clamp at 0, so pushing up closes it no further.
				setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
				mHeaderHintView.setText(getHeaderHeight() > mHeaderViewHeight
						? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
				// Returning without calling super keeps the list from scrolling while the header
				// is being pulled.
				return true;
			}
			break;
		default:
			// Up, cancel and any other action end the drag: past the threshold a refresh starts,
			// otherwise the header snaps shut.
			mLastY = -1;
			if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > 0) {
				if (getHeaderHeight() > mHeaderViewHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		mPullRefreshing = true;
		// Holds the header at exactly the threshold height while loading, whatever height it was
		// released at.
		setHeaderHeight(mHeaderViewHeight);
		mHeaderHintView.setText(R.string.xlistview_header_hint_loading);
		mHeaderProgressBar.setVisibility(View.VISIBLE);
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}
}

/*
 * Runs a search screen that swaps between a hot-word panel and a two-tab result pager, and
 * publishes each query as a SearchEvent on the default EventBus. The search button, the keyboard
 * search action and a hot-word tag all end in doSearch, which posts the query and switches to the
 * result view. Tab changes and sort-order choices repost the same text with the current tab and
 * the order kept in currentOrder. isResultShown records which panel is visible, and emptying the
 * text returns to the hot-word panel. The activity registers on EventBus in initUI, unregisters in
 * onDestroy, and also receives CountedItem events that toggle the search and order buttons.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity;
import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity.AgeEntity;
import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity;
import com.app.gift.Entity.ScreenInfo;
import com.app.gift.Other.Indicator.PagerSlidingTabStrip;
import com.app.gift.Other.Indicator.PagerSlidingTabStrip.Type;
import com.app.gift.Widget.ScrollViewPager;
import com.app.gift.Widget.Tag;
import com.app.gift.adapter.SearchPagerAdapter;
import com.app.gift.dialog.FilterPopupWindow;
import com.app.gift.dialog.OnOptionSelectListener;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.index.OnTagSelectListener;
import com.app.gift.index.SearchHotWordView;
import com.app.gift.model.SearchEvent;
import com.app.gift.model.CountedItem;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class SearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TextWatcher,
		View.OnClickListener, TextView.OnEditorActionListener, OnOptionSelectListener, OnTagSelectListener
{
	private ImageButton backButton;
	FrameLayout historyLayout;
	SearchHotWordView hotWordView;
	/**
	 * The order of these titles fixes the tab positions that doSearch, showResultView and
	 * onPageSelected test against.
	 */
	private String[] titles = new String[] { "礼物", "攻略" };
	private ScrollViewPager viewPager;
	private EditText searchEdit;
	private ImageButton clearButton;
	private TextView searchButton;
	private ImageButton orderButton;
	private PagerSlidingTabStrip tabStrip;
	private LinearLayout resultLayout;
	/**
	 * Set by showResultView and cleared in afterTextChanged when the text empties; onEvent shows
	 * the order button only while this is true.
	 */
	private boolean isResultShown = false;
	private FilterPopupWindow orderPopup;
	/**
	 * Kept as a digit string because onOptionSelected stores the chosen popup position here and
	 * the order popup parses it back with Integer.parseInt. The values written are only "0" to
	 * "3".
	 */
	private String currentOrder = "0";
	private View maskView;

	private LoadServiceCallback dataListener = new SearchHotWordCallback(this);

	private void registerDataListener()
	{
		ApiHelper.loadHotWords(this, dataListener);
	}

	/**
	 * Carries the search over EventBus: the query text, the sort order as "0" to "3", and the tab
	 * index, 0 for gifts and 1 for guides.
	 */
	private void postSearchEvent(String title, String order, int position)
	{
		SearchEvent event = new SearchEvent();
		event.setKeyword(title);
		event.setOrder(order);
		event.setTabIndex(position);
		EventBus.getDefault().post(event);
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.activity_search;
	}

	private void initViews()
	{
		searchEdit = (EditText) findViewById(R.id.edt_search);
		clearButton = (ImageButton) findViewById(R.id.btn_search_cancel);
		backButton = (ImageButton) findViewById(R.id.btn_search_back);
		orderButton = (ImageButton) findViewById(R.id.btn_search_order);
		searchButton = (TextView) findViewById(R.id.btn_search_btn);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_search_tabs);
		viewPager = (ScrollViewPager) findViewById(R.id.search_results_pagers);
		resultLayout = (LinearLayout) findViewById(R.id.layout_search_result);
		maskView = findViewById(R.id.view_order_mask);
		historyLayout = (FrameLayout) findViewById(R.id.search_history_content);
		// The hot-word view is built in code rather than found in the layout. Its tag taps reach
		// onTagSelected, and a tap on its hint container reaches onClick, which opens the gift
		// filter screen.
		hotWordView = new SearchHotWordView(this);
		hotWordView.setOnTagSelectListener(this);
		hotWordView.getHintContainer().setOnClickListener(this);
		// The adapter is set before initTabs, because initTabs binds the strip to this pager.
		viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), titles));
		initTabs();
		searchButton.setOnClickListener(this);
		// Before any search, the search button shows and the order button is hidden. This is the
		// same input state that afterTextChanged restores.
		searchButton.setVisibility(View.VISIBLE);
		orderButton.setVisibility(View.INVISIBLE);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		searchEdit.addTextChangedListener(this);
		searchEdit.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(this);
		clearButton.setOnClickListener(this);
		orderButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		CommonUtil.showKeyboardWithDefaultDelay(this, searchEdit);
	}

	private void initTabs()
	{
		tabStrip.setType(Type.InSearch);
		tabStrip.setIndicatorColor(getResources().getColor(R.color.theme));
		tabStrip.setIndicatorHeight(CommonUtil.dp2px(this, 2.0F));
		tabStrip.setUnderlineHeight(0);
		tabStrip.setDividerPadding(CommonUtil.dp2px(this, 1.0F));
		tabStrip.setTextSize(CommonUtil.dp2px(this, 15.0F));
		tabStrip.setDividerColor(getResources().getColor(R.color.divider_color));
		tabStrip.setTabPaddingLeftRight(CommonUtil.dp2px(this, 15.0F));
		tabStrip.setShouldExpand(true);
		tabStrip.setIsInSearch(true);
		tabStrip.setViewPager(viewPager);
		// Page changes arrive in onPageSelected through the strip, not from a listener set on the
		// pager itself.
		tabStrip.setOnPageChangeListener(this);
	}

	/**
	 * A search always runs on the gift tab in the default order, so a search made from tab 1
	 * switches to tab 0 before the event is posted and the posted position is 0.
	 */
	private void doSearch()
	{
		// currentOrder is reset before switching tabs. If the switch reaches onPageSelected, that
		// repost then also carries order "0".
		currentOrder = "0";
		if (viewPager.getCurrentItem() == 1)
			viewPager.setCurrentItem(0);
		postSearchEvent(searchEdit.getText().toString(), "0", viewPager.getCurrentItem());
		// Dropping focus ends editing. A later tap on the box reaches onClick for edt_search, and
		// showSearchInput restores focus there.
		searchEdit.setFocusable(false);
		Editable etext = searchEdit.getText();
		// Places the cursor after the last character of the query.
		if (etext instanceof Spannable)
			Selection.setSelection(etext, etext.length());
		showResultView();
	}

	private void showSearchInput()
	{
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		CommonUtil.showKeyboardDelayed(this, searchEdit, 500);
	}

	private void showResultView()
	{
		historyLayout.setVisibility(View.INVISIBLE);
		resultLayout.setVisibility(View.VISIBLE);
		isResultShown = true;
		// The order button appears only on tab 0, while tab 1 keeps the search button.
		if (viewPager.getCurrentItem() == 1)
		{
			searchButton.setVisibility(View.VISIBLE);
			orderButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			searchButton.setVisibility(View.INVISIBLE);
			orderButton.setVisibility(View.VISIBLE);
		}
		// The mask is hidden over results. afterTextChanged shows it again when the query is
		// cleared.
		maskView.setVisibility(View.INVISIBLE);
		CommonUtil.hideKeyboard(this, searchEdit);
	}

	@Override
	public void onOptionSelected(int position)
	{
		LogUtil.logInfo(TAG, "当前被点击的position:" + position);
		// Each position from 0 to 3 reposts the query on the current tab with that position as the
		// order, closes the popup and remembers the order; any other position does nothing. For
		// example, picking 2 on tab 0 posts order "2" with index 0 and leaves currentOrder at "2".
		switch (position)
		{
		case 0:
			postSearchEvent(searchEdit.getText().toString(), "0", viewPager.getCurrentItem());
			orderPopup.dismiss();
			currentOrder = "0";
			break;
		case 1:
			postSearchEvent(searchEdit.getText().toString(), "1", viewPager.getCurrentItem());
			orderPopup.dismiss();
			currentOrder = "1";
			break;
		case 2:
			postSearchEvent(searchEdit.getText().toString(), "2", viewPager.getCurrentItem());
			orderPopup.dismiss();
			currentOrder = "2";
			break;
		case 3:
			postSearchEvent(searchEdit.getText().toString(), "3", viewPager.getCurrentItem());
			orderPopup.dismiss();
			currentOrder = "3";
			break;

		default:
			break;
		}
	}

	@Override
	public void onTagSelected(Tag tag, int position)
	{
		LogUtil.logInfo(TAG, "tag:" + tag.text);
		// setText fires afterTextChanged, so the clear button shows before doSearch runs the tag's
		// text as the query.
		searchEdit.setText(tag.text);
		doSearch();
	}

	@Override
	protected boolean hasActionBar()
	{
		return false;
	}

	@Override
	protected void initUI()
	{
		// Registering here pairs with the unregister in onDestroy. Views are bound before the
		// hot-word request starts.
		EventBus.getDefault().register(this);
		initViews();
		registerDataListener();
		setOnBtnReloadClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_search_back:
			finish();
			break;
		case R.id.edt_search:
			showSearchInput();
			break;
		case R.id.btn_search_cancel:
			// Clearing the text fires afterTextChanged, which goes back to the hot-word panel if
			// results were showing.
			searchEdit.getText().clear();
			showSearchInput();
			break;
		case R.id.btn_search_btn:
			// Only this path rejects empty text; onEditorAction and onTagSelected call doSearch
			// without the length check.
			if (searchEdit.getText().length() == 0)
			{
				ToastUtil.showToast("搜索的内容不能为空!");
				return;
			}
			doSearch();
			break;
		case R.id.btn_search_order:
			// The popup is built on first use and then reused. After it shows, the option matching
			// currentOrder is preselected, so "2" selects option 2.
			if (orderPopup == null)
			{
				orderPopup = new FilterPopupWindow(this, orderButton, getWindowManager());
				orderPopup.setOptionSelectListener(this);
			}
			orderPopup.show();
			orderPopup.selectOption(Integer.parseInt(currentOrder));
			break;
		case R.id.ll_search_hint_container:
			// Opens the gift filter screen with three defaults, each taken at index 0: the first
			// stored group, its first age and that age's first scene. The choice is serialized
			// with Gson into the "json" extra. Each get(0) needs its list to be non-empty.
			Intent intent = new Intent(this, GiftScreenActivity.class);
			List<SelectGroupEntity> groupEntities = DatabaseHelper.getInstance(this).getSelectAllGroups();
			ScreenInfo info = new ScreenInfo();
			info.setPeople("对象");
			info.setPeopleID(groupEntities.get(0).getId());
			List<AgeEntity> ageEntities = groupEntities.get(0).getAge();
			info.setAge("年龄");
			info.setAgeID(ageEntities.get(0).getId());
			List<ScenesEntity> sceneEntities = ageEntities.get(0).getScenes();
			info.setScene("场景");
			info.setSceneID(sceneEntities.get(0).getId());
			info.setEntityIndex(0);
			info.setAgeIndex(0);
			info.setSceneIndex(0);
			info.setIsfromIndex(true);
			intent.putExtra("json", new Gson().toJson(info));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy()
	{
		EventBus.getDefault().unregister(this);
		currentOrder = "0";
		super.onDestroy();
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Emptying the box while results show returns to the input state: history and mask
		// visible, results hidden, search button back, order button hidden. In every case the
		// clear button shows exactly when some text is present.
		int length = searchEdit.getText().length();
		if (isResultShown)
		{
			if (length == 0)
			{
				LogUtil.logInfo(TAG, "进入");
				historyLayout.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.INVISIBLE);
				isResultShown = false;
				searchButton.setVisibility(View.VISIBLE);
				orderButton.setVisibility(View.INVISIBLE);
				maskView.setVisibility(View.VISIBLE);
			}
		}
		if (length == 0)
		{
			clearButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		LogUtil.logInfo(TAG, "position:" + position + "mCurrentOrder:" + currentOrder);
		// Every tab change reposts the current text with the stored order and the new tab. For
		// example, after choosing order "3" on gifts, going to guides and back sends "3" with
		// index 0 again.
		postSearchEvent(searchEdit.getText().toString(), currentOrder, position);
		if (position == 0)
		{
			orderButton.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.INVISIBLE);
		}
		else if (position == 1)
		{
			orderButton.setVisibility(View.INVISIBLE);
			searchButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		boolean handled = false;
		// Accepts the IME search action or an Enter key-down. An Enter key-up is not consumed, so
		// one press searches once.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN))
		{
			doSearch();
			handled = true;
		}
		return handled;
	}

	@Subscribe
	public void onEvent(CountedItem item)
	{
		LogUtil.logInfo(TAG, "onEvent");
		// Only items labelled "up_ui" matter. Count 0 shows the search button, and count 1 shows
		// the order button only while results are shown; any other count changes nothing.
		if (item.getLabel().equals("up_ui"))
		{
			if (item.getCount() == 0)
			{
				searchButton.setVisibility(View.VISIBLE);
				orderButton.setVisibility(View.INVISIBLE);
			}
			else if (item.getCount() == 1 && isResultShown)
			{
				searchButton.setVisibility(View.INVISIBLE);
				orderButton.setVisibility(View.VISIBLE);
			}
		}
	}
}

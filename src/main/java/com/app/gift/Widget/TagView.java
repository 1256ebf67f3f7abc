/*
 * Lays out tag text views from left to right and wraps them onto new rows when a row runs out of
 * width, with an 8dp gap between tags and between rows. addTags inflates one TextView per Tag and
 * ties its click to the listener, together with the tag and its index among the children.
 * onMeasure and onLayout walk the children with the same row-breaking rule, so the measured height
 * matches the rows that are laid out.
 */
package com.app.gift.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.gift.R;

import java.util.List;

/**
 * 自动换行排列的标签,点击标签时通知 OnTagClickListener
 */
public class TagView extends ViewGroup {

	private OnTagClickListener listener;
	/**
	 * 8dp in pixels, used both as the gap after each tag and as the gap between rows.
	 */
	private final int spacing;

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = (int) (8 * getResources().getDisplayMetrics().density);
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		this.listener = listener;
	}

	public void addTags(List<Tag> tags) {
		for (int i = 0; i < tags.size(); i++) {
			final Tag tag = tags.get(i);
			// Index among all children, so tags added by a later call continue the numbering after
			// the earlier ones.
			final int position = getChildCount();
			TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_item, this, false);
			view.setText(tag.text);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so one set after the tags were added
					// still gets the clicks; with none set, clicks do nothing.
					if (listener != null) {
						listener.onTagClick(tag, position);
					}
				}
			});
			addView(view);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width left for tags inside the horizontal padding.
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A tag may be at most as wide as a row, and as tall as it likes.
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Breaks only when something is already on the row, so a tag as wide as the row sits
			// alone rather than after an empty row. With a row of 300px, a 16px gap and tags of
			// 200 and 150, x is 216 after the first tag, and 216 + 150 > 300 moves the second tag
			// down.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + spacing;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + spacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// The height is the top of the last row plus its tallest tag plus the vertical padding, or
		// just the padding with no children. The width always takes the full size of the spec.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Repeats the row-breaking from onMeasure with the final width, and places each tag at its
		// measured size, offset by the padding.
		int width = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + spacing;
				rowHeight = 0;
			}
			child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + spacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}

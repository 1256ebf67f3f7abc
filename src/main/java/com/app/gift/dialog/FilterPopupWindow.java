/*
 * Shows a drop-down popup below an anchor view with four selectable rows and reports which row the
 * user taps. show inflates the layout, caches each row's text, container and check mark in fields,
 * and opens the popup, so selectOption and click handling only work after show. A tap on row n,
 * counted from 0, highlights that row and then passes n to the listener if one is set. The popup
 * stays open after a selection; dismiss closes it.
 */
package com.app.gift.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;

public class FilterPopupWindow implements View.OnClickListener {

    /**
     * Used for inflating the layout and for reading colors and drawables, so it must still be
     * valid when show runs.
     */
    private Activity activity;
    private final String TAG = getClass().getSimpleName();
    private OnOptionSelectListener listener = null;
    private PopupWindow popupWindow;
    /**
     * The view the popup is dropped below.
     */
    private View anchorView;
    private TextView firstText, secondText, thirdText, fourthText;
    private RelativeLayout firstLayout, secondLayout, thirdLayout, fourthLayout;
    private ImageView firstCheck, secondCheck, thirdCheck, fourthCheck;
    private WindowManager windowManager;

    public FilterPopupWindow(Activity activity, View anchorView, WindowManager manager) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.windowManager = manager;
    }

    /**
     * Applies the selection state for options 0 to 3. The chosen row's text turns theme_red and
     * its check mark becomes VISIBLE, while the other three rows use text_34 with INVISIBLE check
     * marks, which keep their space. Any other value, such as -1 or 4, changes nothing.
     */
    private void highlightOption(int option) {
        if (option == 0) {
            firstText.setTextColor(activity.getResources().getColor(R.color.theme_red));
            secondText.setTextColor(activity.getResources().getColor(R.color.text_34));
            thirdText.setTextColor(activity.getResources().getColor(R.color.text_34));
            fourthText.setTextColor(activity.getResources().getColor(R.color.text_34));
            firstCheck.setVisibility(View.VISIBLE);
            secondCheck.setVisibility(View.INVISIBLE);
            fourthCheck.setVisibility(View.INVISIBLE);
            thirdCheck.setVisibility(View.INVISIBLE);
        } else if (option == 1) {
            firstText.setTextColor(activity.getResources().getColor(R.color.text_34));
            secondText.setTextColor(activity.getResources().getColor(R.color.theme_red));
            thirdText.setTextColor(activity.getResources().getColor(R.color.text_34));
            fourthText.setTextColor(activity.getResources().getColor(R.color.text_34));
            firstCheck.setVisibility(View.INVISIBLE);
            secondCheck.setVisibility(View.VISIBLE);
            fourthCheck.setVisibility(View.INVISIBLE);
            thirdCheck.setVisibility(View.INVISIBLE);
        } else if (option == 2) {
            firstText.setTextColor(activity.getResources().getColor(R.color.text_34));
            secondText.setTextColor(activity.getResources().getColor(R.color.text_34));
            thirdText.setTextColor(activity.getResources().getColor(R.color.theme_red));
            fourthText.setTextColor(activity.getResources().getColor(R.color.text_34));
            firstCheck.setVisibility(View.INVISIBLE);
            secondCheck.setVisibility(View.INVISIBLE);
            fourthCheck.setVisibility(View.INVISIBLE);
            thirdCheck.setVisibility(View.VISIBLE);
        } else if (option == 3) {
            firstText.setTextColor(activity.getResources().getColor(R.color.text_34));
            secondText.setTextColor(activity.getResources().getColor(R.color.text_34));
            thirdText.setTextColor(activity.getResources().getColor(R.color.text_34));
            fourthText.setTextColor(activity.getResources().getColor(R.color.theme_red));
            firstCheck.setVisibility(View.INVISIBLE);
            secondCheck.setVisibility(View.INVISIBLE);
            fourthCheck.setVisibility(View.VISIBLE);
            thirdCheck.setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent because the PopupWindow supplies the container; each show
        // builds a new view tree and replaces the cached fields.
        View convertView = inflater.inflate(R.layout.layout_filter_option_popup, null);
        firstText = (TextView) convertView.findViewById(R.id.first_txt);
        secondText = (TextView) convertView.findViewById(R.id.second_txt);
        thirdText = (TextView) convertView.findViewById(R.id.third_txt);
        fourthText = (TextView) convertView.findViewById(R.id.fourth_txt);

        firstLayout = (RelativeLayout) convertView.findViewById(R.id.first_layout);
        secondLayout = (RelativeLayout) convertView.findViewById(R.id.second_layout);
        thirdLayout = (RelativeLayout) convertView.findViewById(R.id.third_layout);
        fourthLayout = (RelativeLayout) convertView.findViewById(R.id.fourth_layout);

        firstCheck = (ImageView) convertView.findViewById(R.id.first_check);
        secondCheck = (ImageView) convertView.findViewById(R.id.second_check);
        thirdCheck = (ImageView) convertView.findViewById(R.id.third_check);
        fourthCheck = (ImageView) convertView.findViewById(R.id.fourth_check);

        // All four rows share this object as their listener, and onClick tells them apart by view
        // id.
        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        fourthLayout.setOnClickListener(this);

        // The true flag makes the popup focusable, so it receives key events such as back while it
        // is open.
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.drop_down_pop));
        popupWindow.setClippingEnabled(true);
        popupWindow.setAnimationStyle(R.style.popup_anim);
        // Offsets the popup 10 pixels left of the anchor's left edge, with no vertical offset.
        popupWindow.showAsDropDown(anchorView, -10, 0);
    }

    /**
     * Lets a caller preset the highlighted row after show without notifying the listener.
     */
    public void selectOption(int index) {
        highlightOption(index);
    }

    /**
     * 选择事件监听
     */
    public void setOptionSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if show has not run yet.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each row id to an index from 0 to 3, updates the highlight and then notifies the
        // listener, so tapping third_layout highlights index 2 and calls onOptionSelected(2).
        // Clicks on any other id are ignored.
        switch (v.getId()) {
            case R.id.first_layout:
                highlightOption(0);
                if (listener != null) {
                    listener.onOptionSelected(0);
                }
                break;
            case R.id.second_layout:
                highlightOption(1);
                if (listener != null) {
                    listener.onOptionSelected(1);
                }
                break;
            case R.id.third_layout:
                highlightOption(2);
                if (listener != null) {
                    listener.onOptionSelected(2);
                }
                break;
            case R.id.fourth_layout:
                highlightOption(3);
                if (listener != null) {
                    listener.onOptionSelected(3);
                }
                break;
        }
    }
}

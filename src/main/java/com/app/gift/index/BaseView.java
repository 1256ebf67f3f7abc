/*
 * Base for the index views. The constructor builds the view through createView and tags it with
 * this object. setData stores the data and then calls bindData, so subclasses fill their widgets
 * in bindData after createView has already run.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.View;

public abstract  class BaseView<Data>{
    protected final String tag = getClass().getSimpleName();
   protected Context context;
    private View rootView;
    private Data data;
    public BaseView(Context context) {
        this.context=context;
        rootView=createView();
        rootView.setTag(this);
    }

    protected abstract View createView();

    protected abstract void bindData(Data data);

    public void setData(Data data) {
        this.data=data;
        if(rootView==null) {
            createView();
        }
        bindData(data);
    }

    public View getRootView() {
        return rootView;
    }

}

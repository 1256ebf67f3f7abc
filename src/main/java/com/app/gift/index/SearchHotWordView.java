/*
 * Search page panel that shows hot words as clickable tags. bindData turns each string in
 * SearchHotWord's data into a Tag, appends it to tags and passes the list to the TagView. Tag
 * clicks are relayed to an OnTagSelectListener when one is set. The hint container is exposed for
 * the caller to fill.
 */
package com.app.gift.index;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.app.gift.Entity.SearchHotWord;
import com.app.gift.R;
import com.app.gift.Widget.OnTagClickListener;
import com.app.gift.Widget.Tag;
import com.app.gift.Widget.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 *         搜索界面热词面板
 */

public class SearchHotWordView extends BaseView<SearchHotWord> implements OnTagClickListener{
    private TagView tagView;
    private ArrayList<Tag> tags = new ArrayList<Tag>();
    private LinearLayout hintContainer;
    private OnTagSelectListener listener;

    public SearchHotWordView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.layout_search_hotword, null);
        tagView=(TagView) view.findViewById(R.id.tagview);
        hintContainer=(LinearLayout) view.findViewById(R.id.ll_search_hint_container);
        tagView.setOnTagClickListener(this);
        return view;
    }

    @Override
    protected void bindData(SearchHotWord searchHotWord) {
        List<String> hotData=searchHotWord.getData();
        // tags keeps its earlier entries between binds, so a second bind hands addTags the old
        // tags plus the new ones.
        for(int i=0;i<hotData.size();i++) {
            String t=hotData.get(i).toString();
            Tag tag=new Tag(t);
            tags.add(tag);
        }
        tagView.addTags(tags);
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.listener=listener;
    }
    public LinearLayout getHintContainer() {
        return hintContainer;
    }
    public void hide(){
        // Only the tag view is hidden; the hint container stays visible.
        tagView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTagClick(Tag tag, int position) {
        // With no listener set, tag clicks are dropped.
        if(listener!=null) {
            listener.onTagSelected(tag,position);
        }
    }
}

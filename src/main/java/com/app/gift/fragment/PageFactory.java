/*
 * Creates and caches the fragments for the pager pages, keeping one cache per PageType keyed by
 * page index. When a fragment for an index is already cached, createPage returns that same
 * instance on every later call. Otherwise it builds the fragment the index maps to and stores it.
 * Indexes with no mapping return null and are not cached.
 */
package com.app.gift.fragment;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PageFactory {

    //各类页面的对象
    private static Map<Integer, BaseFragment> indexPages = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> sexPages = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> collectPages = new HashMap<Integer, BaseFragment>();

    private static Map<Integer, BaseFragment> searchPages = new HashMap<Integer, BaseFragment>();

    /**
     * cid is used only when a new CategoryListFragment is built, so a cached page keeps the id it
     * was created with; e.g. createPage("a", 2, IndexCategory) followed by createPage("b", 2,
     * IndexCategory) returns the same fragment, whose id argument is "a".
     */
    public static BaseFragment createPage(String cid, int index, PageType pageType) {
        BaseFragment page = null;
        switch (pageType) {
            case IndexCategory:
                page = indexPages.get(index);
                if (page == null) {
                    // Index 0 is the choice page, any index of 1 or more becomes a category list
                    // carrying its index and cid in the arguments, and a negative index gives
                    // null.
                    if (index == 0) {
                        page = new ChoiceFragment();
                    } else if (index >= 1) {
                        page = new CategoryListFragment();
                        Bundle args = new Bundle();
                        args.putInt("index", index);
                        args.putString("id", cid);
                        page.setArguments(args);
                    }
                    if (page != null) {
                        indexPages.put(index, page);
                    }
                }
                break;
            case SexChoose:
                page = sexPages.get(index);
                if (page == null) {
                    // Only indexes 0 to 2 map to a page for SexChoose.
                    if (index == 0) {
                        page = new HeaderListFragment();
                    } else if (index == 1) {
                        page = new MaleGroupFragment();
                    } else if (index == 2) {
                        page = new FemaleGroupFragment();
                    }
                    if (page != null) {
                        sexPages.put(index, page);
                    }
                }
                break;
            case Collect:
                page = collectPages.get(index);
                if (page == null) {
                    // Collect and Search each map only indexes 0 and 1.
                    if (index == 0) {
                        page = new GiftCollectFragment();
                    } else if (index == 1) {
                        page = new StrategyCollectFragment();
                    }
                    if (page != null) {
                        collectPages.put(index, page);
                    }
                }
                break;
            case Search:
                page = searchPages.get(index);
                if (page == null) {
                    if (index == 0) {
                        page = new SearchGiftFragment();
                    } else if (index == 1) {
                        page = new SearchStrategyFragment();
                    }
                    if (page != null) {
                        searchPages.put(index, page);
                    }
                }
                break;
            default:
                break;
        }

        return page;
    }
}

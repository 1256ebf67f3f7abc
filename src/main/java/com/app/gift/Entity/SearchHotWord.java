package com.app.gift.Entity;

import java.util.List;

/**
 * 热门搜索词
 */
public class SearchHotWord extends BaseData<List<String>> {
}

/*
 * Builds the single-entry map, under the key itemDetailViewType, that is passed to the trade SDK
 * to choose how an item detail page opens. Each call writes 0 under show_mode in preferences and
 * then switches on a local showMode that is also 0, so the returned value depends only on
 * showModeOnline.
 */
package com.app.gift.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情页显示方法
 *
 */

public class ItemDetailViewType {

    /**
     * 设置商品详情页显示方法
     *
     * @return map
     */
    public static Map<String, String> getItemDetailViewType(int showModeOnline) {
        // A new map is made on each call, so callers may change it freely.
        Map<String, String> map = new HashMap<>();

        PrefUtil.putInt("show_mode", 0);
        int showMode = 0;

        switch (showMode) {
            case 0:
                // showModeOnline 1 gives taobaoH5, 2 gives taobaoNative, 3 gives baichuanH5, and
                // any other value falls back to taobaoH5; CommodityDetailShowUtil passes 3.
                switch (showModeOnline) {
                    case 1:
                        map.put("itemDetailViewType", "taobaoH5");//使用taobao h5打开
                        break;
                    case 2:
                        map.put("itemDetailViewType", "taobaoNative");//使用taobao native打开
                        break;
                    case 3:
                        map.put("itemDetailViewType", "baichuanH5");//使用百川加载h5打开h5方式
                        break;
                    default:
                        map.put("itemDetailViewType", "taobaoH5");//默认使用taobao h5打开
                        break;
                }
                break;
            case 1:
                //默认使用taobao h5 打开
                map.put("itemDetailViewType", "taobaoH5");
                break;
            case 2:
                map.put("itemDetailViewType", "baichuanH5");
                break;
            //该方式默认使用taobao h5打开
            case 3:
                map.put("itemDetailViewType", "taobaoH5");
                break;
            default:
                switch (showModeOnline) {
                    case 1:
                        map.put("itemDetailViewType", "taobaoH5");//使用taobao h5打开
                        break;
                    case 2:
                        map.put("itemDetailViewType", "taobaoNative");//使用taobao native打开
                        break;
                    case 3:
                        map.put("itemDetailViewType", "baichuanH5");//使用百川加载h5打开h5方式
                        break;
                    default:
                        map.put("itemDetailViewType", "taobaoH5");//默认使用taobao h5打开
                        break;
                }
                break;
        }
        return map;

    }

}

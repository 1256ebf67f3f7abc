/*
 * Keeps a per-position load flag for a fixed number of fragments behind a lazily created
 * singleton. The count comes from the first getInstance call only. initStatuses must fill the map
 * before setLoaded or isLoaded are called, since both look the position up directly.
 */
package com.app.gift.helper;

import com.app.gift.Entity.FragmentStatus;
import com.app.gift.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class FragmentStatusHelper {
	private String tag="FragmentStatusHelper";
	
	private Map<Integer, FragmentStatus> statusMap = new HashMap<Integer, FragmentStatus>();
	
	private int fragmentCount;
	
	private static volatile FragmentStatusHelper instance = null;
	
	private FragmentStatusHelper(int fragmentCount){
		this.fragmentCount = fragmentCount;
	}
	
	public static FragmentStatusHelper getInstance(int fragmentCount){
		if(instance == null){
			synchronized(FragmentStatusHelper.class){
				if(instance == null){
					instance = new FragmentStatusHelper(fragmentCount);
				}
			}
		}
		return instance;	
	}
	
	/**
	 * Example: with a count of 3 the map holds positions 0, 1 and 2, where 0 is built with true
	 * and 1 and 2 with false. Calling it again replaces all three entries.
	 */
	public void initStatuses(){
		for(int i = 0;i<fragmentCount;++i){
			if(i==0){
				FragmentStatus status = new FragmentStatus(true,i);
				statusMap.put(i, status);
			}
			else {
				FragmentStatus status = new FragmentStatus(false,i);
				statusMap.put(i, status);
			}
		}
		LogUtil.logInfo(tag, "mStatus.size:"+statusMap.size());
	}
	
	public void setLoaded(int position){
		statusMap.get(position).setIsLoad(true);
	}
	
	public boolean isLoaded(int position){
		return statusMap.get(position).getIsLoad();
	}
}

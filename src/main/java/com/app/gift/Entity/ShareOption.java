/*
 * Describes one share choice: a title, an int icon resource ID and a ShareType from the nested
 * enum, all given to the single constructor and each changeable later.
 */
package com.app.gift.Entity;

public class ShareOption {
	private String title;
	private int iconResId;
	private ShareOption.ShareType shareType;

	public ShareOption(String title, int iconResId, ShareOption.ShareType shareType) {
		this.title = title;
		this.iconResId = iconResId;
		this.shareType = shareType;
	}

	public int getIconResId() {
		return iconResId;
	}

	public ShareOption.ShareType getShareType() {
		return shareType;
	}

	public String getTitle() {
		return title;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public void setShareType(ShareOption.ShareType shareType) {
		this.shareType = shareType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The order of the constants fixes their ordinals, from WECHAT at 0 to SINA at 4; any code
	 * relying on ordinal() or on values() order would shift if the constants were reordered.
	 */
	public static enum ShareType {
		WECHAT, WECHAT_CIRCLE, QQ, QZONE, SINA
	}
}

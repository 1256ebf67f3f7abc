package com.app.gift.Entity;

/**
 * Answer wrapper whose data reuses the user-info fields of the login answer.
 */
public class UserInfo extends BaseData<UserInfo.DataEntity> {

	/** The account's user info, in the shape the login answer gives it. */
	public static class DataEntity extends LocalAccountDetails.DataEntity.UserinfoEntity {
	}
}

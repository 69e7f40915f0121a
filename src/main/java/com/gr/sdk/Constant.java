/*
 * Holds only string constants. The top-level ones are key and file names. The nested classes group
 * further names under Android resource type names; their values are strings, not generated
 * resource ids.
 */
package com.gr.sdk;

public class Constant {
	
	public final static String GAORE_TOUTIAO_IS_OPEN = "GAORE_TOUTIAO_IS_OPEN";
	/**
	 * Metadata key that onProxyCreate reads through Util.getIntFromMateData and turns into the
	 * AppLog app id.
	 */
	public final static String TOUTIAO_AID = "TOUTIAO_AID";
	
	public final static String GAORESDK_XML = "gaoresdk.xml";
	public final static String GAORE_ROLE_CREATETIME = "GAORE_ROLE_CREATETIME";
	public final static String GAORE_UP_LIMIT_TIME = "GAORE_UP_LIMIT_TIME";
	
	
	/**
	 * Each constant in these nested classes has a value identical to its field name.
	 */
	public static final class layout {
		public static final String gr_addiction_check="gr_addiction_check";
		public static final String gr_age_warnwindow="gr_age_warnwindow";
	}
	
	public static final class id {
		public static final String gr_addiction_check_realname_edit="gr_addiction_check_realname_edit";
		public static final String gr_addiction_check_id_card="gr_addiction_check_id_card";
		public static final String gr_addiction_check_tips="gr_addiction_check_tips";
		public static final String gr_addiction_check_confirm_btn="gr_addiction_check_confirm_btn";
		public static final String gr_addiction_check_cancel_btn="gr_addiction_check_cancel_btn";
		public static final String gr_img_age_warnwindows="gr_img_age_warnwindows";
	}
	
	public static final class string {
		public static final String gr_addiction_check_title="gr_addiction_check_title";
		public static final String gr_addiction_check_tips_text="gr_addiction_check_tips_text";
	}
}

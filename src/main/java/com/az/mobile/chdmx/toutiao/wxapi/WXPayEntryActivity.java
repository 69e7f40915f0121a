/*
 * Declares no members and extends the same GrWXEntryActivity as WXEntryActivity.
 */
package com.az.mobile.chdmx.toutiao.wxapi;

import com.gaore.gamesdk.activity.GrWXEntryActivity;

public class WXPayEntryActivity extends GrWXEntryActivity {

}

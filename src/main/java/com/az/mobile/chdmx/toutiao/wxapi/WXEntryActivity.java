/*
 * Declares no members, so it behaves exactly as the imported GrWXEntryActivity.
 */
package com.az.mobile.chdmx.toutiao.wxapi;

import com.gaore.gamesdk.activity.GrWXEntryActivity;

public class WXEntryActivity extends GrWXEntryActivity {

}

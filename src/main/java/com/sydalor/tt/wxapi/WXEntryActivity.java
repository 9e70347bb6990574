/*
 * Empty subclass, so this activity runs QGWXEntryActivity's behavior unchanged under this package.
 */
package com.sydalor.tt.wxapi;

import com.fenrotec.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {
}

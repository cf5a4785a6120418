/*
 * Empty activity that adds no members to BaseActivity.
 */
package com.neusoft.dcemobile.activities.gd;

import com.neusoft.dcemobile.activities.base.BaseActivity;

public class GdAboutActivity extends BaseActivity {
}

/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.elbelio.mexicod.activity;

public class MyProtocolActivity extends BaseActivity {
}

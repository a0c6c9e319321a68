package com.dratanor.temanhaji;

import com.dratanor.temanhaji.appbase.activity.BaseActivity;

/**
 * Hosts full-screen fragments that bring their own header (guide steps, prayers, map, web pages).
 */
public class FragmentWithoutToolbarActivity extends BaseActivity {
}

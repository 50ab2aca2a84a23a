package com.torsania.client.base.ui.activity;

/**
 * Base of the app's ordinary screens.
 */
public abstract class BaseSlideActivity extends BaseActivity {
}

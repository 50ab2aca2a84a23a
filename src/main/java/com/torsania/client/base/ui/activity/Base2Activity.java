package com.torsania.client.base.ui.activity;

/**
 * Base of the start screen.
 */
public abstract class Base2Activity extends BaseActivity {
}

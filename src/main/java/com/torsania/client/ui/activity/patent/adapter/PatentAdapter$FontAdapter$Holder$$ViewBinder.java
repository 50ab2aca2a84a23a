/*
 * Links the three views of one purpose cell to the fields of a FontAdapter.Holder. bind looks each
 * id up in the inflated cell, fails when one is absent, and casts the view to the field's type.
 * unbind clears all three fields.
 */
package com.torsania.client.ui.activity.patent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class PatentAdapter$FontAdapter$Holder$$ViewBinder<T extends PatentAdapter.FontAdapter.Holder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ziti_tv, "field 'ziti_tv'");
		target.ziti_tv = finder.castView(view, R.id.ziti_tv, "field 'ziti_tv'");
		view = finder.findRequiredView(source, R.id.item_back, "field 'item_back'");
		target.item_back = finder.castView(view, R.id.item_back, "field 'item_back'");
		view = finder.findRequiredView(source, R.id.select_ed, "field 'select_ed'");
		target.select_ed = finder.castView(view, R.id.select_ed, "field 'select_ed'");
	}

	@Override
	public void unbind(T target) {
		target.ziti_tv = null;
		target.item_back = null;
		target.select_ed = null;
	}
}

/*
 * Attaches the purpose row to a TwoHolder. bind finds and casts the grid of purpose cells, the
 * custom purpose text box and the layout that wraps it, and fails on any missing id. unbind sets
 * all three fields back to null.
 */
package com.torsania.client.ui.activity.patent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class PatentAdapter$TwoHolder$$ViewBinder<T extends PatentAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.zitigridview, "field 'zitigridview'");
		target.zitigridview = finder.castView(view, R.id.zitigridview, "field 'zitigridview'");
		view = finder.findRequiredView(source, R.id.qita_edit, "field 'qita_edit'");
		target.qita_edit = finder.castView(view, R.id.qita_edit, "field 'qita_edit'");
		view = finder.findRequiredView(source, R.id.qita_lin, "field 'qita_lin'");
		target.qita_lin = finder.castView(view, R.id.qita_lin, "field 'qita_lin'");
	}

	@Override
	public void unbind(T target) {
		target.zitigridview = null;
		target.qita_edit = null;
		target.qita_lin = null;
	}
}

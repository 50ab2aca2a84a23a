/*
 * Attaches the last form row to a ThreeHolder. bind looks up and casts fangan_edit, then does the
 * same for create_tuy and gives it a debouncing listener that calls the holder's onclick. In
 * onclick the button's tag decides whether anything is submitted. unbind drops both references.
 */
package com.torsania.client.ui.activity.patent.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class PatentAdapter$ThreeHolder$$ViewBinder<T extends PatentAdapter.ThreeHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fangan_edit, "field 'fangan_edit'");
		target.fangan_edit = finder.castView(view, R.id.fangan_edit, "field 'fangan_edit'");
		view = finder.findRequiredView(source, R.id.create_tuy, "field 'create_tuy' and method 'onclick'");
		target.create_tuy = finder.castView(view, R.id.create_tuy, "field 'create_tuy'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.fangan_edit = null;
		target.create_tuy = null;
	}
}

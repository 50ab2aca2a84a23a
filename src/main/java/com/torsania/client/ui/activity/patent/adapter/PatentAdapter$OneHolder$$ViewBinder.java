/*
 * Attaches the first form row to a OneHolder. bind finds and casts four views by id and fails if
 * any is missing. The three type choices also get a click listener that forwards to the holder's
 * onclick, which tells them apart by view id. unbind clears the four fields.
 */
package com.torsania.client.ui.activity.patent.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class PatentAdapter$OneHolder$$ViewBinder<T extends PatentAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.faming_tv, "field 'faming_tv' and method 'onclick'");
		target.faming_tv = finder.castView(view, R.id.faming_tv, "field 'faming_tv'");
		// The debouncing listener drops a click that comes right after another, so a quick double
		// tap runs onclick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.shiyong_tv, "field 'shiyong_tv' and method 'onclick'");
		target.shiyong_tv = finder.castView(view, R.id.shiyong_tv, "field 'shiyong_tv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.alltype_tv, "field 'alltype_tv' and method 'onclick'");
		target.alltype_tv = finder.castView(view, R.id.alltype_tv, "field 'alltype_tv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		// anjian_name gets no click listener here; the holder watches its text instead.
		view = finder.findRequiredView(source, R.id.anjian_name, "field 'anjian_name'");
		target.anjian_name = finder.castView(view, R.id.anjian_name, "field 'anjian_name'");
	}

	@Override
	public void unbind(T target) {
		target.faming_tv = null;
		target.shiyong_tv = null;
		target.alltype_tv = null;
		target.anjian_name = null;
	}
}

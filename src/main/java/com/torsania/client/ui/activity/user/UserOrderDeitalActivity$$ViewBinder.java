/*
 * Wires a UserOrderDeitalActivity's views to its fields and click handlers. bind looks up each
 * required view by id in the source and casts it into the matching target field. For btn_one,
 * btn_two and topback it also attaches a debouncing listener that forwards the tap to onlick.
 * unbind sets the eight stored fields back to null; topback is never stored on the target, so
 * there is nothing to clear for it.
 */
package com.torsania.client.ui.activity.user;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserOrderDeitalActivity$$ViewBinder<T extends UserOrderDeitalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, so the layout must contain
        // every id looked up here. The description string names the field and method for that
        // error message.
        view = finder.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onlick'");
        target.btn_one = finder.castView(view, R.id.btn_one, "field 'btn_one'");
        // DebouncingOnClickListener drops further clicks that arrive while one is being handled,
        // so a quick double tap reaches onlick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onlick'");
        target.btn_two = finder.castView(view, R.id.btn_two, "field 'btn_two'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlick(p0);
            }
        });
        // The order_bottom view is stored in the field lin1; the id and the field name differ.
        view = finder.findRequiredView(source, R.id.order_bottom, "field 'lin1'");
        target.lin1 = finder.castView(view, R.id.order_bottom, "field 'lin1'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
        target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
        view = finder.findRequiredView(source, R.id.space1, "field 'space'");
        target.space = finder.castView(view, R.id.space1, "field 'space'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
        target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
        view = finder.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
        // view_lin is declared as a plain View, so it is assigned without a cast.
        target.view_lin = view;
        // topback only gets a click handler and is never kept in a field on the target.
        view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to the views.
        target.btn_one = null;
        target.btn_two = null;
        target.lin1 = null;
        target.listview = null;
        target.order_state = null;
        target.space = null;
        target.top_title = null;
        target.view_lin = null;
    }
}

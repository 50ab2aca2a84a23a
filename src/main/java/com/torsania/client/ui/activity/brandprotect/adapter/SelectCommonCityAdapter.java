/*
 * Lists cities without group headers and reports row taps as positions through an RxJava Observer
 * instead of changing the data itself. Each tap builds a one-shot Observable that emits the row
 * position and completes, subscribed straight to the observer given to setObserver. The observer's
 * onSubscribe, onNext and onComplete therefore run in that order on the tapping thread. In
 * SearchCityActivity the observer toggles the flag and redraws.
 */
package com.torsania.client.ui.activity.brandprotect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.ui.activity.brandprotect.model.CityModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class SelectCommonCityAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Must be set before the first tap, since every click subscribes it.
     */
    private Observer<Integer> observer;//item点击事件

    public Observer<Integer> getObserver() {
        return observer;
    }

    public void setObserver(Observer<Integer> observer) {
        this.observer = observer;
    }

    public SelectCommonCityAdapter(List<CityModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // Reuses the grouped list's row layout; showView hides its header view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectallcity, parent, false);
        // Taken from the parent and overwritten each time a holder is created, so it stays null
        // until the first one.
        context = parent.getContext();
        return new UserCaseHolder(view);
    }

    public class UserCaseHolder extends BaseViewHolder<CityModel> {
        @Bind(R.id.tv_sticky_header_view)
        TextView tvStickyHeader;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.selectimg)
        ImageView selectimg;
        @Bind(R.id.selectitem_lin)
        LinearLayout selectitem_lin;

        public UserCaseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(final int position, CityModel item) {
            // Hidden on every bind, since this list has no groups.
            tvStickyHeader.setVisibility(View.GONE);
            tvName.setText(item.name);
            // Both branches set the image so a recycled holder does not keep the previous row's
            // tick.
            if (item.selected) {
                selectimg.setImageResource(R.mipmap.torsania_baohu_select_yes);
            } else {
                selectimg.setImageResource(R.mipmap.torsania_baohu_select);
            }
            selectitem_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                            // position is the value captured at bind time. Emitting and completing
                            // with no scheduler runs the observer synchronously, before onClick
                            // returns.
                            e.onNext(position);
                            e.onComplete();
                        }
                    });
                    observable.subscribe(observer);
                }
            });
        }
    }

}

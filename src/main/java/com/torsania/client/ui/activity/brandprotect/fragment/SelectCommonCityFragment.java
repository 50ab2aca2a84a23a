package com.torsania.client.ui.activity.brandprotect.fragment;

import com.torsania.client.ui.activity.brandprotect.adapter.SelectCommonCityAdapter;
import com.torsania.client.ui.activity.brandprotect.model.CityModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * "常用" tab of the country picker: the user's common countries as a flat list. A tap toggles
 * the country in the host's list and then passes the position on to the observer.
 */
public class SelectCommonCityFragment extends SelectAllCityFragment {

    @Override
    public void initRecyclerView() {
        if (recyclerView == null) {
            return;
        }
        final SelectCommonCityAdapter commonCityAdapter = new SelectCommonCityAdapter(cityModelList);
        commonCityAdapter.setObserver(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer position) {
                CityModel cityModel = cityModelList.get(position);
                cityModel.selected = !cityModel.selected;
                commonCityAdapter.notifyDataSetChanged();
                if (observer != null) {
                    observer.onNext(position);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        adapter = commonCityAdapter;
        recyclerView.setAdapter(adapter);
    }
}

package com.torsania.client.ui.activity.brandprotect.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsania.client.R;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.ui.activity.brandprotect.adapter.SelectCommonCityAdapter;
import com.torsania.client.ui.activity.brandprotect.model.CityModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * "常用" tab of the country picker: the user's common countries as a flat list. A tap toggles
 * the country in the host's list and then passes the position on to the observer.
 */
public class SelectCommonCityFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SelectCommonCityAdapter adapter;
    private ArrayList<CityModel> cityModelList = new ArrayList<>();
    private Observer<Integer> observer;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_select_common_city;
    }

    @Override
    public void initView(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_select_common_city_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The countries may have arrived before the view existed.
        initRecyclerView();
    }

    public void setCityModelList(ArrayList<CityModel> cityModelList) {
        this.cityModelList = cityModelList;
    }

    public void setObserver(Observer<Integer> observer) {
        this.observer = observer;
    }

    public void initRecyclerView() {
        if (recyclerView == null) {
            return;
        }
        adapter = new SelectCommonCityAdapter(cityModelList);
        adapter.setObserver(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer position) {
                CityModel cityModel = cityModelList.get(position);
                cityModel.selected = !cityModel.selected;
                adapter.notifyDataSetChanged();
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
        recyclerView.setAdapter(adapter);
    }

    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

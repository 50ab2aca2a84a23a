/*
 * Lists every country in the picker from a list the host hands over, shown through
 * SelectAllCityAdapter. The adapter reports tick changes through updateUI, which passes the
 * position to the host's observer. The host may call setCityModelList and setObserver before or
 * after the view exists. initRecyclerView builds the adapter only once the RecyclerView has been
 * found; refreshList redraws the rows after the host changes the list. SelectCommonCityFragment
 * reuses the protected fields and overrides initRecyclerView.
 */
package com.torsania.client.ui.activity.brandprotect.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsania.client.R;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.ui.activity.brandprotect.adapter.SelectAllCityAdapter;
import com.torsania.client.ui.activity.brandprotect.model.CityModel;
import com.torsania.client.ui.activity.brandprotect.model.SelectCityCallback;

import io.reactivex.Observer;

import java.util.ArrayList;

/**
 * "全部" tab of the country picker: every country, grouped by first letter. The list is the
 * host's own, so a tick here changes the host's CityModel objects; the observer is then told.
 */
public class SelectAllCityFragment extends BaseFragment implements SelectCityCallback {
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    /**
     * Starts empty so that an adapter built before the host sets a list shows no rows instead of
     * failing.
     */
    protected ArrayList<CityModel> cityModelList = new ArrayList<>();
    protected Observer<Integer> observer;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_select_all_city;
    }

    @Override
    public void initView(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_select_all_city_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The countries may have arrived before the view existed.
        initRecyclerView();
    }

    public void setCityModelList(ArrayList<CityModel> cityModelList) {
        // Keeps the host's reference without copying it, so ticks land in the host's CityModel
        // objects; initRecyclerView must run again for a new list to show.
        this.cityModelList = cityModelList;
    }

    public void setObserver(Observer<Integer> observer) {
        this.observer = observer;
    }

    public void initRecyclerView() {
        // Before initView the RecyclerView is null; the call made from initData builds the adapter
        // later.
        if (recyclerView == null) {
            return;
        }
        SelectAllCityAdapter allCityAdapter = new SelectAllCityAdapter(getActivity(), cityModelList);
        // The adapter reports a changed tick through updateUI on this fragment.
        allCityAdapter.setCityCallback(this);
        adapter = allCityAdapter;
        recyclerView.setAdapter(adapter);
    }

    public void refreshList() {
        // Does nothing until initRecyclerView has built an adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateUI(int item) {
        // With no observer set, a tick still changes the list, but the host is not told.
        if (observer != null) {
            observer.onNext(item);
        }
    }
}

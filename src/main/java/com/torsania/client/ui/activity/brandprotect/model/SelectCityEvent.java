package com.torsania.client.ui.activity.brandprotect.model;

import java.util.List;

/**
 * EventBus event carrying the cities the user ticked.
 */
public class SelectCityEvent {
    private List<CityModel> cityModelList;

    public SelectCityEvent(List<CityModel> cityModelList) {
        this.cityModelList = cityModelList;
    }

    public List<CityModel> getCityModelList() {
        return cityModelList;
    }
}

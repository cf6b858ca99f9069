// Stand-in for AndroidPicker (cn.qqtheme.framework): AddressPicker, province / city / county wheels
// (each following the one before; the province or county wheel can be hidden); submit hands the
// chosen areas to the listener (county null when hidden or empty).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Builds its three linked wheels from platform NumberPicker views rather than the library's own
 * wheel widget. Turning the province or city wheel always moves the wheels after it back to their
 * first item, whatever setResetWhileWheel was given.
 */
public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** The areas shown first, by name. */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static void fill(NumberPicker wheel, List<? extends Area> areas, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, areas.size() - 1));
        if (!areas.isEmpty()) {
            String[] names = new String[areas.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = areas.get(i).getAreaName();
            }
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(Math.min(index, wheel.getMaxValue()));
    }

    private Province province() {
        return provinces.isEmpty() ? null : provinces.get(provinceWheel.getValue());
    }

    private City city() {
        Province province = province();
        return province == null || province.getCities().isEmpty() ? null : province.getCities().get(cityWheel.getValue());
    }

    @Override
    protected View makeWheels() {
        provinceWheel = newWheel();
        cityWheel = newWheel();
        countyWheel = newWheel();
        fill(provinceWheel, provinces, indexOf(provinces, selectedProvince));
        Province province = province();
        List<City> cities = province == null ? new ArrayList<>() : province.getCities();
        fill(cityWheel, cities, indexOf(cities, selectedCity));
        City city = city();
        List<County> counties = city == null ? new ArrayList<>() : city.getCounties();
        fill(countyWheel, counties, indexOf(counties, selectedCounty));
        provinceWheel.setOnValueChangedListener((w, o, n) -> {
            Province p = province();
            fill(cityWheel, p == null ? new ArrayList<City>() : p.getCities(), 0);
            City c = city();
            fill(countyWheel, c == null ? new ArrayList<County>() : c.getCounties(), 0);
        });
        cityWheel.setOnValueChangedListener((w, o, n) -> {
            City c = city();
            fill(countyWheel, c == null ? new ArrayList<County>() : c.getCounties(), 0);
        });
        return row(hideProvince ? null : provinceWheel, cityWheel, hideCounty ? null : countyWheel);
    }

    @Override
    protected void onSubmit() {
        Province province = province();
        City city = city();
        County county = null;
        if (!hideCounty && city != null && !city.getCounties().isEmpty()) {
            county = city.getCounties().get(countyWheel.getValue());
        }
        if (listener != null) {
            listener.onAddressPicked(province, city, county);
        }
    }
}

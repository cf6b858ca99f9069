/*
 * Works in two stages. doInBackground runs on a worker thread and converts the JSON array into
 * Province, City and County entities. onPostExecute runs on the UI thread and builds three
 * NumberPicker columns inside an AlertDialog. Two runnables refill the city and county columns
 * whenever a column above changes, so each column lists the children of the current selection. The
 * hide flags are read when the dialog is built and the callback when it ends, so both must be set
 * before execute.
 */
package melrivel.shichao.wenle.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Loads the province / city / county tree from the asset city.json off the main thread, then
 * shows a three-column picker. execute(province, city, county) names the entries selected at
 * first. The callback gets the choice, with a null county when counties are hidden, or
 * onAddressInitFailed when the data cannot be read.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private static final String ASSET = "city.json";

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private Callback callback;
    /**
     * These are name prefixes to preselect; empty means the first entry of each column.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public boolean getHideProvince() {
        return hideProvince;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public boolean getHideCounty() {
        return hideCounty;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Missing arguments keep the empty defaults, so execute() with no arguments selects the
        // first entries.
        if (params.length > 0) selectedProvince = params[0];
        if (params.length > 1) selectedCity = params[1];
        if (params.length > 2) selectedCounty = params[2];
        ArrayList<Province> provinces = new ArrayList<>();
        // The reader is closed by try-with-resources even when parsing throws.
        try (Reader reader = new InputStreamReader(activity.getAssets().open(ASSET), "UTF-8")) {
            for (JsonElement p : new JsonParser().parse(reader).getAsJsonArray()) {
                Province province = new Province();
                province.setAreaName(name(p));
                List<City> cities = new ArrayList<>();
                for (JsonElement c : children(p, "cities")) {
                    City city = new City();
                    city.setAreaName(name(c));
                    List<County> counties = new ArrayList<>();
                    for (JsonElement k : children(c, "counties")) {
                        County county = new County();
                        county.setAreaName(name(k));
                        counties.add(county);
                    }
                    city.setCounties(counties);
                    cities.add(city);
                }
                province.setCities(cities);
                provinces.add(province);
            }
        } catch (Exception e) {
            // Any failure, even in an entry halfway through, discards the partly built list.
            // onPostExecute then sees it empty and reports failure instead of showing a partial
            // tree.
            provinces.clear();
        }
        return provinces;
    }

    private static String name(JsonElement element) {
        JsonObject object = element.getAsJsonObject();
        // A missing areaName becomes an empty name instead of failing. A non-object element throws
        // and ends the whole load through the outer catch.
        return object.has("areaName") ? object.get("areaName").getAsString() : "";
    }

    private static JsonArray children(JsonElement element, String key) {
        JsonObject object = element.getAsJsonObject();
        // A missing or non-array child list gives an empty array, so a province without cities
        // still loads.
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }

    @Override
    protected void onPostExecute(final ArrayList<Province> provinces) {
        // An empty list, including one from an empty JSON array, is the failure signal.
        if (provinces == null || provinces.isEmpty()) {
            if (callback != null) callback.onAddressInitFailed();
            return;
        }
        // For a finishing activity no dialog is shown and neither callback method is called.
        if (activity.isFinishing()) {
            return;
        }
        LinearLayout columns = new LinearLayout(activity);
        final NumberPicker provincePicker = column(columns);
        final NumberPicker cityPicker = column(columns);
        final NumberPicker countyPicker = column(columns);
        // A hidden column still holds a value. A hidden province column keeps the preselected
        // province, or the first one, and drives the city column.
        provincePicker.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyPicker.setVisibility(hideCounty ? View.GONE : View.VISIBLE);

        fill(provincePicker, provinceNames(provinces), selectedProvince);
        final Runnable fillCounties = new Runnable() {
            @Override
            public void run() {
                // This runs after the city column has been refilled, so cityPicker.getValue()
                // indexes the current province's cities.
                List<City> cities = provinces.get(provincePicker.getValue()).getCities();
                List<String> names = new ArrayList<>();
                // A province with no cities gives an empty county list, which fill shows as one
                // blank row.
                if (!cities.isEmpty()) {
                    for (County county : cities.get(cityPicker.getValue()).getCounties()) names.add(county.getAreaName());
                }
                fill(countyPicker, names, selectedCounty);
            }
        };
        final Runnable fillCities = new Runnable() {
            @Override
            public void run() {
                List<String> names = new ArrayList<>();
                for (City city : provinces.get(provincePicker.getValue()).getCities()) names.add(city.getAreaName());
                fill(cityPicker, names, selectedCity);
                // Counties depend on the city just chosen, so they are refilled after the cities.
                fillCounties.run();
            }
        };
        // The province column is already set, so this initial fill matches the cities and counties
        // to it.
        fillCities.run();
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province refills both lower columns. They again select entries matching
                // the preselected prefixes when the new lists contain them, and the first entries
                // otherwise.
                fillCities.run();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties.run();
            }
        });

        new AlertDialog.Builder(activity)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The click reads the pickers' values at that moment, not a stored
                        // selection.
                        if (callback == null) return;
                        Province province = provinces.get(provincePicker.getValue());
                        // A province without cities has only the blank placeholder row in the city
                        // column, with no entity behind it, so nothing is reported.
                        if (province.getCities().isEmpty()) return;
                        City city = province.getCities().get(cityPicker.getValue());
                        // county is null when counties are hidden or the city has none. Otherwise
                        // the column index maps straight into getCounties, because fill listed the
                        // counties in that same order.
                        County county = hideCounty || city.getCounties().isEmpty() ? null : city.getCounties().get(countyPicker.getValue());
                        callback.onAddressPicked(province, city, county);
                    }
                })
                .show();
    }

    private NumberPicker column(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // editing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 shares the row equally, e.g. three columns each get a third. A
        // GONE column leaves its share to the others.
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static List<String> provinceNames(List<Province> provinces) {
        List<String> names = new ArrayList<>();
        for (Province province : provinces) names.add(province.getAreaName());
        return names;
    }

    /**
     * Shows names in the column and selects the first one that starts with the wanted name.
     */
    private static void fill(NumberPicker picker, List<String> names, String wanted) {
        // NumberPicker needs at least one value. An empty list becomes one blank entry, giving
        // range 0..0.
        if (names.isEmpty()) names.add("");
        // Clearing the labels first keeps the old array from being paired with the new range. E.g.
        // going from 3 names to 10 would leave indexes 3 to 9 without labels.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        int selected = 0;
        for (int i = 0; i < names.size(); i++) {
            // This is a prefix match, e.g. wanted "A" selects the first name starting with "A". An
            // empty wanted name, or no match, keeps index 0.
            if (!wanted.isEmpty() && names.get(i).startsWith(wanted)) {
                selected = i;
                break;
            }
        }
        picker.setValue(selected);
    }
}

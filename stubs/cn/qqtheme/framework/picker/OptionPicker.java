// Stand-in for AndroidPicker (cn.qqtheme.framework): OptionPicker, one wheel of text options; submit
// hands the chosen index and text to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Uses a single platform NumberPicker in place of the library's own wheel widget.
 */
public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final String[] items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeWheels() {
        wheel = newWheel();
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.length - 1));
        wheel.setDisplayedValues(items.length == 0 ? null : items);
        wheel.setValue(Math.min(selectedIndex, Math.max(0, items.length - 1)));
        return row(wheel);
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        if (listener != null && items.length > 0) {
            listener.onOptionPicked(selectedIndex, items[selectedIndex]);
        }
    }
}

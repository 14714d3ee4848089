/*
 * Keeps the fee screen's month and year fields in step with its wheels by turning a zero-based
 * wheel index into a value. For example, index 0 on the month wheel gives month 1.
 */
package com.belnofen.oasis;

import com.belnofen.oasis.view.WheelView;

class ManagementFeeWheelListener implements com.belnofen.oasis.view.WheelChangedListener {
    final Act_managementFee fee;
    final String label;

    ManagementFeeWheelListener(Act_managementFee fee, String label) {
        this.fee = fee;
        this.label = label;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        wheel.setLabel(label);
        // Any wheel other than monthWheel is treated as the year wheel, and only month changes set
        // hasQueried.
        if (wheel == fee.monthWheel) {
            fee.hasQueried = true;
            fee.month = newValue + 1;
        } else {
            // The year is the index plus a fixed offset, so index 2 gives 1113.
            fee.year = newValue + 1111;
        }
    }
}

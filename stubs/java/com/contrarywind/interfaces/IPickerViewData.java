// Stand-in for Android-PickerView's IPickerViewData (its wheel module, com.contrarywind): an option
// that gives the text its picker wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

// Stand-in for App Inventor's VerticalAlignment option list, with the runtime's values.
package com.google.appinventor.components.common;

public enum VerticalAlignment {
    Top(1), Center(2), Bottom(3);

    private final int value;

    VerticalAlignment(int value) {
        this.value = value;
    }

    public Integer toUnderlyingValue() {
        return value;
    }
}

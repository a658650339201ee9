// Stand-in for App Inventor's HorizontalAlignment option list, with the runtime's values.
package com.google.appinventor.components.common;

public enum HorizontalAlignment {
    Left(1), Right(2), Center(3);

    private final int value;

    HorizontalAlignment(int value) {
        this.value = value;
    }

    public Integer toUnderlyingValue() {
        return value;
    }
}

// Stand-in for App Inventor's ComponentCategory: the palette group a component is shown in.
package com.google.appinventor.components.common;

public enum ComponentCategory {
    EXTENSION, UNINITIALIZED
}

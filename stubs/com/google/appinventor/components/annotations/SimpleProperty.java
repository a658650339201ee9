// Stand-in for App Inventor's @SimpleProperty: read by the builder when it packs a component; nothing reads it at run time.
package com.google.appinventor.components.annotations;

public @interface SimpleProperty {
    String description() default "";
    PropertyCategory category() default PropertyCategory.UNSET;
}

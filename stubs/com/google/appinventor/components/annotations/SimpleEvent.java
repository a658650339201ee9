// Stand-in for App Inventor's @SimpleEvent: read by the builder when it packs a component; nothing reads it at run time.
package com.google.appinventor.components.annotations;

public @interface SimpleEvent {
    String description() default "";
}

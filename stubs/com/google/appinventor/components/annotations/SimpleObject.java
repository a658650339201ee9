// Stand-in for App Inventor's @SimpleObject: read by the builder when it packs a component; nothing reads it at run time.
package com.google.appinventor.components.annotations;

public @interface SimpleObject {
    boolean external() default false;
}

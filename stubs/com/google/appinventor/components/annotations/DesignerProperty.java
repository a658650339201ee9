// Stand-in for App Inventor's @DesignerProperty: read by the builder when it packs a component; nothing reads it at run time.
package com.google.appinventor.components.annotations;

public @interface DesignerProperty {
    String editorType() default "";
    String defaultValue() default "";
}

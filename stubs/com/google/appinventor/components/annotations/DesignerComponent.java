// Stand-in for App Inventor's @DesignerComponent: read by the builder when it packs a component; nothing reads it at run time.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
    int version() default 1;
    String description() default "";
    ComponentCategory category() default ComponentCategory.UNINITIALIZED;
    boolean nonVisible() default false;
    String iconName() default "";
    String helpUrl() default "";
}

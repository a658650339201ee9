// Stand-in for App Inventor's EventDispatcher: hands a component's event to its form's handlers,
// on the calling thread.
package com.google.appinventor.components.runtime;

public class EventDispatcher {
    /** True when the screen has a handler for the event and ran it. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        Form form = component.getDispatchDelegate();
        return form != null && form.dispatchEvent(component, form.nameOf(component), eventName, args);
    }
}

// Stand-in for App Inventor's Component: what a screen holds and what raises events.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The form whose handlers receive this component's events. */
    Form getDispatchDelegate();
}

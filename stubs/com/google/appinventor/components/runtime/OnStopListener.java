// Stand-in for App Inventor's OnStopListener: told by the Form when its activity gets onStop.
package com.google.appinventor.components.runtime;

public interface OnStopListener {
    void onStop();
}

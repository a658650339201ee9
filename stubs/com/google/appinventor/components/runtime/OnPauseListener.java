// Stand-in for App Inventor's OnPauseListener: told by the Form when its activity gets onPause.
package com.google.appinventor.components.runtime;

public interface OnPauseListener {
    void onPause();
}

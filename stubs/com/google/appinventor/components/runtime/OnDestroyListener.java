// Stand-in for App Inventor's OnDestroyListener: told by the Form when its activity gets onDestroy.
package com.google.appinventor.components.runtime;

public interface OnDestroyListener {
    void onDestroy();
}

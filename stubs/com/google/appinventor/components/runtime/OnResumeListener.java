// Stand-in for App Inventor's OnResumeListener: told by the Form when its activity gets onResume.
package com.google.appinventor.components.runtime;

public interface OnResumeListener {
    void onResume();
}

// Stand-in for App Inventor's ReplForm, the live-development companion's screen. The companion is
// not rebuilt and nothing makes one; AsyncProc tests for it.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
}

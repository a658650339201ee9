// Stand-in for App Inventor's Form: the screen's Activity. It lays its components out as Android
// views, keeps them by name with the screen's global variables, forwards its lifecycle to the
// components that registered for it and hands component events to the screen's handlers.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Form extends Activity implements Component, ComponentContainer {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Map<String, Object> formEnvironment = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Object> globalVarEnvironment = Collections.synchronizedMap(new HashMap<>());
    private final List<OnResumeListener> onResumeListeners = new ArrayList<>();
    private final List<OnPauseListener> onPauseListeners = new ArrayList<>();
    private final List<OnStopListener> onStopListeners = new ArrayList<>();
    private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        try {
            $define();
        } catch (Throwable e) {
            throw new RuntimeException("The screen could not be defined", e);
        }
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** Makes the screen's components and variables; the screen class overrides it. */
    protected void $define() throws Throwable {
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public Form getDispatchDelegate() {
        return this;
    }

    /** The screen's components and other named values, by name. */
    public Map<String, Object> formEnvironment() {
        return formEnvironment;
    }

    /** The screen's global variables and procedures, by name. */
    public Map<String, Object> globalVarEnvironment() {
        return globalVarEnvironment;
    }

    /** The name the screen gives the component; the form's own name for the form. */
    public String nameOf(Component component) {
        synchronized (formEnvironment) {
            for (Map.Entry<String, Object> entry : formEnvironment.entrySet()) {
                if (entry.getValue() == component) {
                    return entry.getKey();
                }
            }
        }
        return component == this ? getClass().getSimpleName() : null;
    }

    /**
     * Runs the screen's handler for the event; false when it has none. The screen class overrides
     * this with its handlers.
     */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return false;
    }

    /** Reports a component's error through the screen's ErrorOccurred, or a toast without one. */
    public void dispatchErrorOccurredEvent(final Component component, final String functionName,
                                           final int errorNumber, final Object... messageArgs) {
        runOnUiThread(new Runnable() {
            public void run() {
                String message = errorNumber == 3300
                    ? String.format("Error %d in extension %s: %s", messageArgs)
                    : String.valueOf(messageArgs.length > 0 ? messageArgs[0] : "");
                if (!EventDispatcher.dispatchEvent(Form.this, "ErrorOccurred", component, functionName,
                        errorNumber, message)) {
                    Toast.makeText(Form.this, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public String getAssetPath(String asset) {
        return ASSET_PREFIX + asset;
    }

    public String getAssetPathForExtension(Component extension, String asset) {
        return ASSET_PREFIX + extension.getClass().getPackage().getName() + "/" + asset;
    }

    public void registerForOnResume(OnResumeListener listener) {
        onResumeListeners.add(listener);
    }

    public void registerForOnPause(OnPauseListener listener) {
        onPauseListeners.add(listener);
    }

    public void registerForOnStop(OnStopListener listener) {
        onStopListeners.add(listener);
    }

    public void registerForOnDestroy(OnDestroyListener listener) {
        onDestroyListeners.add(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (OnResumeListener listener : onResumeListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (OnPauseListener listener : onPauseListeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (OnStopListener listener : onStopListeners) {
            listener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (OnDestroyListener listener : onDestroyListeners) {
            listener.onDestroy();
        }
    }
}

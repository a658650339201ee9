// Stand-in for App Inventor's AndroidViewComponent: a component shown as an Android view, with the
// size and visibility properties that the screen sets. Sizes are in density-independent pixels;
// -1 is automatic and -2 fills the parent, as in App Inventor.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
    protected final ComponentContainer container;

    protected AndroidViewComponent(ComponentContainer container) {
        this.container = container;
    }

    public abstract View getView();

    @Override
    public Form getDispatchDelegate() {
        return container.$form();
    }

    public void Visible(boolean visible) {
        getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void Width(int width) {
        layoutParams().width = toPixels(width);
        getView().requestLayout();
    }

    public void Height(int height) {
        layoutParams().height = toPixels(height);
        getView().requestLayout();
    }

    public void WidthPercent(int percent) {
        layoutParams().width = container.$form().getResources().getDisplayMetrics().widthPixels * percent / 100;
        getView().requestLayout();
    }

    private ViewGroup.LayoutParams layoutParams() {
        return getView().getLayoutParams();
    }

    private int toPixels(int size) {
        if (size == -1) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (size == -2) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return Math.round(size * container.$form().getResources().getDisplayMetrics().density);
    }
}

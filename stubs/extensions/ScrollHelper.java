// Stand-in for the scroll-arrangement helper extension that the screen's frames call: it takes a
// horizontal scroll arrangement and shows or hides its scroll bar.
package extensions;

import android.view.View;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class ScrollHelper extends AndroidNonvisibleComponent {
    private View scrollView;

    public ScrollHelper(ComponentContainer container) {
        super(container.$form());
    }

    public void SetScrollView(AndroidViewComponent component) {
        scrollView = component.getView();
    }

    public void ShowScrollBar(boolean show) {
        if (scrollView != null) {
            scrollView.setHorizontalScrollBarEnabled(show);
        }
    }
}

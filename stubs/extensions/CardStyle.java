// Stand-in for the card-style extension that the screen's frames call: it gives a component the
// look of a card, a filled rounded background with a border, inner padding and an outer margin.
package extensions;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class CardStyle extends AndroidNonvisibleComponent {
    public CardStyle(ComponentContainer container) {
        super(container.$form());
    }

    /** Colours are ARGB; sizes are in density-independent pixels. */
    public void SetCardStyle(AndroidViewComponent component, int backgroundColor, int cornerRadius, int strokeWidth,
                             int strokeColor, int paddingHorizontal, int paddingVertical, int margin) {
        float density = form.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(backgroundColor);
        card.setCornerRadius(cornerRadius * density);
        card.setStroke(Math.round(strokeWidth * density), strokeColor);
        View view = component.getView();
        view.setBackground(card);
        view.setPadding(Math.round(paddingHorizontal * density), Math.round(paddingVertical * density),
            Math.round(paddingHorizontal * density), Math.round(paddingVertical * density));
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int px = Math.round(margin * density);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(px, px, px, px);
            view.requestLayout();
        }
    }
}

// Stand-in for the dynamic-components extension that the screen's frames call: it makes new
// components at run time, of the class of a template component, inside a given arrangement, and
// keeps them by an ID. Creation is synchronous, so a component can be used as soon as it is made.
package extensions;

import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.errors.IllegalArgumentError;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class DynamicComponents extends AndroidNonvisibleComponent {
    private final Map<String, Component> components = new LinkedHashMap<>();

    public DynamicComponents(ComponentContainer container) {
        super(container.$form());
    }

    public String GenerateID() {
        return UUID.randomUUID().toString();
    }

    /** Makes a component of the template's class inside the arrangement in, under the ID id. */
    public void Create(AndroidViewComponent in, Object componentName, String id) throws ReflectiveOperationException {
        if (components.containsKey(id)) {
            throw new IllegalArgumentError("ID '" + id + "' is already used");
        }
        Component component = (Component) componentName.getClass().getConstructor(ComponentContainer.class)
            .newInstance((ComponentContainer) in);
        components.put(id, component);
    }

    public Component GetComponent(String id) {
        return components.get(id);
    }

    /** Takes the component off the screen and forgets its ID. */
    public void Remove(String id) {
        Component component = components.remove(id);
        if (component instanceof AndroidViewComponent) {
            View view = ((AndroidViewComponent) component).getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    public YailList UsedIDs() {
        return YailList.makeList(components.keySet());
    }
}

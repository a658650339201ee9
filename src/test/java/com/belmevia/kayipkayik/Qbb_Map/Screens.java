package com.belmevia.kayipkayik.Qbb_Map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;

/** Starts Screen1 as the app starts, reads what it shows and taps as a user does. */
public class Screens {
    /** Screen1, started; the test JVM keeps its own crash handler. */
    public static Recording start() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Recording screen = Robolectric.buildActivity(Recording.class).setup().get();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        return screen;
    }

    /** Screen1 that records each event it is handed, as "Component.Event", with its arguments. */
    public static class Recording extends Screen1 {
        public final List<String> events = new CopyOnWriteArrayList<>();
        public final List<Object[]> args = new CopyOnWriteArrayList<>();

        @Override
        public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] eventArgs) {
            events.add(componentName + "." + eventName);
            args.add(eventArgs);
            return super.dispatchEvent(component, componentName, eventName, eventArgs);
        }

        /** The arguments of the last such event, or null when there was none. */
        public Object[] last(String event) {
            int i = events.lastIndexOf(event);
            return i < 0 ? null : args.get(i);
        }
    }

    /** The texts of the visible labels under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The first visible label under view that shows text, or null. */
    public static TextView label(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        } else if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = label(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A user's tap on the label that shows text. */
    public static void tap(View area, String text) {
        label(area, text).performClick();
    }
}

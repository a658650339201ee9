// Stand-in for App Inventor's YailList: a Kawa list whose first element is the *list* header.
// get(i) and iterator() see the header first; size(), getObject(i), getString(i), toArray() and
// isEmpty() see only the items.
package com.google.appinventor.components.runtime.util;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;

import java.util.Collection;

public class YailList extends Pair {
    public static final SimpleSymbol YAIL_HEADER = new SimpleSymbol("*list*");

    private YailList(Object items) {
        super(YAIL_HEADER, items);
    }

    public static YailList makeEmptyList() {
        return new YailList(LList.Empty);
    }

    public static YailList makeList(Object[] items) {
        return new YailList(LList.makeList(items, 0));
    }

    public static YailList makeList(Collection<?> items) {
        return new YailList(LList.makeList(items));
    }

    @Override
    public int size() {
        return super.size() - 1;
    }

    @Override
    public boolean isEmpty() {
        return cdr == LList.Empty;
    }

    public Object getObject(int index) {
        return get(index + 1);
    }

    public String getString(int index) {
        return get(index + 1).toString();
    }

    @Override
    public Object[] toArray() {
        return ((LList) cdr).toArray();
    }

    @Override
    public String toString() {
        return cdr.toString();
    }
}

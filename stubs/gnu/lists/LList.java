// Stand-in for Kawa's gnu.lists.LList: a linked Scheme list, either Empty or a chain of Pairs.
package gnu.lists;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Each operation follows cdr links from this object. get, size and iteration count Pair links
 * until the tail is not a Pair. The static helpers build chains of Pairs ending in Empty, or
 * extend a chain by setting the last pair's cdr.
 */
public abstract class LList extends AbstractList<Object> {
    public static final LList Empty = new LList() {
        @Override
        public String toString() {
            return "()";
        }
    };

    @Override
    public Object get(int index) {
        Object p = this;
        for (int i = 0; i < index && p instanceof Pair; i++) {
            p = ((Pair) p).cdr;
        }
        if (!(p instanceof Pair)) {
            throw new IndexOutOfBoundsException("index " + index);
        }
        return ((Pair) p).car;
    }

    @Override
    public int size() {
        int n = 0;
        for (Object p = this; p instanceof Pair; p = ((Pair) p).cdr) {
            n++;
        }
        return n;
    }

    /** Walks the whole chain of pairs, whatever size() says. */
    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private Object next = LList.this;

            public boolean hasNext() {
                return next instanceof Pair;
            }

            public Object next() {
                if (!(next instanceof Pair)) {
                    throw new NoSuchElementException();
                }
                Pair p = (Pair) next;
                next = p.cdr;
                return p.car;
            }
        };
    }

    /** Equal by content, as Kawa's lists are: the same items in the same order along the whole chain. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LList)) {
            return false;
        }
        Iterator<Object> mine = iterator();
        Iterator<Object> theirs = ((LList) other).iterator();
        while (mine.hasNext() && theirs.hasNext()) {
            if (!Objects.equals(mine.next(), theirs.next())) {
                return false;
            }
        }
        return !mine.hasNext() && !theirs.hasNext();
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (Object item : this) {
            hash = 31 * hash + Objects.hashCode(item);
        }
        return hash;
    }

    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    public static Pair list2(Object a, Object b) {
        return new Pair(a, list1(b));
    }

    public static Pair list3(Object a, Object b, Object c) {
        return new Pair(a, list2(b, c));
    }

    public static Pair list4(Object a, Object b, Object c, Object d) {
        return new Pair(a, list3(b, c, d));
    }

    /** Appends one item after the last pair r; returns the new last pair. */
    public static Pair chain1(Pair r, Object a) {
        Pair p = new Pair(a, Empty);
        r.cdr = p;
        return p;
    }

    public static Pair chain4(Pair r, Object a, Object b, Object c, Object d) {
        return chain1(chain1(chain1(chain1(r, a), b), c), d);
    }

    public static LList makeList(Object[] items, int start) {
        LList result = Empty;
        for (int i = items.length; --i >= start; ) {
            result = new Pair(items[i], result);
        }
        return result;
    }

    public static LList makeList(Collection<?> items) {
        return makeList(items.toArray(), 0);
    }
}

// Stand-in for Kawa's gnu.lists.Pair: one cell of a Scheme list.
package gnu.lists;

public class Pair extends LList {
    public Object car;
    public Object cdr;

    public Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    @Override
    public Object set(int index, Object value) {
        Pair p = this;
        for (int i = 0; i < index; i++) {
            p = (Pair) p.cdr;
        }
        Object old = p.car;
        p.car = value;
        return old;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("(");
        for (Object item : this) {
            sb.append(sb.length() > 1 ? " " : "").append(item);
        }
        return sb.append(')').toString();
    }
}

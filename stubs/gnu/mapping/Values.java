// Stand-in for Kawa's gnu.mapping.Values: the empty result of a Scheme expression.
package gnu.mapping;

public class Values {
    public static final Values empty = new Values();

    @Override
    public String toString() {
        return "";
    }
}

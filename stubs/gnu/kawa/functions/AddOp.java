// Stand-in for Kawa's gnu.kawa.functions.AddOp: the + procedure, exact on integers.
package gnu.kawa.functions;

import gnu.mapping.ProcedureN;
import gnu.math.IntNum;

/**
 * Sums in a long, which can wrap where Kawa's exact integers cannot; any other number type gives a
 * double.
 */
public class AddOp extends ProcedureN {
    public static final AddOp $Pl = new AddOp();

    @Override
    public Object applyN(Object[] args) {
        boolean exact = true;
        long sum = 0;
        double dsum = 0;
        for (Object arg : args) {
            Number n = (Number) arg;
            exact &= n instanceof IntNum || n instanceof Integer || n instanceof Long;
            sum += n.longValue();
            dsum += n.doubleValue();
        }
        return exact ? IntNum.make(sum) : (Object) dsum;
    }
}

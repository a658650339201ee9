// Stand-in for Kawa's kawa.standard.Scheme: the language's procedures that compiled code calls.
// The live REPL's evaluator is not rebuilt: eval refuses.
package kawa.standard;

import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;

public class Scheme {
    private static final Scheme instance = new Scheme();

    /** (f arg ...): applies its first argument to the rest. */
    public static final ProcedureN applyToArgs = new ProcedureN() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Object[] rest = new Object[args.length - 1];
            System.arraycopy(args, 1, rest, 0, rest.length);
            return ((Procedure) args[0]).applyN(rest);
        }
    };

    public static final ProcedureN numLss = new Compare(-1);
    public static final ProcedureN numGrt = new Compare(1);

    public static Scheme getInstance() {
        return instance;
    }

    public Object eval(String expression) throws Throwable {
        throw new UnsupportedOperationException("no Scheme evaluator here: " + expression);
    }

    /** Numeric comparison: true when each argument compares to the next as sign says. */
    private static class Compare extends ProcedureN {
        private final int sign;

        Compare(int sign) {
            this.sign = sign;
        }

        @Override
        public Object applyN(Object[] args) {
            for (int i = 0; i + 1 < args.length; i++) {
                int c = Double.compare(((Number) args[i]).doubleValue(), ((Number) args[i + 1]).doubleValue());
                if (Integer.signum(c) != sign) {
                    return Boolean.FALSE;
                }
            }
            return Boolean.TRUE;
        }
    }
}

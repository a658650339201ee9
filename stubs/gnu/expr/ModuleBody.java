// Stand-in for Kawa's gnu.expr.ModuleBody: a compiled module or closure frame whose ModuleMethods
// are dispatched by selector. Subclasses override the applyX/matchX of the arities they define.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongArguments;

public abstract class ModuleBody {
    public Object apply0(ModuleMethod method) throws Throwable {
        throw new WrongArguments(method, 0);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw new WrongArguments(method, 1);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw new WrongArguments(method, 2);
    }

    /** Hands the arguments to the applyX of their count. */
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (args.length) {
            case 0:
                return apply0(method);
            case 1:
                return apply1(method, args[0]);
            case 2:
                return apply2(method, args[0], args[1]);
            default:
                throw new WrongArguments(method, args.length);
        }
    }

    /** No match: a negative answer, as Kawa gives it. */
    public int match0(ModuleMethod method, CallContext ctx) {
        return -1;
    }

    public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
        return -1;
    }
}

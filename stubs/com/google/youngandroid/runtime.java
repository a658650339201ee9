// Stand-in for App Inventor's YAIL runtime module (com.google.youngandroid.runtime): what the
// compiled screen and its closure frames call. Its primitives are ModuleMethod fields dispatched by
// selector; components are called by name with each argument coerced by its type symbol.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.math.IntNum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Screen code reaches components through the form that $Stthis$Mnform$St names. That field has to
 * be set before any lookup, since each lookup reads it without a check, and a name that is not
 * found comes back as false. Calls and property access turn a symbol into a component and coerce
 * each argument by its type name. They then take the first public method met with that name and
 * argument count, narrow numbers to its parameter types, and turn lists and small integers in the
 * result into blocks values. Each failure, from a bad coercion to an absent component, ends in
 * signalRuntimeError throwing YailRuntimeError.
 */
public class runtime extends ModuleBody {
    public static final runtime $instance = new runtime();
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;
    /**
     * This is fixed at false in this stub, while in App Inventor's runtime the value starts false
     * and the companion sets it true.
     */
    public static final Boolean $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The screen whose environments the calls below use. */
    public static Form $Stthis$Mnform$St;

    private static final Object NOT_COERCED = new Object();

    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, new SimpleSymbol("yail-equal?"), 8194);
    public static final ModuleMethod yail$Mnnot$Mnequal$Qu = new ModuleMethod($instance, 2, new SimpleSymbol("yail-not-equal?"), 8194);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 3, new SimpleSymbol("yail-list-get-item"), 8194);
    public static final ModuleMethod yail$Mnlist$Mnindex = new ModuleMethod($instance, 4, new SimpleSymbol("yail-list-index"), 8194);
    public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, 5, new SimpleSymbol("yail-list-length"), 4097);
    public static final ModuleMethod yail$Mnlist$Mnset$Mnitem$Ex = new ModuleMethod($instance, 6, new SimpleSymbol("yail-list-set-item!"), 12291);
    public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 7, new SimpleSymbol("yail-list-add-to-list!"), -4095);
    public static final ModuleMethod string$Mncontains = new ModuleMethod($instance, 8, new SimpleSymbol("string-contains"), 8194);
    public static final ModuleMethod string$Mnreplace$Mnall = new ModuleMethod($instance, 9, new SimpleSymbol("string-replace-all"), 12291);
    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 10, new SimpleSymbol("make-yail-list"), -4096);
    public static final ModuleMethod make$Mncolor = new ModuleMethod($instance, 11, new SimpleSymbol("make-color"), 4097);
    public static final ModuleMethod math$Mnconvert$Mnhex$Mndec = new ModuleMethod($instance, 12, new SimpleSymbol("math-convert-hex-dec"), 4097);

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 1:
                return yailEqual(args[0], args[1]) ? Boolean.TRUE : Boolean.FALSE;
            case 2:
                return yailEqual(args[0], args[1]) ? Boolean.FALSE : Boolean.TRUE;
            case 3:
                return ((YailList) args[0]).getObject(checkIndex("Select list item", args[0], args[1]) - 1);
            case 4:
                return IntNum.make(indexOf(args[0], (YailList) args[1]));
            case 5:
                return IntNum.make(((YailList) args[0]).size());
            case 6:
                ((YailList) args[0]).set(checkIndex("Replace list item", args[0], args[1]), args[2]);
                return null;
            case 7:
                Pair last = (Pair) args[0];
                while (last.cdr instanceof Pair) {
                    last = (Pair) last.cdr;
                }
                for (int i = 1; i < args.length; i++) {
                    last = LList.chain1(last, args[i]);
                }
                return null;
            case 8:
                return args[0].toString().contains(args[1].toString()) ? Boolean.TRUE : Boolean.FALSE;
            case 9:
                return args[0].toString().replace(args[1].toString(), args[2].toString());
            case 10:
                return YailList.makeList(args);
            case 11:
                YailList rgba = (YailList) args[0];
                long alpha = rgba.size() > 3 ? ((Number) rgba.getObject(3)).longValue() : 255;
                long color = alpha << 24;
                for (int i = 0; i < 3; i++) {
                    color |= (((Number) rgba.getObject(i)).longValue() & 0xff) << (16 - 8 * i);
                }
                return IntNum.make(color);
            case 12:
                try {
                    return IntNum.make(Long.parseLong(args[0].toString(), 16));
                } catch (NumberFormatException e) {
                    return signalRuntimeError("Convert base: '" + args[0] + "' is not a hexadecimal number", "Invalid input");
                }
            default:
                return super.applyN(method, args);
        }
    }

    /** The 1-based index, or a runtime error naming the block when it is outside the list. */
    private static int checkIndex(String block, Object list, Object index) {
        int i = ((Number) index).intValue();
        int size = ((YailList) list).size();
        // An index below 1 and one past the end both get the same error type here, whereas App
        // Inventor's runtime reports an index below 1 with an error of its own.
        if (i < 1 || i > size) {
            signalRuntimeError(block + ": Attempt to get item number " + i + " of a list of length " + size
                + ": " + getDisplayRepresentation(list), "List index too large");
        }
        return i;
    }

    private static int indexOf(Object item, YailList list) {
        for (int i = 0; i < list.size(); i++) {
            if (yailEqual(item, list.getObject(i))) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Blocks equality: numbers (and texts that read as numbers) by value, other things as equal. */
    static boolean yailEqual(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        Object na = a instanceof String ? coerceToNumber(a) : a;
        Object nb = b instanceof String ? coerceToNumber(b) : b;
        if ((a instanceof Number || b instanceof Number) && na instanceof Number && nb instanceof Number) {
            return ((Number) na).doubleValue() == ((Number) nb).doubleValue();
        }
        return a.equals(b);
    }

    public static Object callYailPrimitive(Object prim, Object args, Object types, Object codeblocksName) throws Throwable {
        Object[] coerced = coerceArgs(codeblocksName, (LList) args, (LList) types);
        return ((Procedure) prim).applyN(coerced);
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
        String name = ((Symbol) methodName).getName();
        Object[] coerced = coerceArgs(name, (LList) args, (LList) types);
        return invoke(lookupInCurrentFormEnvironment((Symbol) componentName), name, coerced);
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object propName, Object value, Object type) throws Throwable {
        Object comp = component instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) component) : component;
        String name = ((Symbol) propName).getName();
        return invoke(comp, name, coerceArgs(name, LList.list1(value), LList.list1(type)));
    }

    public static Object setAndCoercePropertyAndCheck$Ex(Object component, Object componentType, Object propName, Object value, Object type) throws Throwable {
        checkComponentType(component, componentType, "Property setter");
        return setAndCoerceProperty$Ex(component, propName, value, type);
    }

    public static Object getProperty$1(Object component, Object propName) throws Throwable {
        Object comp = component instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) component) : component;
        return invoke(comp, ((Symbol) propName).getName(), new Object[0]);
    }

    public static Object getPropertyAndCheck(Object component, Object componentType, Object propName) throws Throwable {
        checkComponentType(component, componentType, "Property getter");
        return getProperty$1(component, propName);
    }

    private static void checkComponentType(Object component, Object componentType, String what) throws ClassNotFoundException {
        if (!Class.forName(componentType.toString()).isInstance(component)) {
            signalRuntimeError(what + " was expecting a " + componentType + " component but got a "
                + getDisplayRepresentation(component) + " instead.", "Problem with application");
        }
    }

    /** Calls the component's public method of that name and argument count. */
    private static Object invoke(Object component, String name, Object[] args) throws Throwable {
        if (component == null || component == Boolean.FALSE) {
            return signalRuntimeError("Cannot call " + name + ": the component does not exist", "Problem with application");
        }
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Class<?>[] params = method.getParameterTypes();
                Object[] javaArgs = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    javaArgs[i] = toJava(args[i], params[i]);
                }
                try {
                    return sanitize(method.invoke(component, javaArgs));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        return signalRuntimeError("No method " + name + " with " + args.length + " arguments in "
            + getDisplayRepresentation(component), "Problem with application");
    }

    private static Object toJava(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            } else if (type == long.class || type == Long.class) {
                return n.longValue();
            } else if (type == float.class || type == Float.class) {
                return n.floatValue();
            } else if (type == double.class || type == Double.class) {
                return n.doubleValue();
            } else if (type == String.class) {
                return n.toString();
            }
        }
        return value;
    }

    /** Java results as blocks values: lists become YailLists, small numbers IntNums. */
    private static Object sanitize(Object value) {
        if (value instanceof List && !(value instanceof YailList)) {
            return YailList.makeList((List<?>) value);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short) {
            return IntNum.make(((Number) value).longValue());
        } else if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    private static Object[] coerceArgs(Object blockName, LList args, LList types) {
        if (args.size() != types.size()) {
            signalRuntimeError("The arguments " + getDisplayRepresentation(args) + " are the wrong number of arguments for "
                + getDisplayRepresentation(blockName), "Wrong number of arguments for " + getDisplayRepresentation(blockName));
        }
        Object[] coerced = new Object[args.size()];
        int i = 0;
        for (Object type = types, arg = args; type instanceof Pair; type = ((Pair) type).cdr, arg = ((Pair) arg).cdr) {
            coerced[i] = coerceArg(((Pair) arg).car, ((Symbol) ((Pair) type).car).getName());
            if (coerced[i] == NOT_COERCED) {
                signalRuntimeError("The operation " + getDisplayRepresentation(blockName) + " cannot accept the arguments: "
                    + getDisplayRepresentation(args), "Bad arguments to " + getDisplayRepresentation(blockName));
            }
            i++;
        }
        return coerced;
    }

    private static Object coerceArg(Object arg, String type) {
        switch (type) {
            case "number":
                return coerceToNumber(arg);
            case "text":
                return arg == null ? NOT_COERCED : getDisplayRepresentation(arg);
            case "boolean":
                return arg instanceof Boolean ? arg : NOT_COERCED;
            case "list":
                return arg instanceof YailList ? arg : arg instanceof List ? YailList.makeList((List<?>) arg) : NOT_COERCED;
            case "component":
                Object comp = arg instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) arg) : arg;
                return comp instanceof Component ? comp : NOT_COERCED;
            default:
                return arg;
        }
    }

    /** Numbers stay; texts that read as numbers and option-list values give their number. */
    private static Object coerceToNumber(Object arg) {
        if (arg instanceof Number) {
            return arg;
        } else if (arg instanceof Enum) {
            try {
                return coerceToNumber(arg.getClass().getMethod("toUnderlyingValue").invoke(arg));
            } catch (ReflectiveOperationException e) {
                return NOT_COERCED;
            }
        } else if (arg instanceof String) {
            String text = ((String) arg).trim();
            try {
                return IntNum.make(Long.parseLong(text));
            } catch (NumberFormatException e) {
                try {
                    return Double.parseDouble(text);
                } catch (NumberFormatException e2) {
                    return NOT_COERCED;
                }
            }
        }
        return NOT_COERCED;
    }

    public static String getDisplayRepresentation(Object value) {
        if (value == null) {
            return "*nothing*";
        } else if (value instanceof Double && (Double) value == Math.rint((Double) value) && !Double.isInfinite((Double) value)) {
            return Long.toString(((Double) value).longValue());
        }
        return value.toString();
    }

    /** Raises an error that the screen reports; never returns normally. */
    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static Object yailForEach(Object proc, Object items) throws Throwable {
        Object list = coerceArg(items, "list");
        if (list == NOT_COERCED) {
            return signalRuntimeError("The second argument to foreach is not a list.  The second argument is: "
                + getDisplayRepresentation(items), "Bad list argument to foreach");
        }
        for (Object item : ((YailList) list).toArray()) {
            ((Procedure) proc).apply1(item);
        }
        return null;
    }

    public static Object yailForRange(Object proc, Object start, Object end, Object step) throws Throwable {
        Object from = coerceToNumber(start);
        Object to = coerceToNumber(end);
        Object by = coerceToNumber(step);
        if (from == NOT_COERCED || to == NOT_COERCED || by == NOT_COERCED) {
            return signalRuntimeError("For range: the start, end and step must be numbers", "Bad range argument");
        }
        double last = ((Number) to).doubleValue();
        double increment = ((Number) by).doubleValue();
        if (increment == 0) {
            return ((Number) from).doubleValue() == last ? ((Procedure) proc).apply1(from) : null;
        }
        for (Object i = from; increment > 0 ? ((Number) i).doubleValue() <= last : ((Number) i).doubleValue() >= last;
             i = gnu.kawa.functions.AddOp.$Pl.applyN(new Object[] {i, by})) {
            ((Procedure) proc).apply1(i);
        }
        return null;
    }

    /** The blocks' "and": runs each test in turn until one is false. */
    public static Object processAndDelayed$V(Object[] delayedArgs) throws Throwable {
        for (Object test : delayedArgs) {
            Object result = ((Procedure) test).apply0();
            if (result == Boolean.FALSE) {
                return Boolean.FALSE;
            } else if (!(result instanceof Boolean)) {
                return signalRuntimeError("The operation and cannot accept the argument " + getDisplayRepresentation(result)
                    + " because it is neither true nor false", "Bad argument to and");
            }
        }
        return Boolean.TRUE;
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name) {
        Object value = $Stthis$Mnform$St.formEnvironment().get(name.getName());
        return value == null ? Boolean.FALSE : value;
    }

    public static Object addToCurrentFormEnvironment(Symbol name, Object value) {
        $Stthis$Mnform$St.formEnvironment().put(name.getName(), value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        return $Stthis$Mnform$St.globalVarEnvironment().getOrDefault(name.getName(), defaultValue);
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
        $Stthis$Mnform$St.globalVarEnvironment().put(name.getName(), value);
        return null;
    }
}

/*
 * Builds a set of display objects for one list entry and records that entry's lookup result in
 * form-level globals, all through the App Inventor runtime. apply1 and match1 route selector 7 to
 * lambda393proc, which takes one item. It creates objects through component Lit1816, pairs each
 * one in a Lit438 call with an object derived from $HrzX, $HatHorizonts or $istasyonNameVert, and
 * sets their properties. The item text is assigned unchanged, then stripped of ")" if needed and
 * looked up in global list Lit114. The element at that position in Lit117, minus "#", becomes
 * global Lit49. The $HatNames object is also appended to global list Lit123 and passed to Lit480's
 * Lit481 method, so each call grows that list by one.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame6 extends ModuleBody {
    /**
     * Read but never written in this class; its Lit444 form is the first argument when pairing
     * $HatHorizonts and later $HatHorizontSpace2, so those calls see whatever value it holds when
     * selector 7 is applied.
     */
    Object $HrzX;
    /**
     * Also only read here: its Lit444 form is the first argument when $HatHrzs is paired in the
     * Lit438 call near the end of lambda393proc.
     */
    Object $istasyonNameVert;
    /**
     * Procedure object with selector 7; apply1 and match1 dispatch that selector to lambda393proc.
     * In Kawa's argument-count encoding, 4097 is (1 << 12) | 1, meaning at least and at most one
     * argument.
     */
    final ModuleMethod proc$Fn392 = new ModuleMethod(this, 7, Screen1.Lit488, 4097);

    /**
     * Passes the item, after the unbound-variable guard, as the only argument of component method
     * Lit430 on Lit1816 and returns that call's result. A Package instance counts as unbound and
     * raises the runtime's "Unbound Variable" error naming Lit431; any other value, including
     * null, passes through.
     */
    public static Object lambda392proc(Object $item) throws Throwable {
        return runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit430,
                LList.list1($item instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"),
                "Unbound Variable") : $item), Screen1.Lit1819);
    }

    /**
     * Runs once per item through selector 7. Each local created via Lit437 is checked against
     * Package again at every use, so an unbound result throws at its first use with an error
     * naming that local's own literal.
     */
    public Object lambda393proc(Object $item) throws Throwable {
        // Working copy of the item: the branch below may rewrite it while $item keeps the
        // original; most guards below still test $item but then pass itemText.
        Object itemText = $item;
        // Each no-argument Lit437 call on Lit1816 yields a new object; it is kept in a local so
        // that the later Lit438 and Lit444 calls can refer to it.
        Object $HatHorizonts = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty, LList.Empty);
        // Lit438 takes three values: the Lit444 form of $HrzX, the form binding Lit1862 and the
        // new $HatHorizonts. Every pairing in this method uses Lit1862 except the one for
        // $HatNames, which uses Lit1832.
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HrzX instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1859), " is not bound in the current context"),
                "Unbound Variable") : $HrzX), Screen1.Lit1861), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1862),
                $HatHorizonts instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1863), " is not bound in the current context"),
                "Unbound Variable") : $HatHorizonts), Screen1.Lit1864);
        // Paired in the next call with the Lit444 form of $HatHorizonts rather than $HrzX, so it
        // relies on $HatHorizonts having been created just above.
        Object $HatHorizontSpace1 = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty,
                LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatHorizonts instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1863), " is not bound in the current context"),
                "Unbound Variable") : $HatHorizonts), Screen1.Lit1865),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1862),
                $HatHorizontSpace1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1866), " is not bound in the current context"),
                "Unbound Variable") : $HatHorizontSpace1), Screen1.Lit1867);
        // Sets property Lit531 of the Lit444 form of $HatHorizontSpace1, typed as Lit668, to
        // Lit270 coerced to Lit220; $HatHorizontSpace2 at the end gets the same property and
        // value.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatHorizontSpace1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1866), " is not bound in the current context"),
                "Unbound Variable") : $HatHorizontSpace1), Screen1.Lit1868), Screen1.Lit668, Screen1.Lit531,
                Screen1.Lit270, Screen1.Lit220);
        // Created and paired with $HatHorizonts through binding Lit1832; the five setters that
        // follow all address it as component type Lit472.
        Object $HatNames = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatHorizonts instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1863), " is not bound in the current context"),
                "Unbound Variable") : $HatHorizonts), Screen1.Lit1869),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1832),
                $HatNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"),
                "Unbound Variable") : $HatNames), Screen1.Lit1871);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"),
                "Unbound Variable") : $HatNames), Screen1.Lit1872), Screen1.Lit472, Screen1.Lit479, Screen1.Lit230,
                Screen1.Lit220);
        // Assigns the item text to property Lit473 before the parenthesis stripping below. For an
        // item such as "Name (X)", this property keeps "Name (X)" even when the lookup later uses
        // "Name (X".
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"),
                "Unbound Variable") : $HatNames), Screen1.Lit1873), Screen1.Lit472, Screen1.Lit473,
                $item instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"),
                "Unbound Variable") : itemText, Screen1.Lit474);
        // Property Lit1875 gets boolean true, coerced with type Lit448 instead of the Lit220 used
        // by the neighbouring setters.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"),
                "Unbound Variable") : $HatNames), Screen1.Lit1874), Screen1.Lit472, Screen1.Lit1875, Boolean.TRUE,
                Screen1.Lit448);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"),
                "Unbound Variable") : $HatNames), Screen1.Lit1876), Screen1.Lit472, Screen1.Lit476, Screen1.Lit562,
                Screen1.Lit220);
        // Not found in the list as-is and contains "(": drop the closing parentheses before the lookup below
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2($item instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"),
                "Unbound Variable") : itemText,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit1877, "index in list"), Screen1.Lit152), Screen1.Lit1878, "=") != Boolean.FALSE
                && runtime.callYailPrimitive(runtime.string$Mncontains,
                LList.list2($item instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"),
                "Unbound Variable") : itemText, "("), Screen1.Lit1879, "string contains") != Boolean.FALSE) {
            // Removes every ")" but leaves "(" in place: "Name (X)" becomes "Name (X", and "A (b)
            // (c)" becomes "A (b (c". Only the rewritten itemText reaches the lookup below; $item
            // is unchanged.
            itemText = runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall,
                    LList.list3($item instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"),
                    "Unbound Variable") : itemText, ")", ""), Screen1.Lit1880, "replace all");
        }
        // Lit114 and Lit117 are used as parallel lists: the position of itemText in Lit114 selects
        // the element at the same position in Lit117, and its "#" characters are removed before it
        // is stored as global Lit49. Example: if itemText is third in Lit114 and Lit117's third
        // element is "#12#", Lit49 becomes "12". Each call overwrites Lit49, so only the last item
        // processed leaves its value.
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit49,
                runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit117,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemText instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"),
                "Unbound Variable") : itemText,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit1881, "index in list")), Screen1.Lit1882, "select list item"), "#", ""), Screen1.Lit1883,
                "replace all"));
        // Looks up the global procedure Lit606, calls it with no arguments and stores its result
        // as property Lit605 of $HatNames. The next statement calls it again for $HatHorizonts, so
        // the two properties agree only if the procedure returns the same value both times.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"),
                "Unbound Variable") : $HatNames), Screen1.Lit1884), Screen1.Lit472, Screen1.Lit605,
                Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit606,
                runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatHorizonts instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1863), " is not bound in the current context"),
                "Unbound Variable") : $HatHorizonts), Screen1.Lit1885), Screen1.Lit668, Screen1.Lit605,
                Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit606,
                runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit220);
        // Passes the Lit444 form of $HatNames, together with true, to method Lit481 of component
        // Lit480, after all of its properties above have been set.
        runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481,
                LList.list2(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"),
                "Unbound Variable") : $HatNames), Screen1.Lit1886), Boolean.TRUE), Screen1.Lit1887);
        // Appends the $HatNames object to global list Lit123 in place. Nothing here removes
        // entries, so each call adds one, and repeated calls with the same item add duplicates.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit123,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"),
                "Unbound Variable") : $HatNames), Screen1.Lit1888)), Screen1.Lit1889, "add items to list");
        // Created after the Lit49 update and paired with $istasyonNameVert rather than the $HrzX
        // chain; its Lit531 property is then set to Lit1894 instead of Lit270.
        Object $HatHrzs = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($istasyonNameVert instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1824), " is not bound in the current context"),
                "Unbound Variable") : $istasyonNameVert), Screen1.Lit1890),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1862),
                $HatHrzs instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1891), " is not bound in the current context"),
                "Unbound Variable") : $HatHrzs), Screen1.Lit1892);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatHrzs instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1891), " is not bound in the current context"),
                "Unbound Variable") : $HatHrzs), Screen1.Lit1893), Screen1.Lit668, Screen1.Lit531, Screen1.Lit1894,
                Screen1.Lit220);
        // Last new object, paired with $HrzX after $HatHorizonts and given the same Lit531 value
        // as $HatHorizontSpace1.
        Object $HatHorizontSpace2 = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty,
                LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HrzX instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1859), " is not bound in the current context"),
                "Unbound Variable") : $HrzX), Screen1.Lit1895), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1862),
                $HatHorizontSpace2 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1896), " is not bound in the current context"),
                "Unbound Variable") : $HatHorizontSpace2), Screen1.Lit1897);
        // The method returns whatever this final property setter returns, not any of the objects
        // it created.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444,
                LList.list1($HatHorizontSpace2 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit1896), " is not bound in the current context"),
                "Unbound Variable") : $HatHorizontSpace2), Screen1.Lit1898), Screen1.Lit668, Screen1.Lit531,
                Screen1.Lit270, Screen1.Lit220);
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg) throws Throwable {
        // Only selector 7 is handled here; any other selector goes to ModuleBody, which handles or
        // rejects it.
        if (moduleMethod.selector != 7) {
            return super.apply1(moduleMethod, arg);
        }
        // Selector 7 dispatches to lambda393proc, not to the static lambda392proc.
        return lambda393proc(arg);
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
        // Same selector test as apply1, so matching and applying agree on which procedure this
        // class serves.
        if (moduleMethod.selector != 7) {
            return super.match1(moduleMethod, arg, callContext);
        }
        // Stores the single argument and the procedure in the call context for Kawa's later apply
        // step; pc = 1 marks a one-argument call, and returning 0 reports a successful match.
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}

/*
 * Runs one step of per-item work for a one-argument procedure, through the App Inventor runtime.
 * proc$Fn396 carries selector 8, which apply1 and match1 route to lambda397proc. For the given
 * item, lambda397proc gets handles from method Lit437 of component Lit1816 and attaches each one
 * under a parent with Lit438. It then sets properties on the object Lit444 returns for each
 * handle. The parents are the $HrzX and $istasyonNameVert fields, which this class reads but never
 * assigns. The item also updates global state: it selects an entry of Lit117 to store as Lit49,
 * and the configured hatNames object is appended to list Lit123.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame7 extends ModuleBody {
    /**
     * Read twice by lambda397proc, as the parent of hatHorizonts and of hatHorizontSpace2; its
     * value must be assigned from outside this class before the procedure runs.
     */
    Object $HrzX;
    /**
     * Parent of hatHrzs only; like $HrzX, nothing in this class assigns it.
     */
    Object $istasyonNameVert;
    /**
     * Selector 8 ties this ModuleMethod to the branches in apply1 and match1, so calling it runs
     * lambda397proc. 4097 is Kawa's argument-count encoding (minimum 1, plus maximum 1 shifted
     * left by 12), which makes it a procedure of exactly one argument.
     */
    final ModuleMethod proc$Fn396 = new ModuleMethod(this, 8, Screen1.Lit488, 4097);

    /**
     * Passes item to method Lit430 of component Lit1816 and returns that call's result; neither
     * dispatch method in this class routes to it.
     */
    public static Object lambda396proc(Object item) throws Throwable {
        // The instanceof Package test is the runtime's unbound-variable guard: a Package value
        // raises an Unbound Variable error naming Lit431 instead of being passed on. The same
        // pattern wraps every variable read in lambda397proc.
        return runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit430, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit1901);
    }

    /**
     * Each call builds one nested group of objects, sets their properties, and updates globals
     * Lit49 and Lit123. It returns the result of the final property set.
     */
    public Object lambda397proc(Object item) throws Throwable {
        // itemText starts as item and changes only in the parenthesis branch below, so every use
        // before that branch sees the item unchanged.
        Object itemText = item;
        // The value from Lit437 (called with no arguments) acts as a handle. It is passed to
        // Lit438 to be placed under a parent, and later passed through Lit444 to reach the object
        // whose properties are set.
        Object hatHorizonts = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty, LList.Empty);
        Object hrzX = this.$HrzX;
        // Places hatHorizonts under the object Lit444 returns for $HrzX, with Lit1862 from the
        // form environment as the middle argument. This happens before any Lit444 lookup of
        // hatHorizonts.
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hrzX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1859), " is not bound in the current context"), "Unbound Variable") : hrzX), Screen1.Lit1929), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1862), hatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1863), " is not bound in the current context"), "Unbound Variable") : hatHorizonts), Screen1.Lit1930);
        Object hatHorizontSpace1 = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty, LList.Empty);
        // hatHorizontSpace1 goes under hatHorizonts and is attached before hatNames, which shares
        // that parent.
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1863), " is not bound in the current context"), "Unbound Variable") : hatHorizonts), Screen1.Lit1931), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1862), hatHorizontSpace1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1866), " is not bound in the current context"), "Unbound Variable") : hatHorizontSpace1), Screen1.Lit1932);
        // Arguments follow the runtime's order: object, component type Lit668, property Lit531,
        // value Lit270, coercion type Lit220. hatHorizontSpace2 at the end gets the same Lit531
        // value.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatHorizontSpace1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1866), " is not bound in the current context"), "Unbound Variable") : hatHorizontSpace1), Screen1.Lit1933), Screen1.Lit668, Screen1.Lit531, Screen1.Lit270, Screen1.Lit220);
        Object hatNames = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty, LList.Empty);
        // hatNames is also a child of hatHorizonts, but its middle argument is Lit1832 rather than
        // Lit1862. All of its property sets use component type Lit472.
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1863), " is not bound in the current context"), "Unbound Variable") : hatHorizonts), Screen1.Lit1934), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1832), hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit1935);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit1936), Screen1.Lit472, Screen1.Lit479, Screen1.Lit230, Screen1.Lit220);
        // Sets Lit473 before any ")" is removed, so this property receives the item exactly as
        // passed, coerced with type Lit474.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit1937), Screen1.Lit472, Screen1.Lit473, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : itemText, Screen1.Lit474);
        // The boolean value is coerced with type Lit448 instead of the Lit220 used for the literal
        // values.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit1938), Screen1.Lit472, Screen1.Lit1875, Boolean.TRUE, Screen1.Lit448);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit1939), Screen1.Lit472, Screen1.Lit476, Screen1.Lit562, Screen1.Lit220);
        // The closing parenthesis is stripped only when both checks pass: the item's index in the
        // Lit114 list equals Lit152, and the item contains "(". Either condition alone leaves
        // itemText unchanged.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : itemText, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1940, "index in list"), Screen1.Lit152), Screen1.Lit1941, "=") != Boolean.FALSE
                && runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : itemText, "("), Screen1.Lit1942, "string contains") != Boolean.FALSE) {
            // Replace-all removes every ")" in the text, not just a trailing one, and leaves "("
            // in place: "A (B)" becomes "A (B". The global lookup below searches Lit114 for this
            // rewritten text, so the rewritten form must also appear in Lit114.
            itemText = runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : itemText, ")", ""), Screen1.Lit1943, "replace all");
        }
        // Looks up itemText's position in the Lit114 list and takes the entry at that same position
        // from the Lit117 list, with every "#" removed, storing it as global Lit49. The two lists
        // must be kept in step, index for index. If itemText is absent the index is 0, and selecting
        // item 0 fails at runtime.
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit49, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit117, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(itemText instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : itemText, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1944, "index in list")), Screen1.Lit1945, "select list item"), "#", ""), Screen1.Lit1946, "replace all"));
        // Scheme.applyToArgs.apply1 calls the procedure in global Lit606 with no arguments. The
        // next statement calls it again, so hatNames and hatHorizonts each get the result of a
        // separate call.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit1947), Screen1.Lit472, Screen1.Lit605, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit606, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit220);
        // Same Lit605 property and value source as for hatNames, but under component type Lit668,
        // matching the earlier property sets on hatHorizonts.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1863), " is not bound in the current context"), "Unbound Variable") : hatHorizonts), Screen1.Lit1948), Screen1.Lit668, Screen1.Lit605, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit606, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit220);
        // Calls Lit481 on component Lit480 with the hatNames object and true, only after all of
        // hatNames's properties have been set.
        runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481, LList.list2(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit1949), Boolean.TRUE), Screen1.Lit1950);
        // Appends the hatNames object in place to the list held in global Lit123, so each call of
        // this procedure grows that list by one entry.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit123, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1870), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit1951)), Screen1.Lit1952, "add items to list");
        Object hatHrzs = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty, LList.Empty);
        Object istasyonNameVert = this.$istasyonNameVert;
        // hatHrzs is the only object placed under $istasyonNameVert. Its Lit531 property gets
        // Lit1894 rather than the Lit270 used for both spacer objects.
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(istasyonNameVert instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1824), " is not bound in the current context"), "Unbound Variable") : istasyonNameVert), Screen1.Lit1953), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1862), hatHrzs instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1891), " is not bound in the current context"), "Unbound Variable") : hatHrzs), Screen1.Lit1954);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatHrzs instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1891), " is not bound in the current context"), "Unbound Variable") : hatHrzs), Screen1.Lit1955), Screen1.Lit668, Screen1.Lit531, Screen1.Lit1894, Screen1.Lit220);
        Object hatHorizontSpace2 = runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit437, LList.Empty, LList.Empty);
        Object hrzX2 = this.$HrzX;
        // A second spacer under $HrzX, attached after hatHorizonts and the istasyonNameVert group,
        // with the same Lit531 value as hatHorizontSpace1.
        runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hrzX2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1859), " is not bound in the current context"), "Unbound Variable") : hrzX2), Screen1.Lit1956), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1862), hatHorizontSpace2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1896), " is not bound in the current context"), "Unbound Variable") : hatHorizontSpace2), Screen1.Lit1957);
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1816, Screen1.Lit444, LList.list1(hatHorizontSpace2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1896), " is not bound in the current context"), "Unbound Variable") : hatHorizontSpace2), Screen1.Lit1958), Screen1.Lit668, Screen1.Lit531, Screen1.Lit270, Screen1.Lit220);
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        // Only selector 8 is handled here, running lambda397proc on the single argument; any other
        // selector falls back to ModuleBody's default handling.
        if (moduleMethod.selector == 8) {
            return lambda397proc(arg1);
        }
        return super.apply1(moduleMethod, arg1);
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        // For selector 8, the argument is accepted without any type check. It is stored in
        // callContext together with the method, pc is set to 1 for a one-argument call, and 0 is
        // returned to report a match. Other selectors defer to ModuleBody.
        if (moduleMethod.selector != 8) {
            return super.match1(moduleMethod, arg1, callContext);
        }
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}

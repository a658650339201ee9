/*
 * Defines a one-argument Kawa procedure whose body stores a '#'-stripped lookup value in global
 * Lit49 and then builds two values through method Lit437 of Lit1604. Each of the two values is
 * attached under the $ColorsHrz component through Lit438 and then has its properties set.
 * proc$Fn432 carries selector 13, which match1 and apply1 route to lambda433proc, and other
 * selectors fall through to ModuleBody. Unlike the selector-11 procedure, this one has no guard
 * and no early return.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame12$1frame13 extends ModuleBody {
    /**
     * Read twice per call. A java.lang.Package value raises an "Unbound Variable" runtime error
     * instead of being used.
     */
    Object $ColorsHrz;
    Screen1$frame12 staticLink;
    /**
     * Selector 13 must match the checks in match1 and apply1.
     */
    final ModuleMethod proc$Fn432 = new ModuleMethod(this, 13, Screen1.Lit488, 4097);

    @Override
    public int match1(ModuleMethod moduleMethod, Object value, CallContext callContext) {
        if (moduleMethod.selector != 13) {
            return super.match1(moduleMethod, value, callContext);
        }
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object value) throws Throwable {
        if (moduleMethod.selector != 13) {
            return super.apply1(moduleMethod, value);
        }
        return lambda433proc(value);
    }

    /**
     * Returns the result of the last property set, the one on istasyonColor.
     */
    public Object lambda433proc(Object item) throws Throwable {
        // Takes the element of global list Lit117 at item's position in global list Lit114, strips
        // every '#' and stores it in global Lit49. For example, Lit114 = (a b) and Lit117 = (#x1
        // #y2) with item a gives x1. This assignment happens before procedure Lit606 is called
        // further down.
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit49, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit117, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2315, "index in list")), Screen1.Lit2316, "select list item"), "#", ""), Screen1.Lit2317, "replace all"));
        // First value, attached to the $ColorsHrz component with environment value Lit1827. It
        // then gets Lit326 = Lit155 and Lit531 = Lit267, where the selector-11 procedure uses
        // Lit278.
        Object istasyonSpace = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        Object colorsHrz = this.$ColorsHrz;
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(colorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"), "Unbound Variable") : colorsHrz), Screen1.Lit2318), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2319);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2320), Screen1.Lit668, Screen1.Lit326, Screen1.Lit155, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2321), Screen1.Lit668, Screen1.Lit531, Screen1.Lit267, Screen1.Lit220);
        // Second value, attached under the same parent with the same environment value Lit1827.
        Object istasyonColor = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        Object colorsHrz2 = this.$ColorsHrz;
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(colorsHrz2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"), "Unbound Variable") : colorsHrz2), Screen1.Lit2322), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2323), " is not bound in the current context"), "Unbound Variable") : istasyonColor), Screen1.Lit2324);
        // Lit605 takes the result of calling global procedure Lit606 with no arguments, evaluated
        // at this point in the call.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2323), " is not bound in the current context"), "Unbound Variable") : istasyonColor), Screen1.Lit2325), Screen1.Lit668, Screen1.Lit605, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit606, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2323), " is not bound in the current context"), "Unbound Variable") : istasyonColor), Screen1.Lit2326), Screen1.Lit668, Screen1.Lit326, Screen1.Lit278, Screen1.Lit220);
        // Lit531 is set to Lit398, and the setter's return value becomes the procedure's result.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2323), " is not bound in the current context"), "Unbound Variable") : istasyonColor), Screen1.Lit2327), Screen1.Lit668, Screen1.Lit531, Screen1.Lit398, Screen1.Lit220);
    }
}

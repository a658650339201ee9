/*
 * Handles one item by looking up a matching value and then building two new components inside a
 * container found from $ColorsHrz. The item's position in the global list Lit47 selects an entry
 * from the parallel global list Lit292, and that entry, with every "#" removed, is stored in the
 * global Lit291. Each new component is made with Lit648, placed with Lit649 together with the form
 * value Lit667, and then given two properties through setAndCoercePropertyAndCheck. The properties
 * of the second component include a value returned by the global procedure Lit297. The enclosing
 * Screen1$frame10 sets $ColorsHrz before it invokes itemProc.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame10$1frame11 extends ModuleBody {
    /**
     * The parent value that both new components are placed under, resolved through Lit654 before
     * each use.
     */
    Object $ColorsHrz;
    Screen1$frame10 staticLink;
    /**
     * Selector 11 with name Lit792, and 4097 encodes exactly one argument, the item.
     */
    final ModuleMethod itemProc = new ModuleMethod(this, 11, Screen1.Lit792, 4097);

    /**
     * Returns the result of the last property assignment, and each step signals a runtime error if
     * a variable it reads is unbound.
     */
    public Object lambda365proc(Object item) throws Throwable {
        // If the item is missing from Lit47, "index in list" returns 0 and the following "select
        // list item" signals a runtime error, so nothing further runs.
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit291, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit292, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1621, "index in list")), Screen1.Lit1622, "select list item"), "#", ""), Screen1.Lit1623, "replace all"));
        // The first new component is held in a local variable so that it can be placed and
        // configured in the next steps.
        Object istasyonSpace = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
        // The component is placed before its properties are set, and both property calls below
        // resolve it again through Lit654.
        runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(this.$ColorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit680), " is not bound in the current context"), "Unbound Variable") : this.$ColorsHrz), Screen1.Lit1624), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit1625);
        // Each set passes the property Lit671, a name, a value and Lit210, and then coerces and
        // checks the value at runtime.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit1626), Screen1.Lit671, Screen1.Lit451, Screen1.Lit80, Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit1627), Screen1.Lit671, Screen1.Lit672, Screen1.Lit383, Screen1.Lit210);
        // The second component goes through the same place-then-configure sequence, with its own
        // set of property values.
        Object istasyonColor = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(this.$ColorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit680), " is not bound in the current context"), "Unbound Variable") : this.$ColorsHrz), Screen1.Lit1628), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1568), " is not bound in the current context"), "Unbound Variable") : istasyonColor), Screen1.Lit1629);
        // Lit297 is fetched as a global variable and called with no arguments through applyToArgs,
        // and its result becomes the value of this property.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1568), " is not bound in the current context"), "Unbound Variable") : istasyonColor), Screen1.Lit1630), Screen1.Lit671, Screen1.Lit208, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1568), " is not bound in the current context"), "Unbound Variable") : istasyonColor), Screen1.Lit1631), Screen1.Lit671, Screen1.Lit451, Screen1.Lit394, Screen1.Lit210);
        // The return value of this final set becomes the procedure's result.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1568), " is not bound in the current context"), "Unbound Variable") : istasyonColor), Screen1.Lit1632), Screen1.Lit671, Screen1.Lit672, Screen1.Lit1573, Screen1.Lit210);
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        // Selector 11 runs lambda365proc, and any other selector uses the ModuleBody default.
        return moduleMethod.selector == 11 ? lambda365proc(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // The match logic is the same as in the other frames, so only selector 11 is accepted
        // here.
        if (moduleMethod.selector != 11) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}

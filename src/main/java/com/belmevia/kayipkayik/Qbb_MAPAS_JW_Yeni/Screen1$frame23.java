/*
 * Builds a group of new objects for one list item and records results in shared form state. The
 * procedure lambda885proc is reached through proc$Fn884 with selector 25, which match1 and apply1
 * route to it. It creates five objects, each from a Lit648 call followed by a Lit649 call that
 * pairs it with a component derived from $HrzX, $istasyonNameVert or an earlier object. It then
 * sets their properties from the item, stores a value derived from the item in the global Lit291
 * and appends one component to the global list Lit286. If either frame field holds a Package
 * instance when the procedure runs, an "Unbound Variable" error is signalled.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame23 extends ModuleBody {
    /**
     * Supplies the Lit654 lookup for both hatHorizonts and hatHorizontSpace2, so both are paired
     * with the component derived from this value.
     */
    Object $HrzX;
    /**
     * Used only to pair hatHrzs, the one object not tied to $HrzX or hatHorizonts.
     */
    Object $istasyonNameVert;
    /**
     * Selector 25 routes to lambda885proc; 4097 is Kawa's packed arity 1 + (1 << 12), meaning
     * exactly one argument, matching the one-argument path match1 handles.
     */
    final ModuleMethod proc$Fn884 = new ModuleMethod(this, 25, Screen1.Lit792, 4097);

    /**
     * Passes the item as the sole argument to method Lit186 of component Lit1088 and returns that
     * call's result; no selector in this class dispatches to it.
     */
    public static Object lambda884proc(Object item) throws Throwable {
        return runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit186, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit3708);
    }

    /**
     * Order matters: hatHorizonts must be created first because hatHorizontSpace1 and hatNames
     * both use the component derived from it, and hatNames gets four property sets before the
     * global Lit291 is computed and two computed properties are applied.
     */
    public Object lambda885proc(Object item) throws Throwable {
        // Each new object comes from an argument-less Lit648 call and is then passed third to
        // Lit649, along with the Lit654 result for its pairing value and the form-environment
        // value Lit1094.
        Object hatHorizonts = runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit648, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(this.$HrzX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3743), " is not bound in the current context"), "Unbound Variable") : this.$HrzX), Screen1.Lit3745), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1094), hatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3625), " is not bound in the current context"), "Unbound Variable") : hatHorizonts), Screen1.Lit3746);
        Object hatHorizontSpace1 = runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit648, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3625), " is not bound in the current context"), "Unbound Variable") : hatHorizonts), Screen1.Lit3747), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1094), hatHorizontSpace1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3748), " is not bound in the current context"), "Unbound Variable") : hatHorizontSpace1), Screen1.Lit3749);
        // Sets property Lit672 to Lit386, the same pair hatHorizontSpace2 receives at the end.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatHorizontSpace1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3748), " is not bound in the current context"), "Unbound Variable") : hatHorizontSpace1), Screen1.Lit3750), Screen1.Lit671, Screen1.Lit672, Screen1.Lit386, Screen1.Lit210);
        Object hatNames = runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit648, LList.Empty, LList.Empty);
        // Unlike the other objects, hatNames is paired using form value Lit691 instead of Lit1094.
        runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3625), " is not bound in the current context"), "Unbound Variable") : hatHorizonts), Screen1.Lit3751), runtime.lookupInCurrentFormEnvironment(Screen1.Lit691), hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1104), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit3752);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1104), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit3753), Screen1.Lit695, Screen1.Lit212, Screen1.Lit213, Screen1.Lit210);
        // Property Lit88 takes the item before the parenthesis handling below, so it always holds
        // the item exactly as received.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1104), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit3754), Screen1.Lit695, Screen1.Lit88, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, Screen1.Lit90);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1104), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit3755), Screen1.Lit695, Screen1.Lit1109, Boolean.TRUE, Screen1.Lit96);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1104), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit3756), Screen1.Lit695, Screen1.Lit697, Screen1.Lit1098, Screen1.Lit210);
        // Both tests must pass: the item's position in global list Lit47 must equal Lit52, and the
        // item must contain "(". The && skips the contains test when the first test fails.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit3757, "index in list"), Screen1.Lit52), Screen1.Lit3758, "=") != Boolean.FALSE && runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, "("), Screen1.Lit3759, "string contains") != Boolean.FALSE) {
            // Removes every ")" but keeps "(", so "ab(c)" becomes "ab(c"; only the lookup on the
            // next step sees this changed value.
            item = runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, ")", ""), Screen1.Lit3760, "replace all");
        }
        // Treats Lit292 as parallel to Lit47: the item's index in Lit47 picks the entry at that
        // index in Lit292, all its "#" characters are removed, and the result is stored as global
        // Lit291. For an item third in Lit47 whose third Lit292 entry is "a#b", Lit291 becomes
        // "ab".
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit291, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit292, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit3761, "index in list")), Screen1.Lit3762, "select list item"), "#", ""), Screen1.Lit3763, "replace all"));
        // The global Lit297 holds a procedure that applyToArgs calls with no arguments. It runs
        // here and again on the next line, both times after Lit291 is updated, so each property
        // gets the result of its own call.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1104), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit3764), Screen1.Lit695, Screen1.Lit208, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3625), " is not bound in the current context"), "Unbound Variable") : hatHorizonts), Screen1.Lit3765), Screen1.Lit671, Screen1.Lit208, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit210);
        // Passes the hatNames component with TRUE to method Lit701 of component Lit700.
        runtime.callComponentMethod(Screen1.Lit700, Screen1.Lit701, LList.list2(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1104), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit3766), Boolean.TRUE), Screen1.Lit3767);
        // Appends the hatNames component to global list Lit286, which grows by one entry each time
        // this procedure runs.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit286, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1104), " is not bound in the current context"), "Unbound Variable") : hatNames), Screen1.Lit3768)), Screen1.Lit3769, "add items to list");
        Object hatHrzs = runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit648, LList.Empty, LList.Empty);
        // hatHrzs is paired through $istasyonNameVert rather than $HrzX, and receives Lit672 set
        // to Lit674 instead of Lit386.
        runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(this.$istasyonNameVert instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3713), " is not bound in the current context"), "Unbound Variable") : this.$istasyonNameVert), Screen1.Lit3770), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1094), hatHrzs instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3771), " is not bound in the current context"), "Unbound Variable") : hatHrzs), Screen1.Lit3772);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatHrzs instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3771), " is not bound in the current context"), "Unbound Variable") : hatHrzs), Screen1.Lit3773), Screen1.Lit671, Screen1.Lit672, Screen1.Lit674, Screen1.Lit210);
        Object hatHorizontSpace2 = runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit648, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(this.$HrzX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3743), " is not bound in the current context"), "Unbound Variable") : this.$HrzX), Screen1.Lit3774), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1094), hatHorizontSpace2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1095), " is not bound in the current context"), "Unbound Variable") : hatHorizontSpace2), Screen1.Lit3775);
        // The procedure returns whatever this final property set returns.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1088, Screen1.Lit654, LList.list1(hatHorizontSpace2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1095), " is not bound in the current context"), "Unbound Variable") : hatHorizontSpace2), Screen1.Lit3776), Screen1.Lit671, Screen1.Lit672, Screen1.Lit386, Screen1.Lit210);
    }

    /**
     * Accepts a one-argument call only for selector 25, storing the argument in value1 with pc 1
     * so that apply1 receives it; returning 0 signals a match.
     */
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 25) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        // Mirrors match1: only selector 25 runs the procedure, and every other selector falls back
        // to ModuleBody.
        return moduleMethod.selector == 25 ? lambda885proc(obj) : super.apply1(moduleMethod, obj);
    }
}

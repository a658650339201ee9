/*
 * Holds equality tests on a captured $component and two static helpers that update form globals
 * from list positions. isMatchFirst and isMatchSecond take no arguments and are exposed through
 * isMatchFirstProc and isMatchSecondProc. match0 and apply0 dispatch these by their selectors, 27
 * and 28. $component must be assigned before either procedure runs. rememberIfListed and
 * addIfMatching take a 1-based index $number and, when their test fails, return Values.empty
 * without changing anything.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import static com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni.Screen1.*;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame25 extends ModuleBody {
    /**
     * Value that both match procedures compare; a java.lang.Package here raises "Unbound
     * Variable".
     */
    Object $component;
    final ModuleMethod isMatchFirstProc;
    final ModuleMethod isMatchSecondProc;

    Object isMatchFirst() throws Throwable {
        // Returns the YAIL "=" result of comparing $component with form entry Lit1702, not a Java
        // boolean.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3492), " is not bound in the current context"), "Unbound Variable") : this.$component, runtime.lookupInCurrentFormEnvironment(Lit1702)), Lit5426, "=");
    }

    Object isMatchSecond() throws Throwable {
        // Same test as isMatchFirst, against form entry Lit1743 instead.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3492), " is not bound in the current context"), "Unbound Variable") : this.$component, runtime.lookupInCurrentFormEnvironment(Lit1743)), Lit5427, "=");
    }

    static Object rememberIfListed(Object $number) throws Throwable {
        // Runs "is in list?" on the Lit88 property of the component in global Lit1803 and entry
        // $number of global Lit237. Only a true result stores $number in global Lit293; otherwise
        // the result is Values.empty.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnmember$Qu, LList.list2(runtime.getPropertyAndCheck(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1803, runtime.$Stthe$Mnnull$Mnvalue$St), Lit695, Lit88), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit237, runtime.$Stthe$Mnnull$Mnvalue$St), $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit566), " is not bound in the current context"), "Unbound Variable") : $number), Lit5349, "select list item")), Lit5350, "is in list?"), Boolean.TRUE), Lit5351, "=") != Boolean.FALSE ? runtime.addGlobalVarToCurrentFormEnvironment(Lit293, $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit566), " is not bound in the current context"), "Unbound Variable") : $number) : Values.empty;
    }

    static Object addIfMatching(Object $number) throws Throwable {
        // If entry $number of global Lit1500 equals the entry at position Lit2906 of the list
        // returned by the no-argument procedure in Lit3256, appends entry $number of Lit1821 to
        // global list Lit43.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1500, runtime.$Stthe$Mnnull$Mnvalue$St), $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit566), " is not bound in the current context"), "Unbound Variable") : $number), Lit5382, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit3256, runtime.$Stthe$Mnnull$Mnvalue$St)), runtime.lookupGlobalVarInCurrentFormEnvironment(Lit2906, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit5383, "select list item")), Lit5384, "=") != Boolean.FALSE ? runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit43, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1821, runtime.$Stthe$Mnnull$Mnvalue$St), $number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit566), " is not bound in the current context"), "Unbound Variable") : $number), Lit5385, "select list item")), Lit5386, "add items to list") : Values.empty;
    }

    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 27:
                return isMatchFirst();
            case 28:
                return isMatchSecond();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Both selectors take no arguments, so pc 0 sends the call to apply0.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 27:
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    public Screen1$frame25() {
        // Both handles are created with a null name and 0 as the last argument, and their
        // selectors must match the cases in apply0 and match0.
        this.isMatchFirstProc = new ModuleMethod(this, 27, null, 0);
        this.isMatchSecondProc = new ModuleMethod(this, 28, null, 0);
    }
}

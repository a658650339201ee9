/*
 * Defines two zero-argument procedures that each test, with the YAIL not-equal primitive, whether
 * $component differs from another value, and return that result. Both ModuleMethod fields are
 * bound to this frame, and match0 and apply0 route calls to the right body by selector.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame22 extends ModuleBody {
    /**
     * Read by both procedures; if it holds a Package instance when one runs, an "Unbound Variable"
     * runtime error is signalled instead of a comparison.
     */
    Object $component;
    /**
     * Selector 23 dispatches to lambda820 and selector 24 to lambda821; the trailing 0 means each
     * takes no arguments.
     */
    final ModuleMethod lambda$Fn819 = new ModuleMethod(this, 23, null, 0);
    final ModuleMethod lambda$Fn820 = new ModuleMethod(this, 24, null, 0);

    /**
     * The other operand is whatever the current form environment binds to Lit3493.
     */
    Object lambda820() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3492), " is not bound in the current context"), "Unbound Variable") : this.$component, runtime.lookupInCurrentFormEnvironment(Screen1.Lit3493)), Screen1.Lit3494, "=");
    }

    /**
     * The other operand here is the result of calling method Lit654 on component Lit647 with the
     * single string "kapatList".
     */
    Object lambda821() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3492), " is not bound in the current context"), "Unbound Variable") : this.$component, runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1("kapatList"), Screen1.Lit3495)), Screen1.Lit3496, "=");
    }

    /**
     * Claims only selectors 23 and 24, recording the method and pc 0 and returning 0 to signal a
     * match.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 23:
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 23:
                return lambda820();
            case 24:
                return lambda821();
            default:
                return super.apply0(moduleMethod);
        }
    }
}

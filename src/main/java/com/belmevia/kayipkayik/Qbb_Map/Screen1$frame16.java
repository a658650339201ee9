/*
 * Two zero-argument procedures test whether the $component field differs from another component:
 * one compares it with the form-environment value of Lit3450, the other with Lit444 applied to the
 * string "kapatList". Selectors 17 and 18 route match0 and apply0 to them, and each returns the
 * yail-not-equal? result unchanged.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame16 extends ModuleBody {
    /**
     * If this holds a Package object, either check stops with an Unbound Variable error instead of
     * comparing.
     */
    Object $component;
    final ModuleMethod lambda$Fn648 = new ModuleMethod(this, 17, null, 0);
    final ModuleMethod lambda$Fn649 = new ModuleMethod(this, 18, null, 0);

    Object checkNotBaslik() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3425), " is not bound in the current context"), "Unbound Variable") : this.$component, runtime.lookupInCurrentFormEnvironment(Screen1.Lit3450)), Screen1.Lit3451, "=");
    }

    Object checkNotKapatList() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit3425), " is not bound in the current context"), "Unbound Variable") : this.$component, runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1("kapatList"), Screen1.Lit3452)), Screen1.Lit3453, "=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                return checkNotBaslik();
            case 18:
                return checkNotKapatList();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 17:
            case 18:
                // Both selectors share this path, and pc 0 records that no arguments were matched.
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, $ctx);
        }
    }
}

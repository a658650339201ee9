/*
 * Holds the shared state for one pass that compares a chosen index with every later index of
 * $list. buildRange builds a Screen1$frame0$1frame1 bound to this frame and to the given index. It
 * then loops that object's swapProc over the following indices, so hold1 and hold2 are overwritten
 * by each comparison.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame0 extends ModuleBody {
    /**
     * The list that is changed in place by the swaps.
     */
    Object $list;
    /**
     * Direction flag, compared against Lit52 in swapAt.
     */
    Object $x;
    /**
     * Scratch slot written and read only inside swapAt, reused across calls.
     */
    Object hold1;
    Object hold2;
    final ModuleMethod rangeProc = new ModuleMethod(this, 2, null, 4097);

    // Runs the compare-and-swap step for every index after the given one up to the end of the list.
    Object buildRange(Object number) throws Throwable {
        // Each call creates a new inner frame, so that $number is fixed for this pass while the
        // list and the scratch slots stay shared through staticLink.
        Screen1$frame0$1frame1 swapStep = new Screen1$frame0$1frame1();
        swapStep.staticLink = this;
        swapStep.$number = number;
        // Range start is number plus Lit80, the end is the current list length and the step is
        // Lit80, and the length is read once when the loop starts.
        return runtime.yailForRange(swapStep.swapProc, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(swapStep.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit120), " is not bound in the current context"), "Unbound Variable") : swapStep.$number, Screen1.Lit80), Screen1.Lit134, "+"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : this.$list), Screen1.Lit135, "length of list"), Screen1.Lit80);
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        // Selector 2 runs buildRange, and other selectors go to the ModuleBody default.
        return moduleMethod.selector == 2 ? buildRange(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 2) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}

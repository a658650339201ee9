/*
 * Sorts one position of a shared list. swapAt compares the item at the fixed index $number with
 * the item at number2 and swaps the two when they are out of order. The list, the direction flag
 * $x and the scratch slots hold1 and hold2 all live on the enclosing Screen1$frame0. That frame
 * creates one instance per starting index and drives swapAt through swapProc, with one call for
 * each later index. Every variable read first checks for a Package placeholder and signals an
 * "Unbound Variable" runtime error instead of using it.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame0$1frame1 extends ModuleBody {
    /**
     * The fixed left-hand index for this pass, assigned by Screen1$frame0.buildRange right after
     * construction and never changed afterwards.
     */
    Object $number;
    /**
     * The enclosing frame that owns $list, $x, hold1 and hold2, so every swapAt call reads and
     * writes the same list and scratch slots.
     */
    Screen1$frame0 staticLink;
    /**
     * Selector 1 routes calls back to swapAt through apply1 and match1, and 4097 encodes exactly
     * one argument, the index number2.
     */
    final ModuleMethod swapProc = new ModuleMethod(this, 1, null, 4097);

    // Compares the items at $number and number2 and swaps them when they are out of order for the direction in $x.
    Object swapAt(Object number2) throws Throwable {
        // Both items are read into hold1 and hold2 before any write, because the first replace
        // overwrites position $number and the second replace still needs its old value from hold1.
        this.staticLink.hold1 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$list, this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit120), " is not bound in the current context"), "Unbound Variable") : this.$number), Screen1.Lit121, "select list item");
        this.staticLink.hold2 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$list, number2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit122), " is not bound in the current context"), "Unbound Variable") : number2), Screen1.Lit123, "select list item");
        Object result;
        // When $x equals Lit52 the larger item is kept at $number, giving descending order, and
        // otherwise the smaller item is kept, giving ascending order.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.staticLink.$x instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit124), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$x, Screen1.Lit52), Screen1.Lit125, "=") != Boolean.FALSE) {
            // A strict less-than leaves equal items in place, so duplicates are never swapped.
            if (runtime.callYailPrimitive(Scheme.numLss, LList.list2(this.staticLink.hold1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit126), " is not bound in the current context"), "Unbound Variable") : this.staticLink.hold1, this.staticLink.hold2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit127), " is not bound in the current context"), "Unbound Variable") : this.staticLink.hold2), Screen1.Lit128, "<") != Boolean.FALSE) {
                // The later item goes into position $number first, and then the saved earlier item
                // fills number2, which completes the exchange.
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(this.staticLink.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$list, this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit120), " is not bound in the current context"), "Unbound Variable") : this.$number, this.staticLink.hold2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit127), " is not bound in the current context"), "Unbound Variable") : this.staticLink.hold2), Screen1.Lit129, "replace list item");
                result = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(this.staticLink.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$list, number2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit122), " is not bound in the current context"), "Unbound Variable") : number2, this.staticLink.hold1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit126), " is not bound in the current context"), "Unbound Variable") : this.staticLink.hold1), Screen1.Lit130, "replace list item");
            } else {
                // No swap was needed, so the call returns the empty multiple-value result instead
                // of a list-operation result.
                result = Values.empty;
            }
        } else if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(this.staticLink.hold1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit126), " is not bound in the current context"), "Unbound Variable") : this.staticLink.hold1, this.staticLink.hold2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit127), " is not bound in the current context"), "Unbound Variable") : this.staticLink.hold2), Screen1.Lit131, ">") != Boolean.FALSE) {
            // Ascending case, for example list (3 1 2) with $number 1 and number2 2 gives hold1 3
            // and hold2 1, and because 3 > 1 the list becomes (1 3 2).
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(this.staticLink.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$list, this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit120), " is not bound in the current context"), "Unbound Variable") : this.$number, this.staticLink.hold2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit127), " is not bound in the current context"), "Unbound Variable") : this.staticLink.hold2), Screen1.Lit132, "replace list item");
            result = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(this.staticLink.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$list, number2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit122), " is not bound in the current context"), "Unbound Variable") : number2, this.staticLink.hold1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit126), " is not bound in the current context"), "Unbound Variable") : this.staticLink.hold1), Screen1.Lit133, "replace list item");
        } else {
            // The items are already in ascending order or are equal, so the list is left
            // unchanged.
            result = Values.empty;
        }
        return result;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        // The only procedure this body owns is selector 1, and any other selector is passed to the
        // ModuleBody default.
        return moduleMethod.selector == 1 ? swapAt(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Other selectors fall back to the base class, which reports that the argument does not
        // match.
        if (moduleMethod.selector != 1) {
            return super.match1(moduleMethod, obj, callContext);
        }
        // The argument and the procedure are stored in the call context so that the runtime can
        // later run apply1 with them, and returning 0 signals a successful match.
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}

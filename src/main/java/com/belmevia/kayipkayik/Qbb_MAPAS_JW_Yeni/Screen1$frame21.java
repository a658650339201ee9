/*
 * Carries the same per-item procedure under selector 22 and proc$Fn642, using its own set of Lit
 * location constants. lambda643proc registers col through Lit649 with Lit654 of $CitiesParent,
 * centres it, and styles it by comparing the item with the element of global Lit2513 at the index
 * in global Lit2383. It then registers lbl from col, sets the item on lbl, and appends the item to
 * global list Lit2841. apply1 and match1 route calls of proc$Fn642 to lambda643proc, so
 * $CitiesParent must hold a value before that call.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.appinventor.components.common.HorizontalAlignment;
import com.google.appinventor.components.common.VerticalAlignment;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame21 extends ModuleBody {
    /**
     * Read only by lambda643proc; a Package instance here triggers the Unbound Variable error for
     * Lit2848 at the first Lit649 call.
     */
    Object $CitiesParent;
    /**
     * apply1 and match1 test for selector 22, so this number and those two checks must change
     * together.
     */
    final ModuleMethod proc$Fn642 = new ModuleMethod(this, 22, Screen1.Lit792, 4097);

    /**
     * Every read of item, col, lbl or $CitiesParent first tests for a Package instance and signals
     * an Unbound Variable error, halting before any later component call or the final append.
     */
    public Object lambda643proc(Object item) throws Throwable {
        // col is the value method Lit648 of Lit2839 returns for an empty argument list; all
        // following steps reuse it.
        Object col = runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit648, LList.Empty, LList.Empty);
        // Lit649 receives Lit654 of $CitiesParent, the form binding of Lit306, and col, in that
        // order, before any property is set on col.
        runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(this.$CitiesParent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2848), " is not bound in the current context"), "Unbound Variable") : this.$CitiesParent), Screen1.Lit2885), runtime.lookupInCurrentFormEnvironment(Screen1.Lit306), col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2886);
        // Both alignments are set through setAndCoercePropertyAndCheck$Ex on Lit654 of col,
        // coerced with Lit210.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2887), Screen1.Lit661, Screen1.Lit662, VerticalAlignment.Center, Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2888), Screen1.Lit661, Screen1.Lit727, HorizontalAlignment.Center, Screen1.Lit210);
        // The card style depends on whether this item is the currently selected one
        if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit2383, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit52), Screen1.Lit2889, "not =") != Boolean.FALSE) {
            Pair args;
            PairWithPosition position;
            // A YAIL equality match between the item and the indexed element selects constant
            // Lit2861 and position Lit2893; a mismatch selects the Lit209 result and position
            // Lit2895.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit2513, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit2383, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2890, "select list item")), Screen1.Lit2891, "=") != Boolean.FALSE) {
                args = LList.list1(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2892));
                // The chain calls mutate args in place, giving eight elements: the Lit654 result
                // of col, Lit2861, Lit348, Lit80, Lit213, Lit348, Lit348, Lit394.
                LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Screen1.Lit2861, Screen1.Lit348, Screen1.Lit80, Screen1.Lit213), Screen1.Lit348), Screen1.Lit348), Screen1.Lit394);
                position = Screen1.Lit2893;
            } else {
                args = LList.list1(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2894));
                // The second element is instead whatever the procedure in global Lit209 returns
                // when applied to no arguments; it is called anew for each item.
                LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit209, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit348, Screen1.Lit80, Screen1.Lit213), Screen1.Lit348), Screen1.Lit348), Screen1.Lit394);
                position = Screen1.Lit2895;
            }
            // The chosen args and position go to method Lit346 of Lit345, the same call both inner
            // branches share.
            runtime.callComponentMethod(Screen1.Lit345, Screen1.Lit346, args, position);
        } else {
            // This path needs no fetched element and uses position Lit2897 with the Lit209-based
            // layout.
            Pair args = LList.list1(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2896));
            LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit209, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit348, Screen1.Lit80, Screen1.Lit213), Screen1.Lit348), Screen1.Lit348), Screen1.Lit394);
            runtime.callComponentMethod(Screen1.Lit345, Screen1.Lit346, args, Screen1.Lit2897);
        }
        // lbl is created like col, then registered with Lit654 of col first and the binding of
        // Lit731 second.
        Object lbl = runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit648, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2898), runtime.lookupInCurrentFormEnvironment(Screen1.Lit731), lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2899);
        // The item, coerced per Lit90, becomes property Lit88 of lbl.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2900), Screen1.Lit695, Screen1.Lit88, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, Screen1.Lit90);
        // These two sets give lbl fixed values: Lit1915 for Lit697 and Lit213 for Lit212, both
        // coerced with Lit210.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2901), Screen1.Lit695, Screen1.Lit697, Screen1.Lit1915, Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2902), Screen1.Lit695, Screen1.Lit212, Screen1.Lit213, Screen1.Lit210);
        // Method Lit701 of Lit700 receives Lit654 of lbl and TRUE.
        runtime.callComponentMethod(Screen1.Lit700, Screen1.Lit701, LList.list2(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2903), Boolean.TRUE), Screen1.Lit2904);
        // The item is appended to global list Lit2841 only after all component calls succeed, and
        // that call's result is returned. Repeated calls with one item append it again.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit2841, runtime.$Stthe$Mnnull$Mnvalue$St), item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit2905, "add items to list");
    }

    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        // Selector 22 dispatches the one argument to lambda643proc; other selectors go to
        // ModuleBody.
        return moduleMethod.selector == 22 ? lambda643proc(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 22) {
            return super.match1(moduleMethod, obj, callContext);
        }
        // For selector 22 the argument and method are placed in callContext with pc set to 1, and
        // 0 reports the match.
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    /**
     * Calls the component method on item after the same unbound-variable check.
     */
    public static Object lambda642proc(Object item) throws Throwable {
        // The component result is returned unchanged; the final argument here is Lit2877.
        return runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit186, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit2877);
    }
}

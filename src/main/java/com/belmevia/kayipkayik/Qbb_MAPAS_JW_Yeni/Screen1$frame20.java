/*
 * Runs a per-item procedure that builds two components at run time, styles them, and records the
 * item in a global list. lambda639proc gets a value col from method Lit648 of Lit2839 and
 * registers it through Lit649, passing Lit654 of $CitiesParent. It centres col, applies one of
 * three styling calls chosen by comparing the item with the selected entry, then makes lbl the
 * same way from col and puts the item on it. apply1 and match1 route calls of proc$Fn638 to
 * lambda639proc, so $CitiesParent must hold a value before the procedure runs.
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

public class Screen1$frame20 extends ModuleBody {
    /**
     * Read only inside lambda639proc; if it holds a Package instance when the procedure runs, an
     * Unbound Variable error naming Lit2848 is signalled before col is registered.
     */
    Object $CitiesParent;
    /**
     * Selector 21 is the key that apply1 and match1 test. Changing it here without changing both
     * checks sends calls through proc$Fn638 to ModuleBody's default handling.
     */
    final ModuleMethod proc$Fn638 = new ModuleMethod(this, 21, Screen1.Lit792, 4097);

    /**
     * Each read of item, col, lbl or $CitiesParent is guarded by an instanceof Package test that
     * signals an Unbound Variable runtime error. A Package value therefore stops the procedure at
     * its first use, and no later component call or list append runs.
     */
    public Object lambda639proc(Object item) throws Throwable {
        // col comes from method Lit648 of Lit2839 called with no arguments, and every later step
        // reuses it, including the registration of lbl.
        Object col = runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit648, LList.Empty, LList.Empty);
        // Lit649 gets three arguments in order: Lit654 applied to $CitiesParent, the
        // form-environment binding of Lit306, and col. It runs before the property sets below,
        // which act on Lit654 of col.
        runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(this.$CitiesParent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2848), " is not bound in the current context"), "Unbound Variable") : this.$CitiesParent), Screen1.Lit2852), runtime.lookupInCurrentFormEnvironment(Screen1.Lit306), col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2854);
        // Both alignment sets on col go through setAndCoercePropertyAndCheck$Ex, with Lit210 as
        // the coercion type.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2855), Screen1.Lit661, Screen1.Lit662, VerticalAlignment.Center, Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2856), Screen1.Lit661, Screen1.Lit727, HorizontalAlignment.Center, Screen1.Lit210);
        // The card style depends on whether this item is the currently selected one
        if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit2383, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit52), Screen1.Lit2857, "not =") != Boolean.FALSE) {
            Pair args;
            PairWithPosition position;
            // YAIL equality between the item and the element at that index picks the Lit2861
            // variant with position Lit2862 on a match, and otherwise the Lit2863 variant with
            // position Lit2864.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit2513, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit2383, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2858, "select list item")), Screen1.Lit2859, "=") != Boolean.FALSE) {
                args = LList.list1(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2860));
                // chain4 and the three chain1 calls extend args in place, each returning the new
                // tail. args ends with eight elements: the Lit654 result, Lit2861, Lit348, Lit80,
                // Lit213, Lit348, Lit348, Lit394. The discarded return values don't matter because
                // the list itself is mutated.
                LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Screen1.Lit2861, Screen1.Lit348, Screen1.Lit80, Screen1.Lit213), Screen1.Lit348), Screen1.Lit348), Screen1.Lit394);
                position = Screen1.Lit2862;
            } else {
                args = LList.list1(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2863));
                // Same eight-element layout, but the second element is the result of calling the
                // procedure held in global Lit209 with no arguments, evaluated anew on each call.
                LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit209, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit348, Screen1.Lit80, Screen1.Lit213), Screen1.Lit348), Screen1.Lit348), Screen1.Lit394);
                position = Screen1.Lit2864;
            }
            // Both inner branches end here, passing their args and position to method Lit346 of
            // Lit345.
            runtime.callComponentMethod(Screen1.Lit345, Screen1.Lit346, args, position);
        } else {
            // When the index equals Lit52, nothing is fetched from Lit2513 and the unselected
            // layout is used with position Lit2866.
            Pair args = LList.list1(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2865));
            LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit209, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit348, Screen1.Lit80, Screen1.Lit213), Screen1.Lit348), Screen1.Lit348), Screen1.Lit394);
            runtime.callComponentMethod(Screen1.Lit345, Screen1.Lit346, args, Screen1.Lit2866);
        }
        // lbl is obtained the same way as col, but is registered below with Lit654 of col as the
        // first argument and the binding of Lit731 in place of Lit306.
        Object lbl = runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit648, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(col instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2853), " is not bound in the current context"), "Unbound Variable") : col), Screen1.Lit2867), runtime.lookupInCurrentFormEnvironment(Screen1.Lit731), lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2869);
        // Property Lit88 of lbl receives the item itself, coerced per Lit90, not its index.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2870), Screen1.Lit695, Screen1.Lit88, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, Screen1.Lit90);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2871), Screen1.Lit695, Screen1.Lit697, Screen1.Lit1915, Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2872), Screen1.Lit695, Screen1.Lit212, Screen1.Lit213, Screen1.Lit210);
        // Calls Lit701 on Lit700 with Lit654 of lbl and TRUE.
        runtime.callComponentMethod(Screen1.Lit700, Screen1.Lit701, LList.list2(runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit654, LList.list1(lbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2868), " is not bound in the current context"), "Unbound Variable") : lbl), Screen1.Lit2873), Boolean.TRUE), Screen1.Lit2874);
        // The append to global list Lit2841 comes last, after every component call has succeeded,
        // and its result is returned. Nothing checks for duplicates, so running the procedure
        // twice with one item adds it twice.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit2841, runtime.$Stthe$Mnnull$Mnvalue$St), item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit2875, "add items to list");
    }

    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        // Selector 21 runs lambda639proc with the single argument; any other selector is left to
        // ModuleBody.
        return moduleMethod.selector == 21 ? lambda639proc(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 21) {
            return super.match1(moduleMethod, obj, callContext);
        }
        // Stores the argument and the method in callContext and sets pc to 1, then returns 0 to
        // report a match for selector 21.
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    /**
     * Applies the component method to item and raises the same unbound error first if item is the
     * Package marker.
     */
    public static Object lambda638proc(Object item) throws Throwable {
        // The result of the component call is returned unchanged; the final argument here is
        // Lit2840.
        return runtime.callComponentMethod(Screen1.Lit2839, Screen1.Lit186, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit2840);
    }
}

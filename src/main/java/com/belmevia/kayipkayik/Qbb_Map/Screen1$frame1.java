/*
 * Holds a one-item procedure that builds a card under the component in $CitiesParent, centres it,
 * styles it by comparing the item with the entry of global list Lit91 at global index Lit187, puts
 * a label inside showing the item, and appends the item to global list Lit90. The card is built
 * before the label, so each later Lit444 lookup on cityCards or citiesLabels acts on a value
 * already passed to Lit438. Callers reach the body through proc$Fn224: match1 and apply1 route
 * selector 2 to lambda225proc, and $CitiesParent must hold a value first. Each variable read goes
 * through a check that signals an Unbound Variable runtime error when the value is a Package
 * instance.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.appinventor.components.common.HorizontalAlignment;
import com.google.appinventor.components.common.VerticalAlignment;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame1 extends ModuleBody {
    /**
     * Read only by lambda225proc as the source of the first argument given to Lit438; nothing in
     * this class assigns it, so it must be set before the procedure runs, and a Package value
     * there raises the unbound-variable error.
     */
    Object $CitiesParent;
    /**
     * Selector 2 is the value that match1 and apply1 test, so calls through this procedure end up
     * in lambda225proc.
     */
    final ModuleMethod proc$Fn224 = new ModuleMethod(this, 2, Screen1.Lit488, 4097);

    /**
     * Passes the item, after the unbound check, as the only argument of Lit429.Lit430 and returns
     * that call's result; being static, it is not reached through apply1.
     */
    public static Object lambda224proc(Object item) throws Throwable {
        return runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit430, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit489);
    }

    /**
     * An instance method because it reads $CitiesParent; its value is the result of the final list
     * append.
     */
    public Object lambda225proc(Object item) throws Throwable {
        // Fetched once and reused for every later Lit444 lookup, so all the property settings and
        // style calls below act on the same card.
        Object cityCards = runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit437, LList.Empty, LList.Empty);
        // Copied into a local once so the unbound check and the Lit444 call both see the same
        // value.
        Object citiesParent = this.$CitiesParent;
        // Lit438 gets three arguments in this order: the Lit444 result of $CitiesParent, the form
        // value Lit450, and cityCards.
        runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(citiesParent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit440), " is not bound in the current context"), "Unbound Variable") : citiesParent), Screen1.Lit494), runtime.lookupInCurrentFormEnvironment(Screen1.Lit450), cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit495);
        // Centres the card's content vertically by setting property Lit455 on the Lit444 result of
        // cityCards, checked against type Lit220; the next line does the same horizontally with
        // Lit457.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit496), Screen1.Lit454, Screen1.Lit455, VerticalAlignment.Center, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit497), Screen1.Lit454, Screen1.Lit457, HorizontalAlignment.Center, Screen1.Lit220);
        // The card style depends on whether this item is the one at the stored index
        if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit187, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit152), Screen1.Lit498, "not =") != Boolean.FALSE) {
            SimpleSymbol component;
            SimpleSymbol method;
            Pair args;
            PairWithPosition argTypes;
            // Compares the item with the element of global list Lit91 at position Lit187. For
            // example, with Lit187 = 2 and Lit91 = (A B C), item B takes this branch and the
            // Lit240 style, while item C takes the other branch and Lit236.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit91, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit187, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit499, "select list item")), Screen1.Lit500, "=") != Boolean.FALSE) {
                component = Screen1.Lit227;
                method = Screen1.Lit228;
                args = LList.list1(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit501));
                // Grows args in place: chain4 adds the result of calling global Lit240 with no
                // arguments, then Lit231, Lit155 and Lit230, and each chain1 adds one more. That
                // gives eight arguments in total: the Lit444 result, the Lit240 result, Lit231,
                // Lit155, Lit230, Lit231, Lit231, Lit278. The return values can be dropped because
                // args still points at the head of the list.
                LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit240, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit231, Screen1.Lit155, Screen1.Lit230), Screen1.Lit231), Screen1.Lit231), Screen1.Lit278);
                // Each branch passes its own argument-type list.
                argTypes = Screen1.Lit502;
            } else {
                component = Screen1.Lit227;
                method = Screen1.Lit228;
                args = LList.list1(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit503));
                // Builds the same eight-argument layout as the matching branch, except that it
                // calls global Lit236 instead of Lit240.
                LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit236, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit231, Screen1.Lit155, Screen1.Lit230), Screen1.Lit231), Screen1.Lit231), Screen1.Lit278);
                argTypes = Screen1.Lit504;
            }
            // One call serves both inner branches, using whichever args and type list the taken
            // branch left behind.
            runtime.callComponentMethod(component, method, args, argTypes);
        } else {
            // When Lit187 equals Lit152, no item comparison is made: the card gets the Lit236
            // style, the same as a non-matching item, with type list Lit506.
            SimpleSymbol component = Screen1.Lit227;
            SimpleSymbol method = Screen1.Lit228;
            Pair args = LList.list1(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit505));
            LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit236, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit231, Screen1.Lit155, Screen1.Lit230), Screen1.Lit231), Screen1.Lit231), Screen1.Lit278);
            runtime.callComponentMethod(component, method, args, Screen1.Lit506);
        }
        // Obtained the same way as cityCards and passed to Lit438 with cityCards as the first
        // argument, so the label nests inside the card built above.
        Object citiesLabels = runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit507), runtime.lookupInCurrentFormEnvironment(Screen1.Lit468), citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469), " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit508);
        // Sets property Lit473 of the label to the item itself, so each card shows the item it was
        // built for.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469), " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit509), Screen1.Lit472, Screen1.Lit473, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item, Screen1.Lit474);
        // Sets Lit476 to Lit477 on the same label; the next line sets Lit479 to Lit230.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469), " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit510), Screen1.Lit472, Screen1.Lit476, Screen1.Lit477, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469), " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit511), Screen1.Lit472, Screen1.Lit479, Screen1.Lit230, Screen1.Lit220);
        // Calls Lit480.Lit481 with the label and true as its two arguments.
        runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481, LList.list2(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469), " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit512), Boolean.TRUE), Screen1.Lit513);
        // Appends the item to global list Lit90 in place and returns that primitive's result. Each
        // call therefore grows Lit90 by one entry, even when the item is already present.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit90, runtime.$Stthe$Mnnull$Mnvalue$St), item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit514, "add items to list");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object arg) throws Throwable {
        // Only selector 2 is handled here, and it goes to lambda225proc using this instance's
        // $CitiesParent; any other selector falls back to ModuleBody.
        return moduleMethod.selector == 2 ? lambda225proc(arg) : super.apply1(moduleMethod, arg);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
        if (moduleMethod.selector != 2) {
            return super.match1(moduleMethod, arg, callContext);
        }
        // Stores the argument and the procedure in the call context so the later apply can fetch
        // them. A pc of 1 records a one-argument call, and returning 0 reports a successful match.
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}

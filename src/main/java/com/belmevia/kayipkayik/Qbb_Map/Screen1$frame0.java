/*
 * For one item, creates a component through the App Inventor runtime and places it under the
 * component derived from $CitiesParent, then centres it both ways. It then calls Lit227 with
 * arguments built from one of two global procedures, chosen by comparing the item with a selected
 * element of a global list. Next it creates a second component inside the first, sets three of its
 * properties (one to the item) and calls Lit480 on it. Finally it appends the item to another
 * global list. Selector 1 of the ModuleMethod field routes through apply1 and match1 to
 * lambda221proc, and other selectors fall through to ModuleBody.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.appinventor.components.common.HorizontalAlignment;
import com.google.appinventor.components.common.VerticalAlignment;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Holds the procedure state: match1 stores the argument in the CallContext, and apply1 runs the
 * body for selector 1.
 */
public class Screen1$frame0 extends ModuleBody {
  /**
   * Read by lambda221proc as the parent for the first created component; a Package value here
   * raises an Unbound Variable error instead of being used.
   */
  Object $CitiesParent;
  /**
   * Selector 1 is what apply1 and match1 test for; under Kawa's arity packing, 4097 is (1 << 12) |
   * 1, so the procedure takes exactly one argument.
   */
  final ModuleMethod proc$Fn220 = new ModuleMethod(this, 1, Screen1.Lit488, 4097);

  /**
   * Static and independent of instance state: passes the item as the single argument to Lit430 on
   * Lit429, after the same unbound-variable check used throughout this class.
   */
  public static Object lambda220proc(Object $item) throws Throwable {
    return runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit430, LList.list1($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431),
        " is not bound in the current context"), "Unbound Variable") : $item), Screen1.Lit432);
  }

  // Builds a city card with its label for the given item and adds the item to the global list.
  public Object lambda221proc(Object item) throws Throwable {
    Object cityCards;
    // Called with no arguments; the result is kept and reused as the handle for every later call
    // that touches the card.
    cityCards = runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit437, LList.Empty, LList.Empty);
    // Copied into a local so the unbound check and the call below see the same value even if the
    // field changes.
    Object parent = $CitiesParent;
    // Passes three values in order: a value derived from the parent via Lit444, a form-environment
    // lookup of Lit450, and the new cityCards result.
    runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(parent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit440),
        " is not bound in the current context"), "Unbound Variable") : parent), Screen1.Lit449), runtime.lookupInCurrentFormEnvironment(Screen1.Lit450), cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451),
        " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit452);
    // Each property write resolves the card again through Lit444 rather than caching it, so the
    // unbound check on cityCards repeats each time.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451),
        " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit453), Screen1.Lit454, Screen1.Lit455, VerticalAlignment.Center, Screen1.Lit220);
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451),
        " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit456), Screen1.Lit454, Screen1.Lit457, HorizontalAlignment.Center, Screen1.Lit220);
    // A Yail comparison returns Boolean.FALSE for false, and any other result counts as true. A
    // missing global Lit187 reads as the runtime's null value rather than failing.
    if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit187, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit152),
        Screen1.Lit458, "not =") != Boolean.FALSE) {
      Pair args;
      // Compares the item with the element of global list Lit91 at the index held in global
      // Lit187; only an equal item takes the Lit240 path.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431),
          " is not bound in the current context"), "Unbound Variable") : item, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit91, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit187,
          runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit459, "select list item")), Screen1.Lit460, "=") != Boolean.FALSE) {
        // The argument list is grown in place, so args must be a fresh list for each call;
        // its first element is the card, and the chain adds the style value followed by the fixed
        // arguments in a set order.
        args = LList.list1(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit461));
        // Appends the remaining arguments to the argument list.
        LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit240, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit231, Screen1.Lit155,
            Screen1.Lit230), Screen1.Lit231), Screen1.Lit231), Screen1.Lit278);
        // The caller's own Lit462 literal distinguishes this call site from the two similar calls
        // below.
        runtime.callComponentMethod(Screen1.Lit227, Screen1.Lit228, args, Screen1.Lit462);
      } else {
        // Same construction as the matching branch, but it reads Lit463 from the card and builds
        // the arguments from the global procedure Lit236 instead of Lit240.
        args = LList.list1(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit463));
        // After chaining, args holds eight elements: the card-derived value, the procedure result,
        // Lit231, Lit155, Lit230, Lit231, Lit231 and Lit278.
        LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit236, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit231, Screen1.Lit155,
            Screen1.Lit230), Screen1.Lit231), Screen1.Lit231), Screen1.Lit278);
        runtime.callComponentMethod(Screen1.Lit227, Screen1.Lit228, args, Screen1.Lit464);
      }
    } else {
      // Runs when global Lit187 equals Lit152, so no list lookup is made and the Lit236 procedure
      // is used, just as in the non-matching case.
      Pair args = LList.list1(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
          runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit465));
      LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit236, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit231, Screen1.Lit155,
          Screen1.Lit230), Screen1.Lit231), Screen1.Lit231), Screen1.Lit278);
      // Lit466 is a third call-site literal, even though the arguments match the non-matching
      // branch apart from Lit465.
      runtime.callComponentMethod(Screen1.Lit227, Screen1.Lit228, args, Screen1.Lit466);
    }
    Object citiesLabels;
    // Created only after the Lit227 call, so the card already carries its arguments before this
    // second component is attached.
    citiesLabels = runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit437, LList.Empty, LList.Empty);
    // Uses the same three-element Lit438 call as for the card, but with the card (via Lit467) as
    // the parent and citiesLabels as the child.
    runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(cityCards instanceof Package ? runtime.signalRuntimeError(
        strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit451), " is not bound in the current context"), "Unbound Variable") : cityCards), Screen1.Lit467), runtime.lookupInCurrentFormEnvironment(
            Screen1.Lit468), citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469), " is not bound in the current context"),
                "Unbound Variable") : citiesLabels), Screen1.Lit470);
    // Sets property Lit473 to the item itself, rechecking that the item is bound.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444,
        LList.list1(citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469),
            " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit471), Screen1.Lit472, Screen1.Lit473, item instanceof Package ? runtime.signalRuntimeError(strings
                .stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item, Screen1.Lit474);
    // Sets property Lit476 to the fixed value Lit477.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444,
        LList.list1(citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469),
            " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit475), Screen1.Lit472, Screen1.Lit476, Screen1.Lit477, Screen1.Lit220);
    // Sets property Lit479 to Lit230, the same literal that appears in the Lit227 argument list.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(citiesLabels instanceof Package ? runtime.signalRuntimeError(
        strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit469), " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit478),
        Screen1.Lit472, Screen1.Lit479, Screen1.Lit230, Screen1.Lit220);
    // Calls Lit481 on Lit480 with the resolved label and Boolean.TRUE as its two arguments.
    runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481,
        LList.list2(runtime.callComponentMethod(Screen1.Lit429, Screen1.Lit444, LList.list1(citiesLabels instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(Screen1.Lit469), " is not bound in the current context"), "Unbound Variable") : citiesLabels), Screen1.Lit482), Boolean.TRUE), Screen1.Lit483);
    // The result of the list-add primitive is the procedure's return value; a missing global Lit90
    // is read as the runtime's null value before the add is attempted.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit90, runtime.$Stthe$Mnnull$Mnvalue$St),
        item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431),
            " is not bound in the current context"), "Unbound Variable") : item), Screen1.Lit484, "add items to list");
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object arg) throws Throwable {
    // Only selector 1 is handled here and it maps to lambda221proc, not to the static
    // lambda220proc.
    return moduleMethod.selector == 1 ? lambda221proc(arg) : super.apply1(moduleMethod, arg);
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
    // Unknown selectors defer to ModuleBody, which decides whether they match.
    if (moduleMethod.selector != 1) {
      return super.match1(moduleMethod, arg, callContext);
    } else {
      // The argument is stashed so the later apply step can read it from the context.
      callContext.value1 = arg;
      callContext.proc = moduleMethod;
      // Setting pc to 1 records that one argument is stored in value1.
      callContext.pc = 1;
      // Returning 0 signals a successful match to Kawa's calling protocol.
      return 0;
    }
  }
}

/*
 * Handles one item. When the item differs from property Lit88 of component Lit299, it sets a flag
 * property on $hrz_YY and stores a cleaned lookup value in global Lit291. It then obtains three
 * new values from Lit648 on Lit647 ($istasyonSpace, $HatlarCardlar, $name), passes each to Lit649
 * and sets properties on them, and finishes with a property on $hrz_Spacer. The only entry is
 * lambda509proc, reached through proc$Fn508, with apply1 and match1 dispatching on selector 17.
 * Before each captured or local value is used, it is checked for being a Package, which signals an
 * "Unbound Variable" runtime error that names it.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.appinventor.components.common.HorizontalAlignment;
import com.google.appinventor.components.common.VerticalAlignment;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame16$1frame17 extends ModuleBody {
   Screen1$frame16 staticLink;
   /**
    * Captured values that lambda509proc reads, together with the two fields after this one; no
    * method in this class assigns them, and each is resolved through method Lit654 on Lit647
    * before it is used.
    */
   Object $hrz_Spacer;
   Object $Hrz_AltSCroll;
   Object $hrz_YY;
   /**
    * Procedure handle with selector 17 and display name Screen1.Lit792. In Kawa's argument-count
    * encoding, 4097 means exactly one argument (minimum 1 in the low bits, maximum 1 shifted left
    * by 12), which matches the single $item parameter.
    */
   final ModuleMethod proc$Fn508 = new ModuleMethod(this, 17, Screen1.Lit792, 4097);

   /**
    * Returns the result of the final property set on $hrz_Spacer when the branch runs. When $item
    * equals Lit88 of Lit299, nothing is changed and the result is Values.empty.
    */
   public Object lambda509proc(Object $item) throws Throwable {
      Object result;
      // The test uses yail-not-equal?, so App Inventor's equality rules apply rather than Java
      // equals, and only an unequal item does any work.
      if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : $item, runtime.getProperty$1(Screen1.Lit299, Screen1.Lit88)), Screen1.Lit2354, "=") != Boolean.FALSE) {
         // First effect of the branch: sets property Lit93 to true on the value Lit654 yields for
         // $hrz_YY, coerced per Lit96.
         runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($hrz_YY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit705), " is not bound in the current context"), "Unbound Variable") : $hrz_YY), Screen1.Lit2355), Screen1.Lit671, Screen1.Lit93, Boolean.TRUE, Screen1.Lit96);
         // Finds the position of $item in global list Lit47 and takes the item at that same
         // position in global list Lit292, so the two lists are used in parallel; every "#" is
         // then removed. Example: if $item is item 2 of Lit47 and item 2 of Lit292 is "#12",
         // Lit291 becomes "12". If $item is absent, the index is 0, and selecting item 0 signals a
         // list error before Lit291 is set.
         runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit291, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit292, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : $item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2356, "index in list")), Screen1.Lit2357, "select list item"), "#", ""), Screen1.Lit2358, "replace all"));
         // Calls Lit648 on Lit647 with no arguments and keeps the returned value locally; later
         // code uses it only through Lit654 resolutions.
         Object $istasyonSpace = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
         // Passes three values to Lit649: the resolved $Hrz_AltSCroll, the form-environment
         // binding of Lit667, and the new $istasyonSpace.
         runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($Hrz_AltSCroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1264), " is not bound in the current context"), "Unbound Variable") : $Hrz_AltSCroll), Screen1.Lit2359), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), $istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : $istasyonSpace), Screen1.Lit2360);
         // Sets Lit451 to Lit80 and then Lit672 to Lit394 on the resolved $istasyonSpace, each
         // coerced per Lit210.
         runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : $istasyonSpace), Screen1.Lit2361), Screen1.Lit671, Screen1.Lit451, Screen1.Lit80, Screen1.Lit210);
         runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : $istasyonSpace), Screen1.Lit2362), Screen1.Lit671, Screen1.Lit672, Screen1.Lit394, Screen1.Lit210);
         // Second value from Lit648. It is passed to Lit649 with $Hrz_AltSCroll and the Lit335
         // binding, then given centred vertical and horizontal alignment.
         Object $HatlarCardlar = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
         runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($Hrz_AltSCroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1264), " is not bound in the current context"), "Unbound Variable") : $Hrz_AltSCroll), Screen1.Lit2363), runtime.lookupInCurrentFormEnvironment(Screen1.Lit335), $HatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : $HatlarCardlar), Screen1.Lit2364);
         runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($HatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : $HatlarCardlar), Screen1.Lit2365), Screen1.Lit661, Screen1.Lit662, VerticalAlignment.Center, Screen1.Lit210);
         runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($HatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : $HatlarCardlar), Screen1.Lit2366), Screen1.Lit661, Screen1.Lit727, HorizontalAlignment.Center, Screen1.Lit210);
         // Calls Lit346 on Lit345 with eight arguments: the resolved $HatlarCardlar, then four
         // values appended by chain4 and three by the chain1 calls.
         SimpleSymbol componentName = Screen1.Lit345;
         SimpleSymbol methodName = Screen1.Lit346;
         // chain4 and chain1 link new cells onto the tail of this same list in place, so args
         // already holds all eight values when it is passed below. The global procedure Lit297 is
         // invoked with no arguments while the list is being built.
         Pair args = LList.list1(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($HatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : $HatlarCardlar), Screen1.Lit2367));
         // Append the remaining call arguments to the list started above.
         LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit348, Screen1.Lit383, Screen1.Lit213), Screen1.Lit348), Screen1.Lit80), Screen1.Lit80);
         runtime.callComponentMethod(componentName, methodName, args, Screen1.Lit2368);
         // Third value from Lit648. Unlike the first two, it is passed to Lit649 with the resolved
         // $HatlarCardlar instead of $Hrz_AltSCroll, along with the Lit731 binding.
         Object $name = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
         runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($HatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : $HatlarCardlar), Screen1.Lit2369), runtime.lookupInCurrentFormEnvironment(Screen1.Lit731), $name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : $name), Screen1.Lit2370);
         // Writes $item into property Lit88 of $name, coerced per Lit90; this is the same property
         // name the guard reads from Lit299.
         runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : $name), Screen1.Lit2371), Screen1.Lit695, Screen1.Lit88, $item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : $item, Screen1.Lit90);
         // Next, sets Lit212 to Lit213 and then Lit697 to Lit351 on $name, each coerced per
         // Lit210.
         runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : $name), Screen1.Lit2372), Screen1.Lit695, Screen1.Lit212, Screen1.Lit213, Screen1.Lit210);
         runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : $name), Screen1.Lit2373), Screen1.Lit695, Screen1.Lit697, Screen1.Lit351, Screen1.Lit210);
         // Calls Lit701 on Lit700 with the resolved $name and true.
         runtime.callComponentMethod(Screen1.Lit700, Screen1.Lit701, LList.list2(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : $name), Screen1.Lit2374), Boolean.TRUE), Screen1.Lit2375);
         // The value of this last step becomes the method result. Like the step on $hrz_YY at the
         // start, it sets property Lit93 to true on the resolved $hrz_Spacer.
         result = runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($hrz_Spacer instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1269), " is not bound in the current context"), "Unbound Variable") : $hrz_Spacer), Screen1.Lit2376), Screen1.Lit671, Screen1.Lit93, Boolean.TRUE, Screen1.Lit96);
      } else {
         result = Values.empty;
      }

      return result;
   }

   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // Routes selector 17 to lambda509proc; any other selector falls back to ModuleBody.
      return method.selector == 17 ? this.lambda509proc(arg) : super.apply1(method, arg);
   }

   /**
    * For selector 17, stores the one argument and the procedure in the call context with pc 1 and
    * returns 0, Kawa's match code; other selectors defer to the superclass.
    */
   public int match1(ModuleMethod proc, Object value, CallContext context) {
      if (proc.selector == 17) {
         context.value1 = value;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value, context);
      }
   }
}

/*
 * Performs one compare-and-swap between the items at positions $number_1 and $number_2 of the list
 * held by outerFrame. $number_1 is fixed per instance and set by Screen1$frame2.buildRange.
 * $number_2 is the single argument to swapAt, which is reached through swapProc, with apply1 and
 * match1 dispatching on selector 3. Both items are first copied into outerFrame's shared $hold_1
 * and $hold_2, and outerFrame's $x decides whether a smaller or a larger first item triggers the
 * swap.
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

public class Screen1$frame2$1frame3 extends ModuleBody {
   /**
    * Enclosing frame that owns $list, $x and both hold fields. swapAt reads and writes them there,
    * so every instance linked to the same frame works on the same list.
    */
   Screen1$frame2 outerFrame;
   /**
    * First position, the same for every swapAt call on this instance.
    */
   Object $number_1;
   /**
    * Selector 3 with no name; 4097 encodes exactly one argument, the second position.
    */
   final ModuleMethod swapProc = new ModuleMethod(this, 3, null, 4097);

   /**
    * Returns the result of the last replace list item when a swap happens, and Values.empty
    * otherwise. Positions follow App Inventor's 1-based lists.
    */
   Object swapAt(Object $number_2) throws Throwable {
      // Both items are read before any write, so each replacement below can use an original value.
      // The holds are overwritten on every call and keep only the last pair compared.
      outerFrame.$hold_1 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(outerFrame.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : outerFrame.$list, $number_1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit120), " is not bound in the current context"), "Unbound Variable") : $number_1), Screen1.Lit138, "select list item");
      outerFrame.$hold_2 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(outerFrame.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : outerFrame.$list, $number_2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit122), " is not bound in the current context"), "Unbound Variable") : $number_2), Screen1.Lit139, "select list item");
      Object result;
      // Swap the two items when they are out of order for the direction chosen by $x.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(outerFrame.$x instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit124), " is not bound in the current context"), "Unbound Variable") : outerFrame.$x, Screen1.Lit52), Screen1.Lit140, "=") != Boolean.FALSE) {
         // When $x equals Lit52, the swap happens only if the first item is smaller, which moves
         // the larger item to position $number_1. Equal items are never swapped in either
         // direction.
         if (runtime.callYailPrimitive(Scheme.numLss, LList.list2(outerFrame.$hold_1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit126), " is not bound in the current context"), "Unbound Variable") : outerFrame.$hold_1, outerFrame.$hold_2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit127), " is not bound in the current context"), "Unbound Variable") : outerFrame.$hold_2), Screen1.Lit141, "<") != Boolean.FALSE) {
            // Writes the second item into $number_1 first and then the held first item into
            // $number_2; because $hold_1 was read earlier, no value is lost. Example: for list [2,
            // 7], positions 1 and 2, and $x equal to Lit52, 2 < 7, so the list becomes [7, 2].
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(outerFrame.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : outerFrame.$list, $number_1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit120), " is not bound in the current context"), "Unbound Variable") : $number_1, outerFrame.$hold_2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit127), " is not bound in the current context"), "Unbound Variable") : outerFrame.$hold_2), Screen1.Lit142, "replace list item");
            result = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(outerFrame.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : outerFrame.$list, $number_2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit122), " is not bound in the current context"), "Unbound Variable") : $number_2, outerFrame.$hold_1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit126), " is not bound in the current context"), "Unbound Variable") : outerFrame.$hold_1), Screen1.Lit143, "replace list item");
         } else {
            result = Values.empty;
         }
      } else if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(outerFrame.$hold_1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit126), " is not bound in the current context"), "Unbound Variable") : outerFrame.$hold_1, outerFrame.$hold_2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit127), " is not bound in the current context"), "Unbound Variable") : outerFrame.$hold_2), Screen1.Lit144, ">") != Boolean.FALSE) {
         // For any other $x the test is reversed and a larger first item is swapped: [7, 2]
         // becomes [2, 7], moving the smaller item forward.
         runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(outerFrame.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : outerFrame.$list, $number_1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit120), " is not bound in the current context"), "Unbound Variable") : $number_1, outerFrame.$hold_2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit127), " is not bound in the current context"), "Unbound Variable") : outerFrame.$hold_2), Screen1.Lit145, "replace list item");
         result = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(outerFrame.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : outerFrame.$list, $number_2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit122), " is not bound in the current context"), "Unbound Variable") : $number_2, outerFrame.$hold_1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit126), " is not bound in the current context"), "Unbound Variable") : outerFrame.$hold_1), Screen1.Lit146, "replace list item");
      } else {
         result = Values.empty;
      }

      return result;
   }

   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // Routes selector 3 to swapAt; other selectors go to ModuleBody.
      return method.selector == 3 ? this.swapAt(arg) : super.apply1(method, arg);
   }

   /**
    * Binds the one argument for selector 3 and reports a match by returning 0.
    */
   public int match1(ModuleMethod proc, Object value, CallContext context) {
      if (proc.selector == 3) {
         context.value1 = value;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value, context);
      }
   }
}

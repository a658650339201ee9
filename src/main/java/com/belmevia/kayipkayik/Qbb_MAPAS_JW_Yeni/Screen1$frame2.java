/*
 * Holds the list, the direction flag $x and the two hold slots that Screen1$frame2$1frame3 shares.
 * It runs one pass of comparisons for a given first position: buildRange creates a fresh frame3
 * linked back to this frame, fixes its $number_1, and has yailForRange call that frame's swapProc
 * for each later position.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame2 extends ModuleBody {
   Object $list;
   Object $hold_1;
   Object $x;
   Object $hold_2;
   final ModuleMethod lambda$Fn95 = new ModuleMethod(this, 4, null, 4097);

   Object buildRange(Object $number_1) throws Throwable {
      Screen1$frame2$1frame3 swapStep = new Screen1$frame2$1frame3();
      swapStep.outerFrame = this;
      swapStep.$number_1 = $number_1;
      // The range starts at $number_1 plus Lit80 and ends at the current length of $list, stepping
      // by Lit80. Each value is passed to swapAt as $number_2.
      return runtime.yailForRange(swapStep.swapProc, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(swapStep.$number_1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit120), " is not bound in the current context"), "Unbound Variable") : swapStep.$number_1, Screen1.Lit80), Screen1.Lit147, "+"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.$list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit119), " is not bound in the current context"), "Unbound Variable") : this.$list), Screen1.Lit148, "length of list"), Screen1.Lit80);
   }

   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      return method.selector == 4 ? this.buildRange(arg) : super.apply1(method, arg);
   }

   public int match1(ModuleMethod proc, Object value, CallContext context) {
      if (proc.selector == 4) {
         context.value1 = value;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value, context);
      }
   }
}

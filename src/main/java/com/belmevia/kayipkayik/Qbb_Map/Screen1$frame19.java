/*
 * Drives the inner pass of a nested loop sort. For each number_1, lambda675 creates a
 * Screen1$frame19$1frame20 linked back to this frame, so the list, x and hold fields are shared.
 * It then lets runtime.yailForRange call that environment's procedure for positions from number_1
 * plus Lit155 to the list's length, in steps of Lit155.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame19 extends ModuleBody
{
  Object $hold_1;
  Object $hold_2;
  Object $list;
  Object $x;
  /**
   * Takes one argument (arity 4097) and is sent to lambda675 by selector 22 in apply1.
   */
  final ModuleMethod lambda$Fn674 = new ModuleMethod(this, 22, null, 4097);
  
  // Runs the inner loop for number_2 from number_1 + 1 up to the length of the list.
  Object lambda675(Object number1)
    throws Throwable
  {
    // One environment per call gives each loop its own number_1, while the list and hold fields
    // stay here, shared by all of them.
    Screen1$frame19$1frame20 closureEnv = new Screen1$frame19$1frame20();
    closureEnv.staticLink = this;
    closureEnv.$number_1 = number1;
    Object currentIndex = closureEnv.$number_1;
    if (currentIndex instanceof Package) {
      currentIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3541), " is not bound in the current context" }), "Unbound Variable");
    }
    Object start = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(currentIndex, Screen1.Lit155), Screen1.Lit3568, "+");
    Object listValue = this.$list;
    if (listValue instanceof Package) {
      listValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
    }
    // The list length is evaluated once, before the range begins; swaps inside the loop never
    // change it.
    return runtime.yailForRange(closureEnv.lambda$Fn675, start, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(listValue), Screen1.Lit3569, "length of list"), Screen1.Lit155);
  }
  
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    if (method.selector == 22) {
      return lambda675(arg);
    }
    return super.apply1(method, arg);
  }
  
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    if (proc.selector == 22)
    {
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value1, context);
  }
}

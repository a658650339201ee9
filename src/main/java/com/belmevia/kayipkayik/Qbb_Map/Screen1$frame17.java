/*
 * Drives the inner pass of a nested loop sort. lambda671 builds a fresh Screen1$frame17$1frame18
 * for each number_1 and links it back to this frame, so it shares list, x and the hold fields. It
 * then hands that environment's procedure to runtime.yailForRange over positions from number_1
 * plus Lit155 up to the list's length, stepping by Lit155.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame17 extends ModuleBody
{
  Object $hold_1;
  Object $hold_2;
  Object $list;
  Object $x;
  /**
   * Takes one argument (arity 4097) and is routed to lambda671 by selector 20 in apply1.
   */
  final ModuleMethod lambda$Fn670 = new ModuleMethod(this, 20, null, 4097);
  
  // Runs the inner loop for number_2 from number_1 + 1 up to the length of the list.
  Object lambda671(Object number1)
    throws Throwable
  {
    // A new environment per call keeps each loop's number_1 separate, while list, x and the hold
    // fields stay shared in this frame.
    Screen1$frame17$1frame18 closureEnv = new Screen1$frame17$1frame18();
    closureEnv.staticLink = this;
    closureEnv.$number_1 = number1;
    Object currentIndex = closureEnv.$number_1;
    if (currentIndex instanceof Package) {
      currentIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3541), " is not bound in the current context" }), "Unbound Variable");
    }
    Object start = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(currentIndex, Screen1.Lit155), Screen1.Lit3555, "+");
    Object listValue = this.$list;
    if (listValue instanceof Package) {
      listValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
    }
    // The end bound is the list length computed once here, before the range starts; replacements
    // inside the loop do not change the length.
    return runtime.yailForRange(closureEnv.lambda$Fn671, start, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(listValue), Screen1.Lit3556, "length of list"), Screen1.Lit155);
  }
  
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    if (method.selector == 20) {
      return lambda671(arg);
    }
    return super.apply1(method, arg);
  }
  
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    if (proc.selector == 20)
    {
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value1, context);
  }
}

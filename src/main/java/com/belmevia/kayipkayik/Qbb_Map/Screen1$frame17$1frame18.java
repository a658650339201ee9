/*
 * Carries out one compare-and-swap step of a nested loop sort over a list held by the enclosing
 * Screen1$frame17 frame. That frame creates one instance per value of number_1 and passes it,
 * through lambda$Fn671, to runtime.yailForRange. The range loop then calls lambda672 once per
 * number2. lambda672 reads both items into the outer frame's shared hold_1 and hold_2 fields and
 * picks the comparison from the outer x. When the pair is out of order, it writes each item into
 * the other's position. apply1 and match1 route the Kawa call for selector 19 to lambda672.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame17$1frame18 extends ModuleBody
{
  /**
   * Position of the first item compared. Screen1$frame17.lambda671 sets it once before its range
   * loop starts, so every call made by that loop compares against the same position.
   */
  Object $number_1;
  /**
   * Outer frame. Its $list is read and replaced in place. Its $hold_1 and $hold_2 are overwritten
   * on every call, so after a loop they hold the last pair compared.
   */
  Screen1$frame17 staticLink;
  /**
   * Procedure object the range loop calls. Selector 19 routes it to lambda672 in apply1, and 4097
   * is Kawa's packed arity (1 | 1 << 12): exactly one argument.
   */
  final ModuleMethod lambda$Fn671 = new ModuleMethod(this, 19, null, 4097);
  
  // Compares the items at number_1 and number_2 and swaps them when they are out of order for the direction chosen by x.
  Object lambda672(Object number2)
    throws Throwable
  {
    // A variable holding a java.lang.Package is treated as unbound. signalRuntimeError is called
    // with a message naming the symbol (here Lit3540), and whatever it returns stands in for the
    // variable. The same guard repeats before every read below.
    Object firstList = this.staticLink.$list;
    if (firstList instanceof Package) {
      firstList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
    }
    Object firstIndex = this.$number_1;
    if (firstIndex instanceof Package) {
      firstIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3541), " is not bound in the current context" }), "Unbound Variable");
    }
    // Both items are read before any write, so the swap below needs no temporary. They are kept in
    // the outer frame's hold fields rather than locals, so the values stay there after the call
    // returns.
    this.staticLink.$hold_1 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(firstList, firstIndex), Screen1.Lit3542, "select list item");
    Object secondList = this.staticLink.$list;
    if (secondList instanceof Package) {
      secondList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
    }
    Object secondIndex = number2;
    if (secondIndex instanceof Package) {
      secondIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3543), " is not bound in the current context" }), "Unbound Variable");
    }
    this.staticLink.$hold_2 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(secondList, secondIndex), Screen1.Lit3544, "select list item");
    // x selects the direction. If x is yail-equal to Lit152, the less-than branch runs; any other
    // value takes the greater-than branch.
    Object direction = this.staticLink.$x;
    if (direction instanceof Package) {
      direction = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3545), " is not bound in the current context" }), "Unbound Variable");
    }
    Object result;
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(direction, Screen1.Lit152), Screen1.Lit3546, "=") != Boolean.FALSE)
    {
      Object hold1 = this.staticLink.$hold_1;
      if (hold1 instanceof Package) {
        hold1 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3547), " is not bound in the current context" }), "Unbound Variable");
      }
      Object hold2 = this.staticLink.$hold_2;
      if (hold2 instanceof Package) {
        hold2 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3548), " is not bound in the current context" }), "Unbound Variable");
      }
      // Swap when the first item is smaller. For example, hold_1 = 2 and hold_2 = 5 gives 2 < 5,
      // so position number_1 becomes 5 and number2 becomes 2, moving the larger item toward the
      // lower position. Equal items are never swapped.
      if (runtime.callYailPrimitive(Scheme.numLss, LList.list2(hold1, hold2), Screen1.Lit3549, "<") != Boolean.FALSE)
      {
        Object targetList = this.staticLink.$list;
        if (targetList instanceof Package) {
          targetList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
        }
        Object targetIndex = this.$number_1;
        if (targetIndex instanceof Package) {
          targetIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3541), " is not bound in the current context" }), "Unbound Variable");
        }
        Object newValue = this.staticLink.$hold_2;
        if (newValue instanceof Package) {
          newValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3548), " is not bound in the current context" }), "Unbound Variable");
        }
        // Writes hold_2 into position number_1 first. For a moment the list holds that value
        // twice, but hold_1 still has the original, so the next write puts it at number2.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(targetList, targetIndex, newValue), Screen1.Lit3550, "replace list item");
        Object otherList = this.staticLink.$list;
        if (otherList instanceof Package) {
          otherList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
        }
        Object otherIndex = number2;
        if (otherIndex instanceof Package) {
          otherIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3543), " is not bound in the current context" }), "Unbound Variable");
        }
        Object otherValue = this.staticLink.$hold_1;
        if (otherValue instanceof Package) {
          otherValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3547), " is not bound in the current context" }), "Unbound Variable");
        }
        // The method's result is what the second replace returns.
        result = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(otherList, otherIndex, otherValue), Screen1.Lit3551, "replace list item");
      }
      else
      {
        // Items already in order: nothing is written and Values.empty is returned.
        result = Values.empty;
      }
    }
    else
    {
      Object hold1 = this.staticLink.$hold_1;
      if (hold1 instanceof Package) {
        hold1 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3547), " is not bound in the current context" }), "Unbound Variable");
      }
      Object hold2 = this.staticLink.$hold_2;
      if (hold2 instanceof Package) {
        hold2 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3548), " is not bound in the current context" }), "Unbound Variable");
      }
      // Other direction: swap when the first item is larger. For example, hold_1 = 7 and hold_2 =
      // 4 leaves 4 at number_1 and 7 at number2, moving the smaller item toward the lower
      // position.
      if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(hold1, hold2), Screen1.Lit3552, ">") != Boolean.FALSE)
      {
        Object targetList = this.staticLink.$list;
        if (targetList instanceof Package) {
          targetList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
        }
        Object targetIndex = this.$number_1;
        if (targetIndex instanceof Package) {
          targetIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3541), " is not bound in the current context" }), "Unbound Variable");
        }
        Object newValue = this.staticLink.$hold_2;
        if (newValue instanceof Package) {
          newValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3548), " is not bound in the current context" }), "Unbound Variable");
        }
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(targetList, targetIndex, newValue), Screen1.Lit3553, "replace list item");
        Object otherList = this.staticLink.$list;
        if (otherList instanceof Package) {
          otherList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
        }
        Object otherIndex = number2;
        if (otherIndex instanceof Package) {
          otherIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3543), " is not bound in the current context" }), "Unbound Variable");
        }
        Object otherValue = this.staticLink.$hold_1;
        if (otherValue instanceof Package) {
          otherValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3547), " is not bound in the current context" }), "Unbound Variable");
        }
        result = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(otherList, otherIndex, otherValue), Screen1.Lit3554, "replace list item");
      }
      else
      {
        result = Values.empty;
      }
    }
    return result;
  }
  
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    // Selector 19 is the one given to lambda$Fn671; any other selector is passed on to ModuleBody.
    if (method.selector == 19) {
      return lambda672(arg);
    }
    return super.apply1(method, arg);
  }
  
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    if (proc.selector == 19)
    {
      // Stores the single argument and reports a match (return 0), so the Kawa runtime can then
      // run the call through apply1.
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value1, context);
  }
}

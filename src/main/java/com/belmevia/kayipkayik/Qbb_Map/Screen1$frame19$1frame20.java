/*
 * Carries out one compare-and-swap step of a nested loop sort over a list held by the enclosing
 * Screen1$frame19 frame. That frame makes one instance per number_1 and gives its lambda$Fn675 to
 * runtime.yailForRange, which calls lambda676 once for each number2. lambda676 loads both items
 * into the outer frame's hold_1 and hold_2 fields and compares them using the direction chosen by
 * the outer x. It writes them back crosswise when they are out of order. apply1 and match1 send
 * the Kawa call for selector 21 to lambda676.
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

public class Screen1$frame19$1frame20 extends ModuleBody
{
  /**
   * First position of every pair. It is assigned once by Screen1$frame19.lambda675 before its
   * range loop runs, so it is fixed for all calls of that loop.
   */
  Object $number_1;
  /**
   * Outer frame. Its $list is changed in place, and its $hold_1 and $hold_2 are rewritten on each
   * call, so after a loop they hold the last pair read.
   */
  Screen1$frame19 staticLink;
  /**
   * Procedure handed to the range loop. Selector 21 maps it back to lambda676, and 4097 encodes an
   * arity of exactly one argument in Kawa's min | max << 12 form.
   */
  final ModuleMethod lambda$Fn675 = new ModuleMethod(this, 21, null, 4097);
  
  // Compares the items at number_1 and number_2 and swaps them when they are out of order for the direction chosen by x.
  Object lambda676(Object number2)
    throws Throwable
  {
    // A Package value marks an unbound variable. signalRuntimeError receives a message naming the
    // symbol, and its return value is used in place of the variable. Every later read is guarded
    // the same way.
    Object firstList = this.staticLink.$list;
    if (firstList instanceof Package) {
      firstList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
    }
    Object firstIndex = this.$number_1;
    if (firstIndex instanceof Package) {
      firstIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3541), " is not bound in the current context" }), "Unbound Variable");
    }
    // Reading both items before writing either lets the swap run without a temporary. The items go
    // into the outer frame's fields, so they remain there after the method returns.
    this.staticLink.$hold_1 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(firstList, firstIndex), Screen1.Lit3559, "select list item");
    Object secondList = this.staticLink.$list;
    if (secondList instanceof Package) {
      secondList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3540), " is not bound in the current context" }), "Unbound Variable");
    }
    Object secondIndex = number2;
    if (secondIndex instanceof Package) {
      secondIndex = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3543), " is not bound in the current context" }), "Unbound Variable");
    }
    this.staticLink.$hold_2 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(secondList, secondIndex), Screen1.Lit3560, "select list item");
    // If x is yail-equal to Lit152, the less-than test below decides the swap; any other x uses
    // the greater-than test.
    Object direction = this.staticLink.$x;
    if (direction instanceof Package) {
      direction = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3545), " is not bound in the current context" }), "Unbound Variable");
    }
    Object result;
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(direction, Screen1.Lit152), Screen1.Lit3561, "=") != Boolean.FALSE)
    {
      Object hold1 = this.staticLink.$hold_1;
      if (hold1 instanceof Package) {
        hold1 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3547), " is not bound in the current context" }), "Unbound Variable");
      }
      Object hold2 = this.staticLink.$hold_2;
      if (hold2 instanceof Package) {
        hold2 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen1.Lit3548), " is not bound in the current context" }), "Unbound Variable");
      }
      // Swap when the first item is smaller. For example, hold_1 = 3 and hold_2 = 8 leaves 8 at
      // number_1 and 3 at number2, so larger items move toward lower positions. Equal items stay
      // put.
      if (runtime.callYailPrimitive(Scheme.numLss, LList.list2(hold1, hold2), Screen1.Lit3562, "<") != Boolean.FALSE)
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
        // After this write, position number_1 holds hold_2 and the list briefly has that value
        // twice. The original first item survives only in hold_1, which the next write puts at
        // number2.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(targetList, targetIndex, newValue), Screen1.Lit3563, "replace list item");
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
        // The method returns what this second replace returns.
        result = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(otherList, otherIndex, otherValue), Screen1.Lit3564, "replace list item");
      }
      else
      {
        // No swap: the list is left untouched and Values.empty is returned.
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
      // Greater-than direction. For example, hold_1 = 9 and hold_2 = 2 puts 2 at number_1 and 9 at
      // number2, so smaller items move toward lower positions.
      if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(hold1, hold2), Screen1.Lit3565, ">") != Boolean.FALSE)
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
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(targetList, targetIndex, newValue), Screen1.Lit3566, "replace list item");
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
        result = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(otherList, otherIndex, otherValue), Screen1.Lit3567, "replace list item");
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
    // Only selector 21, the one given to lambda$Fn675, is handled here; others go to ModuleBody.
    if (method.selector == 21) {
      return lambda676(arg);
    }
    return super.apply1(method, arg);
  }
  
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    if (proc.selector == 21)
    {
      // Saves the one argument and returns 0 to report a match, after which the Kawa runtime
      // invokes apply1.
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value1, context);
  }
}

/*
 * Runs a one-argument procedure that handles one list item. The procedure is reached through the
 * proc$Fn436 method object. It finds the item's position in the global list named by
 * Screen1.Lit114, takes the entry at that position from the list named by Screen1.Lit117, removes
 * every "#" and stores the text in the global named by Screen1.Lit49. It then makes two objects
 * through the component Screen1.Lit1604, passes each one to the Lit438 call together with a value
 * built from $ColorsHrz, and sets two or three properties on each. match1 and apply1 send calls
 * carrying selector 15 to that procedure and pass any other selector on to ModuleBody.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame14$1frame15 extends ModuleBody
{
  /**
   * Read but never assigned here, so it must be set before the procedure runs; a Package value in
   * it raises an "Unbound Variable" error at each of its two uses.
   */
  Object $ColorsHrz;
  Screen1$frame14 staticLink;
  final ModuleMethod proc$Fn436;
  
  public Screen1$frame14$1frame15()
  {
    // Selector 15 is the key that match1 and apply1 test for, and it ties this method object to
    // lambda437proc.
    this.proc$Fn436 = new ModuleMethod(this, 15, Screen1.Lit488, 4097);
  }
  
  public Object lambda437proc(Object $item)
    throws Throwable
  {
    // The position found in the Lit114 list is used to select from the Lit117 list, so the two
    // lists are read in parallel. Every "#" is replaced with an empty string, so an entry "#a#b"
    // is stored as "ab". The global is overwritten on each call, so only the last item's text
    // remains.
    runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit49, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit117, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : $item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2374, "index in list")), Screen1.Lit2375, "select list item"), "#", ""), Screen1.Lit2376, "replace all"));
    // First component: created and added to the container, then configured
    Object $istasyonSpace = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
    // The first argument is built from $ColorsHrz through the Lit444 call, the form value named by
    // Screen1.Lit1827 comes second, and the new object comes last.
    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($ColorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"), "Unbound Variable") : $ColorsHrz), Screen1.Lit2377), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), $istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : $istasyonSpace), Screen1.Lit2378);
    // Each property write fetches the object again through Lit444 instead of using $istasyonSpace
    // directly. Both writes pass the same Lit668 and Lit220 arguments and differ only in the
    // property and its value.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : $istasyonSpace), Screen1.Lit2379), Screen1.Lit668, Screen1.Lit326, Screen1.Lit155, Screen1.Lit220);
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : $istasyonSpace), Screen1.Lit2380), Screen1.Lit668, Screen1.Lit531, Screen1.Lit267, Screen1.Lit220);
    // Second component: created and added to the container, then configured
    Object $istasyonColor = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($ColorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"), "Unbound Variable") : $ColorsHrz), Screen1.Lit2381), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), $istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2323), " is not bound in the current context"), "Unbound Variable") : $istasyonColor), Screen1.Lit2382);
    // The value is the result of calling, with no arguments, whatever is held in the global named
    // by Screen1.Lit606, so that global must hold something callable.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2323), " is not bound in the current context"), "Unbound Variable") : $istasyonColor), Screen1.Lit2383), Screen1.Lit668, Screen1.Lit605, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit606, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit220);
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2323), " is not bound in the current context"), "Unbound Variable") : $istasyonColor), Screen1.Lit2384), Screen1.Lit668, Screen1.Lit326, Screen1.Lit278, Screen1.Lit220);
    // The result of this last property write is what the procedure returns to its caller.
    return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2323), " is not bound in the current context"), "Unbound Variable") : $istasyonColor), Screen1.Lit2385), Screen1.Lit668, Screen1.Lit531, Screen1.Lit398, Screen1.Lit220);
  }
  
  public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext)
  {
    // Any other selector falls through to ModuleBody's own matching.
    if (moduleMethod.selector == 15)
    {
      callContext.value1 = arg;
      callContext.proc = moduleMethod;
      // Records the single argument and this method in the call context. Returning 0 reports a
      // successful match so the call can proceed to apply1.
      callContext.pc = 1;
      return 0;
    }
    return super.match1(moduleMethod, arg, callContext);
  }
  
  public Object apply1(ModuleMethod moduleMethod, Object arg)
    throws Throwable
  {
    if (moduleMethod.selector == 15)
    {
      // Passes the argument on unchanged; the check for an unbound value happens inside
      // lambda437proc.
      return lambda437proc(arg);
    }
    return super.apply1(moduleMethod, arg);
  }
}

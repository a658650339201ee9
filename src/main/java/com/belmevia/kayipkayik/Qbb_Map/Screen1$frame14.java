/*
 * Builds one station's row of components: lambda436proc takes a station value and creates a row
 * container, then a colour-marker container, a spacer, a name label and a second spacer, adding
 * each to the row and setting its properties. After the colour container is set up, it passes one
 * entry of global Lit125 to runtime.yailForEach together with the procedure of a new
 * Screen1$frame14$1frame15, which is linked back to this frame. That entry is chosen by the
 * station's position in global Lit128. proc$Fn435 exposes lambda436proc to the Kawa runtime, which
 * reaches it through match1 and apply1 under selector 16.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.appinventor.components.common.HorizontalAlignment;
import com.google.appinventor.components.common.VerticalAlignment;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.math.IntNum;

import kawa.lib.strings;

public class Screen1$frame14 extends ModuleBody {
    /**
     * Not assigned anywhere in this class. It is read once per call into stationNames, and if it
     * still holds a Package object at that point the call stops with an Unbound Variable error.
     */
    Object $Hat_istasyonNames;
    /**
     * Selector 16 is the value that apply1 and match1 test to route calls on this ModuleMethod to
     * lambda436proc.
     */
    final ModuleMethod proc$Fn435 = new ModuleMethod(this, 16, Screen1.Lit488, 4097);

    /**
     * Runs once per station value. The result is whatever the final property set on the second
     * spacer returns.
     */
    public Object lambda436proc(Object $istasyon) throws Throwable {
        // A new environment is made on each call, so each station's colour container sits in its
        // own object, and staticLink gives that object a path back to this frame.
        Screen1$frame14$1frame15 closureEnv = new Screen1$frame14$1frame15();
        closureEnv.staticLink = this;

        // row container for this station
        Object $istasyonlarHRZ = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        // Every variable read in this method goes through the same test: a Package value is
        // treated as unbound, so runtime.signalRuntimeError is raised with the variable's display
        // name instead of the value being passed on.
        Object stationNames = this.$Hat_istasyonNames;
        // The row is the only component whose first argument to Lit438 is built from stationNames.
        // Every later component passes the row itself in that slot, which is why the row has to be
        // created first.
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(stationNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2092), " is not bound in the current context"),
                "Unbound Variable") : stationNames), Screen1.Lit2364), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                $istasyonlarHRZ instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2305), " is not bound in the current context"),
                "Unbound Variable") : $istasyonlarHRZ), Screen1.Lit2365);
        // Each property set here passes a component type symbol (Lit668 or Lit472) before the
        // property name and Lit220 last. This one gives the row VerticalAlignment.Center under
        // Lit455.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonlarHRZ instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2305), " is not bound in the current context"),
                "Unbound Variable") : $istasyonlarHRZ), Screen1.Lit2366), Screen1.Lit668, Screen1.Lit455,
                VerticalAlignment.Center, Screen1.Lit220);

        // container for the colour markers of this station
        closureEnv.$ColorsHrz = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        // The second argument is Lit1827's form-environment value, the same as for both spacers;
        // only the name label uses Lit1832 there.
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonlarHRZ instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2305), " is not bound in the current context"),
                "Unbound Variable") : $istasyonlarHRZ), Screen1.Lit2367),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                closureEnv.$ColorsHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$ColorsHrz), Screen1.Lit2368);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$ColorsHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$ColorsHrz), Screen1.Lit2369), Screen1.Lit668, Screen1.Lit531,
                Screen1.Lit250, Screen1.Lit220);
        // Lit605 gets a colour from make-color, which takes a single list argument, so a four-item
        // list (three Lit248 values, then Lit250) is built first.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$ColorsHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$ColorsHrz), Screen1.Lit2370), Screen1.Lit668, Screen1.Lit605,
                runtime.callYailPrimitive(runtime.make$Mncolor,
                LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
                LList.list4(Screen1.Lit248, Screen1.Lit248, Screen1.Lit248, Screen1.Lit250), Screen1.Lit2371,
                "make a list")), Screen1.Lit2372, "make-color"), Screen1.Lit220);
        // The container is fully configured before the step that follows, which uses yail list
        // "index in list" to find the station in Lit128 and selects the item at that position from
        // Lit125. For example, if the station is the third element of Lit128, the third item of
        // Lit125 is what yailForEach walks, so the two lists are read in parallel.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$ColorsHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$ColorsHrz), Screen1.Lit2373), Screen1.Lit668, Screen1.Lit457,
                HorizontalAlignment.Right, Screen1.Lit220);

        // run the inner procedure for every entry that belongs to this station's index
        runtime.yailForEach(closureEnv.proc$Fn436,
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit125,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2($istasyon instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2120), " is not bound in the current context"),
                "Unbound Variable") : $istasyon,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit128, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit2386, "index in list")), Screen1.Lit2387, "select list item"));

        // Created only after yailForEach returns, so in the row this spacer follows the colour
        // container.
        Object $spaceHrz = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonlarHRZ instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2305), " is not bound in the current context"),
                "Unbound Variable") : $istasyonlarHRZ), Screen1.Lit2388),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                $spaceHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2331), " is not bound in the current context"),
                "Unbound Variable") : $spaceHrz), Screen1.Lit2389);
        // Both spacer properties are set to Lit270, whereas the second spacer's Lit531 later gets
        // Lit250.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($spaceHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2331), " is not bound in the current context"),
                "Unbound Variable") : $spaceHrz), Screen1.Lit2390), Screen1.Lit668, Screen1.Lit326, Screen1.Lit270,
                Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($spaceHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2331), " is not bound in the current context"),
                "Unbound Variable") : $spaceHrz), Screen1.Lit2391), Screen1.Lit668, Screen1.Lit531, Screen1.Lit270,
                Screen1.Lit220);

        // label showing the station name
        Object $istasyonNameLabel = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty,
                LList.Empty);
        // The label is the one child registered with Lit1832's form-environment value instead of
        // Lit1827's.
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonlarHRZ instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2305), " is not bound in the current context"),
                "Unbound Variable") : $istasyonlarHRZ), Screen1.Lit2392),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1832),
                $istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2393);
        // The label's Lit473 property is set to the station value itself; the comparison below
        // reads it back from the label.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2394), Screen1.Lit472, Screen1.Lit473,
                $istasyon instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2120), " is not bound in the current context"),
                "Unbound Variable") : $istasyon, Screen1.Lit474);
        // This Lit525 value for Lit476 is kept only when the label does not match Lit43; a
        // matching label has Lit476 set again to Lit2126.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2395), Screen1.Lit472, Screen1.Lit476,
                Screen1.Lit525, Screen1.Lit220);

        // the label's styling depends on whether its text equals the global value Lit43
        Object labelTarget;
        // These locals carry the branch's last property set out of the if, so that single call is
        // made once after it.
        SimpleSymbol componentType;
        SimpleSymbol propertyName;
        IntNum propertyValue;
        // Compares the label's Lit473 value with global Lit43 using yail-equal?. Any result other
        // than Boolean.FALSE takes the first branch.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.getPropertyAndCheck(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2396), Screen1.Lit472, Screen1.Lit473),
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit43, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit2397, "=") != Boolean.FALSE) {
            // Only a matching label gets Lit479 from global Lit47. For example, when Lit43 equals
            // the station passed in, the label ends with Lit479 from Lit47 and Lit476 = Lit2126;
            // otherwise it ends with Lit479 = Lit2344 and Lit476 = Lit525.
            runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                    LList.list1($istasyonNameLabel instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                    "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2398), Screen1.Lit472, Screen1.Lit479,
                    runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Screen1.Lit220);
            labelTarget = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                    LList.list1($istasyonNameLabel instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                    "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2399);
            componentType = Screen1.Lit472;
            propertyName = Screen1.Lit476;
            propertyValue = Screen1.Lit2126;
        } else {
            labelTarget = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                    LList.list1($istasyonNameLabel instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                    "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2400);
            componentType = Screen1.Lit472;
            propertyName = Screen1.Lit479;
            propertyValue = Screen1.Lit2344;
        }
        // Runs for both outcomes, so the label always ends with exactly one of the two
        // branch-specific values.
        runtime.setAndCoercePropertyAndCheck$Ex(labelTarget, componentType, propertyName, propertyValue, Screen1.Lit220);
        // Calls Lit481 on Lit480 with the label and Boolean.TRUE, once the label's properties are
        // final.
        runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481,
                LList.list2(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2401), Boolean.TRUE), Screen1.Lit2402);

        // This second spacer is the last child added to the row.
        Object $spaceHrz1 = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($istasyonlarHRZ instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2305), " is not bound in the current context"),
                "Unbound Variable") : $istasyonlarHRZ), Screen1.Lit2403),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                $spaceHrz1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2331), " is not bound in the current context"),
                "Unbound Variable") : $spaceHrz1), Screen1.Lit2404);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($spaceHrz1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2331), " is not bound in the current context"),
                "Unbound Variable") : $spaceHrz1), Screen1.Lit2405), Screen1.Lit668, Screen1.Lit326, Screen1.Lit270,
                Screen1.Lit220);
        // Its return value becomes lambda436proc's result, which apply1 hands back to the caller
        // of proc$Fn435.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1($spaceHrz1 instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2331), " is not bound in the current context"),
                "Unbound Variable") : $spaceHrz1), Screen1.Lit2406), Screen1.Lit668, Screen1.Lit531, Screen1.Lit250,
                Screen1.Lit220);
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        // Selector 16 is the only one this frame handles itself; every other selector goes to
        // ModuleBody.
        return moduleMethod.selector != 16 ? super.apply1(moduleMethod, arg1) : lambda436proc(arg1);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext $ctx) {
        if (moduleMethod.selector != 16) {
            return super.match1(moduleMethod, arg1, $ctx);
        }
        // The argument is stored in value1 and pc records one argument, so the runtime can later
        // call apply1 with it; returning 0 accepts the call.
        $ctx.value1 = arg1;
        $ctx.proc = moduleMethod;
        $ctx.pc = 1;
        return 0;
    }
}

/*
 * Defines a one-argument Kawa procedure for Screen1. When it is applied, it first checks whether
 * the argument equals property Lit473 of component Lit2157 and returns at once if it does.
 * Otherwise it sets global Lit49 and marks the components held in $hrz_YY and $hrz_Spacer with
 * property Lit487 = true. Between those two steps it builds three new values through method Lit437
 * of Lit1604, attaches each with method Lit438 and sets their properties. proc$Fn426 carries
 * selector 11, which match1 and apply1 both route to lambda427proc. The container fields are read
 * at call time, not when the procedure object is built.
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
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame10$1frame11 extends ModuleBody {
    /**
     * Enclosing Screen1$frame10 instance for this frame.
     */
    Screen1$frame10 staticLink;
    /**
     * Read on each call. A value that is a java.lang.Package counts as an unbound variable: using
     * it raises an "Unbound Variable" runtime error instead of passing it on. The same check
     * guards every field and local below.
     */
    Object $Hrz_AltSCroll;
    /**
     * Selector 11 is how match1 and apply1 recognise this procedure, so any change here must be
     * made in both checks as well.
     */
    final ModuleMethod proc$Fn426 = new ModuleMethod(this, 11, Screen1.Lit488, 4097);
    Object $hrz_Spacer;
    Object $hrz_YY;

    @Override
    public int match1(ModuleMethod moduleMethod, Object value, CallContext callContext) {
        if (moduleMethod.selector != 11) {
            return super.match1(moduleMethod, value, callContext);
        }
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object value) throws Throwable {
        if (moduleMethod.selector != 11) {
            return super.apply1(moduleMethod, value);
        }
        return lambda427proc(value);
    }

    /**
     * Returns Values.empty when the guard stops the call. Otherwise it returns the result of the
     * final property set on the $hrz_Spacer component.
     */
    public Object lambda427proc(Object item) throws Throwable {
        // Guard: compares item with property Lit473 of component Lit2157 using YAIL's not-equal
        // test. The check below compares by identity with Boolean.FALSE, so only an exact false
        // result skips the body.
        Object notEqual = runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item, runtime.getProperty$1(Screen1.Lit2157, Screen1.Lit473)), Screen1.Lit2245, "=");
        // Equal values end the call here, before any component or global is touched.
        if (notEqual == Boolean.FALSE) {
            return Values.empty;
        }
        Object hrzYY = this.$hrz_YY;
        // The component reached through method Lit444 from $hrz_YY gets property Lit487 set to
        // true. $hrz_Spacer gets the same setting as the very last step.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(hrzYY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"), "Unbound Variable") : hrzYY), Screen1.Lit2246), Screen1.Lit668, Screen1.Lit487, Boolean.TRUE, Screen1.Lit448);
        // Finds the position of item in global list Lit114, takes the element at that same
        // position from global list Lit117, removes every '#' and stores the text in global Lit49.
        // Example: Lit114 = (a b), Lit117 = (#x1 #y2), item b gives index 2, then element #y2,
        // then stored y2. The lookup relies on both lists staying aligned and on item being
        // present in Lit114.
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit49, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit117, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2247, "index in list")), Screen1.Lit2248, "select list item"), "#", ""), Screen1.Lit2249, "replace all"));
        // New value from method Lit437 of Lit1604, called with no arguments. It goes to Lit438
        // together with the $Hrz_AltSCroll component and the form-environment value Lit1827, and
        // is then configured.
        Object istasyonSpace = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        Object altScroll = this.$Hrz_AltSCroll;
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(altScroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"), "Unbound Variable") : altScroll), Screen1.Lit2250), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2251);
        // Lit326 becomes Lit155 here and Lit531 becomes Lit278 on the next line.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2252), Screen1.Lit668, Screen1.Lit326, Screen1.Lit155, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2253), Screen1.Lit668, Screen1.Lit531, Screen1.Lit278, Screen1.Lit220);
        // Second value, built the same way and attached under $Hrz_AltSCroll with environment
        // value Lit263. It later becomes the parent of the third value, so it has to exist before
        // that step.
        Object hatlarCardlar = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        Object altScroll2 = this.$Hrz_AltSCroll;
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(altScroll2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"), "Unbound Variable") : altScroll2), Screen1.Lit2254), runtime.lookupInCurrentFormEnvironment(Screen1.Lit263), hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2255);
        // Both alignment properties are set to Center before anything is attached to this
        // component.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2256), Screen1.Lit454, Screen1.Lit455, VerticalAlignment.Center, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2257), Screen1.Lit454, Screen1.Lit457, HorizontalAlignment.Center, Screen1.Lit220);
        // Argument list for method Lit228 of Lit227. It starts with the hatlarCardlar component
        // and is extended in place by the chain calls.
        Pair cardArgs = LList.list1(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2258));
        // the remaining arguments are chained onto the first pair
        LList.chain1(LList.chain1(LList.chain1(LList.chain4(cardArgs, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit606, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit231, Screen1.Lit267, Screen1.Lit230), Screen1.Lit231), Screen1.Lit155), Screen1.Lit155);
        // cardArgs now holds eight values, because each chain call appends to its tail: the
        // component, the result of calling global procedure Lit606 with no arguments, then Lit231,
        // Lit267, Lit230, Lit231, Lit155, Lit155. Reordering a chain step shifts the positions
        // Lit228 receives.
        runtime.callComponentMethod(Screen1.Lit227, Screen1.Lit228, cardArgs, Screen1.Lit2259);
        // Third value, attached under the hatlarCardlar component with environment value Lit468.
        Object name = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2260), runtime.lookupInCurrentFormEnvironment(Screen1.Lit468), name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : name), Screen1.Lit2261);
        // Property Lit473 is set to item itself. This is the same property name that the guard
        // read from Lit2157.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : name), Screen1.Lit2262), Screen1.Lit472, Screen1.Lit473, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : item, Screen1.Lit474);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : name), Screen1.Lit2263), Screen1.Lit472, Screen1.Lit479, Screen1.Lit230, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : name), Screen1.Lit2264), Screen1.Lit472, Screen1.Lit476, Screen1.Lit233, Screen1.Lit220);
        // Calls method Lit481 of Lit480 with the name component and true.
        runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481, LList.list2(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : name), Screen1.Lit2265), Boolean.TRUE), Screen1.Lit2266);
        Object hrzSpacer = this.$hrz_Spacer;
        // Whatever the property setter returns becomes the procedure's result.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(hrzSpacer instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2153), " is not bound in the current context"), "Unbound Variable") : hrzSpacer), Screen1.Lit2267), Screen1.Lit668, Screen1.Lit487, Boolean.TRUE, Screen1.Lit448);
    }
}

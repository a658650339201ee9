/*
 * Defines a Kawa ModuleBody frame whose one procedure, proc$Fn431, takes an istasyon value and
 * builds a group of runtime values for it through the YAIL runtime. lambda432proc obtains
 * istasyonlarHRZ and passes it, together with this frame's $Hat_istasyonNames, to Lit438. It then
 * repeats the same obtain, Lit438 and set-properties pattern for ColorsHrz, spaceHrz,
 * istasyonNameLabel and spaceHrz1, each time with istasyonlarHRZ in the first slot. Between
 * ColorsHrz and spaceHrz it runs the closure's proc$Fn432 over a list chosen by the istasyon's
 * position in a global list. Kawa reaches the body through match1 and apply1, which both dispatch
 * on selector 14.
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

public class Screen1$frame12 extends ModuleBody {
       /**
        * Read only inside lambda432proc, as the value whose Lit444 result fills the first slot of
        * the first Lit438 call; if it holds a java.lang.Package, that call raises the
        * unbound-variable error naming Lit2092 instead.
        */
       Object $Hat_istasyonNames;
      /**
       * Procedure object for lambda432proc, with Lit488 passed as its name; its selector 14 is the
       * value apply1 and match1 test to route a call to this body.
       */
      final ModuleMethod proc$Fn431 = new ModuleMethod(this, 14, Screen1.Lit488, 4097);

      /**
       * Returns whatever the final property set on spaceHrz1 returns. Every variable read goes
       * through the same guard: a value that is a java.lang.Package counts as unbound and
       * signalRuntimeError raises "The variable <name> is not bound in the current context", so
       * the step stops there instead of passing the marker along.
       */
      public Object lambda432proc(Object $istasyon) throws Throwable {
            Object labelComponent;
            SimpleSymbol componentType;
            SimpleSymbol propertyName;
            IntNum propertyValue;
            Object $spaceHrz;
            Object $spaceHrz1;
            Object $istasyonlarHRZ;
            Object $istasyonNameLabel;
            // Message pieces for the guard, joined by stringAppend as the_variable, the variable's
            // display representation, then is_not_bound; unbnd is passed as the second argument of
            // signalRuntimeError.
            String unbnd = "Unbound Variable";
            String is_not_bound = " is not bound in the current context";
            String the_variable = "The variable ";
            // Frame for the loop body below: it carries both the procedure proc$Fn432 and the
            // field $ColorsHrz.
            Screen1$frame12$1frame13 closure = new Screen1$frame12$1frame13();
            // Links the closure to this frame, so code running in the closure can reach this
            // frame's state such as $Hat_istasyonNames.
            closure.staticLink = this;
            // Each new value in this method is obtained by calling Lit437 on Lit1604 with two
            // empty lists, then handed to Lit438 before any property is set on it.
            $istasyonlarHRZ = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);

            // Lit438 gets three arguments in this order: the Lit444 result for $Hat_istasyonNames,
            // the form-environment entry Lit1827, and istasyonlarHRZ. The later Lit438 calls keep
            // this order but put istasyonlarHRZ in the first slot, pairing each new value with it
            // rather than with $Hat_istasyonNames.
            runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                    LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($Hat_istasyonNames instanceof Package) ? $Hat_istasyonNames : runtime.signalRuntimeError(
                                            strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(Screen1.Lit2092),
                                                    is_not_bound),
                                            unbnd)), Screen1.Lit2304),
                            runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                            !($istasyonlarHRZ instanceof Package) ? $istasyonlarHRZ
                                    : runtime
                                    .signalRuntimeError(
                                            strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(
                                                            Screen1.Lit2305),
                                                    is_not_bound),
                                            unbnd)),
                    Screen1.Lit2306);


            // Each property set targets the Lit444 result for the value, the same form used in the
            // Lit438 calls; here Lit455 of component type Lit668 becomes VerticalAlignment.Center.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($istasyonlarHRZ instanceof Package) ? $istasyonlarHRZ :
                                            runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(
                                                            Screen1.Lit2305),
                                                    is_not_bound), unbnd)), Screen1.Lit2307),
                    Screen1.Lit668, Screen1.Lit455, VerticalAlignment.Center, Screen1.Lit220);

            // Kept on the closure object instead of in a local, where the closure's own procedure,
            // used in the loop below, can reach it.
            closure.$ColorsHrz = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
            // ColorsHrz is passed with istasyonlarHRZ first and the Lit1827 entry second, the same
            // pattern as the later spacers.
            runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                    LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($istasyonlarHRZ instanceof Package) ? $istasyonlarHRZ :
                                            runtime.signalRuntimeError(
                                                    strings.stringAppend(the_variable,
                                                            runtime.getDisplayRepresentation(
                                                                    Screen1.Lit2305),
                                                            is_not_bound), unbnd)), Screen1.Lit2308),
                            runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                            !(closure.$ColorsHrz instanceof Package) ? closure.$ColorsHrz :
                                    runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                            runtime.getDisplayRepresentation(
                                                    Screen1.Lit2107),
                                            is_not_bound), unbnd)), Screen1.Lit2309);

            // Sets Lit531 of ColorsHrz to Lit250; spaceHrz1 at the end receives the same property
            // and value, while spaceHrz gets Lit270 instead.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!(closure.$ColorsHrz instanceof Package) ? closure.$ColorsHrz :
                                            runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(
                                                            Screen1.Lit2107),
                                                    is_not_bound), unbnd)), Screen1.Lit2310),
                    Screen1.Lit668, Screen1.Lit531, Screen1.Lit250, Screen1.Lit220);


            // Sets Lit605 to a color from make-color, fed a four-item YAIL list of Lit248 three
            // times and then Lit250; make-color reads such a list as red, green, blue and alpha.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!(closure.$ColorsHrz instanceof Package) ? closure.$ColorsHrz :
                                            runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(
                                                            Screen1.Lit2107),
                                                    is_not_bound), unbnd)), Screen1.Lit2311),
                    Screen1.Lit668, Screen1.Lit605,
                    runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(
                                    runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
                                            LList.list4(Screen1.Lit248, Screen1.Lit248,
                                                    Screen1.Lit248, Screen1.Lit250),
                                            Screen1.Lit2312, "make a list")),
                            Screen1.Lit2313,
                            "make-color"), Screen1.Lit220);

            // Last setting on ColorsHrz: Lit457 becomes HorizontalAlignment.Right. All four
            // settings on ColorsHrz are applied before the loop that follows starts.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!(closure.$ColorsHrz instanceof Package) ? closure.$ColorsHrz :
                                            runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(
                                                            Screen1.Lit2107),
                                                    is_not_bound), unbnd)), Screen1.Lit2314),
                    Screen1.Lit668, Screen1.Lit457, HorizontalAlignment.Right, Screen1.Lit220);

            // Run the inner procedure for each item of the list entry matching this station's index
            runtime.yailForEach(closure.proc$Fn432,
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                            LList.list2(
                                    runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit125,
                                            runtime.$Stthe$Mnnull$Mnvalue$St),
                                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                                            LList.list2(!($istasyon instanceof Package) ? $istasyon
                                                            : runtime.signalRuntimeError(
                                                                    strings.stringAppend(the_variable,
                                                                            runtime.getDisplayRepresentation(
                                                                                    Screen1.Lit2120),
                                                                            is_not_bound),
                                                                    unbnd),
                            runtime.lookupGlobalVarInCurrentFormEnvironment(
                                    Screen1.Lit128, runtime.$Stthe$Mnnull$Mnvalue$St)),
                    Screen1.Lit2328, "index in list")), Screen1.Lit2329, "select list item"));

            // The loop above selects from global Lit125 by position. For example, if istasyon is
            // item 3 of global Lit128, index in list gives 3, counted from 1, and item 3 of Lit125
            // is iterated, running proc$Fn432 once per element, or not at all if that item is
            // empty. A value absent from Lit128 gives index 0, which select list item rejects.
            // spaceHrz is obtained only after the loop finishes.
            $spaceHrz = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
            // Registers spaceHrz with istasyonlarHRZ first and the Lit1827 entry second, like
            // ColorsHrz; its guard names Lit2331.
            runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(
                            runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($istasyonlarHRZ instanceof Package) ? $istasyonlarHRZ :
                                            runtime.signalRuntimeError(strings.stringAppend(
                                                            the_variable,
                                                            runtime.getDisplayRepresentation(
                                                                    Screen1.Lit2305),
                                                            is_not_bound), unbnd)),
                                    Screen1.Lit2330),

            runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
            !($spaceHrz instanceof Package) ? $spaceHrz
                                            : runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                            runtime.getDisplayRepresentation(Screen1.Lit2331),
                                            is_not_bound),
                            unbnd)), Screen1.Lit2332);


            // spaceHrz gets Lit270 for both Lit326 and Lit531, set by this call and the next one.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($spaceHrz instanceof Package) ? $spaceHrz :
                                            runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(
                                                            Screen1.Lit2331),
                                                    is_not_bound), unbnd)), Screen1.Lit2333),
                    Screen1.Lit668, Screen1.Lit326, Screen1.Lit270, Screen1.Lit220);

            // Same value as the previous call but for Lit531; spaceHrz1 later keeps Lit326 =
            // Lit270 and takes Lit250 for Lit531.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($spaceHrz instanceof Package) ? $spaceHrz :
                                            runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(
                                                            Screen1.Lit2331),
                                                    is_not_bound), unbnd)), Screen1.Lit2334),
                    Screen1.Lit668, Screen1.Lit531, Screen1.Lit270, Screen1.Lit220);

            // istasyonNameLabel is obtained like the others, but below it is registered with the
            // Lit1832 entry instead of Lit1827, and its properties use component type Lit472
            // instead of Lit668.
            $istasyonNameLabel = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437,
                    LList.Empty, LList.Empty);

            // The Lit1832 entry in the second slot is the only difference from the other Lit438
            // calls in this method.
            runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                    LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                                    LList.list1(!($istasyonlarHRZ instanceof Package) ?
                                            $istasyonlarHRZ :
                                                    runtime.signalRuntimeError(
                                                            strings.stringAppend(the_variable,
                                                                    runtime.getDisplayRepresentation(
                                                                            Screen1.Lit2305),
                                                                    is_not_bound), unbnd)),
                                                                    Screen1.Lit2335),
                    runtime.lookupInCurrentFormEnvironment(Screen1.Lit1832),
                    !($istasyonNameLabel instanceof Package) ? $istasyonNameLabel
                            : runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                    runtime.getDisplayRepresentation(
                                            Screen1.Lit2117),
                                    is_not_bound), unbnd)), Screen1.Lit2336);


            // Sets Lit473 of istasyonNameLabel to the istasyon argument itself, guarded like every
            // other read; the if below reads this same property back.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($istasyonNameLabel instanceof Package) ?
                                            $istasyonNameLabel :
                                    runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                            runtime.getDisplayRepresentation(
                                                    Screen1.Lit2117),
                                            is_not_bound), unbnd)), Screen1.Lit2337),
                    Screen1.Lit472, Screen1.Lit473,
                    !($istasyon instanceof Package) ? $istasyon :
                            runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                            runtime.getDisplayRepresentation(
                                                    Screen1.Lit2120),
                                                    is_not_bound),
                                    unbnd), Screen1.Lit474);

            // Lit476 first gets Lit525; the matching branch below replaces it with Lit2126, while
            // the other branch leaves Lit525 in place.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel :
                                    runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                            runtime.getDisplayRepresentation(
                                                    Screen1.Lit2117),
                                                    is_not_bound),
                                    unbnd)), Screen1.Lit2338),
                    Screen1.Lit472, Screen1.Lit476, Screen1.Lit525, Screen1.Lit220);

            // Choose which label property to set depending on whether its text equals the global value
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(
                                    runtime.getPropertyAndCheck(
                            runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                                    LList.list1(
                                            !($istasyonNameLabel instanceof Package) ?
                                                    $istasyonNameLabel :
                                            runtime.signalRuntimeError(
                                                    strings.stringAppend(the_variable,
                                                            runtime.getDisplayRepresentation(
                                                                    Screen1.Lit2117),
                                                            is_not_bound), unbnd)),
                                    Screen1.Lit2339), Screen1.Lit472, Screen1.Lit473),
                            runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit43,
                                    runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2340,
                                    "=") !=
                    Boolean.FALSE) {

                // The if compares the YAIL "=" result with Boolean.FALSE, so any other result
                // takes this branch. Here Lit479 gets global Lit47, or the runtime's null value if
                // that global is not found.
                runtime.setAndCoercePropertyAndCheck$Ex(
                        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                                LList.list1(!($istasyonNameLabel instanceof Package) ?
                                                $istasyonNameLabel :
                                runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                        runtime.getDisplayRepresentation(
                                                Screen1.Lit2117),
                                                        is_not_bound), unbnd)), Screen1.Lit2341),
                        Screen1.Lit472, Screen1.Lit479,
                        runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47,
                                                runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit220);
                // Branches only choose target, component type, property and value; the one shared
                // set after the if applies them.
                labelComponent = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                        LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel :
                                runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                        runtime.getDisplayRepresentation(
                                                Screen1.Lit2117),
                                                is_not_bound), unbnd)), Screen1.Lit2342);
                // Matching case: Lit476 is overwritten with Lit2126.
                componentType = Screen1.Lit472;
                propertyName = Screen1.Lit476;
                propertyValue = Screen1.Lit2126;
            } else {
                // Non-matching case: only Lit479 is set, to Lit2344, and Lit476 keeps Lit525 from
                // above.
                labelComponent = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                        LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel :
                                runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                        runtime.getDisplayRepresentation(
                                                Screen1.Lit2117),
                                                is_not_bound),
                                unbnd)), Screen1.Lit2343);
                // Same component type Lit472 in both branches; only the property and the value
                // differ.
                componentType = Screen1.Lit472;
                propertyName = Screen1.Lit479;
                propertyValue = Screen1.Lit2344;
            }
            // Example: if the label's Lit473, which holds istasyon, equals global Lit43, the label
            // ends with Lit479 = Lit47 and Lit476 = Lit2126; otherwise it ends with Lit479 =
            // Lit2344 and Lit476 = Lit525.
            runtime.setAndCoercePropertyAndCheck$Ex(labelComponent, componentType, propertyName, propertyValue, Screen1.Lit220);

            // Runs after either branch: calls Lit481 on Lit480 with the label's Lit444 result and
            // Boolean.TRUE, with Lit2346 as the call's last argument.
            runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481,
                    LList.list2(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                                    LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel :
                                            runtime.signalRuntimeError(
                                                    strings.stringAppend(the_variable,
                                                            runtime.getDisplayRepresentation(
                                                                    Screen1.Lit2117),
                                                            is_not_bound), unbnd)), Screen1.Lit2345),
                    Boolean.TRUE), Screen1.Lit2346);

            // spaceHrz1 is obtained last; its guard reuses the display name Lit2331, so an unbound
            // error here reads the same as one for spaceHrz.
            $spaceHrz1 = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
            // Registered like spaceHrz, with istasyonlarHRZ first and the Lit1827 entry second.
            runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(
                            runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                            LList.list1(!($istasyonlarHRZ instanceof Package) ? $istasyonlarHRZ :
                                            runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                                    runtime.getDisplayRepresentation(
                                                            Screen1.Lit2305),
                                                    is_not_bound),
                            unbnd)),
                                    Screen1.Lit2347),

                            runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                            !($spaceHrz1 instanceof Package) ? $spaceHrz1
                                    : runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                    runtime.getDisplayRepresentation(
                                            Screen1.Lit2331), is_not_bound),
                                    unbnd)), Screen1.Lit2348);

            // Lit326 = Lit270, matching spaceHrz.
            runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(!($spaceHrz1 instanceof Package) ? $spaceHrz1 :
                                    runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                            runtime.getDisplayRepresentation(
                                                    Screen1.Lit2331),
                                                    is_not_bound), unbnd)), Screen1.Lit2349),
                    Screen1.Lit668, Screen1.Lit326, Screen1.Lit270, Screen1.Lit220);
            // Lit531 = Lit250, unlike spaceHrz's Lit270; the value of this last set is the
            // method's return value.
            return runtime.setAndCoercePropertyAndCheck$Ex(
                    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                    LList.list1(!($spaceHrz1 instanceof Package) ? $spaceHrz1 :
                                    runtime.signalRuntimeError(strings.stringAppend(the_variable,
                                            runtime.getDisplayRepresentation(
                                                    Screen1.Lit2331),
                                            is_not_bound), unbnd)), Screen1.Lit2350),
                    Screen1.Lit668, Screen1.Lit531, Screen1.Lit250, Screen1.Lit220);
        }

        /**
         * Kawa entry for one-argument calls: only selector 14 runs lambda432proc, and any other
         * selector goes to ModuleBody's default handling.
         */
        @Override // gnu.expr.ModuleBody
        public Object apply1(ModuleMethod moduleMethod, Object arg) throws Throwable {
            // Selector 14 is the one given to proc$Fn431; a call with another selector does not
            // reach lambda432proc.
            if (moduleMethod.selector != 14) {
                return super.apply1(moduleMethod, arg);
            }
            // Passes the argument on unchanged as istasyon; the Package guard inside lambda432proc
            // is what checks it.
            return lambda432proc(arg);
        }

        /**
         * Argument check Kawa performs before applying: it accepts any single argument for
         * selector 14.
         */
        @Override // gnu.expr.ModuleBody
        public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
            // Any other selector is left to ModuleBody's default match1 handling.
            if (moduleMethod.selector != 14) {
                return super.match1(moduleMethod, arg, callContext);
            }
            // Saves the argument in callContext, where the later apply step reads it as value1.
            callContext.value1 = arg;
            callContext.proc = moduleMethod;
            // pc = 1 records that one argument is stored, so the call is completed as a
            // one-argument apply that lands in apply1.
            callContext.pc = 1;
            // Returning 0 reports a successful match; this body never rejects an argument for
            // selector 14.
            return 0;
        }
    }

/*
 * Holds one Kawa closure procedure, proc$Fn422, that runs once per item passed to it. When the
 * item differs from a property read from Screen1.Lit2157, the procedure updates a global value and
 * builds a nested set of component objects from it. The three $-prefixed fields are state read at
 * call time; lambda423proc resolves them through method Lit444 of Screen1.Lit1604 before setting
 * properties on the results. Calls reach the body through Kawa dispatch: match1 and apply1 route
 * selector 9 to lambda423proc and leave other selectors to ModuleBody. Later steps take objects
 * produced by earlier ones, so the order of the steps matters.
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

public class Screen1$frame8$1frame9 extends ModuleBody {
  /**
   * Read twice in lambda423proc. Each time it is resolved through Lit444, and the result becomes
   * the first argument of a Lit438 call, so both stationSpace and lineCards are attached under
   * what this field resolves to.
   */
  Object $Hrz_AltSCroll;
  /**
   * Read only in the last step, where its resolved object gets Lit487 set to true; that property
   * set is also the value the procedure returns.
   */
  Object $hrz_Spacer;
  /**
   * Read in the first step after the guard, where its resolved object gets Lit487 set to true, as
   * the spacer does at the end.
   */
  Object $hrz_YY;
  Screen1$frame8 staticLink;
  /**
   * Procedure object with selector 9; match1 and apply1 test this selector to route calls to
   * lambda423proc.
   */
  final ModuleMethod proc$Fn422 = new ModuleMethod(this, 9, Screen1.Lit488, 4097);

  /**
   * Returns Values.empty when the guard stops it, otherwise the result of the final property set.
   */
  public Object lambda423proc(Object $item) throws Throwable {
    // The guard compares the item to property Lit473 of Lit2157 with yail-not-equal?. When the two
    // are equal the primitive gives false and nothing else runs. A Package instance marks an
    // unbound variable and is reported through signalRuntimeError instead of being compared.
    if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : $item, runtime.getProperty$1(Screen1.Lit2157, Screen1.Lit473)), Screen1.Lit2158, "=") == Boolean.FALSE) {
        return Values.empty;
    }
    Object[] yyArgs = new Object[1];
    // The field is read into a local so that the unbound check and the argument use the same
    // value.
    Object yyRow = this.$hrz_YY;
    if (yyRow instanceof Package) {
        yyRow = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"), "Unbound Variable");
    }
    yyArgs[0] = yyRow;
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(yyArgs, 0), Screen1.Lit2159), Screen1.Lit668, Screen1.Lit487, Boolean.TRUE, Screen1.Lit448);
    // Sets global Lit49 to the item of global Lit117 at the position of $item in global Lit114,
    // with every "#" removed by replace-all. For example, if $item is third in Lit114 and the
    // third entry of Lit117 is "#12#", Lit49 becomes "12". Both lists are looked up with the null
    // value as default.
    runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit49, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit117, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : $item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2160, "index in list")), Screen1.Lit2161, "select list item"), "#", ""), Screen1.Lit2162, "replace all"));
    // This value comes from Lit437 called with no arguments. Lit438 then takes it as third
    // argument, with the resolved $Hrz_AltSCroll first and Lit1827 second.
    Object stationSpace = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
    Object[] spaceAddArgs = new Object[3];
    Object altScroll = this.$Hrz_AltSCroll;
    if (altScroll instanceof Package) {
        altScroll = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"), "Unbound Variable");
    }
    spaceAddArgs[0] = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(altScroll), Screen1.Lit2163);
    spaceAddArgs[1] = runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827);
    spaceAddArgs[2] = stationSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : stationSpace;
    // Runs before the two property sets below, so they act on the object already passed here.
    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.makeList(spaceAddArgs, 0), Screen1.Lit2165);
    Object[] spaceArgs = new Object[1];
    spaceArgs[0] = stationSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : stationSpace;
    // The two Lit668 property sets, Lit326 to Lit155 and then Lit531 to Lit278, each resolve
    // stationSpace again through Lit444.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(spaceArgs, 0), Screen1.Lit2166), Screen1.Lit668, Screen1.Lit326, Screen1.Lit155, Screen1.Lit220);
    Object[] spaceArgs2 = new Object[1];
    spaceArgs2[0] = stationSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2164), " is not bound in the current context"), "Unbound Variable") : stationSpace;
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(spaceArgs2, 0), Screen1.Lit2167), Screen1.Lit668, Screen1.Lit531, Screen1.Lit278, Screen1.Lit220);
    // A second object from Lit437, attached the same way but with Lit263 as second argument. It
    // later receives the style call and has the name object attached under it.
    Object lineCards = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
    Object[] cardsAddArgs = new Object[3];
    Object altScroll2 = this.$Hrz_AltSCroll;
    if (altScroll2 instanceof Package) {
        altScroll2 = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"), "Unbound Variable");
    }
    cardsAddArgs[0] = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(altScroll2), Screen1.Lit2168);
    cardsAddArgs[1] = runtime.lookupInCurrentFormEnvironment(Screen1.Lit263);
    cardsAddArgs[2] = lineCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : lineCards;
    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.makeList(cardsAddArgs, 0), Screen1.Lit2170);
    Object[] cardsArgs = new Object[1];
    cardsArgs[0] = lineCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : lineCards;
    // Sets the Lit454 alignment properties Lit455 and Lit457 of the resolved lineCards to vertical
    // and horizontal center.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(cardsArgs, 0), Screen1.Lit2171), Screen1.Lit454, Screen1.Lit455, VerticalAlignment.Center, Screen1.Lit220);
    Object[] cardsArgs2 = new Object[1];
    cardsArgs2[0] = lineCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : lineCards;
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(cardsArgs2, 0), Screen1.Lit2172), Screen1.Lit454, Screen1.Lit457, HorizontalAlignment.Center, Screen1.Lit220);
    // Argument list is built in place by chaining onto its first pair
    Pair styleArgs = LList.list1(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(lineCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : lineCards), Screen1.Lit2173));
    // After the chains, styleArgs holds eight values in this order: the resolved lineCards, the
    // result of calling the procedure in global Lit606 with no arguments, then Lit231, Lit267,
    // Lit230, Lit231, Lit155 and Lit155.
    LList.chain1(LList.chain1(LList.chain1(LList.chain4(styleArgs, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit606, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit231, Screen1.Lit267, Screen1.Lit230), Screen1.Lit231), Screen1.Lit155), Screen1.Lit155);
    // Passes the eight-value list to method Lit228 of Lit227. chain1 and chain4 extend styleArgs
    // in place, so the list is complete only after the line above.
    runtime.callComponentMethod(Screen1.Lit227, Screen1.Lit228, styleArgs, Screen1.Lit2174);
    // A third object, attached under the resolved lineCards rather than under a field object, with
    // Lit468 as second argument.
    Object nameLabel = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
    Object[] nameAddArgs = new Object[3];
    nameAddArgs[0] = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(lineCards instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2169), " is not bound in the current context"), "Unbound Variable") : lineCards), Screen1.Lit2175);
    nameAddArgs[1] = runtime.lookupInCurrentFormEnvironment(Screen1.Lit468);
    nameAddArgs[2] = nameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : nameLabel;
    runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.makeList(nameAddArgs, 0), Screen1.Lit2176);
    Object[] nameArgs = new Object[1];
    nameArgs[0] = nameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : nameLabel;
    // Stores $item in property Lit473, the same property name the guard reads from Lit2157.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(nameArgs, 0), Screen1.Lit2177), Screen1.Lit472, Screen1.Lit473, $item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit431), " is not bound in the current context"), "Unbound Variable") : $item, Screen1.Lit474);
    Object[] nameArgs2 = new Object[1];
    nameArgs2[0] = nameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : nameLabel;
    // Two more Lit472 properties follow: Lit479 is set to Lit230 and then Lit476 to Lit233, each
    // on a fresh resolve of nameLabel.
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(nameArgs2, 0), Screen1.Lit2178), Screen1.Lit472, Screen1.Lit479, Screen1.Lit230, Screen1.Lit220);
    Object[] nameArgs3 = new Object[1];
    nameArgs3[0] = nameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : nameLabel;
    runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(nameArgs3, 0), Screen1.Lit2179), Screen1.Lit472, Screen1.Lit476, Screen1.Lit233, Screen1.Lit220);
    Object[] labelCallArgs = new Object[2];
    Object[] nameArgs4 = new Object[1];
    nameArgs4[0] = nameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1125), " is not bound in the current context"), "Unbound Variable") : nameLabel;
    labelCallArgs[0] = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(nameArgs4, 0), Screen1.Lit2180);
    labelCallArgs[1] = Boolean.TRUE;
    // Calls Lit481 on Lit480 with the resolved nameLabel and true.
    runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481, LList.makeList(labelCallArgs, 0), Screen1.Lit2181);
    Object[] spacerArgs = new Object[1];
    Object spacer = this.$hrz_Spacer;
    if (spacer instanceof Package) {
        spacer = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2153), " is not bound in the current context"), "Unbound Variable");
    }
    spacerArgs[0] = spacer;
    // The last step; its result is what lambda423proc returns whenever the guard lets the item
    // through.
    return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.makeList(spacerArgs, 0), Screen1.Lit2182), Screen1.Lit668, Screen1.Lit487, Boolean.TRUE, Screen1.Lit448);
  }

  /**
   * For selector 9 this accepts exactly one argument. It stores the argument and the procedure in
   * callContext, sets pc to 1 and returns 0 so the call goes ahead; any other selector goes to
   * ModuleBody.
   */
  public int match1(ModuleMethod moduleMethod, Object value, CallContext callContext) {
    if (moduleMethod.selector != 9) {
        return super.match1(moduleMethod, value, callContext);
    }
    callContext.value1 = value;
    callContext.proc = moduleMethod;
    callContext.pc = 1;
    return 0;
  }

  /**
   * Direct one-argument call path for selector 9, with the same ModuleBody fallback as match1.
   */
  public Object apply1(ModuleMethod moduleMethod, Object value) throws Throwable {
    if (moduleMethod.selector != 9) {
        return super.apply1(moduleMethod, value);
    }
    return lambda423proc(value);
  }
}

/*
 * Builds, for one station value, a nested set of runtime-created values and then runs an inner
 * procedure over a list picked by that station's position in a global list. Callers reach
 * lambda422proc through proc$Fn421: match1 accepts the single argument, and apply1 sends selector
 * 10 to the method. Each child is created only after its parent, because every attach call names
 * the parent value. Three of the values are stored on a fresh Screen1$frame8$1frame9 object so
 * that the procedure run at the end can reach them. Every variable read is guarded, and a Package
 * instance in it raises an "Unbound Variable" runtime error instead of being used.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import com.google.appinventor.components.common.HorizontalAlignment;
import com.google.appinventor.components.common.VerticalAlignment;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame8 extends ModuleBody {
    /**
     * Parent value for the first created value, $vertx. This class reads it but never assigns it.
     * If it holds a Package instance, the call stops with an Unbound Variable error after $vertx
     * has been created but before anything is attached.
     */
    Object $Hat_istasyonNames;
    /**
     * Procedure object for lambda422proc. Its selector 10 is the value that apply1 and match1
     * test, so changing it in only one place breaks dispatch. Lit488 is passed as its name.
     */
    final ModuleMethod proc$Fn421 = new ModuleMethod(this, 10, Screen1.Lit488, 4097);

    /* Creates the dynamic layout components for one station, then runs the inner procedure over the station's list entry. */
    public Object lambda422proc(Object $istasyon) throws Throwable {
        // A new environment is made on each call, so the values written to it here are not shared
        // between stations.
        Screen1$frame8$1frame9 closureEnv = new Screen1$frame8$1frame9();
        // staticLink gives the new environment a reference back to this frame object.
        closureEnv.staticLink = this;
        // The Lit1604/Lit437 call with two empty lists produces the value kept in $vertx. Every
        // other value below is produced with the same call.
        Object $vertx = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        // The field is copied into a local so it is read once and then guarded before use.
        Object hatIstasyonNamesValue = this.$Hat_istasyonNames;
        // Attaches $vertx. Lit438 receives a three-item list: the parent (Lit444 applied to
        // $Hat_istasyonNames), the form-environment entry for Lit450, and the new value. Every
        // later attach uses this same shape, changing only the parent, the looked-up entry and the
        // child.
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(hatIstasyonNamesValue instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2092), " is not bound in the current context"), "Unbound Variable") : hatIstasyonNamesValue), Screen1.Lit2096), runtime.lookupInCurrentFormEnvironment(Screen1.Lit450), $vertx instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"), "Unbound Variable") : $vertx), Screen1.Lit2098);
        // Properties are set with setAndCoercePropertyAndCheck$Ex, which takes the Lit444 result
        // as target, a tag (Lit454 here), the property, the value and a coercion (Lit220 here).
        // This call and the next one configure $vertx only after it has been attached.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($vertx instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"), "Unbound Variable") : $vertx), Screen1.Lit2099), Screen1.Lit454, Screen1.Lit455, VerticalAlignment.Top, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($vertx instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"), "Unbound Variable") : $vertx), Screen1.Lit2100), Screen1.Lit454, Screen1.Lit528, Screen1.Lit2101, Screen1.Lit220);
        // $hrz_XX hangs under $vertx and is the parent of $ColorsHrz, $Hrz_space and
        // $istasyonNameLabel, so it must exist and be attached before any of them.
        Object $hrz_XX = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        // The looked-up entry Lit1827 is shared with the attaches of $ColorsHrz, $Hrz_space,
        // $hrz_YY, $Hrz_spacex and $hrz_Spacer. Only $vertx uses Lit450, only $istasyonNameLabel
        // uses Lit1832, and only $Hrz_AltSCroll uses Lit2143.
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($vertx instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"), "Unbound Variable") : $vertx), Screen1.Lit2102), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), $hrz_XX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"), "Unbound Variable") : $hrz_XX), Screen1.Lit2104);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($hrz_XX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"), "Unbound Variable") : $hrz_XX), Screen1.Lit2105), Screen1.Lit668, Screen1.Lit455, VerticalAlignment.Center, Screen1.Lit220);
        // $ColorsHrz is the first of three children attached under $hrz_XX.
        Object $ColorsHrz = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($hrz_XX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"), "Unbound Variable") : $hrz_XX), Screen1.Lit2106), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), $ColorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"), "Unbound Variable") : $ColorsHrz), Screen1.Lit2108);
        // Both Lit531 and Lit326 of $ColorsHrz get Lit278. Only $Hrz_space repeats Lit278;
        // $Hrz_spacex and $hrz_Spacer use Lit231.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($ColorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"), "Unbound Variable") : $ColorsHrz), Screen1.Lit2109), Screen1.Lit668, Screen1.Lit531, Screen1.Lit278, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($ColorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"), "Unbound Variable") : $ColorsHrz), Screen1.Lit2110), Screen1.Lit668, Screen1.Lit326, Screen1.Lit278, Screen1.Lit220);
        // Property Lit605 takes global Lit47, looked up with runtime's null value passed as the
        // fallback. The same global is given to the label's Lit479 in the matching branch below.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($ColorsHrz instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"), "Unbound Variable") : $ColorsHrz), Screen1.Lit2111), Screen1.Lit668, Screen1.Lit605, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit220);
        // $Hrz_space is attached under the same parent, $hrz_XX, after $ColorsHrz. Only its Lit531
        // property is set, to the same Lit278.
        Object $Hrz_space = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($hrz_XX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"), "Unbound Variable") : $hrz_XX), Screen1.Lit2112), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), $Hrz_space instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2113), " is not bound in the current context"), "Unbound Variable") : $Hrz_space), Screen1.Lit2114);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($Hrz_space instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2113), " is not bound in the current context"), "Unbound Variable") : $Hrz_space), Screen1.Lit2115), Screen1.Lit668, Screen1.Lit531, Screen1.Lit278, Screen1.Lit220);
        // $istasyonNameLabel is the last child attached under $hrz_XX, and its attach uses Lit1832
        // instead of Lit1827.
        Object $istasyonNameLabel = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($hrz_XX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"), "Unbound Variable") : $hrz_XX), Screen1.Lit2116), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1832), $istasyonNameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"), "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2118);
        // The station argument itself becomes property Lit473, coerced with Lit474. $istasyon
        // passes the same Package guard and reports Lit2120 as its name.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonNameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"), "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2119), Screen1.Lit472, Screen1.Lit473, $istasyon instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2120), " is not bound in the current context"), "Unbound Variable") : $istasyon, Screen1.Lit474);
        // Lit476 starts as Lit525. Only the matching branch below replaces it.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonNameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"), "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2121), Screen1.Lit472, Screen1.Lit476, Screen1.Lit525, Screen1.Lit220);
        // The test reads Lit473 back from the label instead of using $istasyon, so it compares the
        // value after the Lit474 coercion with global Lit43 using yail-equal. Any result other
        // than Boolean.FALSE takes the first branch. For example, if the stored value equals what
        // Lit43 holds, Lit479 becomes global Lit47 and Lit476 becomes Lit2126; otherwise Lit479
        // becomes Lit2128 and Lit476 stays Lit525.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getPropertyAndCheck(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonNameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"), "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2122), Screen1.Lit472, Screen1.Lit473), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit43, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2123, "=") != Boolean.FALSE) {
            runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonNameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"), "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2124), Screen1.Lit472, Screen1.Lit479, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit220);
            runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonNameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"), "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2125), Screen1.Lit472, Screen1.Lit476, Screen1.Lit2126, Screen1.Lit220);
        } else {
            // On this path only Lit479 changes, so the label keeps Lit476 from before the test.
            runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonNameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"), "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2127), Screen1.Lit472, Screen1.Lit479, Screen1.Lit2128, Screen1.Lit220);
        }
        // Runs on both paths, after the branch: method Lit481 of Lit480 is called with the label's
        // Lit444 result and Boolean.TRUE.
        runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481, LList.list2(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($istasyonNameLabel instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"), "Unbound Variable") : $istasyonNameLabel), Screen1.Lit2129), Boolean.TRUE), Screen1.Lit2130);
        // $hrz_YY is kept on closureEnv rather than in a local, so it stays reachable through the
        // environment whose procedure is run at the end. It is attached under $vertx after
        // $hrz_XX.
        closureEnv.$hrz_YY = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($vertx instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"), "Unbound Variable") : $vertx), Screen1.Lit2131), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), closureEnv.$hrz_YY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2133);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$hrz_YY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2134), Screen1.Lit668, Screen1.Lit455, VerticalAlignment.Top, Screen1.Lit220);
        // $hrz_YY repeats the Lit455 and Lit528 values given to $vertx, but under the Lit668 tag.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$hrz_YY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2135), Screen1.Lit668, Screen1.Lit528, Screen1.Lit2101, Screen1.Lit220);
        // Boolean.FALSE is set through the Lit448 coercion, the same pair used for Lit447 below.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$hrz_YY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2136), Screen1.Lit668, Screen1.Lit487, Boolean.FALSE, Screen1.Lit448);
        // $Hrz_spacex stays local and hangs under $hrz_YY. Both Lit531 and Lit326 on it get
        // Lit231, where $ColorsHrz got Lit278 for the same pair.
        Object $Hrz_spacex = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$hrz_YY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2137), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), $Hrz_spacex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2138), " is not bound in the current context"), "Unbound Variable") : $Hrz_spacex), Screen1.Lit2139);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($Hrz_spacex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2138), " is not bound in the current context"), "Unbound Variable") : $Hrz_spacex), Screen1.Lit2140), Screen1.Lit668, Screen1.Lit531, Screen1.Lit231, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($Hrz_spacex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2138), " is not bound in the current context"), "Unbound Variable") : $Hrz_spacex), Screen1.Lit2141), Screen1.Lit668, Screen1.Lit326, Screen1.Lit231, Screen1.Lit220);
        // $Hrz_AltSCroll, also kept on closureEnv, is the second child of $hrz_YY. Its property
        // sets below use the Lit2150 tag instead of Lit668.
        closureEnv.$Hrz_AltSCroll = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$hrz_YY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2142), runtime.lookupInCurrentFormEnvironment(Screen1.Lit2143), closureEnv.$Hrz_AltSCroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"), "Unbound Variable") : closureEnv.$Hrz_AltSCroll), Screen1.Lit2145);
        // Passes the Lit444 result of $Hrz_AltSCroll to method Lit443 of Lit2146.
        runtime.callComponentMethod(Screen1.Lit2146, Screen1.Lit443, LList.list1(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$Hrz_AltSCroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"), "Unbound Variable") : closureEnv.$Hrz_AltSCroll), Screen1.Lit2147)), Screen1.Lit2148);
        // Unlike the other sets, this one targets Lit2146 directly rather than a Lit444 result,
        // and it uses setAndCoerceProperty$Ex without the Check variant.
        runtime.setAndCoerceProperty$Ex(Screen1.Lit2146, Screen1.Lit447, Boolean.FALSE, Screen1.Lit448);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$Hrz_AltSCroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"), "Unbound Variable") : closureEnv.$Hrz_AltSCroll), Screen1.Lit2149), Screen1.Lit2150, Screen1.Lit528, Screen1.Lit2101, Screen1.Lit220);
        // Lit457 is fixed to HorizontalAlignment.Left here, after Lit528 received Lit2101 as on
        // $vertx and $hrz_YY.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$Hrz_AltSCroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"), "Unbound Variable") : closureEnv.$Hrz_AltSCroll), Screen1.Lit2151), Screen1.Lit2150, Screen1.Lit457, HorizontalAlignment.Left, Screen1.Lit220);
        // $hrz_Spacer, the third value kept on closureEnv, is the last child attached under
        // $vertx, so it comes after $hrz_YY in that parent.
        closureEnv.$hrz_Spacer = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438, LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1($vertx instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"), "Unbound Variable") : $vertx), Screen1.Lit2152), runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827), closureEnv.$hrz_Spacer instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2153), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_Spacer), Screen1.Lit2154);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$hrz_Spacer instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2153), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_Spacer), Screen1.Lit2155), Screen1.Lit668, Screen1.Lit326, Screen1.Lit231, Screen1.Lit220);
        // As on $hrz_YY, Lit487 is set to Boolean.FALSE with the Lit448 coercion rather than
        // Lit220.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444, LList.list1(closureEnv.$hrz_Spacer instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2153), " is not bound in the current context"), "Unbound Variable") : closureEnv.$hrz_Spacer), Screen1.Lit2156), Screen1.Lit668, Screen1.Lit487, Boolean.FALSE, Screen1.Lit448);
        // The list to iterate is chosen by position. yail-list-index finds $istasyon in global
        // Lit128, and yail-list-get-item takes the item at that position from global Lit125, so
        // the two globals act as parallel lists. Example: if $istasyon is item 3 of Lit128, item 3
        // of Lit125 is iterated. closureEnv.proc$Fn422 runs once per element, and the result of
        // yailForEach is this method's return value. "index in list" and "select list item" are
        // passed as names for the two primitive calls.
        return runtime.yailForEach(closureEnv.proc$Fn422, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit125, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2($istasyon instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit2120), " is not bound in the current context"), "Unbound Variable") : $istasyon, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit128, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2183, "index in list")), Screen1.Lit2184, "select list item"));
    }

    /**
     * Kawa calls this to run a one-argument procedure of this module once match1 has accepted it.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        // Selector 10 belongs to proc$Fn421, so the argument goes to lambda422proc as the station
        // value.
        if (method.selector == 10) {
            return lambda422proc(arg1);
        }
        // Any other selector falls back to ModuleBody's default handling.
        return super.apply1(method, arg1);
    }

    /**
     * Checks whether a one-argument call can go ahead and, if so, stores its state in the
     * CallContext.
     */
    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        // Only selector 10 is accepted here. This must stay in step with apply1 and the selector
        // given to proc$Fn421.
        if (proc.selector == 10) {
            // The argument and procedure are saved on ctx so that the later apply step can read
            // them. Setting pc to 1 marks a one-argument match.
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            // Returning 0 tells the Kawa call protocol that the argument was accepted.
            return 0;
        }
        // Unknown selectors are passed to ModuleBody.match1 to decide.
        return super.match1(proc, arg1, ctx);
    }
}

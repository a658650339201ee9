/*
 * Builds, for one value istasyon, a group of App Inventor components through the YAIL runtime, and
 * exposes that work to Kawa as the one-argument procedure proc$Fn425. lambda426proc makes each
 * handle with a no-argument Lit437 call on Lit1604 and registers it against an earlier handle with
 * a Lit438 call. It then writes properties through setAndCoercePropertyAndCheck$Ex. By which
 * handle comes first in each Lit438 call, the nesting runs from $Hat_istasyonNames to vertx;
 * hrzXX, hrz_YY and hrz_Spacer sit under vertx, with further handles under hrzXX and hrz_YY. Three
 * handles are kept on a per-call closure environment, and the method ends by running that
 * environment's procedure over the list item that pairs with istasyon. match1 and apply1 send
 * selector-12 calls to lambda426proc.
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

/**
 * Extends ModuleBody so the Kawa runtime can reach lambda426proc through the match1 and apply1
 * overrides. The instance field $Hat_istasyonNames is read on every call, so it must hold a usable
 * value before proc$Fn425 runs, or the call stops with an Unbound Variable error.
 */
public class Screen1$frame10 extends ModuleBody {
    /**
     * Read once at the start of each lambda426proc call. A Package value here is treated as
     * unbound and raises a runtime error that uses Lit2092 as the variable's display name.
     */
    Object $Hat_istasyonNames;
    /**
     * Selector 12 is the value match1 and apply1 test for. 4097 is Kawa's packed arity, 1 << 12 |
     * 1, which means a minimum and maximum of one argument, matching the single istasyon
     * parameter.
     */
    final ModuleMethod proc$Fn425 = new ModuleMethod(this, 12, Screen1.Lit488, 4097);

    // Builds the dynamic row layout for one station, then runs the inner procedure over the station's list entry.
    public Object lambda426proc(Object istasyon) throws Throwable {
        // A new environment on each call, so the handles stored on it belong to this istasyon
        // only. staticLink gives code running in that environment a path back to this frame.
        Screen1$frame10$1frame11 closureEnv = new Screen1$frame10$1frame11();
        closureEnv.staticLink = this;
        // Every handle in this method is made by the same no-argument Lit437 call on Lit1604. Each
        // later use tests the handle with instanceof Package and raises an Unbound Variable error
        // naming it, here with Lit2097, instead of passing the Package value on.
        Object vertx = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        // Copied to a local so one read serves the whole call; its Package check is done where it
        // is used, below.
        Object hatIstasyonNames = this.$Hat_istasyonNames;
        // Registers vertx against the Lit444 call on $Hat_istasyonNames, with the form-environment
        // value of Lit450 in the middle. Every later Lit438 call keeps this shape: the Lit444 call
        // on an earlier handle, a form-environment value, and then the new handle.
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(hatIstasyonNames instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2092), " is not bound in the current context"),
                "Unbound Variable") : hatIstasyonNames), Screen1.Lit2200), runtime.lookupInCurrentFormEnvironment(Screen1.Lit450),
                vertx instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"),
                "Unbound Variable") : vertx), Screen1.Lit2201);
        // Property writes never reuse an earlier Lit444 result. Each write calls Lit444 on the
        // handle again, and each call site carries its own Lit22xx literal as the last argument.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(vertx instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"),
                "Unbound Variable") : vertx), Screen1.Lit2202), Screen1.Lit454, Screen1.Lit455, VerticalAlignment.Top,
                Screen1.Lit220);
        // Lit528 gets Lit2101 here. The same value is written to Lit528 on hrz_YY, and on
        // Hrz_AltSCroll under group Lit2150, so changing Lit2101 affects all three.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(vertx instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"),
                "Unbound Variable") : vertx), Screen1.Lit2203), Screen1.Lit454, Screen1.Lit528, Screen1.Lit2101,
                Screen1.Lit220);
        // hrzXX is registered against vertx, and colorsHrz, hrzSpace and istasyonNameLabel are in
        // turn registered against hrzXX. It must therefore be made before those three.
        Object hrzXX = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(vertx instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"),
                "Unbound Variable") : vertx), Screen1.Lit2204),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                hrzXX instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"),
                "Unbound Variable") : hrzXX), Screen1.Lit2205);
        // Lit455 gets VerticalAlignment.Center through group Lit668. For the same property name,
        // vertx and hrz_YY get VerticalAlignment.Top.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(hrzXX instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"),
                "Unbound Variable") : hrzXX), Screen1.Lit2206), Screen1.Lit668, Screen1.Lit455,
                VerticalAlignment.Center, Screen1.Lit220);
        // colorsHrz is written three times: Lit531 and Lit326 both get Lit278, then Lit605 gets
        // the global Lit47.
        Object colorsHrz = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(hrzXX instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"),
                "Unbound Variable") : hrzXX), Screen1.Lit2207),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                colorsHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"),
                "Unbound Variable") : colorsHrz), Screen1.Lit2208);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(colorsHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"),
                "Unbound Variable") : colorsHrz), Screen1.Lit2209), Screen1.Lit668, Screen1.Lit531, Screen1.Lit278,
                Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(colorsHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"),
                "Unbound Variable") : colorsHrz), Screen1.Lit2210), Screen1.Lit668, Screen1.Lit326, Screen1.Lit278,
                Screen1.Lit220);
        // The global Lit47 is read with the null value as its default, so an unset global yields
        // the null value rather than an error. The same global feeds the label's Lit479 in the
        // matching branch below.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(colorsHrz instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2107), " is not bound in the current context"),
                "Unbound Variable") : colorsHrz), Screen1.Lit2211), Screen1.Lit668, Screen1.Lit605,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St),
                Screen1.Lit220);
        // hrzSpace gets only the Lit531 write, with the same Lit278 value as colorsHrz, and no
        // Lit326 write.
        Object hrzSpace = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(hrzXX instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"),
                "Unbound Variable") : hrzXX), Screen1.Lit2212),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                hrzSpace instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2113), " is not bound in the current context"),
                "Unbound Variable") : hrzSpace), Screen1.Lit2213);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(hrzSpace instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2113), " is not bound in the current context"),
                "Unbound Variable") : hrzSpace), Screen1.Lit2214), Screen1.Lit668, Screen1.Lit531, Screen1.Lit278,
                Screen1.Lit220);
        // Registered with the form-environment value Lit1832, while the plain handles around it
        // use Lit1827.
        Object istasyonNameLabel = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty,
                LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(hrzXX instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2103), " is not bound in the current context"),
                "Unbound Variable") : hrzXX), Screen1.Lit2215),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1832),
                istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : istasyonNameLabel), Screen1.Lit2216);
        // Writes istasyon itself, after a Package check that names it Lit2120, to property Lit473
        // with coercion type Lit474. The comparison below reads this property back, so it tests
        // the value after coercion, not the raw argument.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : istasyonNameLabel), Screen1.Lit2217), Screen1.Lit472, Screen1.Lit473,
                istasyon instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2120), " is not bound in the current context"),
                "Unbound Variable") : istasyon, Screen1.Lit474);
        // Sets the starting value of Lit476. The matching branch replaces it with Lit2126; the
        // other branch leaves Lit525 in place.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : istasyonNameLabel), Screen1.Lit2218), Screen1.Lit472, Screen1.Lit476,
                Screen1.Lit525, Screen1.Lit220);
        // yail-equal? compares the label's Lit473 value with the global Lit43, which is the null
        // value if unset. Any result other than Boolean.FALSE counts as true, as in Scheme.
        // Example: if Lit43 holds the same value that was written from istasyon, the first branch
        // runs; any other istasyon takes the else branch.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.getPropertyAndCheck(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : istasyonNameLabel), Screen1.Lit2219), Screen1.Lit472, Screen1.Lit473),
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit43, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit2220, "=") != Boolean.FALSE) {
            // In the matching branch, Lit479 takes the global Lit47, the same value colorsHrz
            // received for Lit605, so the two writes follow that global together.
            runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                    LList.list1(istasyonNameLabel instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                    "Unbound Variable") : istasyonNameLabel), Screen1.Lit2221), Screen1.Lit472, Screen1.Lit479,
                    runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Screen1.Lit220);
            runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                    LList.list1(istasyonNameLabel instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                    "Unbound Variable") : istasyonNameLabel), Screen1.Lit2222), Screen1.Lit472, Screen1.Lit476,
                    Screen1.Lit2126, Screen1.Lit220);
        } else {
            // The non-matching branch writes the fixed Lit2128 to Lit479. Each call therefore
            // applies exactly one of the two Lit479 values.
            runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                    LList.list1(istasyonNameLabel instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                    "Unbound Variable") : istasyonNameLabel), Screen1.Lit2223), Screen1.Lit472, Screen1.Lit479,
                    Screen1.Lit2128, Screen1.Lit220);
        }
        // Comes after the branch, so the label's Lit479 and Lit476 writes are done before it runs.
        // It passes the label's Lit444 result and Boolean.TRUE to method Lit481 of component
        // Lit480.
        runtime.callComponentMethod(Screen1.Lit480, Screen1.Lit481,
                LList.list2(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(istasyonNameLabel instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2117), " is not bound in the current context"),
                "Unbound Variable") : istasyonNameLabel), Screen1.Lit2224), Boolean.TRUE), Screen1.Lit2225);
        // Kept on closureEnv, the environment that owns proc$Fn426, rather than in a local. This
        // puts the handle within reach of the per-item procedure run at the end.
        closureEnv.$hrz_YY = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(vertx instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"),
                "Unbound Variable") : vertx), Screen1.Lit2226),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                closureEnv.$hrz_YY instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2227);
        // hrz_YY gets the same Lit455 value, VerticalAlignment.Top, as vertx, but through group
        // Lit668 rather than Lit454.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$hrz_YY instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2228), Screen1.Lit668, Screen1.Lit455,
                VerticalAlignment.Top, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$hrz_YY instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2229), Screen1.Lit668, Screen1.Lit528,
                Screen1.Lit2101, Screen1.Lit220);
        // Lit487 is set to Boolean.FALSE with coercion type Lit448. The same write is made on
        // hrz_Spacer, and the same Lit448 type is used for Lit2146's Lit447 below.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$hrz_YY instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2230), Screen1.Lit668, Screen1.Lit487,
                Boolean.FALSE, Screen1.Lit448);
        // hrzSpacex is registered against hrz_YY. Both its Lit531 and Lit326 get Lit231, while
        // hrz_Spacer later gets only the Lit326 write with that value.
        Object hrzSpacex = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$hrz_YY instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2231),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                hrzSpacex instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2138), " is not bound in the current context"),
                "Unbound Variable") : hrzSpacex), Screen1.Lit2232);
        // Uses Lit231 where the hrzXX row's handles use Lit278 for the same property names.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(hrzSpacex instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2138), " is not bound in the current context"),
                "Unbound Variable") : hrzSpacex), Screen1.Lit2233), Screen1.Lit668, Screen1.Lit531, Screen1.Lit231,
                Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(hrzSpacex instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2138), " is not bound in the current context"),
                "Unbound Variable") : hrzSpacex), Screen1.Lit2234), Screen1.Lit668, Screen1.Lit326, Screen1.Lit231,
                Screen1.Lit220);
        // Stored on closureEnv like hrz_YY. It is the only handle registered with the
        // form-environment value Lit2143.
        closureEnv.$Hrz_AltSCroll = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty,
                LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$hrz_YY instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2132), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_YY), Screen1.Lit2235),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit2143),
                closureEnv.$Hrz_AltSCroll instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$Hrz_AltSCroll), Screen1.Lit2236);
        // Calls method Lit443 on the named component Lit2146 rather than on a handle, passing the
        // Lit444 result for Hrz_AltSCroll. The Package check on Hrz_AltSCroll runs before the
        // call, so an unbound handle never reaches Lit2146.
        runtime.callComponentMethod(Screen1.Lit2146, Screen1.Lit443,
                LList.list1(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$Hrz_AltSCroll instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$Hrz_AltSCroll), Screen1.Lit2237)), Screen1.Lit2238);
        // Writes straight to the component name Lit2146 with setAndCoerceProperty$Ex, so no Lit444
        // call or Package check is involved. It runs only after the Lit443 call has returned.
        runtime.setAndCoerceProperty$Ex(Screen1.Lit2146, Screen1.Lit447, Boolean.FALSE, Screen1.Lit448);
        // Hrz_AltSCroll's properties go through group Lit2150 rather than Lit668 or Lit454,
        // although Lit528 still gets the shared Lit2101.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$Hrz_AltSCroll instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$Hrz_AltSCroll), Screen1.Lit2239), Screen1.Lit2150, Screen1.Lit528,
                Screen1.Lit2101, Screen1.Lit220);
        // Lit457 gets HorizontalAlignment.Left, the only horizontal alignment set in this method.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$Hrz_AltSCroll instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2144), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$Hrz_AltSCroll), Screen1.Lit2240), Screen1.Lit2150, Screen1.Lit457,
                HorizontalAlignment.Left, Screen1.Lit220);
        // The third handle stored on closureEnv. It is registered against vertx after hrz_YY, so
        // it follows hrz_YY among vertx's registrations.
        closureEnv.$hrz_Spacer = runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit437, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit438,
                LList.list3(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(vertx instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2097), " is not bound in the current context"),
                "Unbound Variable") : vertx), Screen1.Lit2241),
                runtime.lookupInCurrentFormEnvironment(Screen1.Lit1827),
                closureEnv.$hrz_Spacer instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2153), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_Spacer), Screen1.Lit2242);
        // Only Lit326 is written with Lit231; hrz_Spacer gets no Lit531 value, unlike hrzSpacex.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$hrz_Spacer instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2153), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_Spacer), Screen1.Lit2243), Screen1.Lit668, Screen1.Lit326,
                Screen1.Lit231, Screen1.Lit220);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit1604, Screen1.Lit444,
                LList.list1(closureEnv.$hrz_Spacer instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2153), " is not bound in the current context"),
                "Unbound Variable") : closureEnv.$hrz_Spacer), Screen1.Lit2244), Screen1.Lit668, Screen1.Lit487,
                Boolean.FALSE, Screen1.Lit448);
        // Finds where istasyon sits in the global list Lit128 with yail-list-index, then takes the
        // item at that position from the global list Lit125. The two globals must be parallel.
        // Example: if istasyon is the third element of Lit128, the third item of Lit125 is
        // selected, and yailForEach passes each of its elements to closureEnv.proc$Fn426. The
        // value returned by yailForEach becomes the value of this procedure.
        return runtime.yailForEach(closureEnv.proc$Fn426,
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit125,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(istasyon instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit2120), " is not bound in the current context"),
                "Unbound Variable") : istasyon,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit128, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit2268, "index in list")), Screen1.Lit2269, "select list item"));
    }

    /**
     * Kawa's one-argument match step: it records the argument and target for a later apply instead
     * of running the body here.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
        // Only selector 12, the one given to proc$Fn425, belongs to this class; other selectors go
        // to the superclass.
        if (moduleMethod.selector == 12) {
            // Stores the single argument where the runtime's later apply step reads it from.
            callContext.value1 = arg;
            callContext.proc = moduleMethod;
            // pc = 1 records that one argument value was stored in callContext.
            callContext.pc = 1;
            // Returning 0 tells Kawa the argument was accepted.
            return 0;
        }
        // Lets ModuleBody handle selectors this class does not define.
        return super.match1(moduleMethod, arg, callContext);
    }

    /**
     * Direct one-argument call path. It mirrors match1 so that both ways of invoking proc$Fn425
     * reach the same method.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg) throws Throwable {
        if (moduleMethod.selector == 12) {
            // Passes the argument on unchanged; any Package check on it happens inside
            // lambda426proc.
            return lambda426proc(arg);
        }
        // Other selectors get the superclass behaviour, as in match1.
        return super.apply1(moduleMethod, arg);
    }
}

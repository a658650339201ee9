/*
 * Builds one row of objects for a given item, as a one-argument procedure that reads three
 * captured variables. The procedure object proc$Fn504 carries selector 15, and Kawa routes a call
 * to it through match1 and apply1 into lambda505proc. That method does nothing when item equals a
 * component's current Lit88 value. Otherwise it stores a cleaned lookup value as a global, obtains
 * three new objects and attaches each under a parent, sets their properties, and finally updates
 * the components resolved from the captured variables. Every read of a captured field is checked,
 * so the fields must hold real values before the procedure runs.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.appinventor.components.common.HorizontalAlignment;
import com.google.appinventor.components.common.VerticalAlignment;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Holds the state of one closure instance. The fields $Hrz_AltSCroll, $hrz_Spacer and $hrz_YY are
 * only read here, and staticLink refers to the enclosing Screen1$frame14.
 */
public class Screen1$frame14$1frame15 extends ModuleBody {
    Object $Hrz_AltSCroll;
    Object $hrz_Spacer;
    Object $hrz_YY;
    Screen1$frame14 staticLink;
    /**
     * 4097 is Kawa's packed argument count, 1 + (1 << 12), so the procedure takes exactly one
     * argument. Selector 15 ties it to the case in apply1 and match1.
     */
    final ModuleMethod proc$Fn504 = new ModuleMethod(this, 15, Screen1.Lit792, 4097);

    /**
     * Returns Values.empty when item matches; otherwise it returns the result of the last property
     * set. Each variable read is guarded: a value that is a Package instance counts as unbound and
     * is reported through signalRuntimeError with the variable's display name instead of being
     * used.
     */
    public Object lambda505proc(Object item) throws Throwable {
        SimpleSymbol componentName;
        SimpleSymbol methodName;
        Pair args;
        Object hatlarCardlar;
        Object nameComponent;
        // yail-not-equal? compares item with property Lit88 of component Lit299. Only a
        // Boolean.FALSE result, meaning the two are equal, stops here; any other result continues.
        // The same property Lit88 is later set to item on the third new object.
        if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, runtime.getProperty$1(Screen1.Lit299, Screen1.Lit88)), Screen1.Lit2270, "=") == Boolean.FALSE) {
            return Values.empty;
        }

        // Sets property Lit93 to true on the component resolved from $hrz_YY before anything else
        // is built.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($hrz_YY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit705), " is not bound in the current context"), "Unbound Variable") : $hrz_YY), Screen1.Lit2271), Screen1.Lit671, Screen1.Lit93, Boolean.TRUE, Screen1.Lit96);
        
        // Finds item's position in global list Lit47, takes the element at that position from
        // global list Lit292, removes every "#" and stores the result as global Lit291. For
        // example, if item is third in Lit47 and the third element of Lit292 is "#1A#", the stored
        // value is "1A". The two lists must line up by index for the result to belong to item.
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit291, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit292, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2272, "index in list")), Screen1.Lit2273, "select list item"), "#", ""), Screen1.Lit2274, "replace all"));
        
        // The first new object must exist before the next call, which attaches it under the
        // component resolved from $Hrz_AltSCroll.
        Object istasyonSpace = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
        
        // Lit649 receives three arguments in this order: the parent resolved from $Hrz_AltSCroll,
        // the form value Lit667 and the new object.
        runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($Hrz_AltSCroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1264), " is not bound in the current context"), "Unbound Variable") : $Hrz_AltSCroll), Screen1.Lit2275), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2276);
        
        // Two properties are then set on that object with the same resolve-then-set pattern.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2277), Screen1.Lit671, Screen1.Lit451, Screen1.Lit80, Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(istasyonSpace instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit718), " is not bound in the current context"), "Unbound Variable") : istasyonSpace), Screen1.Lit2278), Screen1.Lit671, Screen1.Lit672, Screen1.Lit394, Screen1.Lit210);
        
        // The second object is attached under the same $Hrz_AltSCroll parent. It is then centred
        // both vertically and horizontally, so anything placed inside it sits in the middle.
        hatlarCardlar = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
        
        runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1($Hrz_AltSCroll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1264), " is not bound in the current context"), "Unbound Variable") : $Hrz_AltSCroll), Screen1.Lit2279), runtime.lookupInCurrentFormEnvironment(Screen1.Lit335), hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2280);
        
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2281), Screen1.Lit661, Screen1.Lit662, VerticalAlignment.Center, Screen1.Lit210);
        
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2282), Screen1.Lit661, Screen1.Lit727, HorizontalAlignment.Center, Screen1.Lit210);
        
        // Calls component Lit345's method Lit346 with hatlarCardlar as the first argument. The
        // procedure stored in global Lit297 is invoked with no arguments to supply the second
        // argument.
        componentName = Screen1.Lit345;
        methodName = Screen1.Lit346;
        args = LList.list1(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2283));
        // Appends the remaining call arguments to args in place
        LList.chain1(LList.chain1(LList.chain1(LList.chain4(args, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit348, Screen1.Lit383, Screen1.Lit213), Screen1.Lit348), Screen1.Lit80), Screen1.Lit80);
        // After chaining, args holds eight values: hatlarCardlar, the Lit297 result, Lit348,
        // Lit383, Lit213, Lit348, Lit80 and Lit80.
        runtime.callComponentMethod(componentName, methodName, args, Screen1.Lit2284);
        
        // The third object goes under hatlarCardlar rather than under the scroll parent, so it
        // nests inside the centred container.
        nameComponent = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
        
        runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(hatlarCardlar instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit723), " is not bound in the current context"), "Unbound Variable") : hatlarCardlar), Screen1.Lit2285), runtime.lookupInCurrentFormEnvironment(Screen1.Lit731), nameComponent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : nameComponent), Screen1.Lit2286);
        
        // Gives the third object item as its Lit88 value, the same property compared at the start.
        // The next two lines set two fixed properties on it.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(nameComponent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : nameComponent), Screen1.Lit2287), Screen1.Lit695, Screen1.Lit88, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit187), " is not bound in the current context"), "Unbound Variable") : item, Screen1.Lit90);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(nameComponent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : nameComponent), Screen1.Lit2288), Screen1.Lit695, Screen1.Lit212, Screen1.Lit213, Screen1.Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(nameComponent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : nameComponent), Screen1.Lit2289), Screen1.Lit695, Screen1.Lit697, Screen1.Lit351, Screen1.Lit210);
        
        // Calls Lit700's method Lit701 with the third object and true.
        runtime.callComponentMethod(Screen1.Lit700, Screen1.Lit701, LList.list2(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(nameComponent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit732), " is not bound in the current context"), "Unbound Variable") : nameComponent), Screen1.Lit2290), Boolean.TRUE), Screen1.Lit2291);
        
        // The last step sets Lit93 to true on the component resolved from $hrz_Spacer, and its
        // result is what the procedure returns.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(this.$hrz_Spacer instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1269), " is not bound in the current context"), "Unbound Variable") : this.$hrz_Spacer), Screen1.Lit2292), Screen1.Lit671, Screen1.Lit93, Boolean.TRUE, Screen1.Lit96);
    }

    @Override
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        // Only selector 15, the one given to proc$Fn504, is handled here; any other selector falls
        // through to ModuleBody.
        switch (proc.selector) {
            case 15:
                return lambda505proc(arg1);

            default:
                return super.apply1(proc, arg1);
        }
    }

    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        // Stores the single argument and the procedure in the call context, sets pc to 1 and
        // returns 0 to report a match. The later apply step then reads value1 back and passes it
        // to lambda505proc.
        switch (proc.selector) {
            case 15:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }
}

/*
 * Builds one row of components for a list item and files that row's name component into a
 * form-wide list. It puts the row under the container held in $HrzX, adds a further component
 * under $istasyonNameVert, and sets the form globals Lit291 and Lit286 along the way.
 * lambda889proc does the work and is reached through proc: Kawa calls match1, which stores the
 * argument, and then apply1, which sends selector 26 to lambda889proc. Both Object fields are read
 * on every call, so they must be assigned before proc runs. lambda888proc is a separate static
 * one-argument call on Lit1088 and shares no state with the frame.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import static com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni.Screen1.*;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame24 extends ModuleBody {
    /**
     * Container that the first and last new components of each call are placed under; a
     * java.lang.Package value here raises the unbound-variable error.
     */
    Object $HrzX;
    /**
     * Callable handle for lambda889proc, bound to selector 26 in the constructor.
     */
    final ModuleMethod proc;
    /**
     * Container for the $HatHrzs component created in each call; it is read the same way as $HrzX.
     */
    Object $istasyonNameVert;

    /**
     * Calls Lit1088/Lit186 with the single item as its argument list and returns that call's
     * result unchanged.
     */
    public static Object lambda888proc(Object $item) throws Throwable {
        return runtime.callComponentMethod(Lit1088, Lit186, LList.list1($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit187), " is not bound in the current context"), "Unbound Variable") : $item), Lit3779);
    }

    // Creates the row of components for one item and registers its name label.
    public Object lambda889proc(Object $item) throws Throwable {
        // Each new component comes from a no-argument Lit1088/Lit648 call and is then handed to
        // Lit649 with a Lit654 result for its container and a form entry. $HatHorizonts has to go
        // through this first, because the next two components use it as their container.
        Object $HatHorizonts = runtime.callComponentMethod(Lit1088, Lit648, LList.Empty, LList.Empty);
        // A java.lang.Package operand is treated as an unbound variable: signalRuntimeError raises
        // "Unbound Variable" with the variable's display name and the value is never used. Here
        // $HatHorizonts is placed under $HrzX.
        runtime.callComponentMethod(Lit1088, Lit649, LList.list3(runtime.callComponentMethod(Lit1088, Lit654, LList.list1(this.$HrzX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3743), " is not bound in the current context"), "Unbound Variable") : this.$HrzX), Lit3807), runtime.lookupInCurrentFormEnvironment(Lit1094), $HatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3625), " is not bound in the current context"), "Unbound Variable") : $HatHorizonts), Lit3808);
        Object $HatHorizontSpace1 = runtime.callComponentMethod(Lit1088, Lit648, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Lit1088, Lit649, LList.list3(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3625), " is not bound in the current context"), "Unbound Variable") : $HatHorizonts), Lit3809), runtime.lookupInCurrentFormEnvironment(Lit1094), $HatHorizontSpace1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3748), " is not bound in the current context"), "Unbound Variable") : $HatHorizontSpace1), Lit3810);
        // Sets the Lit671 property Lit672 on the first spacer to Lit386, the same setting the last
        // spacer gets at the end.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatHorizontSpace1 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3748), " is not bound in the current context"), "Unbound Variable") : $HatHorizontSpace1), Lit3811), Lit671, Lit672, Lit386, Lit210);
        Object $HatNames = runtime.callComponentMethod(Lit1088, Lit648, LList.Empty, LList.Empty);
        // $HatNames also goes under $HatHorizonts, but with form entry Lit691 where the other
        // components use Lit1094.
        runtime.callComponentMethod(Lit1088, Lit649, LList.list3(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3625), " is not bound in the current context"), "Unbound Variable") : $HatHorizonts), Lit3812), runtime.lookupInCurrentFormEnvironment(Lit691), $HatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1104), " is not bound in the current context"), "Unbound Variable") : $HatNames), Lit3813);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1104), " is not bound in the current context"), "Unbound Variable") : $HatNames), Lit3814), Lit695, Lit212, Lit213, Lit210);
        // Lit88 receives $item as it arrived, before the ")" removal below. For "A (B)" this
        // property keeps "A (B)".
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1104), " is not bound in the current context"), "Unbound Variable") : $HatNames), Lit3815), Lit695, Lit88, $item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit187), " is not bound in the current context"), "Unbound Variable") : $item, Lit90);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1104), " is not bound in the current context"), "Unbound Variable") : $HatNames), Lit3816), Lit695, Lit1109, Boolean.TRUE, Lit96);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1104), " is not bound in the current context"), "Unbound Variable") : $HatNames), Lit3817), Lit695, Lit697, Lit1098, Lit210);
        // Both tests must pass: $item must sit at the position Lit52 in global Lit47, and it must
        // contain "(". Otherwise $item stays as it is.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit187), " is not bound in the current context"), "Unbound Variable") : $item, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit47, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit3818, "index in list"), Lit52), Lit3819, "=") != Boolean.FALSE && runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit187), " is not bound in the current context"), "Unbound Variable") : $item, "("), Lit3820, "string contains") != Boolean.FALSE) {
            // Removes every ")" from $item, so "A (B)" becomes "A (B". The new value affects only
            // the lookup on the next statement.
            $item = runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit187), " is not bound in the current context"), "Unbound Variable") : $item, ")", ""), Lit3821, "replace all");
        }
        // YAIL list positions are 1-based. The position of $item in Lit47 picks the entry at the
        // same position in Lit292, and every "#" is then removed before the result is stored in
        // global Lit291, so "#12" is stored as "12". If $item was stripped above, the stripped
        // text is what gets searched for in Lit47.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit291, runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit292, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit187), " is not bound in the current context"), "Unbound Variable") : $item, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit47, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit3822, "index in list")), Lit3823, "select list item"), "#", ""), Lit3824, "replace all"));
        // Calls the procedure held in global Lit297 with no arguments. It is called again on the
        // next statement, so $HatNames and $HatHorizonts each get the result of their own call for
        // Lit208.
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1104), " is not bound in the current context"), "Unbound Variable") : $HatNames), Lit3825), Lit695, Lit208, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit210);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatHorizonts instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3625), " is not bound in the current context"), "Unbound Variable") : $HatHorizonts), Lit3826), Lit671, Lit208, Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit210);
        // Passes $HatNames and true to method Lit701 of Lit700.
        runtime.callComponentMethod(Lit700, Lit701, LList.list2(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1104), " is not bound in the current context"), "Unbound Variable") : $HatNames), Lit3827), Boolean.TRUE), Lit3828);
        // Appends $HatNames to global list Lit286 on every call with no duplicate check, so
        // handling the same item twice adds two entries.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit286, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatNames instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1104), " is not bound in the current context"), "Unbound Variable") : $HatNames), Lit3829)), Lit3830, "add items to list");
        Object $HatHrzs = runtime.callComponentMethod(Lit1088, Lit648, LList.Empty, LList.Empty);
        // Unlike the earlier components, $HatHrzs goes under $istasyonNameVert rather than
        // $HatHorizonts.
        runtime.callComponentMethod(Lit1088, Lit649, LList.list3(runtime.callComponentMethod(Lit1088, Lit654, LList.list1(this.$istasyonNameVert instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3713), " is not bound in the current context"), "Unbound Variable") : this.$istasyonNameVert), Lit3831), runtime.lookupInCurrentFormEnvironment(Lit1094), $HatHrzs instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3771), " is not bound in the current context"), "Unbound Variable") : $HatHrzs), Lit3832);
        runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatHrzs instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3771), " is not bound in the current context"), "Unbound Variable") : $HatHrzs), Lit3833), Lit671, Lit672, Lit674, Lit210);
        Object $HatHorizontSpace2 = runtime.callComponentMethod(Lit1088, Lit648, LList.Empty, LList.Empty);
        // $HatHorizontSpace2 goes under $HrzX after $HatHorizonts has been added there in the same
        // call.
        runtime.callComponentMethod(Lit1088, Lit649, LList.list3(runtime.callComponentMethod(Lit1088, Lit654, LList.list1(this.$HrzX instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit3743), " is not bound in the current context"), "Unbound Variable") : this.$HrzX), Lit3834), runtime.lookupInCurrentFormEnvironment(Lit1094), $HatHorizontSpace2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1095), " is not bound in the current context"), "Unbound Variable") : $HatHorizontSpace2), Lit3835);
        // The procedure returns the result of this last property set.
        return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(Lit1088, Lit654, LList.list1($HatHorizontSpace2 instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit1095), " is not bound in the current context"), "Unbound Variable") : $HatHorizontSpace2), Lit3836), Lit671, Lit672, Lit386, Lit210);
    }

    /**
     * Selector 26 is the only case handled here; every other selector falls through to ModuleBody.
     */
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        if (moduleMethod.selector == 26) {
            return lambda889proc(arg1);
        }
        return super.apply1(moduleMethod, arg1);
    }

    /**
     * Returning 0 signals a match for selector 26. The argument is kept in value1 for the apply1
     * call that follows.
     */
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        if (moduleMethod.selector == 26) {
            callContext.value1 = arg1;
            callContext.proc = moduleMethod;
            // pc 1 marks the one-argument entry, so the call goes through apply1.
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, arg1, callContext);
    }

    public Screen1$frame24() {
        // Selector 26 has to match the constant tested in apply1 and match1, or the call reaches
        // ModuleBody instead of lambda889proc.
        this.proc = new ModuleMethod(this, 26, Lit792, 4097);
    }
}

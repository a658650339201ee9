/*
 * Builds a nested tree of runtime components for one `$istasyon` argument, then runs a per-item
 * procedure over a list chosen by that argument. `lambda508proc` is reached as a one-argument
 * procedure through `proc$Fn507`: `match1` and `apply1` route selector 18 to it. For each child it
 * gets a fresh handle from a `Lit648` call with empty argument lists. It then attaches the handle
 * to an earlier one with a `Lit649` call and sets properties on the reference that `Lit654`
 * resolves. Three of the handles live in a `Screen1$frame16$1frame17` environment whose static
 * link is this frame, so the final loop's procedure can reach them.
 */
package com.belmevia.kayipkayik.Qbb_MAPAS_JW_Yeni;

import com.google.appinventor.components.common.HorizontalAlignment;
import com.google.appinventor.components.common.VerticalAlignment;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame16 extends ModuleBody {
   /**
    * Read on every call of `lambda508proc`. Its `Lit654` reference is the parent under which
    * `$vertx` is attached. If it holds a `Package`, the unbound-variable error for `Lit1223` is
    * raised after `$vertx` has already been obtained, but before anything is attached.
    */
   Object $Hat_istasyonNames;
   /**
    * Procedure object wrapping this frame with selector 18. It is how callers reach
    * `lambda508proc`, since `match1` and `apply1` test for that selector.
    */
   final ModuleMethod proc$Fn507;

   public Screen1$frame16() {
      // The selector 18 given here must match the value checked in `match1` and `apply1`; changing
      // one without the others breaks dispatch.
      this.proc$Fn507 = new ModuleMethod(this, 18, Screen1.Lit792, 4097);
   }

   /**
    * Builds the tree top-down, always creating and attaching a parent before any child is attached
    * to it, so each `Lit654` lookup of a parent refers to an attached handle. It ends by looping
    * over the item of global `Lit75` whose position equals the position of `$istasyon` in global
    * `Lit287`. For example, if `$istasyon` is the second element of `Lit287`, the index is 2 and
    * the second item of `Lit75` is iterated (YAIL lists count from 1). It returns whatever
    * `yailForEach` returns.
    */
   public Object lambda508proc(Object $istasyon) throws Throwable {
      // A fresh environment per call, so the handles stored in it belong to this invocation only
      // and are not shared between calls.
      Screen1$frame16$1frame17 closureEnv = new Screen1$frame16$1frame17();
      // The static link must be set before the environment's procedure can run, since it is that
      // procedure's only route back to this frame.
      closureEnv.staticLink = this;
      // Root handle of the tree. It stays in a local because the loop procedure never needs it.
      Object $vertx = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      // Each handle is guarded the same way: a value that is a `Package` is treated as unbound and
      // turned into a runtime error naming the variable. Any other value passes through unchanged.
      // Here `$vertx` is attached under `$Hat_istasyonNames`'s reference, with `Lit306` looked up
      // in the form environment as the middle item.
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(this.$Hat_istasyonNames instanceof Package) ? this.$Hat_istasyonNames : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1223), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2311), runtime.lookupInCurrentFormEnvironment(Screen1.Lit306), !($vertx instanceof Package) ? $vertx : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit658), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2312);
      // Every property set resolves the reference again through `Lit654` instead of reusing an
      // earlier result. The two resolutions for `$vertx` are therefore independent calls.
      Object vertxRef1 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($vertx instanceof Package) ? $vertx : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit658), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2313);
      // Vertical alignment `Top` is passed as a library constant. The last argument, `Lit210`, is
      // the type the value is coerced to.
      runtime.setAndCoercePropertyAndCheck$Ex(vertxRef1, Screen1.Lit661, Screen1.Lit662, VerticalAlignment.Top, Screen1.Lit210);
      Object vertxRef2 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($vertx instanceof Package) ? $vertx : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit658), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2314);
      // The same `Lit664`/`Lit665` pair is later applied to `$hrz_YY` and `$Hrz_AltSCroll`, though
      // under `Lit708` for the latter.
      runtime.setAndCoercePropertyAndCheck$Ex(vertxRef2, Screen1.Lit661, Screen1.Lit664, Screen1.Lit665, Screen1.Lit210);
      // First child of `$vertx`. `$ColorsHrz`, `$Hrz_space` and `$istasyonNameLabel` are attached
      // under it, in that order.
      Object $hrz_XX = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($vertx instanceof Package) ? $vertx : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit658), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2315), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), !($hrz_XX instanceof Package) ? $hrz_XX : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit676), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2316);
      Object hrzXXRef = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($hrz_XX instanceof Package) ? $hrz_XX : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit676), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2317);
      // Unlike `$vertx` and `$hrz_YY`, this handle is aligned to `Center` rather than `Top`.
      runtime.setAndCoercePropertyAndCheck$Ex(hrzXXRef, Screen1.Lit671, Screen1.Lit662, VerticalAlignment.Center, Screen1.Lit210);
      // Attached under `$hrz_XX`, using the same `Lit667` form lookup as the other plain
      // containers here.
      Object $ColorsHrz = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($hrz_XX instanceof Package) ? $hrz_XX : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit676), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2318), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), !($ColorsHrz instanceof Package) ? $ColorsHrz : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit680), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2319);
      Object colorsRef1 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($ColorsHrz instanceof Package) ? $ColorsHrz : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit680), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2320);
      // `Lit672` and `Lit451` below both receive `Lit394`, so the two properties end up with equal
      // values.
      runtime.setAndCoercePropertyAndCheck$Ex(colorsRef1, Screen1.Lit671, Screen1.Lit672, Screen1.Lit394, Screen1.Lit210);
      Object colorsRef2 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($ColorsHrz instanceof Package) ? $ColorsHrz : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit680), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2321);
      runtime.setAndCoercePropertyAndCheck$Ex(colorsRef2, Screen1.Lit671, Screen1.Lit451, Screen1.Lit394, Screen1.Lit210);
      Object colorsRef3 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($ColorsHrz instanceof Package) ? $ColorsHrz : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit680), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2322);
      // The value comes from global `Lit13`. If that global is not defined, the null value is
      // passed instead, and the coercion to `Lit210` then decides the outcome.
      runtime.setAndCoercePropertyAndCheck$Ex(colorsRef3, Screen1.Lit671, Screen1.Lit208, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit210);
      // Sibling of `$ColorsHrz` under `$hrz_XX`. Only `Lit672` is set, with the same `Lit394`
      // value used on `$ColorsHrz`.
      Object $Hrz_space = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($hrz_XX instanceof Package) ? $hrz_XX : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit676), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2323), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), !($Hrz_space instanceof Package) ? $Hrz_space : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit687), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2324);
      Object spaceRef = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($Hrz_space instanceof Package) ? $Hrz_space : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit687), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2325);
      runtime.setAndCoercePropertyAndCheck$Ex(spaceRef, Screen1.Lit671, Screen1.Lit672, Screen1.Lit394, Screen1.Lit210);
      // Attached under `$hrz_XX` with `Lit691` rather than `Lit667` as the form lookup. Its
      // properties use `Lit695` where the containers use `Lit671`.
      Object $istasyonNameLabel = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($hrz_XX instanceof Package) ? $hrz_XX : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit676), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2326), runtime.lookupInCurrentFormEnvironment(Screen1.Lit691), !($istasyonNameLabel instanceof Package) ? $istasyonNameLabel : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit692), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2327);
      Object labelRef1 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit692), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2328);
      // The guard is written inverted here (`Package` yields the error, otherwise the argument),
      // but it behaves the same as the others. The `$istasyon` argument is stored as property
      // `Lit88`, coerced to `Lit90`.
      runtime.setAndCoercePropertyAndCheck$Ex(labelRef1, Screen1.Lit695, Screen1.Lit88, $istasyon instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1245), " is not bound in the current context"), "Unbound Variable") : $istasyon, Screen1.Lit90);
      Object labelRef2 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit692), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2329);
      // Default value for `Lit697`. It survives only on the not-equal branch below.
      runtime.setAndCoercePropertyAndCheck$Ex(labelRef2, Screen1.Lit695, Screen1.Lit697, Screen1.Lit698, Screen1.Lit210);
      // Reads `Lit88` back instead of reusing `$istasyon`, so the comparison sees the value after
      // the coercion to `Lit90`.
      Object labelText = runtime.getPropertyAndCheck(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit692), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2330), Screen1.Lit695, Screen1.Lit88);
      // YAIL equality against global `Lit10`, with the null value used if that global is
      // undefined. A `Boolean.FALSE` result selects the first branch, so that branch is the
      // not-equal case.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(labelText, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit10, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2331, "=") == Boolean.FALSE) {
         Object labelRef3 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit692), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2334);
         // Not equal: only `Lit212` changes, to `Lit2250`, and `Lit697` keeps `Lit698`.
         runtime.setAndCoercePropertyAndCheck$Ex(labelRef3, Screen1.Lit695, Screen1.Lit212, Screen1.Lit2250, Screen1.Lit210);
      } else {
         // Equal: `Lit212` becomes `Lit2247`.
         Object labelRef4 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit692), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2332);
         runtime.setAndCoercePropertyAndCheck$Ex(labelRef4, Screen1.Lit695, Screen1.Lit212, Screen1.Lit2247, Screen1.Lit210);
         Object labelRef5 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit692), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2333);
         // Overrides the `Lit698` set earlier, so on this branch `Lit697` ends as `Lit2220`.
         runtime.setAndCoercePropertyAndCheck$Ex(labelRef5, Screen1.Lit695, Screen1.Lit697, Screen1.Lit2220, Screen1.Lit210);
      }

      // Runs after both branches, so the `Lit700` component's `Lit701` method receives the
      // `$istasyonNameLabel` reference and `TRUE` whatever the comparison gave.
      runtime.callComponentMethod(Screen1.Lit700, Screen1.Lit701, LList.list2(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($istasyonNameLabel instanceof Package) ? $istasyonNameLabel : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit692), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2335), Boolean.TRUE), Screen1.Lit2336);
      // Stored in the environment rather than a local because the loop procedure is run with that
      // environment.
      closureEnv.$hrz_YY = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      // Attached under `$vertx`, not `$hrz_XX`, making it the second child of the root after
      // `$hrz_XX`.
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($vertx instanceof Package) ? $vertx : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit658), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2337), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), !(closureEnv.$hrz_YY instanceof Package) ? closureEnv.$hrz_YY : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit705), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2338);
      Object hrzYYRef1 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$hrz_YY instanceof Package) ? closureEnv.$hrz_YY : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit705), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2339);
      runtime.setAndCoercePropertyAndCheck$Ex(hrzYYRef1, Screen1.Lit671, Screen1.Lit662, VerticalAlignment.Top, Screen1.Lit210);
      Object hrzYYRef2 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$hrz_YY instanceof Package) ? closureEnv.$hrz_YY : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit705), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2340);
      runtime.setAndCoercePropertyAndCheck$Ex(hrzYYRef2, Screen1.Lit671, Screen1.Lit664, Screen1.Lit665, Screen1.Lit210);
      Object hrzYYRef3 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$hrz_YY instanceof Package) ? closureEnv.$hrz_YY : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit705), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2341);
      // `Lit93` is set to `FALSE` with `Lit96` as the coercion type, not `Lit210`. `$hrz_Spacer`
      // receives the same setting.
      runtime.setAndCoercePropertyAndCheck$Ex(hrzYYRef3, Screen1.Lit671, Screen1.Lit93, Boolean.FALSE, Screen1.Lit96);
      // Local-only child of `$hrz_YY`. Both of its properties receive `Lit348`.
      Object $Hrz_spacex = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$hrz_YY instanceof Package) ? closureEnv.$hrz_YY : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit705), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2342), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), !($Hrz_spacex instanceof Package) ? $Hrz_spacex : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit668), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2343);
      Object spacexRef1 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($Hrz_spacex instanceof Package) ? $Hrz_spacex : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit668), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2344);
      runtime.setAndCoercePropertyAndCheck$Ex(spacexRef1, Screen1.Lit671, Screen1.Lit672, Screen1.Lit348, Screen1.Lit210);
      Object spacexRef2 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($Hrz_spacex instanceof Package) ? $Hrz_spacex : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit668), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2345);
      runtime.setAndCoercePropertyAndCheck$Ex(spacexRef2, Screen1.Lit671, Screen1.Lit451, Screen1.Lit348, Screen1.Lit210);
      // Kept in the environment. It is attached under `$hrz_YY` after `$Hrz_spacex`, with `Lit305`
      // as the form lookup, and its properties are set under `Lit708`.
      closureEnv.$Hrz_AltSCroll = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$hrz_YY instanceof Package) ? closureEnv.$hrz_YY : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit705), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2346), runtime.lookupInCurrentFormEnvironment(Screen1.Lit305), !(closureEnv.$Hrz_AltSCroll instanceof Package) ? closureEnv.$Hrz_AltSCroll : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1264), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2347);
      Object altScrollRef1 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$Hrz_AltSCroll instanceof Package) ? closureEnv.$Hrz_AltSCroll : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1264), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2348);
      runtime.setAndCoercePropertyAndCheck$Ex(altScrollRef1, Screen1.Lit708, Screen1.Lit664, Screen1.Lit665, Screen1.Lit210);
      Object altScrollRef2 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$Hrz_AltSCroll instanceof Package) ? closureEnv.$Hrz_AltSCroll : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1264), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2349);
      // Horizontal alignment `Left`. This is the only horizontal alignment set in this method.
      runtime.setAndCoercePropertyAndCheck$Ex(altScrollRef2, Screen1.Lit708, Screen1.Lit727, HorizontalAlignment.Left, Screen1.Lit210);
      // Kept in the environment and attached under `$vertx` as its third child, after `$hrz_XX`
      // and `$hrz_YY`.
      closureEnv.$hrz_Spacer = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit648, LList.Empty, LList.Empty);
      runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit649, LList.list3(runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!($vertx instanceof Package) ? $vertx : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit658), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2350), runtime.lookupInCurrentFormEnvironment(Screen1.Lit667), !(closureEnv.$hrz_Spacer instanceof Package) ? closureEnv.$hrz_Spacer : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1269), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2351);
      Object spacerRef1 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$hrz_Spacer instanceof Package) ? closureEnv.$hrz_Spacer : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1269), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2352);
      // Only `Lit451` is given `Lit348` here. `Lit672` is left unset, unlike on `$Hrz_spacex`.
      runtime.setAndCoercePropertyAndCheck$Ex(spacerRef1, Screen1.Lit671, Screen1.Lit451, Screen1.Lit348, Screen1.Lit210);
      Object spacerRef2 = runtime.callComponentMethod(Screen1.Lit647, Screen1.Lit654, LList.list1(!(closureEnv.$hrz_Spacer instanceof Package) ? closureEnv.$hrz_Spacer : runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1269), " is not bound in the current context"), "Unbound Variable")), Screen1.Lit2353);
      runtime.setAndCoercePropertyAndCheck$Ex(spacerRef2, Screen1.Lit671, Screen1.Lit93, Boolean.FALSE, Screen1.Lit96);
      // The loop body is the closure's procedure, so every container it adds children to must
      // already be stored in closureEnv before this point; the containers kept only in locals
      // cannot be reached from inside the loop.
      // Runs the closure's procedure for every item stored for this station's index
      return runtime.yailForEach(closureEnv.proc$Fn508, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit75, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2($istasyon instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1245), " is not bound in the current context"), "Unbound Variable") : $istasyon, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit287, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit2377, "index in list")), Screen1.Lit2378, "select list item"));
   }

   /**
    * Called before `apply1` to check that the argument is acceptable for the procedure.
    */
   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // Selector 18 is the one given to `proc$Fn507`. Any other selector is passed to
      // `ModuleBody`'s default handling.
      if (proc.selector == 18) {
         context.value1 = value1;
         context.proc = proc;
         // The call context keeps the argument and procedure for the later apply step. A return of
         // 0 reports the match.
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value1, context);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // Selector 18 goes to `lambda508proc` with the single argument. Other selectors fall through
      // to `ModuleBody`.
      return method.selector == 18 ? this.lambda508proc(arg) : super.apply1(method, arg);
   }
}

/*
 * Routes each call on a Screen1 ModuleMethod to the screen's Java code. It chooses the branch by
 * the selector the method was created with and by how many arguments the call carries, through
 * apply0, apply1 or apply2. Every branch acts on the one screen held in $main, and a selector that
 * a switch lacks falls to ModuleBody's method of the same arity.
 */
package com.belmevia.kayipkayik.Qbb_Map;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;

/**
 * Dispatches the ModuleMethods of Screen1's own procedures, thunks, foreach bodies and event
 * handlers by selector to the screen in $main.
 */
public class Screen1$frame extends ModuleBody {
    final Screen1 $main;

    Screen1$frame(Screen1 main) {
        this.$main = main;
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 23:
                return $main.SehirleriGoster(true);
            // Selectors 24, 27, 30, 33, 36, 39, 41, 43, 45 and 47 are thunks that run nothing.
            // Each returns the ModuleMethod that $define binds in a non-REPL run; for example 24
            // returns lambda$Fn3, whose selector 25 runs SehirleriGoster(false).
            case 24:
                return $main.lambda$Fn3;
            case 25:
                return $main.SehirleriGoster(false);
            case 26:
                return $main.HatlariGoster(true);
            case 27:
                return $main.lambda$Fn6;
            case 28:
                return $main.HatlariGoster(false);
            case 29:
                return $main.IstasyonlariGoster(true);
            case 30:
                return $main.lambda$Fn9;
            case 31:
                return $main.IstasyonlariGoster(false);
            case 32:
                return $main.IstasyonNoktalari(true);
            case 33:
                return $main.lambda$Fn12;
            case 34:
                return $main.IstasyonNoktalari(false);
            case 36:
                return $main.lambda$Fn15;
            // p$KartRengi and p$SeciliKartRengi return constants without calling the screen.
            case 38:
                return Screen1.Lit3601;
            case 39:
                return $main.lambda$Fn16;
            case 40:
                return Screen1.Lit3602;
            case 41:
                return $main.lambda$Fn18;
            case 42:
                return $main.HexRengi();
            case 43:
                return $main.lambda$Fn20;
            case 45:
                return $main.lambda$Fn22;
            case 47:
                return $main.lambda$Fn24;
            case 53:
                return $main.Screen1$Initialize();
            default:
                return super.apply0(method);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        switch (method.selector) {
            // The single argument is a city index (44), a line name (46), one UsedIDs item (48 to
            // 52) or the clicked component (54).
            case 44:
                return $main.SehirSec(arg);
            case 46:
                return $main.HatSec(arg);
            case 48:
                return Screen1$frame0.lambda220proc(arg);
            case 49:
                return Screen1$frame1.lambda224proc(arg);
            case 50:
                return Screen1$frame6.lambda392proc(arg);
            case 51:
                return Screen1$frame7.lambda396proc(arg);
            case 52:
                return $main.lambda442proc(arg);
            case 54:
                return $main.Maps1$ClickContainer(arg);
            default:
                return super.apply1(method, arg);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            // Both Sirala copies share one body, and only the flag tells the REPL copy from the
            // other.
            case 35:
                return $main.Sirala(true, arg1, arg2);
            case 37:
                return $main.Sirala(false, arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }
}

package co.jalnorel.asyncprocedure;

import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.errors.IllegalArgumentError;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.lists.LList;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;

import java.lang.reflect.Field;
import java.util.Iterator;

import kawa.standard.Scheme;

/**
 * App Inventor component that calls procedures of the current screen
 * by name, either directly, on a separate thread, or after a delay.
 */
@DesignerComponent(version = 1,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "aiwebres/icon.png")
@SimpleObject(external = true)
public class AsyncProc extends AndroidNonvisibleComponent {

  private static final String LOG_TAG =
      AsyncProc.class.getSimpleName();


  /**
   * Creates a new AsyncProc component.
   *
   * @param form  the form the component is placed in
   */
  public AsyncProc(Form form) {
    super(form);
  }

  /**
   * Calls the procedure and returns its result.
   *
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   * @return The return value of the procedure
   */
  @SimpleFunction(description = "Calls the procedure in the current screen"
      + " with the given name.")
  public Object Call(final String procedureName) {
    // A null arguments list makes doCall call the procedure with no arguments.
    return doCall("Call", procedureName, null);
  }

  /**
   * Calls the procedure with a list of arguments and returns its result.
   *
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   * @param arguments     list of arguments to be passed to the procedure call
   * @return The return value of the procedure
   */
  @SimpleFunction(description = "Calls the procedure in the current screen"
      + " with a list of arguments.")
  public Object CallWithArgs(final String procedureName,
                             final YailList arguments) {
    return doCall("CallWithArgs", procedureName, arguments);
  }

  /**
   * Calls the procedure asynchronously.
   *
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   */
  @SimpleFunction(description = "Calls the procedure in the current screen"
      + " on a thread separate from the UI thread.")
  public void CallAsynchronous(final String procedureName) {
    AsynchUtil.runAsynchronously(new Runnable() {
        public void run() {
          // The procedure itself runs on the worker thread. Only the completion event is sent back
          // to the UI thread.
          final Object result = doCallReported("CallAsynchronous",
                                               procedureName, null);
          form.runOnUiThread(new Runnable() {
              public void run() {
                // No arguments were passed, so the event reports an empty list rather than null.
                CallFinishedWithResult(procedureName,
                                       YailList.makeEmptyList(),
                                       result);
              }
            });
        }
      });
  }

  /**
   * Calls the procedure asynchronously with a list of arguments.
   *
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   * @param arguments     list of arguments to be passed to the procedure call
   */
  @SimpleFunction(description = "Calls the procedure in the current screen"
      + " on a thread separate from the UI thread with the given list"
      + " of arguments.")
  public void CallAsynchronousWithArgs(final String procedureName,
                                       final YailList arguments) {
    AsynchUtil.runAsynchronously(new Runnable() {
        public void run() {
          // The procedure runs on the worker thread. The same arguments list is then echoed in the
          // completion event.
          final Object result = doCallReported("CallAsynchronousWithArgs",
                                               procedureName, arguments);
          form.runOnUiThread(new Runnable() {
              public void run() {
                CallFinishedWithResult(procedureName,
                                       arguments,
                                       result);
              }
            });
        }
      });
  }

  /**
   * Waits delay millisections on a seperate thread, then runs the call on the UI
   * thread.
   *
   * @param delay         time to wait in milliseconds
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   */
  @SimpleFunction(description = "Calls the procedure on the UI thread after"
      + " waiting delay milliseconds on a separate thread.")
  public void CallAfterDelay(final int delay,
                             final String procedureName) {
    AsynchUtil.runAsynchronously(new Runnable() {
        public void run() {
          try {
            // Only the wait happens off the UI thread. The procedure below runs on the UI thread.
            Thread.sleep(delay);
          } catch (InterruptedException exc) {
            // If the sleep is interrupted, the worker stops here, and neither the call nor the
            // completion event happens.
            throw new RuntimeException(exc);
          }
          form.runOnUiThread(new Runnable() {
              public void run() {
                // The call and the event run in the same UI task, so the event always sees this
                // call's result.
                Object result = doCallReported("CallAfterDelay",
                                               procedureName, null);
                CallFinishedWithResult(procedureName,
                                       YailList.makeEmptyList(),
                                       result);
              }
            });
        }
      });
  }

  /**
   * Waits delay millisections on a seperate thread, then runs the call on the UI
   * thread.
   *
   * @param delay         time to wait in milliseconds
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   * @param arguments     list of arguments to be passed to the procedure call
   */
  @SimpleFunction(description = "Calls the procedure on the UI thread with"
      + " the given arguments after waiting delay milliseconds"
      + " on a separate thread.")
  public void CallAfterDelayWithArgs(final int delay,
                                     final String procedureName,
                                     final YailList arguments) {
    AsynchUtil.runAsynchronously(new Runnable() {
        public void run() {
          try {
            // Only the wait happens off the UI thread. The procedure below runs on the UI thread.
            Thread.sleep(delay);
          } catch (InterruptedException exc) {
            // If the sleep is interrupted, the worker stops here, and neither the call nor the
            // completion event happens.
            throw new RuntimeException(exc);
          }
          form.runOnUiThread(new Runnable() {
              public void run() {
                Object result = doCallReported("CallAfterDelayWithArgs",
                                               procedureName, arguments);
                CallFinishedWithResult(procedureName,
                                       arguments,
                                       result);
              }
            });
        }
      });
  }

  /**
   * After an asyncronous call finishes, raise this event.
   */
  @SimpleEvent(description = "After an asynchronous procedure call,"
      + " this event is run with the results of the invocation.")
  public void CallFinishedWithResult(String procedureName,
                                     YailList arguments,
                                     Object result) {
    // This event is raised only by the asynchronous and delayed calls. Call and CallWithArgs
    // return their result directly and do not raise it.
    EventDispatcher.dispatchEvent(this, "CallFinishedWithResult",
                                  procedureName,
                                  arguments,
                                  result);
  }

  /**
   * Look for the named procedure in the Repl, and if found, return the
   * compiled and closed procedure. Return null if no procedure found.
   *
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   * @return The closed procedure
   */
  private ProcedureN lookupProcedureInRepl(String procedureName) {
    final Scheme lang = Scheme.getInstance();

    try {
      // The bare name is joined into a Scheme expression and evaluated in the REPL's global
      // environment, after the runtime module has been loaded.
      final Object result = lang.eval("(begin (require <com.google.youngandroid.runtime>)(get-var p$"
          + procedureName + "))");
      // Anything other than a ProcedureN, including a plain global variable of the same name, is
      // logged and treated as not found.
      if (result instanceof ProcedureN) {
        return (ProcedureN) result;
      }

      Log.e(LOG_TAG, "Wanted a procedure, but got a "
          + (result == null ? "null" : result.getClass().toString()));
    } catch (Throwable t) {
      t.printStackTrace();
    }

    return null;
  }

  /**
   * Look for the named procedure in the current screen environment, and if
   * found, return the compiled and closed procedure. Return null if no
   * procedure found.
   *
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   * @return The closed procedure
   */
  private ProcedureN lookupProcedureInForm(String procedureName) {
    try {
      // The global definitions are read by reflection from a public field of the form's class. If
      // the field is absent, the exception is caught and null is returned.
      final Field globalVarEnvironment = form.getClass()
          .getField("global$Mnvars$Mnto$Mncreate");
      final LList globalVars = (LList) globalVarEnvironment.get(form);

      // Screen procedures are stored under their name with a p$ prefix, so callers pass the bare
      // name.
      final Symbol procSym = new SimpleSymbol("p$" + procedureName);
      Object result = null;

      for (final Object listItem : globalVars) {
        // Empty entries in the definition list are not pairs and would fail the cast below.
        if (LList.Empty.equals(listItem)) {
          continue;
        }

        final LList pair = (LList) listItem;
        // Symbols are matched by name rather than by identity, because procSym is a fresh symbol
        // that is not the one stored in the list.
        if (((Symbol) pair.get(0)).getName().equals(procSym.getName())) {
          result = pair.get(1);
          break;
        }
      }

      if (result instanceof ProcedureN) {
        // In a compiled screen, the stored value is called with no arguments, and its result is
        // taken as the procedure itself. If that result is not a ProcedureN, the cast throws and
        // the catch below makes this return null.
        result = ((ProcedureN) result).apply0();
        return (ProcedureN) result;
      }

      Log.e(LOG_TAG, "Wanted a procedure, but got a "
          + (result == null ? "null" : result.getClass().toString()));
    } catch (Throwable t) {
      t.printStackTrace();
    }

    return null;

  }

  /**
   * Returns a closed procedure for the named function.
   *
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   * @return The closed procedure
   */
  private ProcedureN lookupProcedure(String procedureName) {
    // The live REPL and a compiled screen keep their definitions in different places, so each
    // needs its own lookup.
    if (form instanceof ReplForm) {
      return lookupProcedureInRepl(procedureName);
    } else {
      return lookupProcedureInForm(procedureName);
    }
  }

  /**
   * Does the actualy calling of the procedure. Note that this is executed
   * _synchronously_ on the calling thread, so the return value of the
   * procedure is returned.
   *
   * @param caller        name of the calling block, used in error reports
   * @param procedureName The name of the procedure to call.
   *                      The name does <em>not</em> contain the <em>p$</em>
   *                      in front of it.
   * @param arguments     list of arguments to be passed to the procedure call
   */
  private Object doCall(final String caller, final String procedureName,
                        YailList arguments) {
    ProcedureN fun = lookupProcedure(procedureName);
    // A missing procedure is thrown here, outside the try below, to the caller of Call and
    // CallWithArgs; the asynchronous and delayed calls report it through doCallReported.
    if (fun == null) {
      throw new IllegalArgumentError(
          "Unable to locate procedure " + procedureName
              + " in form " + form.toString());
    }
    try {
      // A procedure that takes no parameters is called without arguments even when a list is
      // given, so extra items are dropped rather than causing an arity error.
      if (arguments == null || fun.numArgs() == 0) {
        return fun.apply0();
      } else {
        // The list size counts only the items, not the header, so the array fits exactly once the
        // header is skipped below.
        Object[] argarray = new Object[arguments.size()];
        int i = 0;
        Iterator<?> iter = arguments.iterator();
        // skip the list header
        iter.next();
        while (iter.hasNext()) {
          argarray[i++] = iter.next();
        }
        return fun.applyN(argarray);
      }
    } catch (final Throwable t) {
      // doCall can run on a worker thread, so the error event is posted to the UI thread, where
      // the form dispatches its events.
      form.runOnUiThread(new Runnable() {
          public void run() {
            form.dispatchErrorOccurredEvent(AsyncProc.this, caller,
                                            3300,
                                            1,
                                            "an unknown error occurred",
                                            t.getMessage());
          }
        });
      t.printStackTrace();
    }
    // Reached only when the call threw. Callers get an empty string as the result, and the error
    // arrives separately through the ErrorOccurred event.
    return "";
  }

  /**
   * Calls doCall for the asynchronous and delayed calls, which have no caller to throw to: a
   * missing procedure is reported through the ErrorOccurred event, as a failing one is, and the
   * result is an empty string.
   */
  private Object doCallReported(final String caller, final String procedureName,
                                YailList arguments) {
    try {
      return doCall(caller, procedureName, arguments);
    } catch (final IllegalArgumentError e) {
      // Posted to the UI thread, as doCall posts a failing procedure's error.
      form.runOnUiThread(new Runnable() {
          public void run() {
            form.dispatchErrorOccurredEvent(AsyncProc.this, caller, 3300, 1,
                                            "an unknown error occurred", e.getMessage());
          }
        });
      return "";
    }
  }
}

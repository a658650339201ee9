/*
 * Tests the AsyncProc component of a started, event-recording Screen1. Direct calls by name return
 * the procedure's value or throw. Asynchronous and delayed calls raise CallFinishedWithResult with
 * the procedure name, its argument list and its result. Failures reach Screen1.ErrorOccurred.
 * Event counts add up within a test, so each await asks for one more event than the last await
 * did.
 */
package co.jalnorel.asyncprocedure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belmevia.kayipkayik.Qbb_Map.Screens;
import com.google.appinventor.components.runtime.errors.IllegalArgumentError;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AsyncProcTest {
    /** KartRengi: a plain card's colour, #546E7A opaque. */
    static final long CARD = 0xFF546E7AL;

    static YailList list(Object... items) {
        return YailList.makeList(items);
    }

    /** Waits (idling the main looper) for the count-th such event; its arguments. */
    static Object[] await(Screens.Recording screen, String event, int count) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about 3 s. Idling the main looper runs the dispatches
        // that the worker or the delay posted; without it, no event would ever be recorded.
        for (int i = 0; i < 300 && screen.events.stream().filter(event::equals).count() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The count must match exactly, so an extra event of the same name fails the test as well.
        assertEquals(count, screen.events.stream().filter(event::equals).count());
        return screen.last(event);
    }

    /** C1: now, by name: arguments go to a procedure that takes none; a missing one is thrown. */
    @Test
    public void c1CallsAProcedureByNameNow() {
        AsyncProc async = Screens.start().AsyncProc1;
        assertEquals(CARD, ((IntNum) async.Call("KartRengi")).longValue());
        assertEquals(CARD, ((IntNum) async.CallWithArgs("KartRengi", list(IntNum.make(7)))).longValue());
        IllegalArgumentError missing = assertThrows(IllegalArgumentError.class, () -> async.Call("Yok"));
        // Only the prefix is checked, since the form's name follows it.
        assertTrue(missing.getMessage(), missing.getMessage().startsWith("Unable to locate procedure Yok in form "));
    }

    /** C2: on a worker, and after a delay, each raising CallFinishedWithResult with its arguments. */
    @Test
    public void c2CallsOnAWorkerAndAfterADelay() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        AsyncProc async = screen.AsyncProc1;
        String finished = "AsyncProc1.CallFinishedWithResult";
        async.CallAsynchronous("KartRengi");
        Object[] args = await(screen, finished, 1);
        assertEquals("KartRengi", args[0]);
        // A call made without arguments still reports an argument list, and it is empty.
        assertEquals(0, ((YailList) args[1]).size());
        assertEquals(CARD, ((IntNum) args[2]).longValue());

        YailList numbers = list(IntNum.make(3), IntNum.make(1), IntNum.make(2));
        YailList ascending = list(numbers, IntNum.make(1));
        async.CallAsynchronousWithArgs("Sirala", ascending);
        args = await(screen, finished, 2);
        // The event hands back the very argument list and the list that Sirala sorted, compared
        // item by item.
        assertArrayEquals(new Object[] {"Sirala", ascending, numbers}, args);
        // Sirala sorts the given list in place: 3 1 2 with flag 1 becomes 1 2 3, and with flag 0
        // at the later call it becomes 3 2 1.
        assertEquals("(1 2 3)", numbers.toString());

        // The 20 ms delay is well inside the roughly 3 s that await allows.
        async.CallAfterDelay(20, "KartRengi");
        assertEquals(CARD, ((IntNum) await(screen, finished, 3)[2]).longValue());

        YailList descending = list(numbers, IntNum.make(0));
        async.CallAfterDelayWithArgs(20, "Sirala", descending);
        assertArrayEquals(new Object[] {"Sirala", descending, numbers}, await(screen, finished, 4));
        assertEquals("(3 2 1)", numbers.toString());
    }

    /** C2: Sirala given a text that is no number fails in the runtime's "<"; the screen hears of it. */
    @Test
    public void c2AFailingProcedureReachesTheScreensErrorOccurred() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        screen.AsyncProc1.CallAsynchronousWithArgs("Sirala", list(list(IntNum.make(1), "bir"), IntNum.make(0)));
        Object[] error = await(screen, "Screen1.ErrorOccurred", 1);
        String message = "Error 1 in extension an unknown error occurred: The operation < cannot accept the arguments: (1 bir)";
        // ErrorOccurred receives the component, the method that was called, error number 3300 and
        // the runtime's message.
        assertArrayEquals(new Object[] {screen.AsyncProc1, "CallAsynchronousWithArgs", 3300, message}, error);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The failed call still finishes, with "" as its result.
        assertEquals("", await(screen, "AsyncProc1.CallFinishedWithResult", 1)[2]);
    }

    /** C2: a missing procedure, on a worker or after a delay, reaches ErrorOccurred; each call finishes with "". */
    @Test
    public void c2AMissingProcedureReachesTheScreensErrorOccurred() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        screen.AsyncProc1.CallAsynchronous("Yok");
        Object[] error = await(screen, "Screen1.ErrorOccurred", 1);
        assertEquals("CallAsynchronous", error[1]);
        assertTrue((String) error[3], ((String) error[3]).contains(": Unable to locate procedure Yok in form "));
        // A zero delay still takes the delayed path, so it raises a second ErrorOccurred, this
        // time under CallAfterDelay.
        screen.AsyncProc1.CallAfterDelay(0, "Yok");
        assertEquals("CallAfterDelay", await(screen, "Screen1.ErrorOccurred", 2)[1]);
        assertEquals("", await(screen, "AsyncProc1.CallFinishedWithResult", 2)[2]);
    }
}

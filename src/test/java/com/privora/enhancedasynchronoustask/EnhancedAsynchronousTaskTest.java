/*
 * Drives the EnhancedAsynchronousTask component of a Robolectric-started screen and checks the
 * events it raises, written as text lines. The log helper keeps only this component's recorded
 * events and turns each name and its arguments into one "Name arg arg" line. await polls that log
 * while idling the main looper, because events posted to the main thread are recorded only when
 * the looper runs. lastError and statistics read the error line and the count lines from it. Each
 * test starts its own screen, and the expected counts and task IDs hold for that screen alone.
 */
package com.privora.enhancedasynchronoustask;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmevia.kayipkayik.Qbb_Map.Screens;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EnhancedAsynchronousTaskTest {
    /**
     * Events are recorded under the component's name and a dot; log strips this prefix so lines
     * start with the bare event name.
     */
    static final String PREFIX = "EnhancedAsynchronousTask1.";
    /**
     * The last statistics line when the pool size was never set: the count of available
     * processors. e6 sets the size to 3 and then expects "Thread Pool Size: 3" instead.
     */
    static final String POOL = "Thread Pool Size: " + Runtime.getRuntime().availableProcessors();

    /** The component's events so far, each as its name and arguments, spaced. */
    static List<String> log(Screens.Recording screen) {
        List<String> log = new ArrayList<>();
        // screen.events and screen.args are read as parallel lists: args.get(i) holds the
        // arguments of events.get(i).
        for (int i = 0; i < screen.events.size(); i++) {
            if (screen.events.get(i).startsWith(PREFIX)) {
                StringBuilder line = new StringBuilder(screen.events.get(i).substring(PREFIX.length()));
                for (Object arg : screen.args.get(i)) {
                    // Arguments print through their text form, so an integer 50 and a text "50"
                    // look alike; ("steps", 50) on a progress event becomes
                    // "AsyncTaskProgressUpdated steps 50".
                    line.append(' ').append(arg);
                }
                log.add(line.toString());
            }
        }
        return log;
    }

    /** Waits (idling the main looper, at most 5 s) until the log holds line count times; the log then. */
    static List<String> await(Screens.Recording screen, String line, int count) throws InterruptedException {
        // The log is rebuilt every round, since new events may have arrived; at most 500 rounds of
        // 10 ms plus an idle give about 5 s.
        for (int i = 0; i < 500 && log(screen).stream().filter(line::equals).count() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // When the line came fewer than count times, the failure message is the whole log, so a
        // timeout shows what did arrive.
        assertTrue(log(screen).toString(), log(screen).stream().filter(line::equals).count() >= count);
        return log(screen);
    }

    /** The last error the component reported, as DetailedErrorOccurred's line. */
    static String lastError(Screens.Recording screen) {
        // Idling first records an error event that was posted to the main thread but not yet run.
        ShadowLooper.idleMainLooper();
        List<String> log = log(screen);
        // Each error comes as DetailedErrorOccurred followed by AsyncTaskErrorOccurred, as the
        // expected logs in e2 and e4 show, so the detailed line is second from the end.
        return log.get(log.size() - 2);
    }

    static List<Object> statistics(EnhancedAsynchronousTask tasks) {
        // Copying to a plain List lets the statistics be compared with equals against asList of
        // the expected lines.
        return asList(tasks.GetTaskStatistics().toArray());
    }

    /**
     * E1: a delayed task; a repeating one until cancelled; 2 progressive steps (1 s each: 50, 100);
     * 3 steps with a 1 s timeout, cancelled by the watchdog after the first step at most.
     */
    @Test
    public void e1TasksRaiseTheirEvents() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        EnhancedAsynchronousTask tasks = screen.EnhancedAsynchronousTask1;
        tasks.ThreadPoolSize(4);
        tasks.StartAsyncTaskWithDelay(20, "later");
        tasks.StartRepeatingTask(50, "tick");
        tasks.StartProgressiveTask("steps", 2);
        tasks.StartTaskWithTimeout("slow", 1, 3);
        await(screen, "AsyncTaskWithDelayCompleted later", 1);
        assertTrue(log(screen).contains("TasksOperationComplete Task later completed with delay"));
        // At least two ticks must arrive before the cancel, so the repeat is shown to run again
        // after its first trigger.
        await(screen, "RepeatingTaskTriggered tick", 2);
        tasks.CancelAsyncTask("tick");
        await(screen, "TasksOperationComplete Task tick cancelled successfully", 1);

        // Progress lines for steps are checked only once its result has arrived, so both 50 and
        // 100 are in the log by then.
        List<String> log = await(screen, "AsyncTaskResultReceived steps Task Completed Successfully", 1);
        // retainAll keeps these three lines in their arrival order and drops the other tasks'
        // interleaved events, so the equals below checks their order.
        log.retainAll(asList("AsyncTaskProgressUpdated steps 50", "AsyncTaskProgressUpdated steps 100",
                "TasksOperationComplete Task steps completed progressively"));
        assertEquals(asList("AsyncTaskProgressUpdated steps 50", "AsyncTaskProgressUpdated steps 100",
                "TasksOperationComplete Task steps completed progressively"), log);
        log = await(screen, "DetailedErrorOccurred slow Task timed out after 1 seconds TIMEOUT", 1);
        assertTrue(log.contains("AsyncTaskErrorOccurred slow Task timed out after 1 seconds"));
        // The timeout stops the task before it delivers a result, so no result line for slow may
        // appear at all.
        assertTrue(log.stream().noneMatch(line -> line.startsWith("AsyncTaskResultReceived slow")));
        // A timed-out task is removed from the task list, so its status reads Not Found.
        assertEquals("Not Found", tasks.CheckTaskStatus("slow"));
    }

    /** E2: lists of unequal size are refused; then task a (1 step: 100) runs, then b (2 steps: 50, 100). */
    @Test
    public void e2RunsTasksOneAfterAnother() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        EnhancedAsynchronousTask tasks = screen.EnhancedAsynchronousTask1;
        // One ID against zero step counts: refused with a VALIDATION error before anything runs.
        tasks.RunTasksSequentially(YailList.makeList(new Object[] {"a"}), YailList.makeEmptyList());
        tasks.RunTasksSequentially(YailList.makeList(new Object[] {"a", "b"}),
                YailList.makeList(new Object[] {IntNum.make(1), IntNum.make(2)}));
        // The whole log is compared in exact order: the refusal comes first, and b's first
        // progress comes only after a's result.
        assertEquals(asList(
                "DetailedErrorOccurred SequentialTasks Task IDs and steps lists must have the same size VALIDATION",
                "AsyncTaskErrorOccurred SequentialTasks Task IDs and steps lists must have the same size",
                "AsyncTaskProgressUpdated a 100", "AsyncTaskResultReceived a Sequential task completed",
                "AsyncTaskProgressUpdated b 50", "AsyncTaskProgressUpdated b 100",
                "AsyncTaskResultReceived b Sequential task completed",
                "TasksOperationComplete All sequential tasks completed"),
                await(screen, "TasksOperationComplete All sequential tasks completed", 1));
    }

    /** E3: an event 300 ms ahead (month 1-based) fires then, not before; a past time is refused. */
    @Test
    public void e3ATimeEventFiresAtItsTime() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        EnhancedAsynchronousTask tasks = screen.EnhancedAsynchronousTask1;
        // 2020-01-01 00:00 has passed, so this call is refused with a SCHEDULING error.
        tasks.ScheduleEventAtTime(2020, 1, 1, 0, 0, 0, 0);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MILLISECOND, 300);
        // Calendar months count from 0 while the component takes them from 1: January is 0 in
        // Calendar and is passed as 1.
        tasks.ScheduleEventAtTime(at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH),
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND), at.get(Calendar.MILLISECOND));
        assertEquals(asList("DetailedErrorOccurred ScheduleEventAtTime Specified time is in the past SCHEDULING",
                "AsyncTaskErrorOccurred ScheduleEventAtTime Specified time is in the past", "OnTimeEvent",
                "TasksOperationComplete Scheduled time event triggered"),
                await(screen, "TasksOperationComplete Scheduled time event triggered", 1));
        // Checks the event fired no earlier than the requested instant, not merely that it fired.
        assertTrue(System.currentTimeMillis() >= at.getTimeInMillis());
    }

    /**
     * E4: two waiting tasks; x cancelled by ID (then not found), a taken ID refused, the rest
     * cancelled together: 2 cancelled, 2 failed.
     */
    @Test
    public void e4CancelsAndInspectsTasks() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        EnhancedAsynchronousTask tasks = screen.EnhancedAsynchronousTask1;
        // A 60 s delay keeps both tasks waiting for the whole test.
        tasks.StartAsyncTaskWithDelay(60000, "x");
        tasks.StartAsyncTaskWithDelay(60000, "y");
        assertEquals("Running", tasks.CheckTaskStatus("x"));
        assertEquals(new HashSet<>(asList("x", "y")), new HashSet<>(asList(tasks.GetAllTaskIDs().toArray())));
        tasks.CancelAsyncTask("x");
        assertEquals("Not Found", tasks.CheckTaskStatus("x"));
        // x is already gone, so a second cancel is a "not found" error.
        tasks.CancelAsyncTask("x");
        // y is still waiting, so reusing its ID is refused.
        tasks.StartAsyncTaskWithDelay(10, "y");
        tasks.CancelAllTasksAsync();
        assertEquals(asList("TasksOperationComplete Task x cancelled successfully",
                "DetailedErrorOccurred x Task ID not found: x VALIDATION", "AsyncTaskErrorOccurred x Task ID not found: x",
                "DetailedErrorOccurred y Task ID already exists: y VALIDATION",
                "AsyncTaskErrorOccurred y Task ID already exists: y", "AllTasksCancelled",
                "TasksOperationComplete All tasks cancelled successfully"),
                await(screen, "TasksOperationComplete All tasks cancelled successfully", 1));
        assertEquals(0, tasks.GetAllTaskIDs().size());
        // Failed 2 traces to the not-found cancel and the taken ID; Cancelled 2 to x, cancelled by
        // ID, and y, cancelled with the rest.
        assertEquals(asList("Completed: 0", "Failed: 2", "Cancelled: 2", "Active: 0", POOL), statistics(tasks));
    }

    /** E4: a task that has finished is passed over by CancelAllTasksAsync, neither cancelled nor failed. */
    @Test
    public void e4ACancellingAllPassesOverAFinishedTask() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        EnhancedAsynchronousTask tasks = screen.EnhancedAsynchronousTask1;
        tasks.StartAsyncTaskWithDelay(10, "x");
        await(screen, "AsyncTaskWithDelayCompleted x", 1);
        tasks.CancelAllTasksAsync();
        await(screen, "AllTasksCancelled", 1);
        // The finished x counts only as Completed, and nothing is left Active.
        assertEquals(asList("Completed: 1", "Failed: 0", "Cancelled: 0", "Active: 0", POOL), statistics(tasks));
    }

    /** E5: the state file holds the waiting task and the counts; a file that cannot be made is a RESOURCE error. */
    @Test
    public void e5SavesTheTaskState() throws Exception {
        Screens.Recording screen = Screens.start();
        EnhancedAsynchronousTask tasks = screen.EnhancedAsynchronousTask1;
        tasks.StartAsyncTaskWithDelay(60000, "x");
        tasks.SaveTaskState("tasks.json");
        tasks.CancelAsyncTask("x");
        // Only the first two lines are the save's; cancelling x afterwards adds more.
        assertEquals(asList("TaskStateSaved tasks.json", "TasksOperationComplete Task state saved to tasks.json"),
                log(screen).subList(0, 2));
        JSONObject state = new JSONObject(new String(Files.readAllBytes(new File(screen.getFilesDir(), "tasks.json").toPath())));
        // toString compares the exact text, so the key order status, isDone, isCancelled is part
        // of what is checked.
        assertEquals("{\"status\":\"Running\",\"isDone\":false,\"isCancelled\":false}",
                state.getJSONObject("tasks").getJSONObject("x").toString());
        JSONObject counts = state.getJSONObject("statistics");
        assertEquals(Runtime.getRuntime().availableProcessors(), counts.getInt("threadPoolSize"));
        // Nothing has finished when the state is saved, so all three counts are 0.
        assertEquals(0, counts.getInt("completed") + counts.getInt("failed") + counts.getInt("cancelled"));

        tasks.SaveTaskState("no/such/folder.json");
        String error = lastError(screen);
        // The middle of the message comes from the failed write, so only its start and its
        // RESOURCE end are checked.
        assertTrue(error, error.startsWith("DetailedErrorOccurred SaveTaskState Error saving state: ") && error.endsWith(" RESOURCE"));
    }

    /** E6: the pool size is set (0 ignored); Cleanup resets the counts, the task list and the pool, which runs the next task. */
    @Test
    public void e6PoolSizeAndCleanup() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        EnhancedAsynchronousTask tasks = screen.EnhancedAsynchronousTask1;
        tasks.ThreadPoolSize(3);
        // A size of 0 is ignored and the pool stays at 3.
        tasks.ThreadPoolSize(0);
        assertEquals(3, tasks.ThreadPoolSize());
        tasks.StartAsyncTaskWithDelay(10, "x");
        await(screen, "AsyncTaskWithDelayCompleted x", 1);
        // Before Cleanup the finished x still counts as Active: 1.
        assertEquals(asList("Completed: 1", "Failed: 0", "Cancelled: 0", "Active: 1", "Thread Pool Size: 3"), statistics(tasks));
        tasks.Cleanup();
        assertEquals(asList("Completed: 0", "Failed: 0", "Cancelled: 0", "Active: 0", "Thread Pool Size: 3"), statistics(tasks));
        // A 0-step task still delivers its result, which shows the pool made by Cleanup runs
        // tasks.
        tasks.StartProgressiveTask("z", 0);
        await(screen, "AsyncTaskResultReceived z Task Completed Successfully", 1);
    }
}

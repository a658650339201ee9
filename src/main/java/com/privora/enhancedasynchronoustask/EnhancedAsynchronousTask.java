/*
 * Non-visible App Inventor component that runs delayed, repeating, stepwise, time-limited and
 * chained jobs on one scheduled thread pool and reports each outcome as an event. Every job
 * started under a caller-given ID keeps its Future in taskMap, which the status, listing, cancel
 * and save functions read. A finished job stays in the map until a cancel, the timeout watchdog or
 * Cleanup removes it. Pool threads never raise events themselves: they post Runnables through
 * form.runOnUiThread. Every error except the watchdog's timeout report goes through handleError,
 * which counts a failure and fires two error events. Setting the pool size or calling Cleanup
 * replaces the executor.
 */
package com.privora.enhancedasynchronoustask;

import android.content.Context;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * The Portuguese descriptions in these annotations are the texts shown for the component, its
 * functions and its events, so editing them changes what users see.
 */
@DesignerComponent(version = 1,
        description = "Extensão que fornece execução assíncrona de tarefas no App Inventor.",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "images/icon.png")
@SimpleObject(external = true)
public class EnhancedAsynchronousTask extends AndroidNonvisibleComponent {

    /**
     * Maps each task ID to the Future of its job. Entries are added when a job is submitted and
     * are removed only by the cancel functions, the timeout watchdog or Cleanup. A completed job
     * therefore keeps its ID reserved.
     */
    private final ConcurrentHashMap<String, Future<?>> taskMap = new ConcurrentHashMap<>();
    /**
     * Not final because ThreadPoolSize and Cleanup swap in a new pool. Every job, watchdog and
     * cancel-all request runs on whichever pool is current at the time.
     */
    private ScheduledExecutorService executor;
    /**
     * These counters are atomic because both pool threads and the UI thread update them. Only
     * Cleanup resets them to zero.
     */
    private final AtomicInteger tasksCompleted = new AtomicInteger(0);
    private final AtomicInteger tasksFailed = new AtomicInteger(0);
    private final AtomicInteger tasksCancelled = new AtomicInteger(0);

    /**
     * Defaults to the device's processor count, for example 8 threads on an eight-core phone.
     */
    private int threadPoolSize = Runtime.getRuntime().availableProcessors();

    public EnhancedAsynchronousTask(ComponentContainer container) {
        super(container.$form());
        // The pool must exist before any function is called, since every start method submits to
        // it without a null check.
        initializeExecutor();
    }

    private void initializeExecutor() {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts running jobs and drops queued ones. Their Futures stay in
            // taskMap, but the dropped jobs will never run.
            executor.shutdownNow();
        }
        // The pool is built from the current threadPoolSize, so a size change only takes effect
        // through this call.
        executor = Executors.newScheduledThreadPool(threadPoolSize);
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR)
    public void ThreadPoolSize(int size) {
        // A zero or negative size is silently ignored and the old pool keeps running. A positive
        // size, even the same one, rebuilds the pool and stops every current job.
        if (size > 0) {
            threadPoolSize = size;
            initializeExecutor();
        }
    }

    @SimpleProperty
    public int ThreadPoolSize() {
        return threadPoolSize;
    }

    // Rejects empty IDs and IDs that are already in use.
    private boolean validateTaskId(String taskId) {
        // An ID that is only blanks counts as empty. IDs are not trimmed before storage, though,
        // so "a" and "a " are different keys.
        if (taskId == null || taskId.trim().isEmpty()) {
            handleError("Validation", "Task ID cannot be null or empty", ErrorCategory.VALIDATION);
            return false;
        }
        // Because finished jobs stay in the map, reusing an ID fails with a VALIDATION error until
        // that entry is cancelled or cleared by Cleanup.
        if (taskMap.containsKey(taskId)) {
            handleError(taskId, "Task ID already exists: " + taskId, ErrorCategory.VALIDATION);
            return false;
        }
        return true;
    }

    /**
     * The cancel sweep itself runs as a pool job, so it needs a free pool thread. While every
     * thread is busy, it waits in the queue behind the running jobs.
     */
    @SimpleFunction(description = "Cancela todas as tarefas em execução de forma assíncrona")
    public void CancelAllTasksAsync() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                boolean allCancelled = true;
                try {
                    // Taking a snapshot of the keys first lets entries be removed inside the loop,
                    // and IDs added after the snapshot are left alone.
                    List<String> taskIds = new ArrayList<>(taskMap.keySet());
                    for (String taskId : taskIds) {
                        Future<?> future = taskMap.remove(taskId);
                        if (future != null) {
                            // cancel returns false for a future that has already finished. A
                            // completed task that is still in the map is only removed, so it
                            // neither counts as a failed cancel nor stops AllTasksCancelled.
                            boolean cancelled = future.cancel(true);
                            if (cancelled) {
                                tasksCancelled.incrementAndGet();
                            } else if (!future.isDone()) {
                                allCancelled = false;
                                handleError(taskId, "Failed to cancel task: " + taskId, ErrorCategory.EXECUTION);
                            }
                        }
                    }
                } catch (Exception e) {
                    allCancelled = false;
                    handleError("CancelAllTasksAsync", "Failed to cancel all tasks: " + e.getMessage(), ErrorCategory.EXECUTION);
                }

                // With an empty map the loop does nothing, so both AllTasksCancelled and the
                // success message still fire.
                if (allCancelled) {
                    boolean finalAllCancelled = allCancelled;
                    form.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AllTasksCancelled();
                            if (finalAllCancelled) {
                                TasksOperationComplete("All tasks cancelled successfully");
                            }
                        }
                    });
                }
            }
        });
    }

    @SimpleFunction(description = "Cancela uma tarefa específica")
    public void CancelAsyncTask(String taskId) {
        // The entry is removed before the cancel is tried. An ID whose job has already finished is
        // therefore dropped from the map even though the failure branch below reports it.
        Future<?> future = taskMap.remove(taskId);
        if (future != null) {
            // The true argument interrupts a running job. Sleeping jobs then throw
            // InterruptedException and also report their own interruption error.
            boolean cancelled = future.cancel(true);
            if (cancelled) {
                tasksCancelled.incrementAndGet();
                TasksOperationComplete("Task " + taskId + " cancelled successfully");
            } else {
                handleError(taskId, "Failed to cancel task", ErrorCategory.EXECUTION);
            }
        } else {
            // An unknown ID, or one already removed by an earlier cancel, ends up here.
            handleError(taskId, "Task ID not found: " + taskId, ErrorCategory.VALIDATION);
        }
    }

    @SimpleFunction(description = "Inicia uma tarefa assíncrona com um atraso definido")
    public void StartAsyncTaskWithDelay(final int delayMillis, final String taskId) {
        // An invalid ID raises its error event and schedules nothing.
        if (!validateTaskId(taskId)) return;

        try {
            // A negative delay makes the scheduler run the job at once. The event fires about
            // delayMillis plus 100 ms after the call, for example 2000 gives roughly 2100 ms.
            ScheduledFuture<?> future = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        form.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The counter is bumped on the UI thread just before the events
                                // fire, so statistics read in the event handler already include
                                // this job.
                                tasksCompleted.incrementAndGet();
                                AsyncTaskWithDelayCompleted(taskId);
                                TasksOperationComplete("Task " + taskId + " completed with delay");
                            }
                        });
                    } catch (Exception e) {
                        handleError(taskId, "Error during task execution: " + e.getMessage(), ErrorCategory.EXECUTION);
                    }
                }
            }, delayMillis, TimeUnit.MILLISECONDS);

            // If schedule throws, for example because the pool has been shut down, this put is
            // skipped and the ID stays free.
            taskMap.put(taskId, future);
        } catch (Exception e) {
            handleError(taskId, "Error scheduling task: " + e.getMessage(), ErrorCategory.SCHEDULING);
        }
    }

    /**
     * The job fires RepeatingTaskTriggered once right away and then every periodMillis. It never
     * completes by itself, so only a cancel or Cleanup stops it.
     */
    @SimpleFunction(description = "Inicia uma tarefa repetitiva com intervalo definido")
    public void StartRepeatingTask(final int periodMillis, final String taskId) {
        if (!validateTaskId(taskId)) return;

        try {
            // A period of zero or less makes scheduleAtFixedRate throw IllegalArgumentException.
            // The catch below turns that into a SCHEDULING error and nothing is stored.
            ScheduledFuture<?> future = executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        form.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RepeatingTaskTriggered(taskId);
                            }
                        });
                    } catch (Exception e) {
                        handleError(taskId, "Error during task execution: " + e.getMessage(), ErrorCategory.EXECUTION);
                    }
                }
            }, 0, periodMillis, TimeUnit.MILLISECONDS);

            taskMap.put(taskId, future);
        } catch (Exception e) {
            handleError(taskId, "Error scheduling repeating task: " + e.getMessage(), ErrorCategory.SCHEDULING);
        }
    }

    /**
     * The job takes about totalSteps seconds, sleeping one second before each progress event. It
     * ends with a result event and an operation-complete event.
     */
    @SimpleFunction(description = "Inicia uma tarefa com progresso que atualiza em etapas")
    public void StartProgressiveTask(final String taskId, final int totalSteps) {
        if (!validateTaskId(taskId)) return;

        Callable<Void> progressTask = new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    // With totalSteps of zero or less the loop never runs, so there is no division
                    // by zero and the job reports success at once.
                    for (int step = 1; step <= totalSteps; step++) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException("Task was interrupted");
                        }

                        Thread.sleep(1000);
                        // Integer division gives whole percentages: step 1 of 3 gives 33, step 2
                        // gives 66, and step 3 gives 100.
                        final int progress = (step * 100) / totalSteps;

                        form.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AsyncTaskProgressUpdated(taskId, progress);
                            }
                        });
                    }

                    tasksCompleted.incrementAndGet();
                    form.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AsyncTaskResultReceived(taskId, "Task Completed Successfully");
                            TasksOperationComplete("Task " + taskId + " completed progressively");
                        }
                    });
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching the exception cleared, then
                    // reports INTERRUPTION. A cancel with interrupt lands here and counts as a
                    // failure as well as a cancellation.
                    Thread.currentThread().interrupt();
                    handleError(taskId, "Task Interrupted", ErrorCategory.INTERRUPTION);
                } catch (Exception e) {
                    handleError(taskId, "Error executing task: " + e.getMessage(), ErrorCategory.EXECUTION);
                }
                return null;
            }
        };

        Future<?> future = executor.submit(progressTask);
        // The Future is stored after submit, so a job that is already running or finished is still
        // recorded and later reported as Completed.
        taskMap.put(taskId, future);
    }

    /**
     * The job runs like StartProgressiveTask, while a second scheduled job acts as a watchdog. For
     * example, with totalSteps 10 and timeoutSeconds 5, the watchdog fires about 5 s after the
     * call and interrupts the job partway through.
     */
    @SimpleFunction(description = "Inicia uma tarefa com tempo limite. Se o tempo limite for alcançado, a tarefa será cancelada automaticamente")
    public void StartTaskWithTimeout(final String taskId, final int timeoutSeconds, final int totalSteps) {
        if (!validateTaskId(taskId)) return;

        Callable<Void> timeoutTask = new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    for (int step = 1; step <= totalSteps; step++) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException("Task was interrupted due to timeout");
                        }

                        Thread.sleep(1000);
                        final int progress = (step * 100) / totalSteps;

                        form.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AsyncTaskProgressUpdated(taskId, progress);
                            }
                        });
                    }

                    // An interrupt that arrives after the last sleep sets only the flag without
                    // throwing, and this check keeps such a job from reporting success.
                    if (!Thread.currentThread().isInterrupted()) {
                        tasksCompleted.incrementAndGet();
                        form.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AsyncTaskResultReceived(taskId, "Task completed within timeout");
                                TasksOperationComplete("Task " + taskId + " completed within timeout");
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // When the watchdog interrupts a sleeping job, this path reports a TIMEOUT
                    // failure in addition to the watchdog's own timeout events.
                    handleError(taskId, "Task timed out after " + timeoutSeconds + " seconds", ErrorCategory.TIMEOUT);
                } catch (Exception e) {
                    handleError(taskId, "Error executing task: " + e.getMessage(), ErrorCategory.EXECUTION);
                }
                return null;
            }
        };

        Future<?> future = executor.submit(timeoutTask);
        taskMap.put(taskId, future);

        // Watchdog that cancels the task if it is still running when the timeout expires.
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                // The watchdog is timed from when the job was submitted, not from when it started.
                // It also needs a free pool thread when its delay ends, so with every thread busy
                // it runs late.
                Future<?> runningFuture = taskMap.get(taskId);
                // A finished or already-cancelled job is left in the map and no event fires.
                if (runningFuture != null && !runningFuture.isDone()) {
                    runningFuture.cancel(true);
                    taskMap.remove(taskId);
                    // The watchdog fires its error events directly instead of through handleError,
                    // so this path counts as cancelled but does not increment tasksFailed.
                    tasksCancelled.incrementAndGet();

                    form.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DetailedErrorOccurred(taskId,
                                    "Task timed out after " + timeoutSeconds + " seconds",
                                    ErrorCategory.TIMEOUT.name());
                            AsyncTaskErrorOccurred(taskId,
                                    "Task timed out after " + timeoutSeconds + " seconds");
                        }
                    });
                }
            }
        }, timeoutSeconds, TimeUnit.SECONDS);
    }

    @SimpleFunction(description = "Verifica o status de uma tarefa")
    public String CheckTaskStatus(String taskId) {
        try {
            Future<?> future = taskMap.get(taskId);
            if (future == null) return "Not Found";

            // A cancelled Future also reports isDone, so the cancelled check must come first.
            // Otherwise a cancelled job would read as Completed.
            if (future.isCancelled()) return "Cancelled";
            if (future.isDone()) return "Completed";
            return "Running";
        } catch (Exception e) {
            handleError(taskId, "Failed to check status of a task: " + e.getMessage(), ErrorCategory.EXECUTION);
            return "Error";
        }
    }

    /**
     * The list holds every ID still in the map, including finished jobs. It is a snapshot copy, so
     * later changes to the map do not affect it.
     */
    @SimpleFunction(description = "Lista IDs de todas as tarefas ativas")
    public YailList GetAllTaskIDs() {
        try {
            return YailList.makeList(new ArrayList<>(taskMap.keySet()));
        } catch (Exception e) {
            handleError("GetAllTaskIDs", "Failed to retrieve task IDs: " + e.getMessage(), ErrorCategory.EXECUTION);
            return YailList.makeEmptyList();
        }
    }

    @SimpleFunction(description = "Obtém estatísticas sobre as tarefas")
    public YailList GetTaskStatistics() {
        try {
            List<String> stats = new ArrayList<>();
            stats.add("Completed: " + tasksCompleted.get());
            stats.add("Failed: " + tasksFailed.get());
            stats.add("Cancelled: " + tasksCancelled.get());
            // Active is the map size, which also counts finished jobs that have not been removed.
            stats.add("Active: " + taskMap.size());
            stats.add("Thread Pool Size: " + threadPoolSize);
            return YailList.makeList(stats);
        } catch (Exception e) {
            handleError("GetTaskStatistics", "Failed to get statistics: " + e.getMessage(), ErrorCategory.EXECUTION);
            return YailList.makeEmptyList();
        }
    }

    /**
     * Runs one job per ID, each with its matching step count, and submits each job only after the
     * previous one has reported its result. An interruption, error or bad step count stops the
     * chain, and the final completion message is then never sent.
     */
    @SimpleFunction(description = "Executa várias tarefas em sequência")
    public void RunTasksSequentially(YailList taskIds, YailList steps) {
        // The lists are paired by position, so a length mismatch is rejected before anything runs.
        if (taskIds.size() != steps.size()) {
            handleError("SequentialTasks", "Task IDs and steps lists must have the same size", ErrorCategory.VALIDATION);
            return;
        }

        final Iterator<?> idIterator = taskIds.iterator();
        final Iterator<?> stepsIterator = steps.iterator();
        // skip the list headers
        idIterator.next();
        // A YailList iterator yields the list's header item first, so each iterator is advanced
        // once before any ID or step count is read.
        stepsIterator.next();

        // Array holder so the runnable can resubmit itself after each task finishes.
        Runnable runNextTask[] = new Runnable[1];
        runNextTask[0] = new Runnable() {
            @Override
            public void run() {
                // Each call consumes one ID and one step count from the shared iterators. Only one
                // link of the chain runs at a time, so the iterators are never advanced
                // concurrently.
                if (idIterator.hasNext() && stepsIterator.hasNext()) {
                    final String nextTaskId = idIterator.next().toString();
                    // Step counts are read with Integer.parseInt, so every entry must be a
                    // whole-number string or number; any other is reported and stops the chain.
                    final int taskSteps;
                    try {
                        taskSteps = Integer.parseInt(stepsIterator.next().toString());
                    } catch (NumberFormatException e) {
                        handleError(nextTaskId, "Error in sequential task: " + e.getMessage(), ErrorCategory.VALIDATION);
                        return;
                    }

                    Callable<Void> sequentialTask = new Callable<Void>() {
                        @Override
                        public Void call() {
                            try {
                                // Each step sleeps 500 ms. For example, 4 steps send progress 25,
                                // 50, 75 and 100 over about 2 seconds.
                                for (int i = 1; i <= taskSteps; i++) {
                                    if (Thread.currentThread().isInterrupted()) {
                                        throw new InterruptedException();
                                    }
                                    Thread.sleep(500);
                                    final int progress = (i * 100) / taskSteps;

                                    form.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AsyncTaskProgressUpdated(nextTaskId, progress);
                                        }
                                    });
                                }

                                tasksCompleted.incrementAndGet();
                                form.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AsyncTaskResultReceived(nextTaskId, "Sequential task completed");
                                        // The next link is submitted from the UI thread, after the
                                        // result event. The chain therefore advances only when the
                                        // current job has finished successfully.
                                        if (runNextTask[0] != null) {
                                            executor.submit(runNextTask[0]);
                                        }
                                    }
                                });

                            } catch (InterruptedException e) {
                                // On interruption or error no next link is submitted, so the
                                // remaining IDs never start.
                                handleError(nextTaskId, "Sequential task interrupted", ErrorCategory.INTERRUPTION);
                            } catch (Exception e) {
                                handleError(nextTaskId, "Error in sequential task: " + e.getMessage(), ErrorCategory.EXECUTION);
                            }
                            return null;
                        }
                    };

                    Future<?> future = executor.submit(sequentialTask);
                    // Sequential IDs skip validateTaskId, so put replaces any existing entry with
                    // the same ID, including an earlier job from the same list.
                    taskMap.put(nextTaskId, future);
                } else {
                    form.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TasksOperationComplete("All sequential tasks completed");
                        }
                    });
                }
            }
        };

        // Submitting the first link starts the chain. Each later link is submitted from the
        // previous job's completion callback.
        if (runNextTask[0] != null) {
            executor.submit(runNextTask[0]);
        }
    }

    @SimpleFunction(description = "Agenda um evento para ocorrer em um horário específico")
    public void ScheduleEventAtTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // Calendar months start at 0, so the 1-based month argument is shifted: 12 becomes
            // index 11.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            calendar.set(Calendar.MILLISECOND, millisecond);

            // Calendar is lenient by default, so out-of-range fields roll over; for example, day
            // 32 of a month becomes a day of the next month. Fields not set here come from the
            // current time.
            long delayMillis = calendar.getTimeInMillis() - System.currentTimeMillis();
            if (delayMillis < 0) {
                handleError("ScheduleEventAtTime", "Specified time is in the past", ErrorCategory.SCHEDULING);
                return;
            }

            // The event is not stored in taskMap, so it cannot be listed, cancelled or saved.
            // Cleanup or a pool-size change drops it.
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    form.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OnTimeEvent();
                            TasksOperationComplete("Scheduled time event triggered");
                        }
                    });
                }
            }, delayMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            handleError("ScheduleEventAtTime", "Error scheduling event at time: " + e.getMessage(), ErrorCategory.SCHEDULING);
        }
    }

    @SimpleFunction(description = "Salva o estado atual das tarefas em um arquivo")
    public void SaveTaskState(String fileName) {
        try {
            JSONObject state = new JSONObject();
            JSONObject tasks = new JSONObject();

            // Entries removed between reading the keys and calling get return null and are
            // skipped.
            for (String taskId : taskMap.keySet()) {
                Future<?> future = taskMap.get(taskId);
                if (future != null) {
                    JSONObject taskInfo = new JSONObject();
                    // CheckTaskStatus reads the Future again, so status and the two flags can
                    // disagree if the job finishes between the reads.
                    taskInfo.put("status", CheckTaskStatus(taskId));
                    taskInfo.put("isDone", future.isDone());
                    taskInfo.put("isCancelled", future.isCancelled());
                    tasks.put(taskId, taskInfo);
                }
            }

            state.put("tasks", tasks);
            state.put("statistics", new JSONObject()
                    .put("completed", tasksCompleted.get())
                    .put("failed", tasksFailed.get())
                    .put("cancelled", tasksCancelled.get())
                    .put("threadPoolSize", threadPoolSize));
            state.put("timestamp", System.currentTimeMillis());

            Context context = form.getApplicationContext();
            // The file goes in the app's private files directory, and any existing file with that
            // name is overwritten.
            File file = new File(context.getFilesDir(), fileName);
            try (FileWriter writer = new FileWriter(file)) {
                // toString(2) writes indented JSON with three top-level keys: tasks, mapping each
                // ID to status, isDone and isCancelled; statistics; and timestamp, in milliseconds
                // since the epoch.
                writer.write(state.toString(2));
            }

            TaskStateSaved(fileName);
            TasksOperationComplete("Task state saved to " + fileName);
        } catch (Exception e) {
            handleError("SaveTaskState", "Error saving state: " + e.getMessage(), ErrorCategory.RESOURCE);
        }
    }

    /**
     * The names of these constants are passed as the category text of DetailedErrorOccurred.
     */
    public enum ErrorCategory {
        TIMEOUT,
        INTERRUPTION,
        EXECUTION,
        SCHEDULING,
        VALIDATION,
        RESOURCE
    }

    private void handleError(final String taskId, final String errorMessage, final ErrorCategory category) {
        // Every error reported here, including validation and scheduling errors, increments
        // tasksFailed. The Failed statistic therefore counts more than failed jobs.
        tasksFailed.incrementAndGet();
        form.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // DetailedErrorOccurred fires before AsyncTaskErrorOccurred, on the UI thread,
                // whichever thread reported the error.
                DetailedErrorOccurred(taskId, errorMessage, category.name());
                AsyncTaskErrorOccurred(taskId, errorMessage);
            }
        });
    }

    /**
     * Each event method passes its own method name to dispatchEvent, so renaming a method also
     * means changing the string.
     */
    @SimpleEvent(description = "Disparado quando ocorre um erro detalhado")
    public void DetailedErrorOccurred(String taskId, String errorMessage, String category) {
        EventDispatcher.dispatchEvent(this, "DetailedErrorOccurred", taskId, errorMessage, category);
    }

    @SimpleEvent(description = "Disparado quando o estado das tarefas é salvo")
    public void TaskStateSaved(String fileName) {
        EventDispatcher.dispatchEvent(this, "TaskStateSaved", fileName);
    }

    @SimpleEvent(description = "Disparado quando ocorre um tempo específico")
    public void OnTimeEvent() {
        EventDispatcher.dispatchEvent(this, "OnTimeEvent");
    }

    /**
     * This waits up to 5 seconds for running tasks before forcing a shutdown. Counters and the map
     * are reset even if the wait is interrupted, and a new executor is made for the tasks started
     * afterwards.
     */
    @SimpleFunction(description = "Limpa todos os recursos e reseta o componente")
    public void Cleanup() {
        try {
            // shutdown lets running and queued jobs continue while accepting no new ones, and the
            // wait below gives them up to 5 seconds.
            executor.shutdown();
            if (!executor.awaitTermination(5000, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        } finally {
            // Clearing the map frees every ID for reuse.
            taskMap.clear();
            tasksCompleted.set(0);
            tasksFailed.set(0);
            tasksCancelled.set(0);
            // The old pool is already shut down here, so initializeExecutor only builds a new pool
            // at the current size.
            initializeExecutor();
        }
    }

    @SimpleEvent(description = "Disparado quando uma tarefa assíncrona com atraso é concluída.")
    public void AsyncTaskWithDelayCompleted(String taskId) {
        EventDispatcher.dispatchEvent(this, "AsyncTaskWithDelayCompleted", taskId);
    }

    @SimpleEvent(description = "Disparado a cada intervalo em uma tarefa repetitiva.")
    public void RepeatingTaskTriggered(String taskId) {
        EventDispatcher.dispatchEvent(this, "RepeatingTaskTriggered", taskId);
    }

    /**
     * Progress is a whole percentage from 0 to 100, computed by integer division in the stepwise
     * jobs.
     */
    @SimpleEvent(description = "Disparado quando o progresso de uma tarefa é atualizado.")
    public void AsyncTaskProgressUpdated(String taskId, int progress) {
        EventDispatcher.dispatchEvent(this, "AsyncTaskProgressUpdated", taskId, progress);
    }

    /**
     * Result is a fixed text message from each job, not a value the job computed.
     */
    @SimpleEvent(description = "Disparado quando o resultado de uma tarefa é recebido.")
    public void AsyncTaskResultReceived(String taskId, Object result) {
        EventDispatcher.dispatchEvent(this, "AsyncTaskResultReceived", taskId, result);
    }

    @SimpleEvent(description = "Disparado quando ocorre um erro em uma tarefa assíncrona.")
    public void AsyncTaskErrorOccurred(String taskId, String errorMessage) {
        EventDispatcher.dispatchEvent(this, "AsyncTaskErrorOccurred", taskId, errorMessage);
    }

    @SimpleEvent(description = "Disparado quando todas as tarefas são canceladas.")
    public void AllTasksCancelled() {
        EventDispatcher.dispatchEvent(this, "AllTasksCancelled");
    }

    @SimpleEvent(description = "Disparado quando uma operação é concluída.")
    public void TasksOperationComplete(String message) {
        EventDispatcher.dispatchEvent(this, "TasksOperationComplete", message);
    }
}

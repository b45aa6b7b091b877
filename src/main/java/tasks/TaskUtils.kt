/*
 * Gathers static helpers for creating TaskImpl results and waiting on them, for locating a cached
 * thread class loader, for closing a producer coroutine and for loading a module class by
 * reflection, plus an abstract set of callbacks for subclasses. await and awaitWithTimeout reject
 * the main and "GoogleApiHandler" threads and return at once for a completed task. Otherwise they
 * register one LatchListener on the task, block on its latch and let getResult map the task's
 * state to a value or an exception. dynamiteClassLoaderInternal keeps its result in shared static
 * fields, read and written under a lock on the TaskUtils class.
 */
package tasks

import android.content.Context
import android.os.Looper
import android.os.UserManager
import android.text.InputFilter
import android.util.Log
import android.view.View

import channels.Producer
import channels.ProducerJob

import checks.Checks

import cleanup.CloseAction

import concurrent.ResultFuture

import coroutines.JobContext

import futures.ListenerEntry
import futures.TaskExecutorHolder
import futures.TaskImpl

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import listeners.LatchListener

import loaders.DynamiteThread

import resolvable.FutureListener
import resolvable.FutureWaiter
import resolvable.ResolvableFuture

import shared.CallableRunnable

abstract class TaskUtils {

    companion object {

        @JvmStatic
        fun assertMainThread() {
            // A thread without a looper has a null myLooper(), which also differs from the main
            // looper and so throws.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Must be called from the main thread.")
            }
        }

        /**
         * Thread found or started by dynamiteClassLoaderInternal; while it is null, each lookup
         * searches the thread groups again.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        /**
         * Cached result of the lookup; once it is non-null the getter returns it without
         * searching, while a null value causes a new search on the next call.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        // Finds or starts the "GmsDynamite" thread and caches its context class loader
        @JvmStatic
        val dynamiteClassLoaderInternal: ClassLoader?
            get() {
                // The whole lookup holds the TaskUtils class lock, so two callers cannot both miss
                // the cache and each start a thread.
                synchronized(TaskUtils::class.java) {
                    if (dynamiteClassLoader == null) {
                        var thread: Thread? = dynamiteLoaderThread
                        var tempCL: ClassLoader? = null
                        if (thread == null) {
                            // The search starts from the thread group of the main looper's thread
                            // and looks only at its subgroups.
                            val threadGroup = Looper.getMainLooper().thread.threadGroup
                            if (threadGroup != null) {
                                synchronized(Void::class.java) {
                                    try {
                                        var sMainGroup: ThreadGroup? = null
                                        val activeGroupCount = threadGroup.activeGroupCount()
                                        // The array is sized from the active count at this moment,
                                        // so enumerate fills at most that many slots.
                                        val listGroups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                        threadGroup.enumerate(listGroups)
                                        for (i in 0 until activeGroupCount) {
                                            if ("dynamiteLoader" == listGroups[i]!!.name) {
                                                sMainGroup = listGroups[i]
                                                break
                                            }
                                        }
                                        // If no subgroup is named "dynamiteLoader", one is created
                                        // as a child of the main thread's group.
                                        if (sMainGroup == null) {
                                            sMainGroup = ThreadGroup(threadGroup, "dynamiteLoader")
                                        }
                                        val count = sMainGroup!!.activeCount()
                                        val listThreads = arrayOfNulls<Thread>(count)
                                        sMainGroup.enumerate(listThreads)
                                        for (i in 0 until count) {
                                            if ("GmsDynamite" == listThreads[i]!!.name) {
                                                thread = listThreads[i]
                                                break
                                            }
                                        }
                                        // When no "GmsDynamite" thread exists in the group, a new
                                        // DynamiteThread is created there, its context class
                                        // loader is cleared before start, and it is started.
                                        if (thread == null) {
                                            thread = DynamiteThread(sMainGroup, "GmsDynamite")
                                            thread!!.contextClassLoader = null
                                            thread!!.start()
                                        }
                                    } catch (se: SecurityException) {
                                        // Enumeration failures are only logged; thread keeps
                                        // whatever value it had, possibly null.
                                        Log.w(
                                            "DynamiteLoaderV2CL",
                                            "Failed to enumerate thread/threadgroup " + se.message
                                        )
                                    }
                                }
                            }
                            // Stored even when null, so a failed search is repeated on the next
                            // call.
                            dynamiteLoaderThread = thread
                        }
                        if (thread != null) {
                            synchronized(thread!!) {
                                try {
                                    // Reads through the cached field, which holds the same thread
                                    // as the local variable at this point in either branch.
                                    tempCL = dynamiteLoaderThread!!.contextClassLoader
                                } catch (se: SecurityException) {
                                    Log.w(
                                        "DynamiteLoaderV2CL",
                                        "Failed to get thread context classloader " + se.message
                                    )
                                }
                            }
                        }
                        // A null class loader is stored as null, so the cache stays empty and the
                        // next call repeats the lookup.
                        dynamiteClassLoader = tempCL
                    }
                    return dynamiteClassLoader
                }
            }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getResult(task: TaskImpl): Any? {
            // Checked in order success, cancel, failure; a failed task's exception becomes the
            // cause of the ExecutionException.
            if (task.isSuccessful()) {
                return task.getResult()
            }
            if (task.canceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.getException())
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun await(task: TaskImpl): Any? {
            Checks.checkNotMainThread("Must not be called on the main application thread")
            val myLooper = Looper.myLooper()
            if (myLooper != null && myLooper.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Checks.checkNotNull(task, "Task must not be null")

            // A task that is already complete needs no listener and is resolved without blocking.
            if (task.isComplete()) {
                return getResult(task)
            }
            // One LatchListener is added as success listener, failure listener and queued entry,
            // all with the direct executor, and flushListeners is called right after, so the latch
            // can be released on the thread that completes the task.
            val latchListener = LatchListener()
            val executor = TaskExecutorHolder.direct
            task.addSuccessListener(executor, latchListener)
            task.addFailureListener(executor, latchListener)
            task.listenerQueue.add(ListenerEntry(executor, latchListener))
            task.flushListeners()
            // Waits without a time limit; an interrupt ends the wait with InterruptedException
            // before getResult is reached.
            latchListener.latch.await()
            return getResult(task)
        }

        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        @JvmStatic
        fun awaitWithTimeout(task: TaskImpl, timeout: Long, unit: TimeUnit): Any? {
            Checks.checkNotMainThread("Must not be called on the main application thread")
            val myLooper = Looper.myLooper()
            if (myLooper != null && myLooper.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Checks.checkNotNull(task, "Task must not be null")
            Checks.checkNotNull(unit, "TimeUnit must not be null")

            if (task.isComplete()) {
                return getResult(task)
            }
            val latchListener = LatchListener()
            val executor = TaskExecutorHolder.direct
            task.addSuccessListener(executor, latchListener)
            task.addFailureListener(executor, latchListener)
            task.listenerQueue.add(ListenerEntry(executor, latchListener))
            task.flushListeners()
            // await returns false when the time runs out first; for example, timeout 5 with
            // SECONDS throws TimeoutException after about five seconds if the task is still
            // running.
            if (latchListener.latch.await(timeout, unit)) {
                return getResult(task)
            } else {
                throw TimeoutException("Timed out waiting for Task")
            }
        }

        // Suspends until the producer is closed, then always runs the close action
        @JvmStatic
        suspend fun awaitCallbackFlow(producer: Producer, disposable: CloseAction) {
            // The current coroutine's job must be this same producer object, compared by identity,
            // otherwise the call fails before suspending.
            if (coroutineContext[JobContext.KEY] !== producer) {
                throw IllegalStateException(
                    "awaitClose() can only be invoked from the producer context"
                )
            }
            try {
                // Resumes once the producer's onClose callback fires; if the coroutine is
                // cancelled first, the suspension throws CancellationException and the finally
                // block still runs.
                suspendCancellableCoroutine<Unit> { cont ->
                    (producer as ProducerJob).onClose { cont.resume(Unit) }
                }
            } finally {
                disposable.invoke()
            }
        }

        @JvmStatic
        fun call(executor: Executor, callable: Callable<*>): TaskImpl {
            Checks.checkNotNull(executor, "Executor must not be null")
            val task = TaskImpl()
            // The task is returned right away, before the callable runs; CallableRunnable
            // completes it later on the executor's thread.
            executor.execute(CallableRunnable(task, callable, 11, false))
            return task
        }

        @JvmStatic
        fun forResult(result: Any?): TaskImpl {
            val task = TaskImpl()
            // The task is complete when returned, so getResult and await return this value at
            // once.
            task.setResult(result)
            return task
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: ResultFuture?) {
            // A null future fails here with NullPointerException from the !! operator; a future
            // that is not yet done throws IllegalStateException.
            if (!future!!.isDone()) {
                throw IllegalStateException(
                    android.support.v4.media.session.a_2.s("Future was expected to be done: %s", future)
                )
            }
            var interrupted = false
            try {
                // get() is retried after each interrupt until it returns, and the finally block
                // restores the interrupt flag so callers still see it; the value is discarded
                // while ExecutionException propagates.
                while (true) {
                    try {
                        future.get()
                        break
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun isUserUnlocked(context: Context): Boolean {
            // UserManager.isUserUnlocked exists only from API level 24, so callers must be on that
            // level or higher.
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        /**
         * The Nothing return type lets each catch branch in loadGlideModule serve as an expression
         * without a value.
         */
        @JvmStatic
        fun rethrowInstantiationFailure(
            injectedClass: Class<*>?,
            cause: ReflectiveOperationException?
        ): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $injectedClass", cause)
        }

        // Always throws: an instantiated class is never accepted as a module here
        @JvmStatic
        fun loadGlideModule(glideLibraryModulesClazzStr: String) {
            val injectedClass: Class<*>
            var injectedInstance: Any?

            try {
                // A missing class is reported as IllegalArgumentException with the
                // ClassNotFoundException as cause.
                injectedClass = Class.forName(glideLibraryModulesClazzStr)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException(
                    "Unable to find GlideModule implementation", e)
            }

            injectedInstance = try {
                // Requires a no-argument constructor; each of the four reflective failures is
                // rethrown as a RuntimeException naming the class.
                injectedClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                rethrowInstantiationFailure(injectedClass, e)
            } catch (e: IllegalAccessException) {
                rethrowInstantiationFailure(injectedClass, e)
            } catch (e: NoSuchMethodException) {
                rethrowInstantiationFailure(injectedClass, e)
            } catch (e: InvocationTargetException) {
                rethrowInstantiationFailure(injectedClass, e)
            }
            throw RuntimeException("Expected instanceof GlideModule, but found: $injectedInstance")
        }
    }

    /**
     * Default implementation reports a horizontal drag range of 0 for any view, including null.
     */
    open fun getViewHorizontalDragRange(view: View?): Int {
        return 0
    }

    open val dragRangeDefault: Int
        get() = 0

    open fun onViewDragStarted(capturedChild: View?, activePointerId: Int) {
    }

    /**
     * The three cas hooks return true only when the field of the given future held expect and was
     * replaced with update.
     */
    abstract fun casListeners(future: ResolvableFuture?, expect: FutureListener?, update: FutureListener?): Boolean

    abstract fun casValue(future: ResolvableFuture?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: ResolvableFuture?, expect: FutureWaiter?, update: FutureWaiter?): Boolean

    abstract fun getDragOffsetX(child: View, left: Int): Int

    abstract fun getDragOffsetY(child: View, top: Int): Int

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun onDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)

    abstract fun onViewReleasedVelocity(view: View, xVel: Float, yVel: Float)

    /**
     * Links waiter to the next waiter in its chain; paired with onThreadChanged to set up a
     * waiter's fields.
     */
    abstract fun putNext(waiter: FutureWaiter?, next: FutureWaiter?)

    abstract fun onThreadChanged(waiter: FutureWaiter?, thread: Thread?)

    abstract fun onActiveChanged(state: Boolean)

    abstract fun onEnabledChanged(state: Boolean)

    abstract fun canDragView(child: View, pointerId: Int): Boolean
}

/*
 * Keeps every launched CalnovoTask in a list so that a presenter can cancel one of them, or cancel
 * them all when it is destroyed. The lambda overload of runTask calls onStart, launches the work
 * through launchTask and then records the task. The other overload records a task that was
 * launched elsewhere.
 */
package com.calnovo.core.presentation.presenter

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.coroutine.launchTask

abstract class TaskPresenter : Presenter {

    private val calnovoTaskList = ArrayList<CalnovoTask>()

    open fun cancelTask(calnovoTask: CalnovoTask) {
        // first throws NoSuchElementException when the task is not in the list, for example when
        // the same task is cancelled twice.
        val taskToCancel = calnovoTaskList.first {
            it == calnovoTask
        }
        with(taskToCancel) {
            this.cancel()
            this@TaskPresenter.calnovoTaskList.remove(this)
        }
    }

    override fun onDestroy() {
        // The tasks are cancelled here but stay in the list.
        calnovoTaskList.forEach(CalnovoTask::cancel)
    }

    protected fun <T> runTask(
        task: suspend () -> T,
        onStart: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
    ) {
        // onStart runs on the calling thread before the task is launched.
        onStart?.invoke()
        val calnovoTask = launchTask(
            task,
            onSuccess = onSuccess,
            onError = onError,
            coroutineDispatchers = coroutineDispatchers
        )
        calnovoTaskList.add(calnovoTask)
    }

    protected fun runTask(calnovoTask: CalnovoTask) {
        calnovoTaskList.add(calnovoTask)
    }
}

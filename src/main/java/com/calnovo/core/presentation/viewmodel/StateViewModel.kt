/*
 * Base view model that publishes UiState through LiveData, creating it and starting loading only
 * on the first getState call; subclasses do their work in execute and push results with
 * updateState, and tasks registered through addTask are cancelled when the view model is cleared.
 */
package com.calnovo.core.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovo.core.presentation.coroutine.CalnovoTask

abstract class StateViewModel<T> : ViewModel() {

    private lateinit var _state: MutableLiveData<UiState<T>>
    private val taskList = arrayListOf<CalnovoTask>()

    fun addTask(task: CalnovoTask) {
        taskList.add(task)
    }

    fun getState(): LiveData<UiState<T>> {
        // The state is created lazily on first access, which also starts loading
        if (!::_state.isInitialized) {
            _state = MutableLiveData()
            updateState(Loading)
            execute()
        }
        return _state
    }

    override fun onCleared() {
        super.onCleared()
        taskList.forEach {
            it.cancel()
        }
        taskList.clear()
    }

    /**
     * Calling this before getState throws, because the lateinit state is not yet initialized;
     * LiveData value assignment must also happen on the main thread.
     */
    protected fun updateState(state: UiState<T>) {
        _state.value = state
    }

    abstract fun execute()
}

package com.amazon.tv.concurrent;

/**
 * Kind of background task, choosing the executor pool in AsyncTaskManager.getExecutor.
 */
public enum TaskType {
    SHORT_LIVED,
    LONG_LIVED
}

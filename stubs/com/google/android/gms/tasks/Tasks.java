// Stand-in for Play services' Tasks: an already completed task.
package com.google.android.gms.tasks;
public class Tasks {
    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setResult(result);
        return s.getTask();
    }
}

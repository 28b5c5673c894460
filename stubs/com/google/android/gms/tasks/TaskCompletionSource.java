// Stand-in for Play services' TaskCompletionSource: completes its task.
package com.google.android.gms.tasks;
public class TaskCompletionSource<T> {
    final Task<T> task = new Task<>();
    public Task<T> getTask() { return task; }
    public void setResult(T result) { task.result = result; task.complete = true; }
}

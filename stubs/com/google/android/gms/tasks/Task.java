// Stand-in for Play services' Task: a result that completes once.
package com.google.android.gms.tasks;
public class Task<T> {
    boolean complete;
    T result;
    public boolean isComplete() { return complete; }
    public T getResult() { return result; }
}

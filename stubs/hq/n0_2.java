// Stand-in for kotlinx.coroutines.DispatchedTask: the task's state and its result or failure.
package hq;
public abstract class n0_2 {
    public abstract Object j();
    public Throwable e(Object state) { return state instanceof u_2 ? ((u_2) state).a : null; }
    public Object f(Object state) { return state; }
}

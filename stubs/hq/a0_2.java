// Stand-in for kotlinx.coroutines.CoroutineDispatcher: wraps the real dispatcher.
package hq;
public abstract class a0_2 {
    public abstract kotlinx.coroutines.CoroutineDispatcher a();
}

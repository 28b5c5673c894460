// Stand-in for kotlinx.coroutines.ExecutorCoroutineDispatcher.
package hq;
public abstract class o0_2 extends a0_2 {}

// Stand-in for kotlinx.coroutines.sync.MutexImpl (obfuscated): a real mutex.
package oq;
public final class c implements b_2 {
    public final kotlinx.coroutines.sync.Mutex mutex;
    public c(boolean locked) { mutex = kotlinx.coroutines.sync.MutexKt.Mutex(locked); }
    @Override public kotlinx.coroutines.sync.Mutex a() { return mutex; }
}

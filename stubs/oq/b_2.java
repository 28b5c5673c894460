// Stand-in for kotlinx.coroutines.sync.Mutex (obfuscated): gives the real mutex.
package oq;
public interface b_2 { kotlinx.coroutines.sync.Mutex a(); }

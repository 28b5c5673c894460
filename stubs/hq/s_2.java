// Stand-in for kotlinx.coroutines.CompletableJob: gives the real job.
package hq;
public interface s_2 { kotlinx.coroutines.CompletableJob a(); }

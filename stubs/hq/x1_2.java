// Stand-in for kotlinx.coroutines.SupervisorJobImpl: a real supervisor job.
package hq;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
public class x1_2 implements s_2 {
    public final CompletableJob job;
    public x1_2(Job parent) { job = kotlinx.coroutines.SupervisorKt.SupervisorJob(parent); }
    @Override public CompletableJob a() { return job; }
}

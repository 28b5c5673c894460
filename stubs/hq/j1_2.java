// Stand-in for kotlinx.coroutines.JobImpl (obfuscated): gives a real job.
package hq;
import kotlinx.coroutines.CompletableJob;
public class j1_2 implements s_2 {
    public final g1_2 parent;
    public final CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
    public j1_2(g1_2 parent) { this.parent = parent; }
    @Override public CompletableJob a() { return job; }
}

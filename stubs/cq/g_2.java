// Stand-in for kotlin.ranges.IntRange.
package cq;
public class g_2 {
    public final int first, last;
    public g_2(int first, int last) { this.first = first; this.last = last; }
    public boolean g(int v) { return first <= v && v <= last; }
    @Override public String toString() { return first + ".." + last; }
}

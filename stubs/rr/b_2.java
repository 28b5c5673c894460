// Stand-in for the physics engine's contact manager: a is its broad phase.
package rr;
public final class b_2 {
    public final c a;
    public b_2(c a) { this.a = a; }
}

// Stand-in for the physics engine's fixture proxy: b is its fixture.
package ur;
public final class g_2 {
    public final Object b;
    public g_2(Object b) { this.b = b; }
}

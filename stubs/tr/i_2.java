// Stand-in for the physics engine's Vec2: a is x, b is y.
package tr;
public final class i_2 {
    public float a;
    public float b;
    public i_2(float a, float b) { this.a = a; this.b = b; }
    @Override public String toString() { return "(" + a + "," + b + ")"; }
}

// Stand-in for kotlinx-serialization's JsonNull.
package uq;
public class u_2 extends r_2 {
    public static final u_2 a_5 = new u_2();
    u_2() { super("null", false); }
}

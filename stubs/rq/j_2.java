// Stand-in for kotlinx-serialization's SerialKind; b_2 is the ENUM kind.
package rq;
public abstract class j_2 {
    public static final class b_2 extends j_2 {}
}

// Stand-in for the OM SDK's volume manager: a singleton holding its observer.
package da;
public final class i_2 {
    private static final i_2 INSTANCE = new i_2();
    public ca.b_2 d;
    public static i_2 b() { return INSTANCE; }
}

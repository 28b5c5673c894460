// Stand-in for the OM SDK's app-state publisher: once set up, e holds whether the app is in front.
package da;
public final class a_2 {
    public static final a_2 f = new a_2();
    public boolean c_3;
    public final d_2 d = new d_2();
    public boolean e;
}

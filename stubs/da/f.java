// Stand-in for the OM SDK's context holder.
package da;
public final class f {
    public static final f b = new f();
    public android.content.Context a;
}

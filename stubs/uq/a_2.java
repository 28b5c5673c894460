// Stand-in for kotlinx-serialization's Json: its configuration.
package uq;
public class a_2 {
    public final f a;
    public a_2(f config) { a = config; }
}

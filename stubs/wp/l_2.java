// Stand-in for kotlin.jvm.functions.Function1 under its short name.
package wp;
public interface l_2<P, R> { R invoke(P p); }

// Stand-in for kotlin.jvm.functions.Function1 as the shrinker renamed it.
package wp;
public interface l_2<P, R> { R invoke(P p); }

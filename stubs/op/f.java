// Stand-in for kotlin.coroutines.CoroutineContext as the shrinker renamed it: elements found by key.
package op;
public interface f {
    interface Element {}
    interface Key<E extends Element> {}
    <E extends Element> E get(Key<E> key);
}

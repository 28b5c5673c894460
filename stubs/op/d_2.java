// Stand-in for kotlin.coroutines.Continuation as the shrinker renamed it.
package op;
public interface d_2 {
    f getContext();
    void resumeWith(Object result);
}

// Stand-in for kotlinx.coroutines.sync's Empty lock state.
package oq;
public final class a_2 {
    public final mq.t_2 locked;
    public a_2(mq.t_2 locked) { this.locked = locked; }
}

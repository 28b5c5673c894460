// Stand-in for Guava's ImmutableList and its Builder (Guava is not on the build).
package com.google.common.collect;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
public class s_2<E> extends AbstractList<E> {
    final List<E> items;
    s_2(List<E> items) { this.items = items; }
    @Override public E get(int i) { return items.get(i); }
    @Override public int size() { return items.size(); }
    public static class a_2<E> {
        final List<E> items = new ArrayList<>();
        public a_2<E> add(E e) { items.add(e); return this; }
        public s_2<E> e() { return new s_2<>(new ArrayList<>(items)); }
    }
}

// TEMPORARY PLACEHOLDER of src/main/java/androidx/room/a_2.java (the merged Runnable), while the
// screens and keyboard parts its cases reach are not in the build. Goes when the real file comes in.
package androidx.room;
public final class a_2 implements Runnable {
    public final Object b;
    public final int a_5;
    public a_2(Object payload, int caseIndex) { a_5 = caseIndex; b = payload; }
    @Override public void run() {}
}

// Stand-in for ExoPlayer's VideoRendererEventListener and its dispatcher a_2.
package o6;
public interface m_2 {
    void p();
    void e(m4.o0_2 format, q4.i_2 evaluation);
    class a_2 {
        public final m_2 b;
        public a_2(m_2 listener) { b = listener; }
    }
}

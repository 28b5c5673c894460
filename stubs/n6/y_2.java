// Stand-in for ExoPlayer's ParsableByteArray: a byte array read from a position to a limit.
package n6;
public class y_2 {
    public byte[] a;
    public int b, c_3;
    public y_2(byte[] data) { a = data; c_3 = data.length; }
    public void I(int position) { b = position; }
    public int x() { return a[b++] & 0xFF; }
    public int h() { return x() << 24 | x() << 16 | x() << 8 | x(); }
    public void f(byte[] buffer, int offset, int length) { System.arraycopy(a, b, buffer, offset, length); b += length; }
}

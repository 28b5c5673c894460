// Stand-in for the Facebook SDK's MTensor: shape (a), capacity (b) and row-major data (c).
package t2;
public class a_2 {
    public int[] a;
    public int b;
    public float[] c;
    public a_2(int[] shape) {
        a = shape;
        int n = 1;
        for (int d : shape) n *= d;
        b = n;
        c = new float[n];
    }
}

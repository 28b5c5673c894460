// Stand-in for the WebP integration's WebpDrawable: its state, frame loader and decoder hold the encoded bytes.
package c1;
import java.nio.ByteBuffer;
public final class j_2 {
    public static final class State { public final Loader b; State(Loader b) { this.b = b; } }
    public static final class Loader { public final Decoder a; Loader(Decoder a) { this.a = a; } }
    public static final class Decoder { public final ByteBuffer a; Decoder(ByteBuffer a) { this.a = a; } }
    public final State a;
    public j_2(ByteBuffer data) { a = new State(new Loader(new Decoder(data))); }
}

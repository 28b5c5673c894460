// Stand-in for kotlinx-serialization's JsonTreeDecoder: decodes from one JSON object.
package vq;
public class u_2 implements uq.g_2 {
    public final uq.a_2 json;
    public final uq.w_2 value;
    /**
     * Only stored here; the library's decoder also reads it.
     */
    public final String discriminator;
    public final rq.e_2 descriptor;
    public u_2(uq.a_2 json, uq.w_2 value, String discriminator, rq.e_2 descriptor) {
        this.json = json; this.value = value; this.discriminator = discriminator; this.descriptor = descriptor;
    }
    @Override public uq.a_2 e() { return json; }
    @Override public uq.h_2 m() { return value; }
}

// Stand-in for Glide's ByteBufferUtil as the shrinker renamed it: b writes the buffer to the file.
package w1;
public final class a_2 {
    public static void b(java.nio.ByteBuffer buffer, java.io.File file) throws java.io.IOException {
        com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file);
    }
}

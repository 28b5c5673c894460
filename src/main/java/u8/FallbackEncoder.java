package u8;

// Fallback encoder that always fails because no encoder was found for the value's type.
public final class FallbackEncoder implements s8.e_2 {

    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(final Object o, final Object objectEncoderContext) {
        final s8.c e = new s8.c("Couldn't find encoder for type " + o.getClass()
                .getCanonicalName());
        throw e;
    }
}

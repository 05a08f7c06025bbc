package obfuscated.string.decoder;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the string obfuscator's runtime. It decodes nothing: the data bytes come back as
 * UTF-8 text and the key is unused.
 */
public final class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}

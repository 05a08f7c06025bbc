package io.github.milk;

/**
 * Stand-in for the packer's runtime, which binds the app's native members from a library that
 * can't be had here. It binds nothing.
 */
public final class ProtobufUtils {
    public static void classes5Init1(int index) {
    }

    public static void classes6Init1(int index) {
    }
}

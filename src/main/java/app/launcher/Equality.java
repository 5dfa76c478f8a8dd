package app.launcher;

// Kotlin runtime's null-safe equals, under another name.
final class Equality {
    static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}

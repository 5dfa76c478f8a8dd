package app.launcher;

// Kotlin runtime's array helper, under another name.
final class ArrayHelpers {
    static <T> T singleOrNull(T[] array) {
        return kotlin.collections.ArraysKt.singleOrNull(array);
    }
}

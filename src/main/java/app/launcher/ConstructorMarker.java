package app.launcher;

/** Marks the constructors that take a default mask, as Kotlin's DefaultConstructorMarker does. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}

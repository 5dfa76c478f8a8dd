package app.launcher;

// What ThrowableSuppressor.createInstance() hands out; it has no members.
public abstract class InstanceBase {
}

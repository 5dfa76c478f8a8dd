package app.launcher;

// The one InstanceBase kind there is.
public final class DefaultInstance extends InstanceBase {
}

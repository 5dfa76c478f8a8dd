/*
 * Adds a suppressed exception to a Throwable through reflection, using an addSuppressed method
 * looked up once. The holder class runs its lookup on first access. If no matching method exists,
 * addSuppressed does nothing. Any failure from the reflective call is rethrown unchecked.
 */
package app.launcher;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {
    public InstanceBase createInstance() {
        return new DefaultInstance();
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            // First access here triggers SuppressedMethodHolder's static lookup.
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // that wrapper is what gets rethrown here; sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Method method = null;
            for (Method candidate : methods) {
                // singleOrNull gives null unless there is exactly one parameter, so only the
                // one-argument Throwable overload matches.
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed") && Intrinsics.areEqual(ArraysKt.singleOrNull(candidate.getParameterTypes()), Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
            // Stays null when no match is found, which turns addSuppressed into a no-op.
            addSuppressedMethod = method;
            // getSuppressed is looked up as well, but the result is not kept
            for (Method candidate : methods) {
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }
}

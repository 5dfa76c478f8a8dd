package com.google.android.gms.internal.measurement;

import java.util.AbstractList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for protobuf-lite's generated-message base, with its builder, parser and registry.
public abstract class W9r1HnEOvCqr<M extends W9r1HnEOvCqr<M, B>, B extends W9r1HnEOvCqr.cYLXYiQGpgOitR0<M, B>> {
    private static final Map<Class<?>, Object> defaults = new ConcurrentHashMap<>();
    private static final esWsF6GFzzp92mMT8oVdZ0lV<?> emptyList = new EmptyList<>();

    protected abstract Object yRj9ZH0EWGQN3tkI0bSbV(int method, Object obj, Object obj2);

    static <T> void jwUafHTHA6rEQQocbIr5rul(Class<T> type, T defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    // The registered default instance; loads the class first so its static block has run.
    static <T> T mrmNB15F79oeiqV8FtoMMOXdvKIas(Class<T> type) throws ClassNotFoundException {
        Class.forName(type.getName(), true, type.getClassLoader());
        // An unregistered class gives null in this stub; protobuf-lite's lookup never returns null
        // and throws IllegalStateException when it finds no default.
        return type.cast(defaults.get(type));
    }

    static Info hl5YxW7VyAv7X51XUSM(Object defaultInstance, String info, Object[] objects) {
        return new Info(defaultInstance, info, objects);
    }

    @SuppressWarnings("unchecked")
    static <E> esWsF6GFzzp92mMT8oVdZ0lV<E> L8sotGtpdyQ() {
        return (esWsF6GFzzp92mMT8oVdZ0lV<E>) emptyList;
    }

    static final class Info {
        final Object defaultInstance;
        final String info;
        final Object[] objects;

        Info(Object defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    private static final class EmptyList<E> extends AbstractList<E> implements esWsF6GFzzp92mMT8oVdZ0lV<E> {
        public E get(int index) {
            throw new IndexOutOfBoundsException();
        }

        public int size() {
            return 0;
        }
    }

    public static class cYLXYiQGpgOitR0<M extends W9r1HnEOvCqr<M, B>, B extends cYLXYiQGpgOitR0<M, B>> {
        final M defaultInstance;

        /**
         * Only keeps the default instance; protobuf-lite's builder also creates a new message to
         * build into.
         */
        protected cYLXYiQGpgOitR0(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class JLOFkjOEyVOGegK75YZ7mfznjFNFY<T> implements K8mcnhGBVGODqCiSXs03<T> {
        final T defaultInstance;

        public JLOFkjOEyVOGegK75YZ7mfznjFNFY(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}

/*
 * Defines a message type holding a list of C0rhjFchCQM9W3sLbp27rwdSjmN values, built through a
 * nested Builder seeded from a shared default instance. The static block registers that instance
 * with W9r1HnEOvCqr, and the dispatch method answers requests by index with a new instance, a new
 * builder, a field table, the default instance, or a lazily created shared parser.
 */
package com.google.android.gms.internal.measurement;

public final class FlagsConfig extends W9r1HnEOvCqr<FlagsConfig, FlagsConfig.Builder> implements Fdga2j8tFqGdiDH8VDsu5ttrAPbc {
    /**
     * This must be initialized before the static block below registers it, which holds because
     * static field initializers run first in textual order.
     */
    private static final FlagsConfig defaultInstance = new FlagsConfig();
    private static volatile K8mcnhGBVGODqCiSXs03<FlagsConfig> parser;
    private int bitField0;
    private v1hXiatWgTDEHIC7ZSq unknownFields;
    private esWsF6GFzzp92mMT8oVdZ0lV<C0rhjFchCQM9W3sLbp27rwdSjmN> values = L8sotGtpdyQ();

    public static final class Builder extends W9r1HnEOvCqr.cYLXYiQGpgOitR0<FlagsConfig, Builder> implements Fdga2j8tFqGdiDH8VDsu5ttrAPbc {
        private Builder() {
            super(FlagsConfig.defaultInstance);
        }
    }

    static {
        W9r1HnEOvCqr.jwUafHTHA6rEQQocbIr5rul(FlagsConfig.class, defaultInstance);
    }

    private FlagsConfig() {
    }

    @Override
    protected final Object yRj9ZH0EWGQN3tkI0bSbV(int method, Object obj, Object obj2) {
        // Each code is looked up in the array at method - 1, so codes start at 1, and any mapped
        // value outside 1 to 7 throws.
        switch (bYiHsKIsO2rbQjIQTayJ.mrmNB15F79oeiqV8FtoMMOXdvKIas[method - 1]) {
            case 1:
                return new FlagsConfig();
            case 2:
                return new Builder();
            case 3:
                return W9r1HnEOvCqr.hl5YxW7VyAv7X51XUSM(defaultInstance, "", new Object[]{"", "", C0rhjFchCQM9W3sLbp27rwdSjmN.class, ""});
            case 4:
                return defaultInstance;
            case 5:
                K8mcnhGBVGODqCiSXs03<FlagsConfig> parser = FlagsConfig.parser;
                if (parser == null) {
                    synchronized (FlagsConfig.class) {
                        // The parser is read again under the lock because another thread may have
                        // created it after the first check.
                        parser = FlagsConfig.parser;
                        if (parser == null) {
                            parser = new W9r1HnEOvCqr.JLOFkjOEyVOGegK75YZ7mfznjFNFY<>(defaultInstance);
                            FlagsConfig.parser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

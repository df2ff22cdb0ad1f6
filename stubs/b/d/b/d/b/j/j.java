// Part of the Google Mobile Ads stand-in: the SDK's own checkNotNull, which the ad-loading code inlines
// as h.
package b.d.b.d.b.j;

import java.util.Objects;

public final class j {
    private j() {
    }

    /** checkNotNull(reference, errorMessage) */
    public static <T> T h(T reference, Object errorMessage) {
        return Objects.requireNonNull(reference, String.valueOf(errorMessage));
    }
}

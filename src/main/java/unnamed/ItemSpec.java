/*
 * Serializable description of one item: size, type, enabled flag and the values array are fixed at
 * construction, while position, title and description can change afterward. Title and description
 * start non-null and their setters reject null, so readers need no null checks for them.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpec implements Serializable {
    private static final int TYPE_NONE = 0;
    public static final Companion Companion = new Companion(null);
    private static final int TYPE_ALTERNATE = 1;
    private final int size;
    private final int type;
    private final boolean enabled;
    private int position;
    /**
     * Boxed Float array held by reference; getValues returns this same array, so a caller's
     * changes to it show in this spec.
     */
    private final Float[] values;
    private String title;
    private String description;

    /**
     * The values array is stored as passed, with no copy and no null check.
     */
    public ItemSpec(int size, int type, boolean enabled, int position, Float[] values) {
        this.size = size;
        this.type = type;
        this.enabled = enabled;
        this.position = position;
        this.values = values;
        this.title = "";
        this.description = "";
    }

    /**
     * Exposes the private zero type code; Companion.getTypeNone returns the same value.
     */
    public static final int typeNone() {
        return TYPE_NONE;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Float[] getValues() {
        return this.values;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTypeNone() {
            return ItemSpec.typeNone();
        }
    }
}

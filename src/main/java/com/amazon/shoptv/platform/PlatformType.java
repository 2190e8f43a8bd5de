package com.amazon.shoptv.platform;

import java.util.Collection;

/**
 * Type information for a {@link Preference} and {@link Setting} entry. This
 * maps into the type of the value
 */
public enum PlatformType {
    /**
     * Boolean-backed preference type
     */
    BOOLEAN(boolean.class),

    /**
     * int-backed preference type
     */
    INT(int.class),

    /**
     * long-backed preference type
     */
    LONG(long.class),

    /**
     * float-backed preference type
     */
    FLOAT(float.class),

    /**
     * String-backed preference type
     */
    STRING(String.class),

    /**
     * String collection-backed preference type
     */
    STRING_COLLECTION(Collection.class),

    /**
     * Enum-backed preference type
     */
    ENUM(Enum.class);

    /**
     * The Java class a value of this type is stored as. STRING_COLLECTION and ENUM record only the
     * raw base class. The concrete enum class is held by Preference.getConcreteType and
     * Setting.getEnumType.
     */
    private final Class<?> mType;

    private PlatformType(Class<?> primary) {
        mType = primary;
    }

    final Class<?> getType() {
        return mType;
    }
}

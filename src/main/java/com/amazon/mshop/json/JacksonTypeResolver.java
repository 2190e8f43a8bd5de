package com.amazon.mshop.json;

import com.amazon.mshop.json.services.JacksonTypeMap;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.NamedType;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.jsontype.impl.AsPropertyTypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.impl.StdTypeResolverBuilder;

import java.util.Collection;
import java.util.UUID;

/**
 * Customized Jackson type resolver.
 */
public class JacksonTypeResolver extends StdTypeResolverBuilder {

    private final JacksonTypeMap mTypeMap;

    /**
     * Creates a new instance of {@link JacksonTypeResolver}.<br />
     * <br />
     * Default implementation makes sure only types registered in {@link JacksonTypeMap} have their type extracted from
     * the JSON, or are otherwise parsed without requiring the @t property in the JSON response.
     */
    public JacksonTypeResolver() {
        super();
        mTypeMap = new JacksonTypeMap();
        // Registering these makes useForType return true for them and for their subclasses. Other
        // types that need "@t" must be registered too.
        mTypeMap.add(RequestEnvelope.class);
        mTypeMap.add(ResponseEnvelope.class);
        mTypeMap.add(Err.class);
        // The inner resolver writes the simple class name and reads ids back through mTypeMap.
        init(JsonTypeInfo.Id.CUSTOM, new JacksonSimpleTypeResolver());
        inclusion(JsonTypeInfo.As.PROPERTY);
        // The type id is written as a property inside the object, e.g. {"@t":"Err", ...}.
        typeProperty("@t");
    }

    /*
     * (non-Javadoc)
     * @see com.fasterxml.jackson.databind.jsontype.impl.StdTypeResolverBuilder#buildTypeDeserializer(com.fasterxml.jackson.databind.DeserializationConfig, com.fasterxml.jackson.databind.JavaType, java.util.Collection)
     */
    @Override
    public TypeDeserializer buildTypeDeserializer(final DeserializationConfig config, final JavaType baseType,
            final Collection<NamedType> subtypes) {

        // Returning null means no type deserializer, so the type is read without looking for "@t".
        return useForType(baseType) ? new JacksonPropertyTypeDeserializer(baseType, _defaultImpl) : null;
    }

    /*
     * (non-Javadoc)
     * @see com.fasterxml.jackson.databind.jsontype.impl.StdTypeResolverBuilder#buildTypeSerializer(com.fasterxml.jackson.databind.SerializationConfig, com.fasterxml.jackson.databind.JavaType, java.util.Collection)
     */
    @Override
    public TypeSerializer buildTypeSerializer(final SerializationConfig config, final JavaType baseType,
            final Collection<NamedType> subtypes) {

        // Returning null means no type serializer, so no "@t" is written for this type.
        return useForType(baseType) ? super.buildTypeSerializer(config, baseType, subtypes) : null;
    }

    /**
     * Are we interested in handling the provided type, or should we just ommit the @t property?
     *
     * @param t the type to test
     *
     * @return true if we want to use this type resolver
     */
    protected boolean useForType(final JavaType t) {
        // Primitives, collections, maps, arrays and enums never carry a type id.
        if (t.isPrimitive() || t.isContainerType() || t.isEnumType()) {
            /* Basic */
            return false;
        }

        final Class<?> clazz = t.getRawClass();
        if (clazz == String.class || clazz == UUID.class) {
            /* We're not interested in worrying about @t for String and UUID */
            return false;
        }

        // A field declared as Object gives no class to build, so it always carries "@t".
        if (clazz == Object.class) {
            /* Object is always handled */
            return true;
        }

        /* See if we have this type, or any of this types superclasses, in our type map */
        for (Class<?> c = t.getRawClass(); c != null; c = c.getSuperclass()) {
            // Only superclasses are walked, not interfaces. Matching is by simple name, so a
            // registered name matches a class of that name in any package.
            if (mTypeMap.containsKey(c.getSimpleName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Simple type instantiation class.
     */
    private class JacksonSimpleTypeResolver implements TypeIdResolver {

        /*
         * (non-Javadoc)
         * @see com.fasterxml.jackson.databind.jsontype.TypeIdResolver#init(com.fasterxml.jackson.databind.JavaType)
         */
        @Override
        public void init(final JavaType baseType) {
            // Unused
        }

        /*
         * (non-Javadoc)
         * @see com.fasterxml.jackson.databind.jsontype.TypeIdResolver#idFromBaseType()
         */
        @Override
        public String idFromBaseType() {
            // Unused
            return null;
        }

        /*
         * (non-Javadoc)
         * @see com.fasterxml.jackson.databind.jsontype.TypeIdResolver#idFromValue(java.lang.Object)
         */
        @Override
        public String idFromValue(final Object value) {
            // Get class of object
            return (value == null) ? null : idFromValueAndType(value, value.getClass());
        }

        /*
         * (non-Javadoc)
         * @see com.fasterxml.jackson.databind.jsontype.TypeIdResolver#idFromValueAndType(java.lang.Object, java.lang.Class)
         */
        @Override
        public String idFromValueAndType(final Object obj, final Class<?> valueClass) {
            // Return SimpleName
            return (valueClass == null) ? null : valueClass.getSimpleName();
        }

        /*
         * (non-Javadoc)
         * @see com.fasterxml.jackson.databind.jsontype.TypeIdResolver#typeFromId(java.lang.String)
         */
        @Override
        public JavaType typeFromId(final String id) {
            // An id that is not registered in mTypeMap cannot be resolved to a registered type.
            return mTypeMap.get(id);
        }

        /*
         * (non-Javadoc)
         * @see com.fasterxml.jackson.databind.jsontype.TypeIdResolver#getMechanism()
         */
        public JsonTypeInfo.Id getMechanism() {
            // Return custom
            return JsonTypeInfo.Id.CUSTOM;
        }
    }

    /**
     * Type property deserializer.
     */
    private class JacksonPropertyTypeDeserializer extends AsPropertyTypeDeserializer {

        /**
         * Do not change this number unless you know what you are doing
         */
        private static final long serialVersionUID = 6643827875920944893L;

        /**
         * Creates a new instance of {@link JacksonPropertyTypeDeserializer}.
         * <p/>
         * Default base implementation.
         *
         * @param baseType    the base type of current bean
         * @param defaultImpl Optional name of class to use as implementation, if no type identifier (value for type
         *                    property) is found; default is null
         */
        public JacksonPropertyTypeDeserializer(final JavaType baseType, final Class<?> defaultImpl) {
            // The true argument keeps "@t" visible to the bean deserializer. With no default
            // implementation set, a missing "@t" falls back to the declared base type, so JSON
            // without a type id still parses.
            super(baseType, JacksonTypeResolver.this._customIdResolver, JacksonTypeResolver.this._typeProperty, true,
                    (defaultImpl == null) ? baseType.getRawClass() : defaultImpl);
        }
    }
}

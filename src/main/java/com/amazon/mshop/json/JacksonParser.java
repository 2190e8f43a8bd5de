package com.amazon.mshop.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * Customized Jackson parser.
 */
public class JacksonParser extends ObjectMapper {

    /**
     * Do not change this number unless you know what you are doing
     */
    private static final long serialVersionUID = 2044911174204169712L;

    /**
     * Creates a new instance of {@link JacksonParser}.
     */
    public JacksonParser() {
        /* Configure props */
        this.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // Output streams are left open after writing, so the caller stays responsible for closing
        // them.
        this.configure(JsonGenerator.Feature.AUTO_CLOSE_TARGET, false);
        // Beans with no properties serialize as empty objects instead of throwing.
        this.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        this.disable(SerializationFeature.INDENT_OUTPUT);
        // Null fields are left out of the serialized JSON rather than written as null.
        this.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        /* Attach type resolver */
        setDefaultTyping(new JacksonTypeResolver());
    }
}

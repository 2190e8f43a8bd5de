/*
 * Holds one Avro record of a mobile event's context, with fifteen fields laid out by the schema in
 * SCHEMA$. Avro's writers read the record through get, and its readers fill it through put. Both
 * address fields by their position in that schema. Callers build a record through newBuilder. Each
 * setter validates its value and flags the field as set, and build copies the flagged values and
 * takes the schema's defaults for the rest.
 */
package mbm;

/**
 * Silences all compiler warnings for the class, such as those for the unchecked casts in put and
 * build.
 */
@SuppressWarnings("all")
/** This schema describes the context, linkable to the customer, associated with a mobile event. */
public class MobileEventContext extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Parsed once when the class loads. The order of its fields fixes the indices that get, put and
   * the builder use, so deviceId, sixth in the list, is index 5. Six fields are unions of null and
   * string with a null default, and schemaId has a string default. The other eight have no default
   * and must be given a value before the builder can build a record.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"MobileEventContext\",\"namespace\":\"mbm\",\"fields\":[{\"name\":\"appName\",\"type\":\"string\"},{\"name\":\"appVersion\",\"type\":\"string\"},{\"name\":\"customerId\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"deviceModel\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"deviceType\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"deviceId\",\"type\":\"string\"},{\"name\":\"linkedMessageIds\",\"type\":{\"type\":\"array\",\"items\":\"string\"}},{\"name\":\"marketplaceId\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"osName\",\"type\":\"string\"},{\"name\":\"osVersion\",\"type\":\"string\"},{\"name\":\"sessionId\",\"type\":\"string\"},{\"name\":\"timestamp\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"messageId\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"producerId\",\"type\":\"string\"},{\"name\":\"schemaId\",\"type\":\"string\",\"default\":\"mbm.MobileEventContext.1\"}]}");
  /**
   * Record state read and written directly by get and put. CharSequence lets Avro's reader store
   * its own Utf8 text type here rather than String. A field holds null until something sets it,
   * whatever its schema default.
   */
  @Deprecated public java.lang.CharSequence appName;
  @Deprecated public java.lang.CharSequence appVersion;
  @Deprecated public java.lang.CharSequence customerId;
  @Deprecated public java.lang.CharSequence deviceModel;
  @Deprecated public java.lang.CharSequence deviceType;
  @Deprecated public java.lang.CharSequence deviceId;
  /**
   * An array of strings in the schema, with no null branch and no default, so a builder must set
   * it.
   */
  @Deprecated public java.util.List<java.lang.CharSequence> linkedMessageIds;
  @Deprecated public java.lang.CharSequence marketplaceId;
  @Deprecated public java.lang.CharSequence osName;
  @Deprecated public java.lang.CharSequence osVersion;
  @Deprecated public java.lang.CharSequence sessionId;
  @Deprecated public java.lang.CharSequence timestamp;
  @Deprecated public java.lang.CharSequence messageId;
  @Deprecated public java.lang.CharSequence producerId;
  @Deprecated public java.lang.CharSequence schemaId;

  /**
   * Default constructor.
   */
  public MobileEventContext() {}

  /**
   * Returns the shared parsed schema, the same instance for every record.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field$) {
    // Maps a schema position to its field, so get(6) returns linkedMessageIds. Any index outside 0
    // to 14 throws AvroRuntimeException.
    switch (field$) {
    case 0: return appName;
    case 1: return appVersion;
    case 2: return customerId;
    case 3: return deviceModel;
    case 4: return deviceType;
    case 5: return deviceId;
    case 6: return linkedMessageIds;
    case 7: return marketplaceId;
    case 8: return osName;
    case 9: return osVersion;
    case 10: return sessionId;
    case 11: return timestamp;
    case 12: return messageId;
    case 13: return producerId;
    case 14: return schemaId;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Casts the value to the field's type without any prior check, so a value of the wrong type
    // throws ClassCastException here. A list's element type is not checked at all. For example,
    // put(14, v) sets schemaId.
    switch (field$) {
    case 0: appName = (java.lang.CharSequence)value$; break;
    case 1: appVersion = (java.lang.CharSequence)value$; break;
    case 2: customerId = (java.lang.CharSequence)value$; break;
    case 3: deviceModel = (java.lang.CharSequence)value$; break;
    case 4: deviceType = (java.lang.CharSequence)value$; break;
    case 5: deviceId = (java.lang.CharSequence)value$; break;
    case 6: linkedMessageIds = (java.util.List<java.lang.CharSequence>)value$; break;
    case 7: marketplaceId = (java.lang.CharSequence)value$; break;
    case 8: osName = (java.lang.CharSequence)value$; break;
    case 9: osVersion = (java.lang.CharSequence)value$; break;
    case 10: sessionId = (java.lang.CharSequence)value$; break;
    case 11: timestamp = (java.lang.CharSequence)value$; break;
    case 12: messageId = (java.lang.CharSequence)value$; break;
    case 13: producerId = (java.lang.CharSequence)value$; break;
    case 14: schemaId = (java.lang.CharSequence)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /** Creates a new MobileEventContext RecordBuilder */
  public static mbm.MobileEventContext.Builder newBuilder() {
    // Each call returns a new builder with no field flagged as set.
    return new mbm.MobileEventContext.Builder();
  }

  /**
   * RecordBuilder for MobileEventContext instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<MobileEventContext> {

    /**
     * The builder keeps its own copy of each field, and these reach a record only through build.
     */
    private java.lang.CharSequence appName;
    private java.lang.CharSequence appVersion;
    private java.lang.CharSequence customerId;
    private java.lang.CharSequence deviceModel;
    private java.lang.CharSequence deviceType;
    private java.lang.CharSequence deviceId;
    private java.util.List<java.lang.CharSequence> linkedMessageIds;
    private java.lang.CharSequence marketplaceId;
    private java.lang.CharSequence osName;
    private java.lang.CharSequence osVersion;
    private java.lang.CharSequence sessionId;
    private java.lang.CharSequence timestamp;
    private java.lang.CharSequence messageId;
    private java.lang.CharSequence producerId;
    private java.lang.CharSequence schemaId;

    /** Creates a new Builder */
    private Builder() {
      // Hands the schema to the base class, which derives fields() and the fieldSetFlags() array,
      // one flag per schema field, all false at first.
      super(mbm.MobileEventContext.SCHEMA$);
    }

    /** Sets the value of the 'appName' field */
    public mbm.MobileEventContext.Builder setAppName(java.lang.CharSequence value) {
      // validate throws AvroRuntimeException for null when the field's schema does not accept null
      // and has no default, as with appName. A null customerId passes, since its schema is a union
      // with null.
      validate(fields()[0], value);
      this.appName = value;
      // Flags the field so that build takes this value, even a null one, instead of the schema
      // default.
      fieldSetFlags()[0] = true;
      return this; 
    }

    /** Sets the value of the 'appVersion' field */
    public mbm.MobileEventContext.Builder setAppVersion(java.lang.CharSequence value) {
      validate(fields()[1], value);
      this.appVersion = value;
      fieldSetFlags()[1] = true;
      return this; 
    }

    /** Sets the value of the 'customerId' field */
    public mbm.MobileEventContext.Builder setCustomerId(java.lang.CharSequence value) {
      validate(fields()[2], value);
      this.customerId = value;
      fieldSetFlags()[2] = true;
      return this; 
    }

    /** Sets the value of the 'deviceModel' field */
    public mbm.MobileEventContext.Builder setDeviceModel(java.lang.CharSequence value) {
      validate(fields()[3], value);
      this.deviceModel = value;
      fieldSetFlags()[3] = true;
      return this; 
    }

    /** Sets the value of the 'deviceType' field */
    public mbm.MobileEventContext.Builder setDeviceType(java.lang.CharSequence value) {
      validate(fields()[4], value);
      this.deviceType = value;
      fieldSetFlags()[4] = true;
      return this; 
    }

    /** Sets the value of the 'deviceId' field */
    public mbm.MobileEventContext.Builder setDeviceId(java.lang.CharSequence value) {
      validate(fields()[5], value);
      this.deviceId = value;
      fieldSetFlags()[5] = true;
      return this; 
    }

    /** Sets the value of the 'linkedMessageIds' field */
    public mbm.MobileEventContext.Builder setLinkedMessageIds(java.util.List<java.lang.CharSequence> value) {
      validate(fields()[6], value);
      this.linkedMessageIds = value;
      fieldSetFlags()[6] = true;
      return this; 
    }

    /** Sets the value of the 'marketplaceId' field */
    public mbm.MobileEventContext.Builder setMarketplaceId(java.lang.CharSequence value) {
      validate(fields()[7], value);
      this.marketplaceId = value;
      fieldSetFlags()[7] = true;
      return this; 
    }

    /** Sets the value of the 'osName' field */
    public mbm.MobileEventContext.Builder setOsName(java.lang.CharSequence value) {
      validate(fields()[8], value);
      this.osName = value;
      fieldSetFlags()[8] = true;
      return this; 
    }

    /** Sets the value of the 'osVersion' field */
    public mbm.MobileEventContext.Builder setOsVersion(java.lang.CharSequence value) {
      validate(fields()[9], value);
      this.osVersion = value;
      fieldSetFlags()[9] = true;
      return this; 
    }

    /** Sets the value of the 'sessionId' field */
    public mbm.MobileEventContext.Builder setSessionId(java.lang.CharSequence value) {
      validate(fields()[10], value);
      this.sessionId = value;
      fieldSetFlags()[10] = true;
      return this; 
    }

    /** Sets the value of the 'producerId' field */
    public mbm.MobileEventContext.Builder setProducerId(java.lang.CharSequence value) {
      // Uses index 13. The builder has no setters for timestamp (11), messageId (12) or schemaId
      // (14), so build always gives those three their schema defaults: null, null and the schemaId
      // default string.
      validate(fields()[13], value);
      this.producerId = value;
      fieldSetFlags()[13] = true;
      return this; 
    }

    @Override
    @SuppressWarnings("unchecked")
    public MobileEventContext build() {
      // Fills a fresh record field by field, taking the builder values that were set and schema
      // defaults otherwise.
      try {
        MobileEventContext record = new MobileEventContext();
        // For example, if appName was set to "x", the flag at 0 is true and the record gets "x".
        // Had it not been set, defaultValue would find no default for this string field and throw.
        record.appName = fieldSetFlags()[0] ? this.appName : (java.lang.CharSequence) defaultValue(fields()[0]);
        record.appVersion = fieldSetFlags()[1] ? this.appVersion : (java.lang.CharSequence) defaultValue(fields()[1]);
        record.customerId = fieldSetFlags()[2] ? this.customerId : (java.lang.CharSequence) defaultValue(fields()[2]);
        record.deviceModel = fieldSetFlags()[3] ? this.deviceModel : (java.lang.CharSequence) defaultValue(fields()[3]);
        record.deviceType = fieldSetFlags()[4] ? this.deviceType : (java.lang.CharSequence) defaultValue(fields()[4]);
        record.deviceId = fieldSetFlags()[5] ? this.deviceId : (java.lang.CharSequence) defaultValue(fields()[5]);
        // Without a set value, defaultValue would throw for linkedMessageIds too, as its schema
        // has no default. With one, the record holds the very list object the caller passed to the
        // setter.
        record.linkedMessageIds = fieldSetFlags()[6] ? this.linkedMessageIds : (java.util.List<java.lang.CharSequence>) defaultValue(fields()[6]);
        record.marketplaceId = fieldSetFlags()[7] ? this.marketplaceId : (java.lang.CharSequence) defaultValue(fields()[7]);
        record.osName = fieldSetFlags()[8] ? this.osName : (java.lang.CharSequence) defaultValue(fields()[8]);
        record.osVersion = fieldSetFlags()[9] ? this.osVersion : (java.lang.CharSequence) defaultValue(fields()[9]);
        record.sessionId = fieldSetFlags()[10] ? this.sessionId : (java.lang.CharSequence) defaultValue(fields()[10]);
        record.timestamp = fieldSetFlags()[11] ? this.timestamp : (java.lang.CharSequence) defaultValue(fields()[11]);
        record.messageId = fieldSetFlags()[12] ? this.messageId : (java.lang.CharSequence) defaultValue(fields()[12]);
        record.producerId = fieldSetFlags()[13] ? this.producerId : (java.lang.CharSequence) defaultValue(fields()[13]);
        // An unset schemaId takes the schema's default string rather than null.
        record.schemaId = fieldSetFlags()[14] ? this.schemaId : (java.lang.CharSequence) defaultValue(fields()[14]);
        return record;
      } catch (Exception e) {
        // Any failure, such as a required field left unset, reaches the caller as an
        // AvroRuntimeException wrapping the cause.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}

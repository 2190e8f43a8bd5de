package mbm;

@SuppressWarnings("all")
/** This schema describes the context associated with a mobile event. */
public class AnonymousMobileEventContext extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Parsed once when the class loads. The field order in this JSON fixes the indexes used by get,
   * put, fields() and fieldSetFlags(), from 0 (appName) to 14 (schemaId), so reordering fields
   * breaks every switch below. Union fields default to null, and schemaId defaults to
   * "mbm.AnonymousMobileEventContext.1". The plain string fields and linkedMessageIds have no
   * default.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"AnonymousMobileEventContext\",\"namespace\":\"mbm\",\"fields\":[{\"name\":\"appName\",\"type\":\"string\"},{\"name\":\"appVersion\",\"type\":\"string\"},{\"name\":\"customerUUID\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"deviceModel\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"deviceType\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"deviceUUID\",\"type\":\"string\"},{\"name\":\"linkedMessageIds\",\"type\":{\"type\":\"array\",\"items\":\"string\"}},{\"name\":\"marketplaceId\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"osName\",\"type\":\"string\"},{\"name\":\"osVersion\",\"type\":\"string\"},{\"name\":\"sessionUUID\",\"type\":\"string\"},{\"name\":\"timestamp\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"messageId\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"producerId\",\"type\":\"string\"},{\"name\":\"schemaId\",\"type\":\"string\",\"default\":\"mbm.AnonymousMobileEventContext.1\"}]}");
  /**
   * Strings are held as CharSequence, so values read back may not be String instances. Compare
   * them via toString().
   */
  @Deprecated public java.lang.CharSequence appName;
  @Deprecated public java.lang.CharSequence appVersion;
  @Deprecated public java.lang.CharSequence customerUUID;
  @Deprecated public java.lang.CharSequence deviceModel;
  @Deprecated public java.lang.CharSequence deviceType;
  @Deprecated public java.lang.CharSequence deviceUUID;
  @Deprecated public java.util.List<java.lang.CharSequence> linkedMessageIds;
  @Deprecated public java.lang.CharSequence marketplaceId;
  @Deprecated public java.lang.CharSequence osName;
  @Deprecated public java.lang.CharSequence osVersion;
  @Deprecated public java.lang.CharSequence sessionUUID;
  @Deprecated public java.lang.CharSequence timestamp;
  @Deprecated public java.lang.CharSequence messageId;
  @Deprecated public java.lang.CharSequence producerId;
  @Deprecated public java.lang.CharSequence schemaId;

  /**
   * Default constructor.
   */
  public AnonymousMobileEventContext() {}

  /**
   * Returns the shared static schema, not a copy.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field$) {
    // Indexes follow the schema field order. Anything outside 0 to 14 throws AvroRuntimeException.
    switch (field$) {
    case 0: return appName;
    case 1: return appVersion;
    case 2: return customerUUID;
    case 3: return deviceModel;
    case 4: return deviceType;
    case 5: return deviceUUID;
    case 6: return linkedMessageIds;
    case 7: return marketplaceId;
    case 8: return osName;
    case 9: return osVersion;
    case 10: return sessionUUID;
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
    // The casts are unchecked against the schema. A value of the wrong type fails with
    // ClassCastException, and the List cast does not check element types.
    switch (field$) {
    case 0: appName = (java.lang.CharSequence)value$; break;
    case 1: appVersion = (java.lang.CharSequence)value$; break;
    case 2: customerUUID = (java.lang.CharSequence)value$; break;
    case 3: deviceModel = (java.lang.CharSequence)value$; break;
    case 4: deviceType = (java.lang.CharSequence)value$; break;
    case 5: deviceUUID = (java.lang.CharSequence)value$; break;
    case 6: linkedMessageIds = (java.util.List<java.lang.CharSequence>)value$; break;
    case 7: marketplaceId = (java.lang.CharSequence)value$; break;
    case 8: osName = (java.lang.CharSequence)value$; break;
    case 9: osVersion = (java.lang.CharSequence)value$; break;
    case 10: sessionUUID = (java.lang.CharSequence)value$; break;
    case 11: timestamp = (java.lang.CharSequence)value$; break;
    case 12: messageId = (java.lang.CharSequence)value$; break;
    case 13: producerId = (java.lang.CharSequence)value$; break;
    case 14: schemaId = (java.lang.CharSequence)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Creates a new AnonymousMobileEventContext RecordBuilder.
   * @return A new AnonymousMobileEventContext RecordBuilder
   */
  public static mbm.AnonymousMobileEventContext.Builder newBuilder() {
    return new mbm.AnonymousMobileEventContext.Builder();
  }
  
  /**
   * RecordBuilder for AnonymousMobileEventContext instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<AnonymousMobileEventContext> {

    private java.lang.CharSequence appName;
    private java.lang.CharSequence appVersion;
    private java.lang.CharSequence customerUUID;
    private java.lang.CharSequence deviceModel;
    private java.lang.CharSequence deviceType;
    private java.lang.CharSequence deviceUUID;
    private java.util.List<java.lang.CharSequence> linkedMessageIds;
    private java.lang.CharSequence marketplaceId;
    private java.lang.CharSequence osName;
    private java.lang.CharSequence osVersion;
    private java.lang.CharSequence sessionUUID;
    private java.lang.CharSequence timestamp;
    private java.lang.CharSequence messageId;
    private java.lang.CharSequence producerId;
    private java.lang.CharSequence schemaId;

    /** Creates a new Builder */
    private Builder() {
      // Passing the schema sizes fields() and fieldSetFlags() to its fifteen fields.
      super(mbm.AnonymousMobileEventContext.SCHEMA$);
    }

    /**
      * Sets the value of the 'appName' field.
      * @param value The value of 'appName'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setAppName(java.lang.CharSequence value) {
      // Rejects null for non-nullable fields such as appName. The nullable union fields accept
      // null.
      validate(fields()[0], value);
      this.appName = value;
      // Marks the field as explicitly set so build() uses this value instead of the default.
      // Setting null on a nullable field still counts as set.
      fieldSetFlags()[0] = true;
      return this; 
    }

    /**
      * Sets the value of the 'appVersion' field.
      * @param value The value of 'appVersion'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setAppVersion(java.lang.CharSequence value) {
      validate(fields()[1], value);
      this.appVersion = value;
      fieldSetFlags()[1] = true;
      return this; 
    }

    /**
      * Sets the value of the 'customerUUID' field.
      * @param value The value of 'customerUUID'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setCustomerUUID(java.lang.CharSequence value) {
      validate(fields()[2], value);
      this.customerUUID = value;
      fieldSetFlags()[2] = true;
      return this; 
    }

    /**
      * Sets the value of the 'deviceModel' field.
      * @param value The value of 'deviceModel'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setDeviceModel(java.lang.CharSequence value) {
      validate(fields()[3], value);
      this.deviceModel = value;
      fieldSetFlags()[3] = true;
      return this; 
    }

    /**
      * Sets the value of the 'deviceType' field.
      * @param value The value of 'deviceType'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setDeviceType(java.lang.CharSequence value) {
      validate(fields()[4], value);
      this.deviceType = value;
      fieldSetFlags()[4] = true;
      return this; 
    }

    /**
      * Sets the value of the 'deviceUUID' field.
      * @param value The value of 'deviceUUID'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setDeviceUUID(java.lang.CharSequence value) {
      validate(fields()[5], value);
      this.deviceUUID = value;
      fieldSetFlags()[5] = true;
      return this; 
    }

    /**
      * Sets the value of the 'linkedMessageIds' field.
      * @param value The value of 'linkedMessageIds'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setLinkedMessageIds(java.util.List<java.lang.CharSequence> value) {
      validate(fields()[6], value);
      // The list reference is stored and handed to the built record as is, so later changes to the
      // list show in both.
      this.linkedMessageIds = value;
      fieldSetFlags()[6] = true;
      return this; 
    }

    /**
      * Sets the value of the 'marketplaceId' field.
      * @param value The value of 'marketplaceId'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setMarketplaceId(java.lang.CharSequence value) {
      validate(fields()[7], value);
      this.marketplaceId = value;
      fieldSetFlags()[7] = true;
      return this; 
    }

    /**
      * Sets the value of the 'osName' field.
      * @param value The value of 'osName'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setOsName(java.lang.CharSequence value) {
      validate(fields()[8], value);
      this.osName = value;
      fieldSetFlags()[8] = true;
      return this; 
    }

    /**
      * Sets the value of the 'osVersion' field.
      * @param value The value of 'osVersion'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setOsVersion(java.lang.CharSequence value) {
      validate(fields()[9], value);
      this.osVersion = value;
      fieldSetFlags()[9] = true;
      return this; 
    }

    /**
      * Sets the value of the 'sessionUUID' field.
      * @param value The value of 'sessionUUID'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setSessionUUID(java.lang.CharSequence value) {
      validate(fields()[10], value);
      this.sessionUUID = value;
      fieldSetFlags()[10] = true;
      return this; 
    }

    /**
      * Sets the value of the 'producerId' field.
      * @param value The value of 'producerId'.
      * @return This builder.
      */
    public mbm.AnonymousMobileEventContext.Builder setProducerId(java.lang.CharSequence value) {
      // Index 13 skips 11 and 12 because timestamp and messageId have no setter.
      validate(fields()[13], value);
      this.producerId = value;
      fieldSetFlags()[13] = true;
      return this; 
    }

    @Override
    @SuppressWarnings("unchecked")
    public AnonymousMobileEventContext build() {
      // defaultValue fails for a required field that was never set, such as appName, deviceUUID,
      // linkedMessageIds or producerId. That failure, like any other here, is rethrown wrapped in
      // AvroRuntimeException.
      try {
        AnonymousMobileEventContext record = new AnonymousMobileEventContext();
        // An unset field falls back to its schema default. The Builder has no setters for
        // timestamp, messageId or schemaId, so build always gives them null, null and
        // "mbm.AnonymousMobileEventContext.1".
        record.appName = fieldSetFlags()[0] ? this.appName : (java.lang.CharSequence) defaultValue(fields()[0]);
        record.appVersion = fieldSetFlags()[1] ? this.appVersion : (java.lang.CharSequence) defaultValue(fields()[1]);
        record.customerUUID = fieldSetFlags()[2] ? this.customerUUID : (java.lang.CharSequence) defaultValue(fields()[2]);
        record.deviceModel = fieldSetFlags()[3] ? this.deviceModel : (java.lang.CharSequence) defaultValue(fields()[3]);
        record.deviceType = fieldSetFlags()[4] ? this.deviceType : (java.lang.CharSequence) defaultValue(fields()[4]);
        record.deviceUUID = fieldSetFlags()[5] ? this.deviceUUID : (java.lang.CharSequence) defaultValue(fields()[5]);
        record.linkedMessageIds = fieldSetFlags()[6] ? this.linkedMessageIds : (java.util.List<java.lang.CharSequence>) defaultValue(fields()[6]);
        record.marketplaceId = fieldSetFlags()[7] ? this.marketplaceId : (java.lang.CharSequence) defaultValue(fields()[7]);
        record.osName = fieldSetFlags()[8] ? this.osName : (java.lang.CharSequence) defaultValue(fields()[8]);
        record.osVersion = fieldSetFlags()[9] ? this.osVersion : (java.lang.CharSequence) defaultValue(fields()[9]);
        record.sessionUUID = fieldSetFlags()[10] ? this.sessionUUID : (java.lang.CharSequence) defaultValue(fields()[10]);
        record.timestamp = fieldSetFlags()[11] ? this.timestamp : (java.lang.CharSequence) defaultValue(fields()[11]);
        record.messageId = fieldSetFlags()[12] ? this.messageId : (java.lang.CharSequence) defaultValue(fields()[12]);
        record.producerId = fieldSetFlags()[13] ? this.producerId : (java.lang.CharSequence) defaultValue(fields()[13]);
        record.schemaId = fieldSetFlags()[14] ? this.schemaId : (java.lang.CharSequence) defaultValue(fields()[14]);
        return record;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}

/*
 * Plain data holder for a visual bucket: two Vectors of Integer values and a best image held both
 * as raw bytes and as a URL string. Each setter stores the reference it is given and each getter
 * returns that same reference, so callers share the Vectors and the byte array with this object.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

public class VisualBucket {

    private Vector<Integer> attributes;

    private Vector<Integer> sameAsBucket;

    /**
     * Nothing links this array to bestImageUrl, so either one may be set while the other stays
     * null.
     */
    private byte bestImage[];

    private String bestImageUrl;


    public Vector<Integer> getAttributes() {
        return attributes;
    }


    public void setAttributes(Vector<Integer> value) {
        attributes = value;
    }


    public Vector<Integer> getSameAsBucket() {
        return sameAsBucket;
    }


    public void setSameAsBucket(Vector<Integer> value) {
        sameAsBucket = value;
    }


    public byte[] getBestImage() {
        return bestImage;
    }


    public void setBestImage(byte[] value) {
        bestImage = value;
    }


    public String getBestImageUrl() {
        return bestImageUrl;
    }


    public void setBestImageUrl(String value) {
        bestImageUrl = value;
    }

}

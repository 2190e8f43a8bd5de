/*
 * Holds a three-float column vector and multiplies a 3x3 Android Matrix by it, using the matrix's
 * row-major values. multiply returns a new vector, while multiplyInPlace overwrites this one
 * through a static buffer that all instances share.
 */
package com.amazon.tv.animation;

import android.graphics.Matrix;

public final class Vec3 {
    public Vec3(float x_, float y_, float z_) {
        x = x_;
        y = y_;
        z = z_;
    }

    public final Vec3 multiply(Matrix mat) {
        float[] mv = new float[9];
        mat.getValues(mv);
        float x_ = x * mv[0] + y * mv[1] + z * mv[2];
        float y_ = x * mv[3] + y * mv[4] + z * mv[5];
        float z_ = x * mv[6] + y * mv[7] + z * mv[8];
        return new Vec3(x_, y_, z_);
    }

    public final void multiplyInPlace(Matrix mat) {
        mat.getValues(sMat3x3Values);
        float x_ = x * sMat3x3Values[0] + y * sMat3x3Values[1] + z * sMat3x3Values[2];
        float y_ = x * sMat3x3Values[3] + y * sMat3x3Values[4] + z * sMat3x3Values[5];
        float z_ = x * sMat3x3Values[6] + y * sMat3x3Values[7] + z * sMat3x3Values[8];
        // All three results are computed before any field is assigned, so later rows still use the
        // original x and y.
        x = x_;
        y = y_;
        z = z_;
    }

    public float x;
    public float y;
    public float z;

    private static final float[] sMat3x3Values = new float[9];
}

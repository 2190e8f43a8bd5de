package com.amazon.shoptv.ui.airstream;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for mapping view coordinates. The Matrix pool and the per-thread point buffer
 * avoid allocating on every call.
 */
public final class ViewHelper {
    // This is a pool of Matrix instances that can be re-used.
    private static List<Matrix> sMatrixPool = new ArrayList<Matrix>();

    // Obtain a Matrix from our pool.
    private static Matrix allocateFromPool() {
        Matrix matrix = null;
        synchronized(sMatrixPool) {
            final int numMatricesInPool = sMatrixPool.size();

            // Takes the last entry, so removing it from the ArrayList shifts nothing. An empty
            // pool leaves matrix null, and a new Matrix is created.
            if (numMatricesInPool > 0) {
                final int lastIndex = numMatricesInPool - 1;
                matrix = sMatrixPool.get(lastIndex);
                sMatrixPool.remove(lastIndex);
            }
        }

        if (matrix == null)
            matrix = new Matrix();

        return matrix;
    }

    // Per-thread scratch buffer for mapping a single point.
    private static final ThreadLocal<float[]> sThreadLocalPoint = new ThreadLocal<float[]>() {
        @Override
        protected final float[] initialValue() {
            return createPoint();
        }

        private synchronized float[] createPoint() {
            return new float[2];
        }
    };

    /**
     * Maps a point from {@code sourceView}'s coordinate system to a point within
     * {@code desiredParentView}'s coordinate system.
     */
    public static void mapPointToParentView( View sourceView, float sourceX,
                                             View desiredParentView, PointF out ) {
        // Compute a transformation matrix that maps coordinates in the sourceView onto
        // coordinates within desiredParentView.

        Matrix matrix = allocateFromPool();

        // When both views are the same, the matrix stays identity and the point maps to itself.
        if ( sourceView != desiredParentView ) {
            for (;;) {
                // Each step adds the view's offset within its parent. For example, with the source
                // at left 10 in A and A at left 30 in the target, sourceX 5 becomes 45.
                matrix.postTranslate( sourceView.getLeft(), sourceView.getTop() );

                ViewParent vparent = sourceView.getParent();

                // Reaching a parent that is not a View means the walk passed the root without
                // meeting desiredParentView.
                if ( ! (vparent instanceof View) )
                    throw new IllegalArgumentException( "target view is not an ancestor of source view" );

                View parent = (View) vparent;

                if ( parent == desiredParentView )
                    break;

                sourceView = parent;
            }
        }

        float[] point = sThreadLocalPoint.get();

        point[0] = sourceX;
        // Only x is given. The resulting y is the sum of the top offsets along the path.
        point[1] = 0.f;

        matrix.mapPoints(point);

        out.x = point[0];
        out.y = point[1];

        // Reset before pooling, because allocateFromPool hands matrices out without resetting
        // them.
        matrix.reset();

        synchronized(sMatrixPool) {
            sMatrixPool.add(matrix);
        }
    }
}

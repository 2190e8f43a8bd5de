// Stand-in for android.amazon.res.AmazonInternalHelper (system fonts of the device OS, outside code,
// not served): the nearest typefaces of the platform's sans-serif family.
package android.amazon.res;

public final class AmazonInternalHelper {
    private AmazonInternalHelper() {
    }

    public static final class Typeface {
        private Typeface() {
        }

        public static android.graphics.Typeface HELVETICA_LT_65MEDIUM() {
            return android.graphics.Typeface.create("sans-serif-medium", android.graphics.Typeface.NORMAL);
        }

        public static android.graphics.Typeface HELVETICA_LT_75Bold() {
            return android.graphics.Typeface.create("sans-serif", android.graphics.Typeface.BOLD);
        }

        public static android.graphics.Typeface HELVETICA_NE_LT_45Light() {
            return android.graphics.Typeface.create("sans-serif-light", android.graphics.Typeface.NORMAL);
        }

        public static android.graphics.Typeface HELVETICA_LT_56Italic() {
            return android.graphics.Typeface.create("sans-serif", android.graphics.Typeface.ITALIC);
        }

        public static android.graphics.Typeface HELVETICA_LT_76BoldItalic() {
            return android.graphics.Typeface.create("sans-serif", android.graphics.Typeface.BOLD_ITALIC);
        }
    }
}

// Stand-in for amazon.os.Build (device OS build information, outside code, not served):
// the versions of the OS the app runs on.
package amazon.os;

public final class Build {
    private Build() {
    }

    public static final class VERSION {
        private VERSION() {
        }

        /** The OS release, as the platform reports it. */
        public static final String RELEASE = android.os.Build.VERSION.RELEASE;

        /** The vendor OS version: the ro.build.version.fireos system property, empty when unset. */
        public static final String FIREOS = android.os.SystemProperties.get("ro.build.version.fireos", "");
    }
}

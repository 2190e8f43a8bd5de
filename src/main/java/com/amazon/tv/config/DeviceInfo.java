package com.amazon.tv.config;

import android.content.Context;
import android.os.Build;

import com.amazon.dcp.settings.SettingsCache;
import com.amazon.identity.auth.device.utils.DeviceTypeHelpers;

/**
 * Collection of device information. A lot of this information is hard coded and should only be
 * accessed via:
 *
 * <code>DeviceInfo.getInstance().get*();</code>
 *
 */
public class DeviceInfo {
    private static final String TAG = DeviceInfo.class.getSimpleName();

    private static final DeviceInfo sInstance = new DeviceInfo();
    private final DeviceType mDeviceType;
    private String mEncryptedDeviceTypeId = null;

    /**
     * Reads characters 2 and 3 of Build.SERIAL as hex. For example, "94" gives 0x94 = 148, which
     * selects DEVICE_148. A serial shorter than four characters or with non-hex digits there
     * throws, and that failure happens during class initialization.
     */
    private DeviceInfo() {
        // this is to simulate different hardware ids which drive different layouts
        int deviceId = Integer.parseInt(Build.SERIAL.substring(2, 4), 16);

        // Ids that match no entry fall back to BUELLER.
        DeviceType deviceType = DeviceType.BUELLER;
        // check to see if the generated device Id matches one of the real Ids
        for (DeviceType type : DeviceType.values()) {
            if (type.mId == deviceId) {
                deviceType = type;
                break;
            }
        }
        mDeviceType = deviceType;
    }

    public static DeviceInfo getInstance() {
        return sInstance;
    }

    /**
     * mEncryptedDeviceTypeId stays null until this runs. SettingsCache gets the application
     * context, not the caller's.
     */
    public final void init(Context context) {
        final Context applicationContext = context.getApplicationContext();
        SettingsCache.setContext(applicationContext);
        // This only needs to be queried once.
        final String encryptedDeviceTypeId =
                DeviceTypeHelpers.getCentralDeviceType(context);
        mEncryptedDeviceTypeId = encryptedDeviceTypeId;
    }

    public final boolean isLowPerformance() {
        return mDeviceType == DeviceType.DEVICE_148;
    }

    public final boolean isLowMemory() {
        return mDeviceType == DeviceType.DEVICE_148;
    }

    public final DeviceType getDeviceType() {
        return mDeviceType;
    }

    /**
     * Retrieve the number of Seconds UI waits for pairing. Lower performance devices receive
     * additional time.
     *
     * @return pairing timeout
     */
    public final int getPairingTimeout() {
        // Only DEVICE_148 gets 10 seconds; every other type gets 5.
        switch (mDeviceType) {
            case DEVICE_148:
                return 10;
            case BUELLER:
            default:
                return 5;
        }
    }

    /* Various possible usable layouts */
    public enum DeviceType {
        DEVICE_148(148),
        // 0x90, also the fallback when the id matches no known device
        BUELLER(144);

        private final int mId;

        DeviceType(int id) {
            mId = id;
        }
    }

}

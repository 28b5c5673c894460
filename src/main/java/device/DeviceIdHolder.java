package device;

/** Holds the device id shared across the process; the class is its lock. */
public final class DeviceIdHolder {
    public static String tag = "device";
    public static String deviceId;
}

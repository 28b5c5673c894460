package app.locator;

/** The keyboard services that ServiceLocator.getService(ServiceType) hands out. */
public enum ServiceType {
    SERVICE_SETTING
}

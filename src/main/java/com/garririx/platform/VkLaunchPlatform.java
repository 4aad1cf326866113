package com.garririx.platform;

/**
 * Holds the VK launch platform value and tells whether the client runs as a VK desktop / web client.
 */
public final class VkLaunchPlatform {

    /**
     * Static and shared. It stays null until setPlatform runs, and null counts as desktop.
     */
    private static String platform;

    private VkLaunchPlatform() {
    }

    public static void setPlatform(String vkPlatform) {
        platform = vkPlatform;
    }

    /** True for VK desktop / VK web clients, and when the platform is unknown. */
    public static boolean isDesktopClient() {
        if (platform == null || platform.isEmpty()) {
            return true;
        }
        if ("desktop_web".equals(platform) || "web_external".equals(platform)) {
            return true;
        }
        // For example, "desktop_app" counts as desktop, "mobile_ipad" is treated as desktop too,
        // and "mobile_android" is not.
        return platform.startsWith("desktop_") || platform.equals("mobile_ipad");
    }
}

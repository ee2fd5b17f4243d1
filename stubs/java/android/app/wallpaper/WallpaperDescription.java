/*
 * Stand-in for the SDK 36 framework class that Robolectric's ShadowWallpaperManager names in its
 * method signatures; android-all 15 lacks it, so WallpaperManager could not load on this host.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}

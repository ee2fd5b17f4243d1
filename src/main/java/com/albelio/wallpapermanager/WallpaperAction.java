/*
 * Unit of work that a SetWallpaperTask runs on its background thread.
 */
package com.albelio.wallpapermanager;

interface WallpaperAction
{
    void run();
}

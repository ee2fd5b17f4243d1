/*
 * Stand-in for Audience Network's load listener of the NativeAdsManager (ads are not rebuilt):
 * passes the loader's error on to the manager's listener.
 */
package com.facebook.ads;

public class aw {
    final av manager;
    final as cacheFlag;

    public aw(av manager, as cacheFlag) {
        this.manager = manager;
        this.cacheFlag = cacheFlag;
    }

    /** the load failed */
    public void a(i error) {
        manager.j = false;
        if (manager.g_3 != null) {
            manager.g_3.a(error);
        }
    }
}

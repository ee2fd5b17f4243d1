/*
 * Turns a JSON array of wallpapers into ModelWallpaper items appended to a feed list. Each item
 * gets a position, and the shared promo banner is inserted at set counts. A missing key throws
 * JSONException and leaves the items added so far in the list.
 */
package com.albelio.utility;

import com.albelio.fragment.FragmentWallpaperList;
import com.albelio.model.ModelWallpaper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperJsonParser
{
    public static void parseWallpapers(JSONArray array, ArrayList list, int offset, boolean appendMode) throws JSONException {
        for (int index = 0; index < array.length(); ++index) {
            JSONObject jsonObject = array.getJSONObject(index);
            String id = jsonObject.getString("id");
            ModelWallpaper modelWallpaper = new ModelWallpaper(1);
            modelWallpaper.id = id;
            modelWallpaper.thumbOriginal = jsonObject.getString("wallpaper_image");
            modelWallpaper.thumb = jsonObject.getString("wallpaper_image_thumb");
            modelWallpaper.thumbMedium = jsonObject.getString("wallpaper_image_thumb_600");
            // Append mode uses the list's current size, or one less when the header item takes a
            // slot; otherwise the position is the offset plus the array index.
            int position = appendMode ? list.size() : offset + index;
            if (appendMode && list.contains(FragmentWallpaperList.HEADER_ITEM)) {
                position = list.size() - 1;
            }
            modelWallpaper.position = position;
            new StringBuilder().append(String.valueOf(appendMode)).append(" Pos : ").append(position);
            list.add(modelWallpaper);
            // A banner is inserted at the threshold and after every seventh item past it.
            int adThreshold = list.contains(FragmentWallpaperList.HEADER_ITEM) ? CommonUtils.maxAdsPerSession - 1 : CommonUtils.maxAdsPerSession;
            // With a threshold of 5, the item that makes the size 5 gets a banner after it (size
            // 6), and items that bring the size to 12, 19 and so on get one too. The header item
            // lowers the threshold by one.
            if (list.size() == adThreshold) {
                list.add(CommonUtils.promoBannerCache);
                continue;
            }
            if (list.size() <= 3 || (list.size() - adThreshold) % 7 != 0) continue;
            list.add(CommonUtils.promoBannerCache);
        }
    }
}

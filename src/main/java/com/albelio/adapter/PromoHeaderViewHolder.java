/*
 * Builds the promo header row entirely in its constructor from CommonUtils.getPromoBanner(). With
 * no promo, the row is hidden. Otherwise it shows an icon loaded with Picasso, a title, a
 * description and an install button with a gradient background, and a tap on the button area opens
 * the promo link. Nothing is rebound later, so the header reflects the promo that was available
 * when the holder was created.
 */
package com.albelio.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wallking.hd.wallpapers.R;
import com.albelio.model.ModelImageUrls;
import com.albelio.utility.CommonUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

final class PromoHeaderViewHolder extends RecyclerView.ViewHolder {
    final WallpaperListAdapter adapter;

    public PromoHeaderViewHolder(WallpaperListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ImageView appIcon = view.findViewById(R.id.imgAppIconHeader);
        TextView titleText = view.findViewById(R.id.txtTitleBanner);
        TextView descriptionText = view.findViewById(R.id.txtDescBanner);
        Button installButton = view.findViewById(R.id.btnInstallHeader);
        View layoutBntPlayBg = view.findViewById(R.id.layoutBntPlayBg);
        ModelImageUrls promoApp = CommonUtils.getPromoBanner();
        if(promoApp == null) {
            // GONE so the header takes no space when no promo exists.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Field mapping used below: thumb is the icon path, id the hex gradient color,
            // thumbOriginal the title and name the description.
            final String packageName = promoApp.thumb;
            String gradientColor1 = promoApp.id;
            String gradientColor2 = promoApp.id;
            // Clears the icon first so nothing shows until Picasso delivers the image.
            appIcon.setImageResource(0);
            layoutBntPlayBg.setOnClickListener(new PromoClickListener(this, adapter, promoApp));
            if (!TextUtils.isEmpty(packageName)) {
                Picasso picasso = Picasso.with(adapter.context);
                RequestCreator requestCreator;
                if (packageName == null) {
                    requestCreator = new RequestCreator(picasso, null);
                } else {
                    // A thumb made only of spaces passes the TextUtils.isEmpty check above and
                    // reaches this throw, which escapes the constructor.
                    if (packageName.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    Uri uri = Uri.parse(packageName);
                    requestCreator = new RequestCreator(picasso, uri);
                }
                // noFade makes the icon appear without Picasso's fade-in.
                requestCreator.noFade = true;
                requestCreator.into(appIcon, null);
            }
            titleText.setText(promoApp.thumbOriginal);
            descriptionText.setText(promoApp.name);
            int[] gradientColors;
            if (!TextUtils.isEmpty(gradientColor1) && !TextUtils.isEmpty(gradientColor2)) {
                try {
                    // The color is stored without '#', so an id of FF5722 parses as #FF5722;
                    // anything Color.parseColor rejects falls through to the theme colors.
                    gradientColors = new int[]{Color.parseColor("#" + gradientColor1), Color.parseColor("#" + gradientColor2)};
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    gradientColors = new int[]{ContextCompat.getColor(adapter.context, R.color.colorPrimaryDark), ContextCompat.getColor(adapter.context, R.color.colorPrimary)};
                }
            } else {
                gradientColors = new int[]{ContextCompat.getColor(adapter.context, R.color.colorPrimaryDark), ContextCompat.getColor(adapter.context, R.color.colorPrimary)};
            }
            // RIGHT_LEFT places the first color at the right edge, and the corners are rounded by
            // 4dp converted to pixels.
            GradientDrawable btnBackGround = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
            btnBackGround.setCornerRadius(CommonUtils.dpToPx(4, adapter.context));
            installButton.setBackground(btnBackGround);
        }
    }
}

package com.albelio;

import android.view.View;

/**
 * Sends a click on the attached view to scrollListToTop.
 */
final class BaseActivityClickListener implements View.OnClickListener {
   final BaseActivity activity;

   BaseActivityClickListener(BaseActivity baseActivity) {
      activity = baseActivity;
   }

   @Override
   public final void onClick(View view) {
      activity.scrollListToTop();
   }
}

// Stand-in for Facebook Audience Network's banner AdView (an ad service, not rebuilt here): an
// empty view whose every load fails with "no fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private final NoFill request;

    /**
     * Ignores adSize, whereas Audience Network sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        request = new NoFill(this, placementId);
    }

    public void setAdListener(AdListener listener) {
        request.listener = listener;
    }

    public void loadAd() {
        request.load();
    }
}

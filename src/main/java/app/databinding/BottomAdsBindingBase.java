/*
 * Keeps the ad layout's single MaterialCardView as a final public field, set once by the subclass.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public abstract class BottomAdsBindingBase extends AppViewDataBinding {

    public final MaterialCardView cardView;

    public BottomAdsBindingBase(View view, MaterialCardView cardView) {
        super(view, 0);
        this.cardView = cardView;
    }
}

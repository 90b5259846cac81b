/*
 * Routes clicks from several screens through one View.OnClickListener. A constructor records an
 * integer kind plus two untyped references, and onClick switches on that kind, casts the
 * references back and acts on them. Kinds 0 and 1 open a web link in whatever app can view it,
 * kind 3 forwards a compatibility item to an adapter callback, kind 4 answers a location prompt,
 * and kind 5 toggles a profile's selection. All three fields are final, so an instance keeps the
 * same behaviour for its whole lifetime.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.navigation2.DeviceSupportAdapter;
import app.navigation2.CompatibilityItem;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.android.app.ui.setup.BleProfileSetupFragment;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import bratadex.viewholder.ProfileListAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * One click listener shared by many screens. Each constructor sets a kind and stores target and
 * payload in the order onClick casts them. Kind values must stay unique and must match their
 * constructor's argument types. (Kinds 2 and 6 to 17 only forwarded to click handlers that the
 * thermometer screens and adapters now hold inline as lambdas, or that no screen of this version
 * has, so they are gone from here.)
 */
public final class ClickHandler implements View.OnClickListener {
        /**
         * Selects the onClick branch; a value with no matching case makes a click do nothing.
         */
        public final int kind;
        /**
         * The object acted on, a fragment or adapter, whose class is fixed by the kind; a mismatch
         * throws ClassCastException on click.
         */
        public final Object target;
        /**
         * Data for the action (URL, card, item, flag or profile helper), cast back to the type its
         * constructor took.
         */
        public final Object payload;
        public ClickHandler(NonConnectedFragment context, String url) {
            kind = 0;
            target = context;
            payload = url;
        }
        public ClickHandler(NonConnectedFragment.PromoPagerAdapter fragment, NonConnectedFragment.PromoCard promoCard) {
            kind = 1;
            target = fragment;
            payload = promoCard;
        }
        public ClickHandler(DeviceSupportAdapter item, CompatibilityItem item2) {
            kind = 3;
            target = item;
            payload = item2;
        }
        public ClickHandler(BabyWellnessFragment outerInstance, Boolean isDecline) {
            kind = 4;
            target = outerInstance;
            payload = isDecline;
        }
        public ClickHandler(ProfileListAdapter adapter, MultipleProfileHelper multipleProfileHelper) {
            kind = 5;
            target = adapter;
            payload = multipleProfileHelper;
        }

        @Override
        public final void onClick(View v) {
            switch (kind) {
                // The stored string is parsed as a URI and handed to ACTION_VIEW so the system
                // picks an app to open it; startActivity needs the fragment attached.
                case 0: {
                    Fragment fragment = (NonConnectedFragment) target;
                    String url = (String) payload;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    fragment.startActivity(intent);
                    return;
                }
                // Same link-opening path as kind 0, but the URL comes from the card's know-more
                // field, and the adapter's fragment field starts the activity because the adapter
                // cannot.
                case 1: {
                    NonConnectedFragment.PromoPagerAdapter adapter = (NonConnectedFragment.PromoPagerAdapter) target;
                    NonConnectedFragment.PromoCard promoCard = (NonConnectedFragment.PromoCard) payload;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(promoCard.getKnowMore()));
                    adapter.fragment.startActivity(intent);
                    return;
                }
                case 3: {
                    DeviceSupportAdapter adapter = (DeviceSupportAdapter) target;
                    CompatibilityItem item = (CompatibilityItem) payload;
                    Function1<CompatibilityItem, Unit> onItemClick = adapter.onItemClick;
                    // The adapter's callback may be unset; the click is then dropped rather than
                    // failing.
                    if (onItemClick != null) {
                        onItemClick.invoke(item);
                    }
                    return;
                }
                case 4: {
                    BabyWellnessFragment fragment = (BabyWellnessFragment) target;
                    Boolean isDecline = (Boolean) payload;
                    // The flag is raised and the current dialog dismissed before branching, so
                    // both buttons leave the fragment in the same state apart from the action
                    // chosen.
                    fragment.canRequestLocationPermission = true;
                    DialogHelper.dismissCurrentDialog();
                    // The Boolean unboxes here, so a null payload throws; true opens the system
                    // location settings screen, false asks for fine location at runtime.
                    if (isDecline) {
                        fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    } else {
                        // 4134 is the request code the fragment's permission-result callback
                        // receives, so it has to match the code checked there.
                        fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4134);
                    }
                    return;
                }
                case 5: {
                    ProfileListAdapter adapter = (ProfileListAdapter) target;
                    MultipleProfileHelper multipleProfileHelper = (MultipleProfileHelper) payload;
                    // Selection is flipped before the listener runs, so onProfileClicked sees the
                    // helper's new state; the profile passed is the helper's own.
                    multipleProfileHelper.setSelected(!multipleProfileHelper.getSelected());
                    ProfileListAdapter.ProfileClickListener listener = adapter.clickListener;
                    ProfileRegistrationResponse profile = multipleProfileHelper.getProfile();
                    ((BleProfileSetupFragment) listener).onProfileClicked(profile);
                    return;
                }
            }
        }
    }

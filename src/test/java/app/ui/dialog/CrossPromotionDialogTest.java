/*
 * Drives CrossPromotionManager with remote-config JSON put in the androidsdk.extraData system
 * property, which show() passes on through AndroidSdk.getExtraData. It then inspects the
 * CrossPromotionDialog fragment that lands in a Robolectric FragmentActivity. Between them, the
 * tests cover placement sequence order, skipping an installed app, language choice with an English
 * fallback, the install and cancel buttons, and a missing config.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.android.client.AndroidSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.res.Ids;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionDialogTest {
    // Two promotions in English and French; ad1 tries index 2 before index 1.
    static final String CONFIG = "{\"crossPromotion\":["
            + "{\"index\":1,\"pkg\":\"com.promo.one\",\"appName\":[{\"lag\":\"en\",\"content\":\"One\"},{\"lag\":\"fr\",\"content\":\"Un\"}],"
            + "\"bannerContent\":[{\"lag\":\"en\",\"content\":[\"Clean\",\"fast\"]},{\"lag\":\"fr\",\"content\":[\"Nettoie\",\"vite\"]}]},"
            + "{\"index\":2,\"pkg\":\"com.promo.two\",\"appName\":[{\"lag\":\"en\",\"content\":\"Two\"},{\"lag\":\"fr\",\"content\":\"Deux\"}],"
            + "\"bannerContent\":[{\"lag\":\"en\",\"content\":[\"Cool\"]},{\"lag\":\"fr\",\"content\":[\"Refroidit\"]}]}],"
            + "\"promotionSequence\":[{\"adPosition\":\"ad1\",\"sequence\":[2,1]}]}";

    FragmentActivity activity;
    /**
     * Gets one entry per onShown call: true when the manager put a dialog up, false when it had
     * nothing to show.
     */
    final List<Boolean> shown = new ArrayList<>();
    final CrossPromotionDialog.CrossPromotionListener listener = new CrossPromotionDialog.CrossPromotionListener() {
        public void onShown(boolean isShown) { shown.add(isShown); }
        public void onInstall(CrossPromotionDialog dialog) { }
        public void onClose(CrossPromotionDialog dialogFragment) { }
        public void onDismissed(CrossPromotionDialog dialog) { }
    };
    Locale locale;

    @Before
    public void setUp() {
        // The default locale belongs to the whole JVM, and tests change it, so it is saved here
        // and restored in tearDown.
        locale = Locale.getDefault();
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // Cleared so that a config set by one test is never read by the next;
        // emptyConfigShowsNothing depends on the property being absent.
        System.clearProperty("androidsdk.extraData");
    }

    /** Shows the ad1 promotion from the remote config, the way the main and phone screens call it. */
    CrossPromotionDialog show() {
        CrossPromotionManager.showCrossPromotionJson(activity, AndroidSdk.getExtraData(), "ad1", listener);
        // Idling lets the fragment transaction commit, so the dialog and its view exist before the
        // tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // An empty fragment list means the manager showed nothing. Otherwise the first fragment is
        // the dialog, because nothing else is added to this bare activity.
        return fragments.isEmpty() ? null : (CrossPromotionDialog) fragments.get(0);
    }

    static String text(CrossPromotionDialog dialog, int id) {
        // Needs the dialog's view to exist; calling it with a null dialog would throw.
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsFirstPromotionOfTheSequenceInDeviceLanguage() {
        Locale.setDefault(Locale.FRENCH);
        System.setProperty("androidsdk.extraData", CONFIG);
        CrossPromotionDialog dialog = show();
        // The ad1 sequence is [2,1], so index 2 comes first, and with French as the default its
        // French name and banner are used.
        assertEquals("Deux", text(dialog, Ids.promotion_app_name));
        assertEquals("Refroidit", text(dialog, Ids.promotion_app_content));
        assertEquals(true, shown.get(0));
    }

    @Test
    public void skipsInstalledAppAndFallsBackToEnglish() {
        Locale.setDefault(Locale.JAPANESE);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.promo.two";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        System.setProperty("androidsdk.extraData", CONFIG);
        CrossPromotionDialog dialog = show();
        // Japanese has no entry, so English is used. Index 2's package is installed and skipped,
        // so index 1 is shown, and its two banner lines are joined by a newline.
        assertEquals("One", text(dialog, Ids.promotion_app_name));
        assertEquals("Clean\nfast", text(dialog, Ids.promotion_app_content));
    }

    @Test
    public void noSequenceTakesListOrderAndANameInNeitherLanguageStaysBlank() {
        Locale.setDefault(Locale.JAPANESE);
        System.setProperty("androidsdk.extraData", "{\"crossPromotion\":[{\"index\":1,\"pkg\":\"com.promo.de\","
                + "\"appName\":[{\"lag\":\"de\",\"content\":\"Eins\"}],\"bannerContent\":[{\"lag\":\"en\",\"content\":[\"Clean\"]}]}]}");
        CrossPromotionDialog dialog = show();
        // Without promotionSequence, the first listed promotion is taken. Its only name is German,
        // which matches neither Japanese nor English, so the name is empty while the banner falls
        // back to English.
        assertEquals("", text(dialog, Ids.promotion_app_name));
        assertEquals("Clean", text(dialog, Ids.promotion_app_content));
    }

    @Test
    public void installButtonOpensMarketForThePromotedPackage() {
        Locale.setDefault(Locale.ENGLISH);
        System.setProperty("androidsdk.extraData", CONFIG);
        CrossPromotionDialog dialog = show();
        dialog.getView().findViewById(Ids.promotion_app_install).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The install button opens an ACTION_VIEW whose data ends in details?id= followed by the
        // promoted package, com.promo.two here because it leads the sequence. The click also
        // removes the dialog.
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("details?id=com.promo.two"));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void emptyConfigShowsNothing() {
        // No property is set, so no fragment is added and onShown reports false.
        assertEquals(null, show());
        assertFalse(shown.get(0));
    }

    @Test
    public void cancelOnlyCloses() {
        System.setProperty("androidsdk.extraData", CONFIG);
        CrossPromotionDialog dialog = show();
        dialog.getView().findViewById(Ids.promotion_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel starts no activity, unlike install, yet still removes the dialog fragment.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}

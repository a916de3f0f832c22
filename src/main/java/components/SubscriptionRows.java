/*
 * Holds the subscription list, the paywall coordinator and the URI handler as a three-argument
 * function. When invoked, it draws SubscriptionRowsContent with them.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.UriHandler;

import app.misato.overlay.SettingsSectionsKt;
import app.paywall.PaywallCoordinator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The settings screen's subscription rows (SettingsScreenContent kind 0, built with kind 3): the
 * user's plan, with the paywall or the store's subscription page.
 */
public final class SubscriptionRows implements Function3 {
    public final List subscriptions;
    public final PaywallCoordinator paywall;
    public final UriHandler uriHandler;
    public final int kind;

    public SubscriptionRows(List subscriptions, PaywallCoordinator paywall, UriHandler uriHandler, int kind) {
        this.subscriptions = subscriptions;
        this.paywall = paywall;
        this.uriHandler = uriHandler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SettingsSectionsKt.SubscriptionRowsContent(this.subscriptions, this.paywall, this.uriHandler, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

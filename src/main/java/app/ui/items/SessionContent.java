/*
 * Packs five composable bodies into one Function2, chosen by variant: a modal with a confirm
 * action, a dimmed full-size card, the session host, a block built from a list, a
 * PaywallCoordinator and a UriHandler, and a 40-pixel row. The three Object fields are
 * reinterpreted for each variant. Whoever calls the four-argument constructor must pass the types
 * the matching case casts to, or invoke throws ClassCastException. Every case first checks the
 * changed flags and skips when nothing changed and the composer allows it.
 */
package app.ui.items;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.library.CaptureEditor;
import ai.misato.navigation.NavigationContext;
import ai.misato.session.SessionLaunchFrom;
import ai.misato.session.SessionRedirect;

import androidx.compose.runtime.Composer;

import app.capture.actions.ActionThunk;
import app.capture.actions.ComposableContentLambda;
import app.capture.actions.StateSetterFunction;
import app.capture.ui.CaptureScreensKt;
import cards.ComposeHelpers;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.UriHandler;
import registry.DescriptorInitializer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.util2.AppHelpers;
import app.paywall.PaywallCoordinator;
import androidx.compose.foundation.layout.PaddingValues;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import app.ui3.Percent;
import app.ui3.Pixel;
import app.ui3.ValueProvider;
import app.util.AppUtils;

import com.facebook.imagepipeline.nativecode.KitKt;
import com.facebook.imagepipeline.nativecode.b_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionContent implements Function2 {
   public final int variant;
   public final Object launchSource;
   public final Object redirect;
   public final Object editor;

   /**
    * Always variant 2; note that the parameter order (launchSource, redirect, editor) differs from
    * the general constructor.
    */
   public SessionContent(SessionLaunchFrom launchSource, SessionRedirect redirect, CaptureEditor editor) {
      this.variant = 2;
      this.launchSource = launchSource;
      this.redirect = redirect;
      this.editor = editor;
   }

   /**
    * General form; arguments arrive as launchSource, editor, redirect. Example: variant 0 expects
    * NavigationContext, CaptureEditor, MutableState, and variant 3 expects List,
    * PaywallCoordinator, UriHandler.
    */
   public SessionContent(Object launchSource, Object editor, Object redirect, int variant) {
      this.variant = variant;
      this.launchSource = launchSource;
      this.editor = editor;
      this.redirect = redirect;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) o1;
            int flags = ((Number) o2).intValue();
            // In this variant redirect holds the visibility state and launchSource the navigation
            // context, not the types their names suggest.
            MutableState visible = (MutableState) this.redirect;
            CaptureEditor editor = (CaptureEditor) this.editor;
            NavigationContext navigation = (NavigationContext) this.launchSource;
            if ((flags & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Percent width = new Percent(100);
               Pixel height = new Pixel(88);
               composer.startReplaceGroup(-1746271574);
               // The confirm thunk is rebuilt when navigation or editor changes, or on first
               // composition; visible is captured but is not a key, so the thunk keeps the state
               // object it saw when it was built.
               boolean changed = composer.changedInstance(navigation) | composer.changedInstance(editor);
               Object confirmAction = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (changed || confirmAction == empty) {
                  confirmAction = new ActionThunk(navigation, editor, visible, 1);
                  composer.updateRememberedValue(confirmAction);
               }

               Function0 onConfirm = (Function0) confirmAction;
               composer.endReplaceGroup();
               composer.startReplaceGroup(5004770);
               Object setter = composer.rememberedValue();
               // With no keys, the setter is created once for this slot and reused from then on.
               if (setter == empty) {
                  setter = new StateSetterFunction(visible, 2);
                  composer.updateRememberedValue(setter);
               }

               Function1 onVisibleChange = (Function1) setter;
               composer.endReplaceGroup();
               AppUtils.ModalContainer(null, null, null, width, height, onConfirm, false, onVisibleChange, composer, 805306368, 24576, 15727103);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) o1;
            if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Percent width = new Percent(100);
               Percent height = new Percent(100);
               float inset = 24;
               PaddingValues padding = KitKt.insets(inset, inset, inset, inset);
               // The theme's scrim color with alpha 0.4, read from the current theme on every run,
               // so a theme change recolors the card.
               Long background = KitKt.withAlpha(((ThemeColors) composer.consume(ColorSchemeLocal.local)).scrim, 0.4F);
               composer.startReplaceGroup(1849434622);
               Object dismissAction = composer.rememberedValue();
               // Created only once, because nothing keys this slot.
               if (dismissAction == Composer.Companion.getEmpty()) {
                  dismissAction = new DescriptorInitializer(9);
                  composer.updateRememberedValue(dismissAction);
               }

               Function0 onDismiss = (Function0) dismissAction;
               composer.endReplaceGroup();
               // The inner content gets launchSource and editor as Function2 values and redirect
               // as a ComposableLambda.
               ComposeHelpers.ContainerCard(null, null, null, null, null, null, width, height, null, null, background, null, null, null, padding, null, onDismiss, false, null,
                     ComposableLambdaKt.rememberComposableLambda(1336850394, true, new ComposableContentLambda((Function2) this.launchSource, (Function2) this.editor, (ComposableLambda) this.redirect, 3), composer, 54),
                     composer, 14155776, 818085888, 48, 1406783);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) o1;
            if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Only the three session values are passed; the remaining optional parameters are
               // null.
               CaptureScreensKt.SessionHost((SessionLaunchFrom) this.launchSource, (SessionRedirect) this.redirect, (CaptureEditor) this.editor, null, null, null, null, composer, 0, 120);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) o1;
            if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The content is built from the list, PaywallCoordinator and UriHandler carried in
               // launchSource, editor and redirect.
               b_2.e(null, null, 4, null, null, null, null, null, null, null, null, null, null, null, null, false,
                     ComposableLambdaKt.rememberComposableLambda(-747664826, true, new ComposableContentLambda((List) this.launchSource, (PaywallCoordinator) this.editor, (UriHandler) this.redirect, 7), composer, 54),
                     composer, 384, 0, 3072, 8388603);
            }

            return Unit.INSTANCE;
         }
         // Any variant above 3, or a negative one, lands here: a full-width, 40-pixel row whose
         // content gets the ValueProvider array, a single ValueProvider and a Function1.
         default: {
            Composer composer = (Composer) o1;
            if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               PaddingValues padding = KitKt.insets(16, 0, 16, 0);
               Pixel height = new Pixel(40);
               AppHelpers.drawScaffoldLayout(null, null, null, null, null, 8, null, null, new Percent(100), height, null, null, null, null, null, null, padding, null, false,
                     ComposableLambdaKt.rememberComposableLambda(2024686388, true, new ComposableContentLambda((ValueProvider[]) this.launchSource, (ValueProvider) this.editor, (Function1) this.redirect, 12), composer, 54),
                     composer, 906166272, 100663296, 3072, 8125663);
            }

            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Builds seven composable lambda singletons when the class loads. Each one wraps one body from
 * TermsContentLambdas under a fixed integer key, with the tracked argument set to false. The field
 * names do not follow the wrapped bodies. For example, headerSlot holds closeIconButton_lambda,
 * bodySlot holds draftIcon and badgeSlot holds acceptButton. Check the body before reusing a slot.
 */
package app.navigation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSlots {
   public static final ComposableLambda headerSlot;
   public static final ComposableLambda bodySlot;
   public static final ComposableLambda footerSlot;
   public static final ComposableLambda dividerSlot;
   public static final ComposableLambda iconSlot;
   public static final ComposableLambda labelSlot;
   public static final ComposableLambda badgeSlot;

   static {
      // Each integer is the key given to composableLambdaInstance. Keep the keys distinct and
      // unchanged across the seven fields.
      headerSlot = ComposableLambdaKt.composableLambdaInstance(1222436821, false, TermsContentLambdas.closeIconButton_lambda);
      bodySlot = ComposableLambdaKt.composableLambdaInstance(544481748, false, TermsContentLambdas.draftIcon);
      footerSlot = ComposableLambdaKt.composableLambdaInstance(160504183, false, TermsContentLambdas.licenseBullets);
      dividerSlot = ComposableLambdaKt.composableLambdaInstance(-669167186, false, TermsContentLambdas.privacyPolicyBullets);
      iconSlot = ComposableLambdaKt.composableLambdaInstance(425659247, false, TermsContentLambdas.arbitrationBullets);
      labelSlot = ComposableLambdaKt.composableLambdaInstance(362526489, false, TermsContentLambdas.actionButtons);
      badgeSlot = ComposableLambdaKt.composableLambdaInstance(1890221939, false, TermsContentLambdas.acceptButton);
   }
}

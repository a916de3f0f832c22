package app.navigation2;

import lambda.ComposableLambda;

public abstract class ComposableSlots {
   public static final ComposableLambda headerSlot;
   public static final ComposableLambda bodySlot;
   public static final ComposableLambda footerSlot;
   public static final ComposableLambda dividerSlot;
   public static final ComposableLambda iconSlot;
   public static final ComposableLambda labelSlot;
   public static final ComposableLambda badgeSlot;

   static {
      // Each slot pairs a lambda with a fixed integer key and false; keep the keys stable and
      // distinct.
      headerSlot = new ComposableLambda(TermsContentLambdas.closeIconButton_lambda, 1222436821, false);
      bodySlot = new ComposableLambda(TermsContentLambdas.draftIcon, 544481748, false);
      footerSlot = new ComposableLambda(TermsContentLambdas.licenseBullets, 160504183, false);
      dividerSlot = new ComposableLambda(TermsContentLambdas.privacyPolicyBullets, -669167186, false);
      iconSlot = new ComposableLambda(TermsContentLambdas.arbitrationBullets, 425659247, false);
      labelSlot = new ComposableLambda(TermsContentLambdas.actionButtons, 362526489, false);
      badgeSlot = new ComposableLambda(TermsContentLambdas.acceptButton, 1890221939, false);
   }
}

/*
 * Holds one untracked composable lambda, created once at class initialisation, that wraps
 * SharingComposables.CopiedToast.
 */
package app.sharing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ErrorLambdas {
    public static final ComposableLambda errorLambda;

    static {
        errorLambda = ComposableLambdaKt.composableLambdaInstance(1492899491, false, SharingComposables.CopiedToast);
    }
}

package app.sharing.ui;

import app.compose.lambdas.ComposableLambda;

/**
 * Single shared lambda for the copied-to-clipboard toast.
 */
public abstract class ErrorLambdas {
    public static final ComposableLambda errorLambda;

    static {
        errorLambda = new ComposableLambda(SharingComposables.CopiedToast, 1492899491, false);
    }
}

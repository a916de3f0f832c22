/*
 * DeepRecursiveScope that is also a Continuation and only records state. a stores the argument and
 * the caller's continuation in fields. resumeWith clears the continuation and keeps the result.
 * Its coroutine context is always EmptyCoroutineContext.
 */
package lazy;

import app.json.tree.ElementReadLambda;
import app.json.tree.ReadContinuation;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeepRecursiveCall extends DeepRecursiveScope implements Continuation {
    public Continuation continuation;
    public ElementReadLambda scope;
    public Object value;
    public Object result;

    public DeepRecursiveCall(int i) {
        super(i);
    }

    @Override // kotlin.DeepRecursiveScope
    public final void a(Object obj, ReadContinuation readContinuation) {
        // The continuation and value set here remain until resumeWith overwrites the continuation
        // with null.
        this.continuation = readContinuation;
        this.value = obj;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object result) {
        // The continuation is cleared before the result is stored, and the result is kept exactly
        // as delivered.
        this.continuation = null;
        this.result = result;
    }
}

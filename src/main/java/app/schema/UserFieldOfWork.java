package app.schema;

import ai.misato.schema.UserFieldOfWork$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

@SerializeWith(with = UserFieldOfWork$Companion.class)
public abstract class UserFieldOfWork implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public UserFieldOfWork(String value) {
        this.value = value;
    }
    
    public static final UserFieldOfWork$Companion Companion = new UserFieldOfWork$Companion();

    static {
        LazyKt.lazy(new LazyValueFactory(3));
    }
}

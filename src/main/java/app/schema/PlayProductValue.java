/*
 * Wraps any Play product id; equality is identity, inherited from PlayProduct.
 */
package app.schema;

public final class PlayProductValue extends PlayProduct {
    
    public PlayProductValue(String value) {
        super(value);
    }
    
}

/*
 * Builds a LoaderManagerImpl from an owner, which must also be a ViewModelStoreOwner or the cast
 * throws ClassCastException.
 */
package app.loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.u_2;

public abstract class LoaderViewModelFactory {
    public static LoaderManagerImpl create(u_2 owner) {
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}

/*
 * Supplies the fragment lifecycle provider to Dagger by calling the module's provider method on
 * each get; the factory holds only the module reference, so it returns whatever instance the
 * module stores.
 */
package com.jalrovik.watch.fragments.new_more;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxMoreModule_ProviderLifecycleProviderFactory
        implements Factory<LifecycleProvider<FragmentEvent>> {
    private final TxMoreModule module;

    public TxMoreModule_ProviderLifecycleProviderFactory(TxMoreModule module) {
        this.module = module;
    }

    @Override
    public LifecycleProvider<FragmentEvent> get() {
        // A null from the module throws here with this message instead of being injected.
        return Preconditions.checkNotNull(
                module.providerLifecycleProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LifecycleProvider<FragmentEvent>> create(TxMoreModule module) {
        return new TxMoreModule_ProviderLifecycleProviderFactory(module);
    }
}

/*
 * Checks the Dagger factory generated for TxMoreModule's lifecycle-provider method. It returns the
 * very provider the module was built with on each get(). For a module built with null, get()
 * throws NullPointerException with Dagger's message for a non-@Nullable @Provides method.
 */
package com.jalrovik.watch.fragments.new_more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dorrelix.mine.FragmentLifecycle;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import org.junit.Test;

/** The committed factory over the module, as the injection graph calls it. */
public class TxMoreModuleTest {

    @Test
    public void factoryHandsOnTheModulesProviderOrFailsOnNull() {
        LifecycleProvider<FragmentEvent> provider = new FragmentLifecycle();
        // An empty anonymous body compiles, so IBaseView has no abstract method to implement.
        IBaseView view = new IBaseView() {
        };
        TxMoreModule module = new TxMoreModule(view, provider);
        Factory<LifecycleProvider<FragmentEvent>> factory = TxMoreModule_ProviderLifecycleProviderFactory.create(module);
        assertSame(provider, factory.get());
        assertSame(provider, factory.get());
        assertSame(view, module.provideView());

        try {
            TxMoreModule_ProviderLifecycleProviderFactory.create(new TxMoreModule(view, null)).get();
            fail("a null provider was handed on");
        } catch (NullPointerException expected) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", expected.getMessage());
        }
    }
}

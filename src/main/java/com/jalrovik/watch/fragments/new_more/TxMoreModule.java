/*
 * Holds a view and a fragment lifecycle provider given at construction and supplies them to a
 * Dagger graph; each provide method returns the stored instance, so every injection receives the
 * same objects.
 */
package com.jalrovik.watch.fragments.new_more;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class TxMoreModule {
    private IBaseView view;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    public TxMoreModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    public IBaseView provideView(){
        return view;
    }

    /**
     * Returns the stored provider as is; the factory for this method throws if it is null.
     */
    @Provides
    public LifecycleProvider<FragmentEvent> providerLifecycleProvider(){
        return lifecycleProvider;
    }



}

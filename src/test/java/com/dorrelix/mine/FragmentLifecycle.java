/*
 * Gives tests a fragment lifecycle from a BehaviorSubject seeded with RESUME that nothing here
 * ever advances. bindToLifecycle waits for PAUSE, which RxLifecycleAndroid pairs with RESUME, so
 * streams bound with it run until they end by themselves. bindUntilEvent(RESUME) ends at once on
 * the replayed value.
 */
package com.dorrelix.mine;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** A fragment's lifecycle for tests, as RxLifecycle's fragments provide it; it starts resumed. */
public class FragmentLifecycle implements LifecycleProvider<FragmentEvent> {
    private final BehaviorSubject<FragmentEvent> events = BehaviorSubject.createDefault(FragmentEvent.RESUME);

    @Override
    public Observable<FragmentEvent> lifecycle() {
        return events.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(events, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(events);
    }
}

/*
 * Robolectric tests of PrefsStore's static put and get methods, run after getInstance has opened
 * the store with the test application. storeFile reads the private static prefs field by
 * reflection, so other tests can check or edit values that have no getter; this ties them to that
 * field's name.
 */
package com.a.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The settings store as the app opened it at start. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    /** The store's own file, for the types that it writes and has no getter for. */
    public static SharedPreferences storeFile() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed. get(null) works
        // because the field is static.
        Field prefs = PrefsStore.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        return (SharedPreferences) prefs.get(null);
    }

    @Test
    public void putKeepsEachTypeAndGettersReadBack() throws Exception {
        PrefsStore store = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        // put returns the store instance itself, so calls can be chained.
        assertSame(store, PrefsStore.put("s", "text"));
        PrefsStore.put("i", 42);
        PrefsStore.put("b", true);
        PrefsStore.put("f", 1.5f);
        PrefsStore.put("l", 7L);
        // A value of any other type is stored as its text, which getString then reads back as "as
        // text".
        PrefsStore.put("other", new StringBuilder("as text"));
        assertSame(store, PrefsStore.putInt("putInt", 3));
        assertSame(store, PrefsStore.putString("putString", "v"));

        assertEquals("text", PrefsStore.getString("s"));
        assertEquals(42, PrefsStore.getInt("i"));
        SharedPreferences file = storeFile();
        assertTrue(file.getBoolean("b", false));
        assertEquals(1.5f, file.getFloat("f", 0f), 0f);
        assertEquals(7L, file.getLong("l", 0L));
        assertEquals("as text", PrefsStore.getString("other"));
        // The stored 3 wins over the default 9, so the default is used only for missing keys.
        assertEquals(3, PrefsStore.getInt("putInt", 9));
        assertEquals("v", PrefsStore.getString("putString", "d"));
    }

    @Test
    public void gettersGiveDefaultsForMissingKeys() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        // The one-argument getters default to 0 and to an empty string.
        assertEquals(0, PrefsStore.getInt("missing"));
        assertEquals(7, PrefsStore.getInt("missing", 7));
        assertEquals("", PrefsStore.getString("missing"));
        assertEquals("d", PrefsStore.getString("missing", "d"));
    }
}
